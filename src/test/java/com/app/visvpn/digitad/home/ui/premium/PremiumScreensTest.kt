/*
 * Tests two paywall activities and the plan list adapter under Robolectric, with purchases
 * controlled through BillingSandbox. Prices and paywall content arrive asynchronously, so
 * paywall() and settle() pump the main looper until an expected text or child view appears. A buy
 * tap reaches CongratsActivity only after BillingSandbox.setPurchase has named the product; the
 * tests then follow that intent on to onboarding. The reachability helper scrolls ancestors and
 * checks window bounds under three setups: the default screen, native graphics and a 360 by 800 dp
 * screen. The adapter test binds view holders by hand to check selection, badges and the computed
 * saving.
 */
package com.app.visvpn.digitad.home.ui.premium

import android.app.Activity
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.ResourceIdsPrimary
import com.app.visvpn.digitad.intro.OnBoardingActivity
import com.app.visvpn.digitad.utils.SharedPreferenceManager
import com.app.visvpn.koin.model.Plans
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import v1.BillingSandbox

/** The trial paywall on the billing stand-in, and the plan cards. */
@RunWith(RobolectricTestRunner::class)
class PremiumScreensTest {

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The trial paywall once the store prices and the Apphud paywall (read off the main thread) are in. */
    private fun paywall(): PremiumNewActivity {
        val activity = Robolectric.buildActivity(PremiumNewActivity::class.java).setup().get()
        // The first label reads "Unlock" once loading is done; settle returns quietly on timeout,
        // so a late load shows up as failed assertions after this call.
        settle { activity.text(ResourceIdsPrimary.first_label) == "Unlock" }
        return activity
    }

    /** Runs the main looper until [done], for at most 10 s. */
    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // done() is checked before every sleep, so the loop returns at once when it already holds;
        // if time runs out it simply returns.
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun paywallShowsTheStoreProductAndAnUnpaidTapBuysNothing() {
        val activity = paywall()
        // Both texts are built from the store's product: a 3-day trial, then $4.99 a week.
        assertEquals("START 3 -DAYS FREE TRIAL", activity.text(ResourceIdsPrimary.fourth_label))
        assertEquals("Then $4.99/week", activity.text(ResourceIdsPrimary.fifth_label))

        activity.findViewById<View>(ResourceIdsPrimary.main_button).performClick()
        // Runs callbacks the billing flow posted to the main thread before anything is checked.
        shadowOf(Looper.getMainLooper()).idle()
        // With no purchase set, nothing is started and the premium flag stays off.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(SharedPreferenceManager(activity).isPremium())
    }

    @Test
    fun aTestSetPurchaseReachesCongrats() {
        val activity = paywall()
        // Set before the click so that the buy flow finds this product bought.
        BillingSandbox.setPurchase("fonvpn_3daytrialweekly")
        activity.findViewById<View>(ResourceIdsPrimary.main_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CongratsActivity::class.java.name, next.component!!.className)
        // contentID carries the bought product id into CongratsActivity.
        assertEquals("fonvpn_3daytrialweekly", next.getStringExtra("contentID"))
        assertTrue(SharedPreferenceManager(activity).isPremium())
        // Congrats' continue card carries its word and opens onboarding.
        val congrats = Robolectric.buildActivity(CongratsActivity::class.java, next).setup().get()
        val card = congrats.findViewById<ViewGroup>(ResourceIdsPrimary.card)
        assertEquals("Continue", (card.getChildAt(0) as TextView).text.toString())
        card.performClick()
        assertEquals(OnBoardingActivity::class.java.name, shadowOf(congrats).nextStartedActivity.component!!.className)
    }

    /** Scrolls the view's scrolling ancestors, as a person would, until the view lies inside the window; tells whether it does. */
    private fun reachable(view: View): Boolean {
        val window = view.rootView.height
        // The view's bottom edge in window coordinates: its top y from getLocationInWindow plus
        // its height.
        fun bottom() = IntArray(2).also { view.getLocationInWindow(it) }[1] + view.height
        var parent = view.parent
        // Walks up through the ancestors while the view still ends below the window, and scrolls
        // each one that can scroll down by the overflow; for a window of 800 and a bottom of 950,
        // that is scrollBy(0, 150).
        while (parent is View && bottom() > window) {
            if (parent.canScrollVertically(1)) parent.scrollBy(0, bottom() - window)
            parent = parent.parent
        }
        // Reachable means shown, with a non-zero height, a top at or below the window's top edge
        // and a bottom at or above its bottom edge.
        return view.isShown && view.height > 0 && bottom() - view.height >= 0 && bottom() <= window
    }

