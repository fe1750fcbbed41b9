package com.app.visvpn.digitad.home.ui.premium

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.PremiumActivityBinding
import app.res.ResourceIdsQuaternary
import app.res.ResourceIdsSecondary
import com.app.visvpn.digitad.base.BaseActivity
import com.app.visvpn.digitad.home.HomeActivity
import com.app.visvpn.digitad.utils.WindowUtils
import com.app.visvpn.koin.model.Plans
import model.PlanItem
import v1.g_2
import v1.h_2
import v1.o_2
import v1.q_2

/**
 * The plans paywall: the backend's plans (stateAccessor.plans, fetched here when empty) priced by
 * the store, shown in PremiumPlanAdapter; the selected plan is bought through the billing wrapper.
 */
class PremiumActivity : BaseActivity(), PremiumPlanAdapter.PlanSelectionListener, q_2 {

    companion object {
        /** Set by AccountSettingsFragment when it opens this screen for an expired plan. */
        var fromAccountSettings = false

        /**
         * One State for the whole process, so plans fetched once stay cached across openings of
         * this screen.
         */
        val stateAccessor = State()
    }

    /** The plans from the backend, and how this screen was opened. */
    class State {
        val plans: MutableList<Any?> = ArrayList()

        /** Opened deliberately (from the menu), not as the passive paywall. */
        var premiumDismissed = false

        private var openedFromOnboarding = false

        fun setOpenedFromOnboarding(value: Boolean) {
            openedFromOnboarding = value
        }

        fun isOpenedFromOnboarding() = openedFromOnboarding
    }

    private lateinit var binding: PremiumActivityBinding
    private lateinit var iapConnector: o_2
    private var selectedPlan: PlanItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowUtils.applyActivityBarColors(window, this)
        WindowUtils.makeStatusBarTransparent(window)
        binding = DataBindingUtil.setContentView(this, ResourceIdsSecondary.activity_premium)
        binding.premiumPlans.layoutManager = LinearLayoutManager(this)
        binding.premiumClose.setOnClickListener { close() }
        binding.premiumBuyButton.setOnClickListener { buySelectedPlan() }

        // Each fetch result replaces the cached plans and asks the store for prices again.
        mainViewModel.plansResult.observe(this) {
            stateAccessor.plans.clear()
            stateAccessor.plans.addAll(it)
            connectStore()
        }
        startAnim()
        // With cached plans the fetch is skipped; otherwise the observer above connects once the
        // plans arrive.
        if (stateAccessor.plans.isEmpty()) mainViewModel.fetchPlans() else connectStore()
    }

    /** Asks the store for the prices of the plans; m() receives them. */
    private fun connectStore() {
        val ids = stateAccessor.plans.filterIsInstance<Plans>().map { it.identifier }
        // A new connector is built for each plan list, so every query covers the current
        // identifiers.
        iapConnector = o_2(this, emptyList(), emptyList(), ids, getString(ResourceIdsQuaternary.billingKey), true)
        iapConnector.b(this)
    }

    override fun m(iapKeyPrices: Map<String, Any?>) {
        stopAnim()
        val plans = stateAccessor.plans.filterIsInstance<Plans>()
        // Plans with no store price are left out of the list.
        val items = plans.mapNotNull { plan ->
            val product = (iapKeyPrices[plan.identifier] as? List<*>)?.firstOrNull() as? g_2
            product?.let { PlanItem(plan.identifier, it.c(), periodOf(plan.days)) }
        }.toMutableList()
        // The weekly plan's price is the base of the savings; the plan saving most is preselected.
        val weekly = plans.firstOrNull { it.days == "7" }?.identifier ?: ""
        // Only the digits of save count: "Save 40%" ranks 40 and "20% off" ranks 20. A save with
        // no digits ranks 0. On a tie the first plan wins, and with no plans the id is "".
        val best = plans.maxByOrNull { it.save.filter(Char::isDigit).toIntOrNull() ?: 0 }?.identifier ?: ""
        binding.premiumPlans.adapter = PremiumPlanAdapter(items, items, this, weekly, "", best, best, this)
    }

    /**
     * Lengths not listed fall back to the day count, so "14" gives "14 Days".
     */
    private fun periodOf(days: String): String = when (days) {
        "7" -> "1 Week"
        "30" -> "1 Month"
        "90" -> "3 Month"
        "180" -> "6 Month"
        "365" -> "1 Year"
        else -> "$days Days"
    }

    override fun onPlanSelected(plan: PlanItem) {
        selectedPlan = plan
    }

    private fun buySelectedPlan() {
        // Buying does nothing until a plan has been selected.
        val planId = selectedPlan?.planId ?: return
        val user = sharedPreferenceManager.getUser()
        // The signed-in user's uuid is used, else the stored account id.
        iapConnector.e(this, planId, user?.uuid ?: sharedPreferenceManager.getAccountId())
    }

    /** The store reports a completed purchase. */
    override fun p(purchaseInfo: h_2) {
        sharedPreferenceManager.setPremium(true)
        sharedPreferenceManager.setFreeUser(false)
        val i = Intent(applicationContext, CongratsActivity::class.java)
        i.putExtra("currency", "")
        i.putExtra("revenue", "")
        // The bought plan's id, or empty when none was recorded.
        i.putExtra("contentID", selectedPlan?.planId ?: "")
        startActivity(i)
        // finishAffinity also closes the screens below in the task, so back from the congrats
        // screen does not return here.
        finishAffinity()
    }

    override fun q(purchaseInfo: h_2) {
        Log.d("PremiumActivity", "Purchase restored")
    }

    /** Leaving the paywall goes on to Home when it was the last onboarding step. */
    private fun close() {
        if (stateAccessor.isOpenedFromOnboarding()) {
            startActivity(Intent(applicationContext, HomeActivity::class.java))
        }
        // Every opening flag is reset, so the next opening starts as a plain paywall.
        stateAccessor.setOpenedFromOnboarding(false)
        stateAccessor.premiumDismissed = false
        fromAccountSettings = false
        finish()
    }

    override fun onBackPressed() {
        close()
    }
}
