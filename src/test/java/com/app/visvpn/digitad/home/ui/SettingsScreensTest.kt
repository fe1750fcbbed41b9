/*
 * Drives the settings activities under Robolectric and checks each screen's toolbar title and what
 * its rows start. Each test builds its activity with setup(), which takes it through create, start
 * and resume. It then reads views by ids from ResourceIdsPrimary and inspects started intents
 * through the activity's shadow. The locations test first inserts two countries into the app's
 * server repository. It then pumps the main looper until the screen's list adapter holds both.
 */
package com.app.visvpn.digitad.home.ui

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import android.provider.Settings
import android.widget.TextView
import app.res.ResourceIdsPrimary
import com.app.visvpn.app.App
import com.app.visvpn.digitad.database.Servers
import com.app.visvpn.digitad.home.ui.connection.locations.ChooseLocationsActivity
import com.app.visvpn.digitad.home.ui.help.ReportActivity
import com.app.visvpn.digitad.home.ui.settings.KillSwitchActivity
import com.app.visvpn.digitad.home.ui.vpnsetting.VpnProtcolActivity
import com.app.visvpn.digitad.home.ui.vpnsetting.VpnSettingsFragment
import com.app.visvpn.digitad.utils.SharedPreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.runBlocking

/** The settings screens without the backend: VPN settings, protocol, kill switch, report. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {

    /**
     * Reads a TextView's text as a String; an id missing from the layout gives a null view and a
     * NullPointerException here, which fails the test.
     */
    private fun text(activity: android.app.Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun vpnSettingsOpensProtocolAndKillSwitch() {
        val settings = Robolectric.buildActivity(VpnSettingsFragment::class.java).setup().get()
        assertEquals("VPN Settings", text(settings, ResourceIdsPrimary.toolbarTitle))
        settings.findViewById<TextView>(ResourceIdsPrimary.detail_text).performClick()
        // nextStartedActivity removes the oldest unread started intent from the queue, so each
        // click is checked before the next one; otherwise the second assertion would read the
        // first intent.
        assertEquals(VpnProtcolActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
        settings.findViewById<TextView>(ResourceIdsPrimary.note_view).performClick()
        assertEquals(KillSwitchActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
    }

    @Test
    fun killSwitchShowsItsHelpAndOpensSystemVpnSettings() {
        val screen = Robolectric.buildActivity(KillSwitchActivity::class.java).setup().get()
        assertEquals("Kill Switch", text(screen, ResourceIdsPrimary.toolbarTitle))
        assertTrue(text(screen, ResourceIdsPrimary.B5).startsWith("What is a kill switch?"))
        screen.findViewById<android.view.View>(ResourceIdsPrimary.Q).performClick()
        // The hand-off to the system VPN settings is an action intent with no component, so the
        // assertion compares the action instead of a class name.
        assertEquals(Settings.ACTION_VPN_SETTINGS, shadowOf(screen).nextStartedActivity.action)
    }

    @Test
    fun reportShowsItsTitle() {
        val screen = Robolectric.buildActivity(ReportActivity::class.java).setup().get()
        assertEquals("Report an Issue", text(screen, ResourceIdsPrimary.toolbarTitle))
    }

    /** The expiry check reads getProtocol() == "X-Ray"; reopening the screen must not rewrite it. */
    @Test
    fun protocolChoiceIsStoredAsTheExpiryCheckReadsIt() {
        val screen = Robolectric.buildActivity(VpnProtcolActivity::class.java).setup().get()
        val prefs = SharedPreferenceManager(screen)
        assertEquals("VPN Protocol", text(screen, ResourceIdsPrimary.toolbarTitle))
        // Tapping this row is what writes the protocol choice to preferences.
        screen.findViewById<TextView>(ResourceIdsPrimary.tvSectionValue).performClick()
        assertEquals("X-Ray", prefs.getProtocol())
        // A second instance runs its own create and resume on the same preferences; the read after
        // it shows that starting the screen again leaves "X-Ray" in place.
        Robolectric.buildActivity(VpnProtcolActivity::class.java).setup()
        assertEquals("X-Ray", prefs.getProtocol())
    }

    @Test
    fun locationsListTheCachedCountries() {
        val repository = (RuntimeEnvironment.getApplication() as App).serverRepository()
        // Each server row gets the country's first two letters as its third argument (Germany
        // gives "Ge"); runBlocking waits for the suspend inserts to finish before the screen is
        // built.
        runBlocking { listOf("Germany", "Spain").forEach { repository.insert(Servers(0, it, it.take(2), "2 locations", "[]")) } }
        val screen = Robolectric.buildActivity(ChooseLocationsActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(ResourceIdsPrimary.dashboardListThird)
        // The list fills asynchronously, so the loop sleeps and drains the main looper for up to 5
        // s until the adapter reports 2 items; on timeout it falls through and the set assertion
        // fails.
        val end = System.currentTimeMillis() + 5_000
        while (list.adapter?.itemCount != 2 && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Without a window the RecyclerView has no child views until it is measured and laid out;
        // 1000 by 2000 px leaves room for both rows to be bound.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(android.R.id.text1).text }
        // Compared as sets, so the order in which the adapter lists the countries does not matter.
        assertEquals(setOf("Germany", "Spain"), names.map { it.toString() }.toSet())
    }
}
