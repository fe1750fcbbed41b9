package com.app.visvpn.digitad.home

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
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
    private val prefs by lazy { SharedPreferenceManager(ctx) }
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        HomeActivity.isFetchingServers = false
        ConnectionFragment.isServerListLoaded = false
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
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun signIn(accountId: String? = null) {
        val vm = GlobalContext.get().get<MainViewModel>()
        vm.initializeGuestToken("app", "device-1", JSONObject())
        await("guest") { vm.guestResult.value != null }
        prefs.setAccountId(accountId ?: vm.guestResult.value!!.response!!.UUID!!)
        prefs.setLoggedIn(true)
    }

    private fun next(activity: Activity) = shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun onboardingRoutesToTheFirstStepStillNeeded() {
        fun continueFrom() = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
            .also { it.findViewById<View>(app.res.ResourceIdsPrimary.onboardingContinue).performClick() }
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
        val asked = shadowOf(step).lastRequestedPermission
        step.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(prefs.isNotificationPermissionGranted())

        step.findViewById<View>(app.res.ResourceIdsPrimary.cardThree).performClick()
        assertEquals(VpnPermissionActivity::class.java.name, next(step))
        assertFalse(prefs.isNotificationPermissionGranted())

        shadowOf(ctx).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val granted = Robolectric.buildActivity(NotificationPermissionActivity::class.java).setup().get()
        granted.findViewById<View>(app.res.ResourceIdsPrimary.cardOne).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(prefs.isNotificationPermissionGranted())
        assertEquals(VpnPermissionActivity::class.java.name, next(granted))
    }

    @Test
    fun vpnStepGrantRefuseAndSkip() {
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.PREPARE"))
        val refused = Robolectric.buildActivity(VpnPermissionActivity::class.java).setup().get()
        refused.findViewById<View>(app.res.ResourceIdsPrimary.cardFirst).performClick()
        val ask = shadowOf(refused).nextStartedActivityForResult
        shadowOf(refused).receiveResult(ask.intent, Activity.RESULT_CANCELED, null)
        assertEquals(ctx.getString(res.R.string.vpn_permission_message), ShadowToast.getTextOfLatestToast())
        assertFalse(prefs.isVpnPermissionGranted())

        refused.findViewById<View>(app.res.ResourceIdsPrimary.cardThird).performClick()
        assertEquals(PremiumActivity::class.java.name, next(refused))

        ShadowVpnService.setPrepareResult(null)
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
        val service = Robolectric.buildService(VPNService::class.java, Intent(ctx, VPNService::class.java)).create()
        shadowOf(ctx).setComponentNameAndServiceForBindService(
            ComponentName(ctx, VPNService::class.java), service.get().onBind(Intent(ctx, VPNService::class.java))
        )
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        await("server cache") { runBlocking { (ctx as App).serverRepository().countServers() } > 0 }
        await("loader stopped") { ShadowDialog.getLatestDialog()?.isShowing != true }

        home.findViewById<com.google.android.material.navigation.NavigationView>(R.id.nav_view)
            .menu.performIdentifierAction(R.id.menu_vpn_settings, 0)
        assertEquals(VpnSettingsFragment::class.java.name, next(home))

        val status = home.findViewById<TextView>(app.res.ResourceIdsPrimary.p4)
        await("fastest server") { prefs.getSelectedServer() != null }
        while (shadowOf(ctx).nextStartedService != null) Unit
        home.findViewById<View>(app.res.ResourceIdsPrimary.l0).performClick()
        await("service start") { shadowOf(ctx).peekNextStartedService()?.component?.className == VPNService::class.java.name }
        service.startCommand(0, 1)
        await("connected") { ConnectionFragment.isConnected() }
        await("shown") { status.text == ctx.getString(res.R.string.connection_connected) }

        home.findViewById<View>(app.res.ResourceIdsPrimary.l0).performClick()
        await("disconnected") { status.text == ctx.getString(res.R.string.connection_disconnected) }
        assertFalse(ConnectionFragment.isXrayConnected)
    }

    @Test
    fun expiredUserCannotConnectToAPremiumServer() {
        signIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        await("fastest server") { prefs.getSelectedServer() != null }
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
        await("401") { shadowOf(home).peekNextStartedActivity()?.component?.className == CreateAccActivity::class.java.name }
        assertNull(prefs.getAccountId())
    }
}
