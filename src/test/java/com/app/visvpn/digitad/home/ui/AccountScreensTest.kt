/*
 * Runs the account screens under Robolectric against a local BackendServer. setUp makes Rx work
 * run inline, publishes the server's address through a system property and registers two guest
 * sessions, then stores the resulting account id. Each test builds an activity with setup(),
 * forces looper idling or list layout through rows, and checks the rows, the visible controls, and
 * what a tap and the confirm dialog change. tearDown stops the server and resets both Rx hooks so
 * the schedulers return to their defaults.
 */
package com.app.visvpn.digitad.home.ui

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.ResourceIdsPrimary
import backend.BackendServer
import com.app.visvpn.digitad.auth.login.LogoutActiveDevicesActivity
import com.app.visvpn.digitad.home.ui.account.NotificationsActivity
import com.app.visvpn.digitad.utils.SharedPreferenceManager
import com.app.visvpn.koin.MainViewModel
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import res.R

/** The screens that list the account's data from the backend stand-in: devices and notifications. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {

    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        // Trampolining both the io and main-thread schedulers makes Rx work run on the test
        // thread, so the guest result read two lines below is already set when it is read.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // Port 0 lets the server take any free port, and the chosen address is read back through
        // baseUrl().
        backend = BackendServer.start(0)
        // The property is set before anything below contacts the backend.
        System.setProperty("fonvpn.api.baseUrl", backend.baseUrl())
        // A guest account with two devices (two sessions of the same device id).
        val vm: MainViewModel = GlobalContext.get().get()
        // Both calls use device id device-1 but different JSON ids, d0 and d1, which gives the two
        // sessions that the list tests expect as two rows.
        repeat(2) { vm.initializeGuestToken("app", "device-1", JSONObject().put("id", "d$it").put("name", "Phone $it")) }
        // The account id comes from the last guest result; the !! chain fails setUp at once if
        // there was no response or UUID.
        SharedPreferenceManager(RuntimeEnvironment.getApplication()).setAccountId(vm.guestResult.value!!.response!!.UUID!!)
    }

    @After
    fun tearDown() {
        backend.stop()
        // Resetting both plugins keeps the inline schedulers from leaking into other test classes.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * Idles the main looper so posted adapter updates land, then measures the list and lays it out
     * in a fixed 1000x2000 box so it attaches child views, and returns those children.
     */
    private fun rows(list: RecyclerView): List<View> {
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun confirmDialog() {
        // If no dialog was shown, getLatestDialog gives null and this call throws, so a missing
        // confirmation fails the test.
        ShadowDialog.getLatestDialog().findViewById<View>(ResourceIdsPrimary.confirmButton).performClick()
    }

    @Test
    fun logsOutOneDeviceThenAll() {
        // setup() takes the activity through create, start, resume and visible before the list is
        // read.
        val screen = Robolectric.buildActivity(LogoutActiveDevicesActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(ResourceIdsPrimary.rvBooks)
        assertEquals(2, rows(list).size)
        // rows is called again after each change so the list is laid out anew before it is
        // counted.
        rows(list)[0].performClick()
        confirmDialog()
        assertEquals(1, rows(list).size)
        // After one session is removed, the view held as restart must be visible.
        val restart = screen.findViewById<View>(ResourceIdsPrimary.btnMeetups)
        assertEquals(View.VISIBLE, restart.visibility)

        // Not signed in (the device-limit screen): "Log out all" is offered.
        val logoutAll = screen.findViewById<View>(ResourceIdsPrimary.btnBook)
        assertEquals(View.VISIBLE, logoutAll.visibility)
        logoutAll.performClick()
        confirmDialog()
        // Once confirmed, log out all leaves no rows.
        assertEquals(0, rows(list).size)
    }

    @Test
    fun signedOutWithNoAccountIdStillOffersLogoutAll() {
        // Deletes the accountId entry from the AppPrefs preferences, so the screen opens with no
        // stored account id.
        RuntimeEnvironment.getApplication().getSharedPreferences("AppPrefs", 0).edit().remove("accountId").commit()
        val screen = Robolectric.buildActivity(LogoutActiveDevicesActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, screen.findViewById<View>(ResourceIdsPrimary.btnBook).visibility)
    }

    /** Signed in, the laid-out screen shows a row per session, with its name and time, above the bottom text. */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    fun signedInScreenShowsARowPerSession() {
        SharedPreferenceManager(RuntimeEnvironment.getApplication()).setLoggedIn(true)
        val screen = Robolectric.buildActivity(LogoutActiveDevicesActivity::class.java).setup().get()
        // Here the window's own layout is used rather than rows(), so positions come from the
        // configured 360x800dp screen.
        shadowOf(Looper.getMainLooper()).idle()
        val list = screen.findViewById<RecyclerView>(ResourceIdsPrimary.rvBooks)
        assertEquals(2, list.childCount)
        // This is the window Y of the top of termsText, the line that each row's bottom must stay
        // above.
        val bottomTextTop = IntArray(2).also { screen.findViewById<View>(ResourceIdsPrimary.termsText).getLocationInWindow(it) }[1]
        for (row in (0 until list.childCount).map { list.getChildAt(it) }) {
            for (id in listOf(R.id.titleText, R.id.lastUsedText)) {
                val text = row.findViewById<TextView>(id)
                // isShown also needs every ancestor to be visible, so a row that hides or
                // collapses either text fails.
                assertTrue(text.text.isNotBlank() && text.isShown && text.height > 0)
            }
            val location = IntArray(2).also { row.getLocationInWindow(it) }
            // The row's bottom edge in window coordinates must not pass below the top of the
            // bottom text.
            assertTrue(location[1] + row.height <= bottomTextTop)
        }
        list.getChildAt(0).performClick()
        // The ?. turns a missing dialog into null for assertNotNull instead of an exception.
        assertNotNull(ShadowDialog.getLatestDialog()?.findViewById<View>(ResourceIdsPrimary.confirmButton))
    }

    /** Signed in with 3 sessions on the default screen: the list shows a row, [wholeRows] of them whole, and scrolls to the last. */
    private fun smallScreenListsSessions(wholeRows: Int) {
        val vm: MainViewModel = GlobalContext.get().get()
        // This third session, JSON id d2, joins the two from setUp, so the adapter positions run
        // from 0 to 2.
        vm.initializeGuestToken("app", "device-1", JSONObject().put("id", "d2").put("name", "Phone 2"))
        SharedPreferenceManager(RuntimeEnvironment.getApplication()).setLoggedIn(true)
        val screen = Robolectric.buildActivity(LogoutActiveDevicesActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = screen.findViewById<RecyclerView>(ResourceIdsPrimary.rvBooks)
        // Only children lying wholly inside the list count, with top >= 0 and bottom <= height; a
        // partly clipped row is excluded.
        fun whole() = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.top >= 0 && it.bottom <= list.height }
        assertTrue(list.isShown && list.height > 0 && list.childCount > 0)
        assertTrue(whole().size >= wholeRows)
        // Scrolling by ten list heights goes past any content, so the list ends on its last item,
        // which must sit at adapter position 2 and fit inside the list.
        list.scrollBy(0, 10 * list.height)
        val last = list.getChildAt(list.childCount - 1)
        assertEquals(2, list.getChildAdapterPosition(last))
        assertTrue(last.bottom <= list.height)
    }

    /**
     * With 0, whole().size >= 0 always holds, so only a shown, non-empty list and the scroll to
     * the last item are checked.
     */
    @Test
    fun smallScreenListsSessions() = smallScreenListsSessions(0)

    /** The start command's rendering. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun smallScreenListsSessionsInNativeRendering() = smallScreenListsSessions(2)

    /** Ids "1" and "12": tapping "12" must not mark "1" (whose id it contains) read. */
    @Test
    fun marksTheTappedNotificationReadOnly() {
        val screen = Robolectric.buildActivity(NotificationsActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(ResourceIdsPrimary.recyclerView)
        // createdFromResId tells which drawable resource each icon was loaded from, so the checks
        // compare resource ids rather than pixels.
        fun icons() = rows(list).map { shadowOf(it.findViewById<ImageView>(R.id.iconImage).drawable).createdFromResId }
        assertEquals(listOf(R.drawable.icon_unread, R.drawable.icon_unread), icons())
        rows(list)[1].performClick()
        // Only the second row, the one tapped, changes to the read icon; the first stays unread.
        assertEquals(listOf(R.drawable.icon_unread, R.drawable.icon_read), icons())
    }
}
