/*
 * Exercises the account settings screen against a local BackendServer. Each test first signs in as
 * a guest or registers through the real entry activities, so that shared preferences hold the
 * account the settings screen then reads. setUp routes RxJava's io and main-thread schedulers to
 * trampoline and points the app at the server through the fonvpn.api.baseUrl system property.
 * tearDown stops the server and resets both scheduler hooks. lastStarted drains the application's
 * queue of started intents; settings() calls it first, so later checks see only the screens
 * started after it.
 */
package com.app.visvpn.digitad.home.ui.account

import android.app.Activity
import android.os.Looper
import android.preference.PreferenceManager
import android.telephony.TelephonyManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.res.ResourceIdsPrimary
import backend.BackendServer
import com.app.visvpn.digitad.auth.register.CreateAccActivity
import com.app.visvpn.digitad.goOnline
import com.app.visvpn.digitad.guest.ContinueGuestActivity
import com.app.visvpn.digitad.home.ui.premium.UnsupportedRegionActivity
import com.app.visvpn.digitad.utils.SharedPreferenceManager
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

/** Account settings for a guest and a registered user, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountSettingsTest {

    private lateinit var backend: BackendServer
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = SharedPreferenceManager(app)

    @Before
    fun setUp() {
        // Trampoline runs each scheduled task on the calling thread, so a request's result is
        // applied by the time performClick returns; without it the assertions would race the
        // responses.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // Port 0 lets the system pick a free port, and baseUrl() reports the one chosen.
        backend = BackendServer.start(0)
        System.setProperty("fonvpn.api.baseUrl", backend.baseUrl())
    }

    @After
    fun tearDown() {
        // Resetting both hooks keeps the trampoline schedulers from carrying over into other test
        // classes run in the same process.
        backend.stop()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The screen the app started last. */
    private fun lastStarted(): String? {
        var last: String? = null
        // Keeps taking intents until the queue returns null, then returns the class name of the
        // last one taken; an empty queue gives null, and each call leaves the queue empty.
        while (true) last = shadowOf(app).nextStartedActivity?.component?.className ?: return last
    }

    private fun guest() = Robolectric.buildActivity(ContinueGuestActivity::class.java).setup().get().run {
        goOnline(this)
        click(ResourceIdsPrimary.guestButton)
    }

    private fun register(email: String) = Robolectric.buildActivity(CreateAccActivity::class.java).setup().get().run {
        goOnline(this)
        // The same input field and submit button take the email and then the password, so the two
        // entries are typed and submitted in that order.
        for (text in listOf(email, "secret-1")) {
            findViewById<EditText>(ResourceIdsPrimary.inputField).setText(text)
            click(ResourceIdsPrimary.submitButton)
        }
    }

    private fun settings(): AccountSettingsFragment {
        // Discards intents started by the sign-in steps before the settings screen is built.
        lastStarted()
        return Robolectric.buildActivity(AccountSettingsFragment::class.java).setup().get().also { goOnline(it) }
    }

    /** Whether each of the guest label, the create-account row and the account label shows on the laid-out screen. */
    private fun Activity.shown(): List<Boolean> {
        // Pending main-thread work runs first, so visibility changes posted during resume are
        // applied before isShown is read.
        shadowOf(Looper.getMainLooper()).idle()
        return listOf(ResourceIdsPrimary.q3, ResourceIdsPrimary.I4, ResourceIdsPrimary.u4).map { findViewById<View>(it).isShown }
    }

    @Test
    fun guestAndSignedInAccountViews() {
        guest()
        var screen = settings()
        assertEquals("Guest account", screen.text(ResourceIdsPrimary.q3))
        assertEquals("1 out of 5 devices", screen.text(ResourceIdsPrimary.Y3))
        // For a guest the first two views are shown and the third is hidden.
        assertEquals(listOf(true, true, false), screen.shown())

        // After registering, the same screen shows the email in the account label and hides the
        // guest rows, as the later asserts check.
        register("me@mail.example")
        lastStarted()
        // before the refresh on resume, the plan row shows the stored plan
        assertEquals("Free Trial", Robolectric.buildActivity(AccountSettingsFragment::class.java).create().get().text(ResourceIdsPrimary.s3))
        screen = settings()
        assertEquals("me@mail.example", screen.text(ResourceIdsPrimary.u4))
        assertEquals("Free Trial", screen.text(ResourceIdsPrimary.s3))
        assertEquals(listOf(false, false, true), screen.shown())
    }

    @Test
    fun refreshStoresPlanAndExpiry() {
        guest()
        val screen = settings()
        assertEquals("Free Trial", prefs.getPlan())
        assertTrue(prefs.isFta())
        // The stored expiry is compared with System.currentTimeMillis, so it is in milliseconds
        // and must lie in the future right after the refresh.
        assertTrue(prefs.getExpirationTime()!! > System.currentTimeMillis())
        // The label is the "Expires on " prefix followed by the formatted expiry date that
        // preferences return.
        assertEquals("Expires on " + prefs.getExpiryDate(), screen.text(ResourceIdsPrimary.A5))
    }

    @Test
    fun logoutAndDeleteReachTheirScreensWithPreferencesCleared() {
        guest()
        settings().click(ResourceIdsPrimary.U5)
        // The confirmation is the latest dialog shown; its yes button carries out the logout.
        ShadowDialog.getLatestDialog().findViewById<View>(ResourceIdsPrimary.yesButton).performClick()
        assertEquals(ContinueGuestActivity::class.java.name, lastStarted())
        // Logout removes the stored account id.
        assertNull(prefs.getAccountId())

        // A new guest sign-in is needed because the logout removed the account.
        guest()
        settings().click(ResourceIdsPrimary.P5)
        ShadowDialog.getLatestDialog().findViewById<View>(ResourceIdsPrimary.yesButton).performClick()
        // Deleting leads to the account creation screen rather than the guest screen.
        assertEquals(CreateAccActivity::class.java.name, lastStarted())
        assertNull(prefs.getAccountId())
    }

    @Test
    fun languageChangeStoresTheLanguage() {
        val locale = Locale.getDefault()
        val languages = PreferenceManager.getDefaultSharedPreferences(app)
        // "ru" is stored under the language key before the screen opens, so the dialog starts with
        // that language checked.
        languages.edit().putString("Locale.Helper.Selected.Language", "ru").apply()
        guest()
        val screen = settings()
        // OK without a tap keeps the checked language; the restart is a second away and the clock
        // is not moved, so the process is not ended.
        screen.click(ResourceIdsPrimary.S5)
        ShadowDialog.getLatestDialog().findViewById<View>(ResourceIdsPrimary.yesButton).performClick()
        assertEquals("ru", languages.getString("Locale.Helper.Selected.Language", null))

        screen.click(ResourceIdsPrimary.S5)
        ShadowDialog.getLatestDialog().run {
            // Choosing the German button and confirming replaces the stored value with "de".
            findViewById<View>(ResourceIdsPrimary.radioGerman).performClick()
            findViewById<View>(ResourceIdsPrimary.yesButton).performClick()
        }
        assertEquals("de", languages.getString("Locale.Helper.Selected.Language", null))
        // Restores the default locale captured at the start, so tests that run later see the
        // original one.
        Locale.setDefault(locale)
    }

    @Test
    fun regionCheckSendsARussianNetworkToUnsupportedRegion() {
        guest()
        val screen = settings()
        // The network country is set after the screen is built, and the tap still picks it up.
        shadowOf(screen.getSystemService(TelephonyManager::class.java)).setNetworkCountryIso("ru")
        screen.click(ResourceIdsPrimary.V5)
        assertEquals(UnsupportedRegionActivity::class.java.name, lastStarted())
    }
}
