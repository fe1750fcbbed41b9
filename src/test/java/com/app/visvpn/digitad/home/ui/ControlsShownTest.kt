/*
 * Checks tap targets on many screens under Robolectric, at 360x800dp by default and 320x470dp for
 * one test. tappable walks the visible view tree and collects views that have click listeners.
 * words gathers visible text, optionally only the text inside a window rectangle, and bounds gives
 * a view's rectangle in window coordinates. The first test requires every non-image control to
 * carry a word and be at least 48dp high. The icon tests wait until image controls appear, scroll
 * each one into view, and then require a word within its bounds and a tap at its centre that
 * reaches it. A local BackendServer is started for each test and its address is published before
 * any screen is built.
 */
package com.app.visvpn.digitad.home.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import backend.BackendServer
import com.app.visvpn.digitad.auth.login.LogoutActiveDevicesActivity
import com.app.visvpn.digitad.auth.permission.NotificationPermissionActivity
import com.app.visvpn.digitad.auth.permission.VpnPermissionActivity
import com.app.visvpn.digitad.auth.register.CreateAccActivity
import com.app.visvpn.digitad.home.HomeActivity
import com.app.visvpn.digitad.home.ui.account.AccountSettingsFragment
import com.app.visvpn.digitad.home.ui.account.ArticleFragment
import com.app.visvpn.digitad.home.ui.account.LiveChatFragment
import com.app.visvpn.digitad.home.ui.account.NotificationsActivity
import com.app.visvpn.digitad.home.ui.connection.locations.ChooseLocationsActivity
import com.app.visvpn.digitad.home.ui.help.HelpActivity
import com.app.visvpn.digitad.home.ui.help.ReportActivity
import com.app.visvpn.digitad.home.ui.premium.CongratsActivity
import com.app.visvpn.digitad.home.ui.premium.PremiumActivity
import com.app.visvpn.digitad.home.ui.premium.PremiumNewActivity
import com.app.visvpn.digitad.home.ui.premium.UnsupportedRegionActivity
import com.app.visvpn.digitad.home.ui.settings.KillSwitchActivity
import com.app.visvpn.digitad.home.ui.vpnsetting.VpnProtcolActivity
import com.app.visvpn.digitad.home.ui.vpnsetting.VpnSettingsFragment
import com.app.visvpn.digitad.utils.SharedPreferenceManager
import com.app.visvpn.koin.MainViewModel
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Every shown control that takes a tap (icons aside) is at least 48dp high and carries a word; an icon with a handler
 * shows a word within its bounds and takes a tap at its centre.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class ControlsShownTest {

    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        // Each test gets a fresh server on a free port.
        backend = BackendServer.start(0)
        System.setProperty("fonvpn.api.baseUrl", backend.baseUrl())
    }

    @After
    fun tearDown() = backend.stop()

    /** The words of the shown texts under [view], or only of those that lie within [area] when it is given. */
    private fun words(view: View, area: Rect? = null): String = when {
        // An invisible or gone view gives nothing, and its children are not visited.
        view.visibility != View.VISIBLE -> ""
        // With an area, a text counts only if its window rectangle is non-empty and lies wholly
        // inside the area: a 40x20 text at (10,10) spans (10,10,50,30), so it counts for area
        // (0,0,100,100) but not for (0,0,30,30).
        view is TextView -> if (area == null || !bounds(view).isEmpty && area.contains(bounds(view))) view.text.toString().trim() else ""
        // Child words are joined with no separator, so the result serves for emptiness and
        // substring checks.
        view is ViewGroup -> (0 until view.childCount).joinToString("") { words(view.getChildAt(it), area) }
        else -> ""
    }

    /** The shown views that have a click handler. */
    private fun tappable(view: View): List<View> {
        // A hidden view is skipped together with its whole subtree, as in words().
        if (view.visibility != View.VISIBLE) return emptyList()
        val own = if (view.hasOnClickListeners()) listOf(view) else emptyList()
        // A clickable parent comes before its clickable descendants, and both are returned.
        return own + if (view is ViewGroup) (0 until view.childCount).flatMap { tappable(view.getChildAt(it)) } else emptyList()
    }

    @Test
    fun controlsWithAHandlerShowTheirWordAndAreBigEnoughToTap() {
        SharedPreferenceManager(RuntimeEnvironment.getApplication()).setAccountId("guest")
        for (screen in listOf(NotificationPermissionActivity::class.java, VpnPermissionActivity::class.java, HelpActivity::class.java,
                AccountSettingsFragment::class.java, VpnSettingsFragment::class.java, VpnProtcolActivity::class.java)) {
            val activity: Activity = Robolectric.buildActivity(screen).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            // Image controls are left out here, and the icon tests check them separately.
            val controls = tappable(activity.window.decorView).filter { it !is ImageView }
            assertTrue(screen.simpleName, controls.isNotEmpty())
            for (control in controls) {
                // getResourceEntryName throws for a view without an id, so each tappable control
                // needs an id for this loop to get through.
                val name = "${screen.simpleName} ${activity.resources.getResourceEntryName(control.id)}"
                assertTrue("$name has no word", words(control).isNotEmpty())
                // 48dp is converted to pixels with the density, with half a pixel of slack for
                // rounding: at density 2 the limit is 95.5px, so 96px passes and 95px fails.
                assertTrue("$name is ${control.height}px high", control.height >= 48 * activity.resources.displayMetrics.density - 0.5f)
            }
        }
    }

    /**
     * Only image views that have click listeners count as icons.
     */
    private fun icons(view: View) = tappable(view).filterIsInstance<ImageView>()

    /**
     * The rectangle is the view's window location plus its current width and height.
     */
    private fun bounds(view: View) = IntArray(2).also { view.getLocationInWindow(it) }
        .let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

    /** Taps the window at [control]'s centre and tells whether the tap reached the control's click handler. */
    private fun tapReaches(activity: Activity, control: View): Boolean {
        var reached = false
        // This replaces any existing listener, so the control's own action does not run during the
        // check.
        control.setOnClickListener { reached = true }
        val area = bounds(control)
        // Both events share one time, which makes a tap of zero duration.
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // The tap is dispatched from the decor view, so a view lying over the control that
            // takes the touch keeps it from reaching the control.
            activity.window.decorView.dispatchTouchEvent(
                MotionEvent.obtain(time, time, action, area.exactCenterX(), area.exactCenterY(), 0))
        // View may post its click to the main looper after ACTION_UP, so the looper is idled
        // before reached is read.
        shadowOf(Looper.getMainLooper()).idle()
        return reached
    }

    private fun iconsShowAWordAndTakeATapAtTheirCentre() {
        val vm: MainViewModel = GlobalContext.get().get()
        vm.initializeGuestToken("app", "device-1", JSONObject())
        // No inline scheduler is set in this class, so this loop polls every 20 ms and idles the
        // main looper until a guest result is delivered.
        while (vm.guestResult.value == null) Thread.sleep(20).also { shadowOf(Looper.getMainLooper()).idle() }
        SharedPreferenceManager(RuntimeEnvironment.getApplication()).setAccountId(vm.guestResult.value!!.response!!.UUID!!)
        // These extras are passed only to CongratsActivity; every other screen is built with a
        // null intent.
        val congrats = Intent().putExtra("revenue", "4.99").putExtra("contentID", "weekly").putExtra("currency", "USD")
        for ((screen, intent) in listOf(AccountSettingsFragment::class.java to null, VpnSettingsFragment::class.java to null,
                VpnProtcolActivity::class.java to null, KillSwitchActivity::class.java to null, HelpActivity::class.java to null,
                ReportActivity::class.java to null, NotificationsActivity::class.java to null, LiveChatFragment::class.java to null,
                ArticleFragment::class.java to null, ChooseLocationsActivity::class.java to null,
                LogoutActiveDevicesActivity::class.java to null, CongratsActivity::class.java to congrats,
                UnsupportedRegionActivity::class.java to null, CreateAccActivity::class.java to null,
                PremiumActivity::class.java to null, PremiumNewActivity::class.java to null, HomeActivity::class.java to null)) {
            val activity: Activity = Robolectric.buildActivity(screen, intent).setup().get()
            val window = activity.window.decorView
            // What lies below the trial paywall's close button, where it sits before the button shows.
            val below = if (screen == PremiumNewActivity::class.java) activity.findViewById<View>(app.res.R.id.second_image) else null
            // Its bounds are taken after one idle and before the wait for icons, so they can be
            // compared once the close icon has appeared.
            val belowBefore = below?.let { shadowOf(Looper.getMainLooper()).idle(); bounds(it) }
            // The trial paywall shows its close button 2 s after its products arrive from a background thread; until then
            // its word does not show either.
            if (below != null) assertTrue("Close shows before its button", "Close" !in words(window, Rect(0, 0, window.width, window.height)))
            // The wait lasts up to 10 s of wall time: each round sleeps 20 ms so background
            // threads can progress and advances the looper clock by 200 ms, so a 2 s delayed post
            // fires after about ten rounds.
            val end = System.currentTimeMillis() + 10_000
            do {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            } while (icons(window).isEmpty() && System.currentTimeMillis() < end)
            val controls = icons(window)
            // A screen that shows no icon within the wait fails here, with its class name as the
            // message.
            assertTrue(screen.simpleName, controls.isNotEmpty())
            // Equal rectangles show that the close icon did not shift second_image.
            if (below != null) assertEquals("the button moves what lies below it", belowBefore, bounds(below))
            for (control in controls) {
                val name = "${screen.simpleName} ${activity.resources.getResourceEntryName(control.id)}"
                // The true flag asks the ancestors to scroll the icon into view at once, before it
                // is measured, which matters for icons below the fold on the 320x470dp screen.
                control.requestRectangleOnScreen(Rect(0, 0, control.width, control.height), true)
                shadowOf(Looper.getMainLooper()).idle()
                val area = bounds(control)
                assertTrue("$name is outside the window", Rect(0, 0, window.width, window.height).contains(area))
                // Only texts wholly inside the icon's rectangle count, so a label beside the icon
                // does not satisfy this check.
                assertTrue("$name shows no word", words(window, area).isNotEmpty())
                assertTrue("$name does not take a tap at its centre", tapReaches(activity, control))
            }
        }
    }

    @Test
    fun iconsShowAWordAndTakeATapOnALargerPhone() = iconsShowAWordAndTakeATapAtTheirCentre()

    /**
     * The method-level qualifiers replace the class's screen size with 320x470dp.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun iconsShowAWordAndTakeATapOnTheDefaultScreen() = iconsShowAWordAndTakeATapAtTheirCentre()
}