    /** Both paywalls' buy buttons (and the trial paywall's last text) can be reached, and the plans paywall's still buys. */
    private fun buyButtonsReachable() {
        val trial = paywall()
        assertTrue(reachable(trial.findViewById(ResourceIdsPrimary.main_button)))
        assertTrue(reachable(trial.findViewById(ResourceIdsPrimary.thirteenth_label)))

        // The backend's plans, as the VPN permission step fetched them.
        PremiumActivity.stateAccessor.plans.apply {
            clear()
            addAll(listOf(Plans("fonvpn_weekly", "7"), Plans("fonvpn_monthly", "30", "20%"), Plans("fonvpn_yearly", "365", "60%")))
        }
        val plans = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
        // Waits until the plan RecyclerView has at least one card laid out.
        settle { plans.findViewById<RecyclerView>(ResourceIdsPrimary.premiumPlans).childCount > 0 }
        val buy = plans.findViewById<View>(ResourceIdsPrimary.premiumBuyButton)
        assertTrue(reachable(buy))
        // The yearly plan saves most and is preselected.
        BillingSandbox.setPurchase("fonvpn_yearly")
        buy.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CongratsActivity::class.java.name, shadowOf(plans).nextStartedActivity.component!!.className)
        // Empties the shared static plan list again.
        PremiumActivity.stateAccessor.plans.clear()
    }

    @Test
    fun buyButtonsReachableOnTheDefaultScreen() = buyButtonsReachable()

    /** The start command's rendering. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun buyButtonsReachableInNativeRendering() = buyButtonsReachable()

    /**
     * Runs the same checks on a 360 by 800 dp screen.
     */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    fun buyButtonsReachableOnALargerPhone() = buyButtonsReachable()

    @Test
    fun planAdapterSelectsOnePlanAndComputesTheSaving() {
        // Wraps the application in AppTheme, so views made with this context resolve that theme's
        // attributes.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), app.res.R.style.AppTheme)
        val plans = mutableListOf(PlanItem("weekly", "$5.00", "1 Week"), PlanItem("monthly", "$10.00", "1 Month"))
        val picked = ArrayList<PlanItem>()
        val listener = object : PremiumPlanAdapter.PlanSelectionListener {
            override fun onPlanSelected(plan: PlanItem) { picked += plan }
        }
        // The same list is passed as both of the first two arguments, so the isSelected flags the
        // adapter sets can be read back from plans.
        val adapter = PremiumPlanAdapter(plans, plans, listener, "weekly", "", "monthly", "monthly", context)
        // One holder per plan, each created with a plain FrameLayout as parent and bound to its
        // own position.
        val holders = plans.indices.map { i ->
            adapter.onCreateViewHolder(FrameLayout(context), 0).also { adapter.onBindViewHolder(it, i) }
        }
        // A month at the weekly price would cost 4 x 5.00, so 10.00 saves half.
        assertEquals("50%", holders[1].savePercentText.text.toString())
        // On the first plan the saving badge is INVISIBLE, so it keeps its space, rather than
        // GONE.
        assertEquals(View.INVISIBLE, holders[0].saveBadge.visibility)

        holders[0].cardView.performClick()
        // Tapping a card selects that plan, clears the other plan's flag and reports the choice to
        // the listener.
        assertEquals(listOf(true, false), plans.map { it.isSelected })
        assertEquals("weekly", picked.last().planId)

        // The popular badge shows on the monthly card.
        assertEquals(View.VISIBLE, holders[1].popularBadge.visibility)
        // rebound to the other plan, each card shows that plan's badges
        adapter.onBindViewHolder(holders[0], 1)
        adapter.onBindViewHolder(holders[1], 0)
        assertEquals(View.VISIBLE, holders[0].saveBadge.visibility)
        assertEquals(View.GONE, holders[1].popularBadge.visibility)
    }
}
