/*
 * Shows purchasable plans as selectable cards in a RecyclerView and reports the chosen plan
 * through PlanSelectionListener. The constructor marks the defaultSelected plan and reads a base
 * price from the basePlanId plan. Each bind then styles the card, sets the badges and the
 * description from the plan's period text, and computes a saving percent against
 * savePercentagePrice, or against that base price when it is empty. Selection lives in the
 * isSelected flags of the shared dataSet items, which a card click rewrites before rebinding the
 * whole list.
 */
package com.app.visvpn.digitad.home.ui.premium

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.visvpn.digitad.R
import com.google.android.material.card.MaterialCardView
import kotlin.math.roundToInt
import model.PlanItem

class PremiumPlanAdapter(
    private val dataSet: MutableList<PlanItem>,
    plans: List<PlanItem>,
    private val planSelectionListener: PlanSelectionListener,
    private val basePlanId: String,
    private val savePercentagePrice: String,
    private val mostPopular: String,
    private val defaultSelected: String,
    private val context: Context,
) :
    RecyclerView.Adapter<PremiumPlanAdapter.PlanViewHolder>() { // Interface to handle selection callback
    private var periodDays: Int = 0
    private var basePrice: String = ""

    /**
     * Called on each bind of a selected row and on each card click, so the same plan can be
     * reported more than once.
     */
    interface PlanSelectionListener {
        fun onPlanSelected(plan: PlanItem)
    }

    class PlanViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleText: TextView = view.findViewById(R.id.item_title)
        val priceText: TextView = view.findViewById(R.id.item_price)
        val savePercentText: TextView = view.findViewById(R.id.item_save_percent)
        val descriptionText: TextView = view.findViewById(R.id.item_description)
        val cardView: MaterialCardView = view.findViewById(R.id.card_view_plan_item)
        val popularBadge: LinearLayout = view.findViewById(R.id.badge_most_popular)
        val saveBadge: LinearLayout = view.findViewById(R.id.badge_deal)
    }

    /**
     * Runs once at construction. It marks the defaultSelected plan and takes basePrice from the
     * plan whose id equals basePlanId. basePrice stays empty if no plan has that id.
     */
    init {
        basePrice = ""
        // Select the plan whose id matches defaultSelected and take the base price from the basePlanId plan
        try {
            val planToSelect = dataSet.find { it.planId == defaultSelected }
            val basePlan = dataSet.find { it.planId == basePlanId }
            if (basePlan != null) {
                basePrice = basePlan.price.toString()
            }
            if (planToSelect != null) {
                // Only this flag is set and no other plan is cleared, so any isSelected that is
                // already true in dataSet stays true.
                dataSet[dataSet.indexOf(planToSelect)].isSelected = true
            }
        } catch (e: Exception) {
            Log.d(
                "checkSubscriptionadapterex",
                defaultSelected + basePlanId + mostPopular + e.toString()
            )
        }

    }

    /**
     * Returns the rounded percent by which price undercuts value multiplied by periodDays. For
     * example, price "$6.00", value "$2.00" and periodDays 4 give fullPrice 8 and (8 - 6) / 8 *
     * 100 = 25. Unparsable or zero prices yield 0, and a negative result means the plan costs more
     * than the scaled value.
     */
    private fun calculateSavePercent(price: String, value: String, periodDays: Int): Int {

        try {
            val cleanedPrice = cleanPrice(price)
            val cleanedValue = cleanPrice(value)

            Log.d("PriceAdapter", "Cleaned Plan Price: $cleanedPrice, Cleaned Passed Value: $cleanedValue")

            val planPrice = cleanedPrice.toDoubleOrNull() ?: 0.0
            val passedPrice = cleanedValue.toDoubleOrNull() ?: 0.0

            if (planPrice == 0.0 || passedPrice == 0.0) {
                Log.d("PriceAdapter", "Invalid input or division by zero.")
                return 0
            }

            val fullPrice = passedPrice * periodDays
            val discountPercentage = ((fullPrice - planPrice) / fullPrice) * 100.0
            return discountPercentage.roundToInt()
        } catch (e: Exception) {
            Log.e("PriceAdapter", "Error calculating percentage", e)
            return 0
        }
    }

    private fun cleanPrice(price: String): String {
        return price.replace(Regex("[^0-9.]"), "")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_layout_plan, parent, false)
        return PlanViewHolder(view)
    }

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        val item = dataSet[position]
        // Selection shows only as the card stroke colour, and an unselected card gets a
        // transparent stroke.
        if (item.isSelected) {
            holder.cardView.strokeColor = context.getColor(R.color.strokePlan)
        } else {
            holder.cardView.strokeColor = context.getColor(R.color.transparent)
        }
        Log.d("checkplan", dataSet[0].toString())

        // Set plan title, price, on device
        holder.priceText.text = item.price
        holder.titleText.text = item.period
        Log.d("PriceAdapter", dataSet[0].toString())
        // Handle visibility of "Most Popular" badge based on the planId

        holder.popularBadge.visibility = View.GONE
        if (mostPopular == item.planId) {
            holder.popularBadge.visibility = View.VISIBLE
        }
        if (defaultSelected == item.planId) {
            holder.popularBadge.visibility = View.VISIBLE
        }

        // The saving badge is hidden for the base plan itself. For other plans it may still be
        // made invisible below when the percent is not positive.
        if (basePlanId == item.planId) {
            holder.saveBadge.visibility = View.GONE
        } else {
            holder.saveBadge.visibility = View.VISIBLE
        }

        // Report the currently selected plan to the listener
        if (item.isSelected) {
            planSelectionListener.onPlanSelected(dataSet[position])
        }

        // Determine the number of weeks based on the plan type
        periodDays = when {
            item.period!!.contains("1 Month") -> 4
            item.period.contains("3 Month") -> 13
            item.period.contains("6 Month") -> 26
            item.period.contains("1 Year") -> 52
            else -> 0
        }

        // Determine the number of weeks and description text based on the plan type
        val planDetails = when {
            item.period!!.contains("1 Week") -> 0 to "Gain Weekly access to Premium connection"
            item.period.contains("1 Month") -> 4 to "Gain Monthly access to Premium connection"
            item.period.contains("3 Month") -> 13 to "Gain 3 Month access to Premium connection"
            item.period.contains("6 Month") -> 26 to "Gain 6 Month access to Premium connection"
            item.period.contains("1 Year") -> 52 to "Gain Yearly access to Premium connection"
            else -> 0 to "Unknown"
        }

        val (_, descriptionText) = planDetails
        holder.descriptionText.text = descriptionText

        // Calculate and display the save percentage if the current plan's price is less than the savePercentagePrice

            val percent =
                if (savePercentagePrice == "") {calculateSavePercent(
                    item.price.toString(),
                    basePrice,
                    planDetails.first
                )
                } else {
                    calculateSavePercent(item.price.toString(), savePercentagePrice, planDetails.first)
                }
            if (percent > 0) {

                holder.savePercentText.text = "$percent" + "%"
            } else {
                // INVISIBLE rather than GONE keeps the badge's space in the layout.
                holder.saveBadge.visibility = View.INVISIBLE
            }


        // Handle item click for selection
        holder.cardView.setOnClickListener {
            // Update selection state
            dataSet.forEach { it.isSelected = false }
            dataSet[position].isSelected = true
            planSelectionListener.onPlanSelected(dataSet[position])
            // Rebinds all rows so the strokes update, and during that rebind the selected row
            // calls the listener again.
            notifyDataSetChanged()

        }
    }


    override fun getItemCount() = dataSet.size
}
