package com.app.visvpn.digitad.auth.register

import android.app.Activity
import android.view.View
import android.widget.EditText
import app.res.ResourceIdsPrimary
import backend.BackendServer
import com.app.visvpn.digitad.goOnline
import com.app.visvpn.digitad.guest.ContinueGuestActivity
import com.app.visvpn.digitad.auth.permission.NotificationPermissionActivity
import com.app.visvpn.digitad.utils.SharedPreferenceManager
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Creating an account and continuing as a guest, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountCreationTest {

    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        backend = BackendServer.start(0)
        // Port 0 lets the system pick a free port, so the url is only known after start.
        System.setProperty("fonvpn.api.baseUrl", backend.baseUrl())
    }

    @After
    fun tearDown() {
        backend.stop()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun register(email: String): CreateAccActivity {
        val activity = Robolectric.buildActivity(CreateAccActivity::class.java).setup().get()
        goOnline(activity)
        // The same field and button are used twice: first the email is entered and submitted, then
        // the password.
        for (text in listOf(email, "secret-1")) {
            activity.findViewById<EditText>(ResourceIdsPrimary.inputField).setText(text)
            activity.findViewById<View>(ResourceIdsPrimary.submitButton).performClick()
        }
        return activity
    }

    /**
     * Pops the next started activity, so each call consumes it; returns null if none was started.
     */
    private fun nextScreen(activity: Activity) = shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun registerStoresTheAccountAndContinues() {
        val activity = register("new@mail.example")
        val prefs = SharedPreferenceManager(activity)
        assertEquals("new@mail.example", prefs.getUser()!!.email)
        assertEquals(prefs.getUser()!!.accountId, prefs.getAccountId())
        assertFalse(prefs.isGuest())
        assertEquals(NotificationPermissionActivity::class.java.name, nextScreen(activity))
    }

    @Test
    fun refusedRegistrationShowsTheBackendsError() {
        // The first registration claims the email, so the second one is refused. Consuming the
        // first start keeps it from being read as the refused screen's next activity.
        nextScreen(register("taken@mail.example"))
        val refused = register("taken@mail.example")
        assertEquals("This email is already registered", ShadowToast.getTextOfLatestToast())
        // A refusal must leave the user on this screen.
        assertNull(nextScreen(refused))
    }

    @Test
    fun guestTokenStoresTheGuestAndContinues() {
        val activity = Robolectric.buildActivity(ContinueGuestActivity::class.java).setup().get()
        goOnline(activity)
        activity.findViewById<View>(ResourceIdsPrimary.guestButton).performClick()
        val prefs = SharedPreferenceManager(activity)
        assertTrue(prefs.isGuest())
        // The guest button stores a token and an account id from the backend and marks the user as
        // a guest.
        assertFalse(prefs.getAuthToken().isNullOrEmpty())
        assertFalse(prefs.getAccountId().isNullOrEmpty())
        assertEquals(NotificationPermissionActivity::class.java.name, nextScreen(activity))
    }
}
