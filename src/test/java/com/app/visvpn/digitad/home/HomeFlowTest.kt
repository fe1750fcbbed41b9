package com.app.visvpn.digitad.home

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.shadowsocks.aidl.ShadowsocksVpnService
import app.res.SessionHelper
import com.app.visvpn.CountdownTimerService
import com.app.visvpn.digitad.home.ui.connection.locations.ChooseLocationsActivity
import com.app.visvpn.digitad.networkMonitor.NetworkMonitorService
import com.app.visvpn.digitad.notification.SubscriptionExpirationReceiver
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import app.res.R
import backend.BackendServer
import com.app.visvpn.app.App
import com.app.visvpn.digitad.auth.permission.NotificationPermissionActivity
import com.app.visvpn.digitad.auth.permission.VpnPermissionActivity
import com.app.visvpn.digitad.auth.register.CreateAccActivity
import com.app.visvpn.digitad.guest.ContinueGuestActivity
import com.app.visvpn.digitad.home.ui.connection.ConnectionFragment
import com.app.visvpn.digitad.home.ui.premium.PremiumActivity
import com.app.visvpn.digitad.home.ui.vpnsetting.VpnSettingsFragment
import com.app.visvpn.digitad.intro.OnBoardingActivity
import com.app.visvpn.digitad.utils.SharedPreferenceManager
import com.app.visvpn.koin.MainViewModel
import com.app.visvpn.xray.bg.VPNService
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService

