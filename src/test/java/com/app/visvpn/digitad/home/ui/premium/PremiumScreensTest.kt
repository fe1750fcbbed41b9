package com.app.visvpn.digitad.home.ui.premium

import android.app.Activity
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.res.ResourceIdsPrimary
import com.app.visvpn.digitad.intro.OnBoardingActivity
import com.app.visvpn.digitad.utils.SharedPreferenceManager
import model.PlanItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import v1.BillingSandbox

/** The trial paywall on the billing stand-in, and the plan cards. */
@RunWith(RobolectricTestRunner::class)
class PremiumScreensTest {

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The trial paywall once the store prices and the Apphud paywall (read off the main thread) are in. */
    private fun paywall(): PremiumNewActivity {
        val activity = Robolectric.buildActivity(PremiumNewActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 10_000
        while (activity.text(ResourceIdsPrimary.first_label) != "Unlock" && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return activity
    }

    @Test
    fun paywallShowsTheStoreProductAndAnUnpaidTapBuysNothing() {
        val activity = paywall()
        assertEquals("START 3 -DAYS FREE TRIAL", activity.text(ResourceIdsPrimary.fourth_label))
        assertEquals("Then $4.99/week", activity.text(ResourceIdsPrimary.fifth_label))

        activity.findViewById<View>(ResourceIdsPrimary.main_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(SharedPreferenceManager(activity).isPremium())
    }

    @Test
    fun aTestSetPurchaseReachesCongrats() {
        val activity = paywall()
        BillingSandbox.setPurchase("fonvpn_3daytrialweekly")
        activity.findViewById<View>(ResourceIdsPrimary.main_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CongratsActivity::class.java.name, next.component!!.className)
        assertEquals("fonvpn_3daytrialweekly", next.getStringExtra("contentID"))
        assertTrue(SharedPreferenceManager(activity).isPremium())
        // Congrats' continue card carries its word and opens onboarding.
        val congrats = Robolectric.buildActivity(CongratsActivity::class.java, next).setup().get()
        val card = congrats.findViewById<ViewGroup>(ResourceIdsPrimary.card)
        assertEquals("Continue", (card.getChildAt(0) as TextView).text.toString())
        card.performClick()
        assertEquals(OnBoardingActivity::class.java.name, shadowOf(congrats).nextStartedActivity.component!!.className)
    }

    @Test
    fun planAdapterSelectsOnePlanAndComputesTheSaving() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), app.res.R.style.AppTheme)
        val plans = mutableListOf(PlanItem("weekly", "$5.00", "1 Week"), PlanItem("monthly", "$10.00", "1 Month"))
        val picked = ArrayList<PlanItem>()
        val listener = object : PremiumPlanAdapter.PlanSelectionListener {
            override fun onPlanSelected(plan: PlanItem) { picked += plan }
        }
        val adapter = PremiumPlanAdapter(plans, plans, listener, "weekly", "", "monthly", "monthly", context)
        val holders = plans.indices.map { i ->
            adapter.onCreateViewHolder(FrameLayout(context), 0).also { adapter.onBindViewHolder(it, i) }
        }
        // A month at the weekly price would cost 4 x 5.00, so 10.00 saves half.
        assertEquals("50%", holders[1].savePercentText.text.toString())
        assertEquals(View.INVISIBLE, holders[0].saveBadge.visibility)

        holders[0].cardView.performClick()
        assertEquals(listOf(true, false), plans.map { it.isSelected })
        assertEquals("weekly", picked.last().planId)
    }
}