@RunWith(RobolectricTestRunner::class)
class HomeFlowTest {
    private val ctx = RuntimeEnvironment.getApplication()
    /**
     * Created on first use, after setUp has run.
     */
    private val prefs by lazy { SharedPreferenceManager(ctx) }
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        // These flags are static, so a previous test's values would otherwise carry into this one.
        HomeActivity.isFetchingServers = false
        ConnectionFragment.isServerListLoaded = false
        // A null prepare result means VPN consent is already given.
        ShadowVpnService.setPrepareResult(null)
        backend = BackendServer.start(0)
        System.setProperty("fonvpn.api.baseUrl", backend.baseUrl())
        System.setProperty("fonvpn.shadowsocks.host", "127.0.0.1")
    }

    @After
    fun tearDown() = backend.stop()

    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            // Fails with the name of the step, so a hang shows which wait never finished.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun signIn(accountId: String? = null) {
        val vm = GlobalContext.get().get<MainViewModel>()
        vm.initializeGuestToken("app", "device-1", JSONObject())
        await("guest") { vm.guestResult.value != null }
        // The guest call only supplies an id the backend accepts; an explicit accountId overrides
        // it, which lets a test use an unknown one.
        prefs.setAccountId(accountId ?: vm.guestResult.value!!.response!!.UUID!!)
        prefs.setLoggedIn(true)
    }

    private fun next(activity: Activity) = shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun onboardingRoutesToTheFirstStepStillNeeded() {
        // Each call builds a fresh onboarding screen and presses continue, so the route reflects
        // the preferences at that moment.
        fun continueFrom() = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
            .also { it.findViewById<View>(app.res.ResourceIdsPrimary.onboardingContinue).performClick() }
        // With nothing set the route is the guest step. Setting logged in, then notification
        // granted, then VPN granted moves it one step each time, and with all three set it goes
        // home.
        assertEquals(ContinueGuestActivity::class.java.name, next(continueFrom()))
        prefs.setLoggedIn(true)
        assertEquals(NotificationPermissionActivity::class.java.name, next(continueFrom()))
        prefs.setNotificationPermissionGranted(true)
        assertEquals(VpnPermissionActivity::class.java.name, next(continueFrom()))
        prefs.setVpnPermissionGranted(true)
        assertEquals(HomeActivity::class.java.name, next(continueFrom()))
    }

    @Test
    fun notificationStepGrantRefuseAndSkip() {
        val step = Robolectric.buildActivity(NotificationPermissionActivity::class.java).setup().get()
        step.findViewById<View>(app.res.ResourceIdsPrimary.cardOne).performClick()
        // The click asks for a runtime permission. Answering DENIED should show a dialog and leave
        // the preference false.
        val asked = shadowOf(step).lastRequestedPermission
        step.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(prefs.isNotificationPermissionGranted())

        // The third card skips the step, moving on to the VPN step without setting the preference.
        step.findViewById<View>(app.res.ResourceIdsPrimary.cardThree).performClick()
        assertEquals(VpnPermissionActivity::class.java.name, next(step))
        assertFalse(prefs.isNotificationPermissionGranted())

        // With the permission already granted, the first card records the grant and moves on to
        // the VPN step.
        shadowOf(ctx).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val granted = Robolectric.buildActivity(NotificationPermissionActivity::class.java).setup().get()
        granted.findViewById<View>(app.res.ResourceIdsPrimary.cardOne).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(prefs.isNotificationPermissionGranted())
        assertEquals(VpnPermissionActivity::class.java.name, next(granted))
    }

    @Test
    fun vpnStepGrantRefuseAndSkip() {
        // A non-null prepare intent makes the click launch the system consent screen for a result.
        // Cancelling it shows the permission message toast and stores nothing.
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.PREPARE"))
        val refused = Robolectric.buildActivity(VpnPermissionActivity::class.java).setup().get()
        refused.findViewById<View>(app.res.ResourceIdsPrimary.cardFirst).performClick()
        val ask = shadowOf(refused).nextStartedActivityForResult
        shadowOf(refused).receiveResult(ask.intent, Activity.RESULT_CANCELED, null)
        assertEquals(ctx.getString(res.R.string.vpn_permission_message), ShadowToast.getTextOfLatestToast())
        assertFalse(prefs.isVpnPermissionGranted())

        // Skipping the VPN step leads to the premium screen.
        refused.findViewById<View>(app.res.ResourceIdsPrimary.cardThird).performClick()
        assertEquals(PremiumActivity::class.java.name, next(refused))

        ShadowVpnService.setPrepareResult(null)
        // With consent already given the click grants at once, and with premium set the next
        // screen is home.
        prefs.setPremium(true)
        val granted = Robolectric.buildActivity(VpnPermissionActivity::class.java).setup().get()
        granted.findViewById<View>(app.res.ResourceIdsPrimary.cardFirst).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(prefs.isVpnPermissionGranted())
        assertEquals(HomeActivity::class.java.name, next(granted))
    }

    @Test
    fun homeFillsTheServerCacheOpensDrawerItemsAndConnects() {
        signIn()
        // Robolectric does not bind real services, so binding to the Xray VPNService is answered
        // with this instance's binder.
        val service = Robolectric.buildService(VPNService::class.java, Intent(ctx, VPNService::class.java)).create()
        shadowOf(ctx).setComponentNameAndServiceForBindService(
            ComponentName(ctx, VPNService::class.java), service.get().onBind(Intent(ctx, VPNService::class.java))
        )
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Home fetches the server list and stores it in the database. The test waits for at least
        // one row and for the loader dialog to close before touching the drawer.
        await("server cache") { runBlocking { (ctx as App).serverRepository().countServers() } > 0 }
        await("loader stopped") { ShadowDialog.getLatestDialog()?.isShowing != true }

        home.findViewById<com.google.android.material.navigation.NavigationView>(R.id.nav_view)
            .menu.performIdentifierAction(R.id.menu_vpn_settings, 0)
        // The drawer item starts VpnSettingsFragment as an activity.
        assertEquals(VpnSettingsFragment::class.java.name, next(home))

        val status = home.findViewById<TextView>(app.res.ResourceIdsPrimary.p4)
        await("fastest server") { prefs.getSelectedServer() != null }
        // With the X-Ray protocol selected, the connect button is expected to start VPNService.
        prefs.setVpnProtocol("X-Ray")
        // Drains every service started so far, so the queue is empty before the click; the network
        // monitor must be among them.
        val started = generateSequence { shadowOf(ctx).nextStartedService?.component?.className }.toList()
        assertTrue(NetworkMonitorService::class.java.name in started)
        home.findViewById<View>(app.res.ResourceIdsPrimary.l0).performClick()
        // peek leaves the start queued, and the start is then delivered by hand with startCommand.
        await("service start") { shadowOf(ctx).peekNextStartedService()?.component?.className == VPNService::class.java.name }
        service.startCommand(0, 1)
        await("connected") { ConnectionFragment.isConnected() }
        await("shown") { status.text == ctx.getString(res.R.string.connection_connected) }

        // A second click on the same button disconnects.
        home.findViewById<View>(app.res.ResourceIdsPrimary.l0).performClick()
        await("disconnected") { status.text == ctx.getString(res.R.string.connection_disconnected) }
        assertFalse(ConnectionFragment.isXrayConnected)
    }

    /**
     * Collects every TextView in the tree, visible or not.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun shadowsocksByDefaultConnectsToTheChosenLocationUntilDisconnectCountdownOrExpiry() {
        signIn()
        val socks = Robolectric.buildService(ShadowsocksVpnService::class.java).create()
        shadowOf(ctx).setComponentNameAndServiceForBindService(
            ComponentName(ctx, ShadowsocksVpnService::class.java), socks.get().onBind(Intent(ctx, ShadowsocksVpnService::class.java))
        )
        val homeController = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = homeController.get()
        await("fastest server") { prefs.getSelectedServer() != null }
        // Picks a country other than the current one, so the change of selection can be observed.
        val target = if (prefs.getSelectedServer()!!.country == "Netherlands") "Germany" else "Netherlands"

        val picker = Robolectric.buildActivity(ChooseLocationsActivity::class.java).setup().get()
        lateinit var country: TextView
        // The country row is the text view's parent. Clicking it stores the choice, and pausing
        // then resuming home lets it show the new city and country.
        await("countries") { texts(picker.window.decorView).firstOrNull { it.text == target }?.also { country = it } != null }
        (country.parent as View).performClick()
        homeController.pause().resume()
        val chosen = prefs.getSelectedServer()!!
        assertEquals(target, chosen.country)
        assertTrue(texts(home.window.decorView).any { it.text == "${chosen.city}, $target" })

        val status = home.findViewById<TextView>(app.res.ResourceIdsPrimary.p4)
        fun connect() {
            // Empties the started-service queue, so the wait below sees only the start from this
            // click.
            while (shadowOf(ctx).nextStartedService != null) Unit
            home.findViewById<View>(app.res.ResourceIdsPrimary.l0).performClick()
            await("service start") { shadowOf(ctx).peekNextStartedService()?.component?.className == ShadowsocksVpnService::class.java.name }
            socks.startCommand(0, 1)
            await("shown") { status.text == ctx.getString(res.R.string.connection_connected) }
        }
        fun awaitDisconnected() = await("disconnected") { status.text == ctx.getString(res.R.string.connection_disconnected) }

        connect()
        val answer = home.mainViewModel.connectionResult.value!!
        val profile = SessionHelper.currentProfile!!.profile
        // The profile takes host, name and port from the chosen server, and password and method
        // from the backend's connection answer.
        assertEquals(listOf(chosen.ip, chosen.city, answer.password, answer.method), listOf(profile.host, profile.name, profile.password, profile.method))
        assertEquals(chosen.port.toInt(), profile.remotePort)
        assertFalse(ConnectionFragment.isXrayConnected)
        home.findViewById<View>(app.res.ResourceIdsPrimary.l0).performClick()
        awaitDisconnected()

        connect()
        // Creating the countdown service and advancing the looper clock by 16 minutes is expected
        // to disconnect.
        Robolectric.buildService(CountdownTimerService::class.java).create()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(16))
        awaitDisconnected()

        connect()
        // A premium server with an expiry time one second in the past makes the expiry receiver
        // disconnect.
        prefs.setSelectedServer(chosen.copy(premium = true))
        prefs.setTimestamp(System.currentTimeMillis() - 1000)
        SubscriptionExpirationReceiver().onReceive(ctx, Intent())
        awaitDisconnected()
    }

    @Test
    fun expiredUserCannotConnectToAPremiumServer() {
        signIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        await("fastest server") { prefs.getSelectedServer() != null }
        // With the server marked premium and the user expired, the click must show the expired
        // message and never start connecting.
        prefs.setSelectedServer(prefs.getSelectedServer()!!.copy(premium = true))
        prefs.setExpired(true)
        home.findViewById<View>(app.res.ResourceIdsPrimary.l0).performClick()
        assertEquals(ctx.getString(res.R.string.connection_premium_expired),
            home.findViewById<TextView>(app.res.ResourceIdsPrimary.o5).text.toString())
        assertFalse(ConnectionFragment.isConnecting())
    }

    @Test
    fun unauthorizedClearsPreferencesAndOpensAccountCreation() {
        signIn(accountId = "nobody")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The backend answers an unknown account id with 401. The app is expected to clear the
        // stored account and open account creation.
        await("401") { shadowOf(home).peekNextStartedActivity()?.component?.className == CreateAccActivity::class.java.name }
        assertNull(prefs.getAccountId())
    }
}
