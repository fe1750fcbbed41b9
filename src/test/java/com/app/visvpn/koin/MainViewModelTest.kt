package com.app.visvpn.koin

import android.os.Looper
import androidx.lifecycle.LiveData
import backend.BackendServer
import com.app.visvpn.koin.model.AccountIdDetails
import com.app.visvpn.koin.model.DeviceDetails
import com.app.visvpn.koin.model.LoginDetails
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Each view-model call against the backend stand-in, with the view model App's Koin hands out. */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {

    private lateinit var backend: BackendServer
    private lateinit var vm: MainViewModel
    private val device = JSONObject().put("id", "dev-1").put("name", "Pixel").put("type", "android")

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        backend = BackendServer.start(0)
        System.setProperty("fonvpn.api.baseUrl", backend.baseUrl())
        vm = GlobalContext.get().get()
    }

    @After
    fun tearDown() {
        backend.stop()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun guest(deviceId: String = "device-1") =
        vm.apply { initializeGuestToken("app", deviceId, device) }.guestResult.value!!.response!!

    private fun <T> await(data: LiveData<T>): T {
        val end = System.currentTimeMillis() + 10_000
        while (data.value == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return data.value!!
    }

    @Test
    fun guestRegistersAndLogsInByEmailOrAccountId() {
        val guest = guest()
        val dd = DeviceDetails("dev-1", "Pixel", "android")
        vm.register(guest.token!!, LoginDetails("ann@mail.example", "secret", dd, guest.UUID!!))
        assertEquals(guest.UUID, vm.loginResult.value!!.response!!.accountId)
        vm.authenticate("app", LoginDetails("ann@mail.example", "wrong", dd))
        assertEquals("Invalid email or password", vm.loginResult.value!!.message)
        vm.authenticateAccountId("app", AccountIdDetails(dd, guest.UUID!!))
        assertTrue(vm.loginResult.value!!.state)
        vm.restorePurchase("app", guest.UUID!!, device)
        assertFalse(vm.loginResult.value!!.state)
    }

    @Test
    fun expiredUserGetsCountriesAndTheReachableFreeServer() {
        vm.loadServerList(guest().UUID!!, true)
        assertEquals("Frankfurt 1", await(vm.fastServerResult)!!.name)
        val countries = await(vm.countriesResult)
        assertEquals(listOf("Germany", "Netherlands", "United Kingdom", "United States"), countries.map { it.name })
        assertEquals("2 locations", countries.last().totalLocation)
        assertEquals(true, vm.premiumGroupEnabled.value)
    }

    @Test
    fun activeUserGetsAReachableServer() {
        vm.loadServerList(guest().UUID!!, false)
        assertNotEquals("Amsterdam 1", await(vm.fastServerResult)!!.name)
    }

    @Test
    fun unknownAccountLands401InServerListResult() {
        vm.loadServerList("nobody", false)
        assertTrue(vm.serverListResult.value!!.message.contains("401"))
    }

    @Test
    fun devicesAreListedAndLoggedOut() {
        val first = guest()
        val second = guest()
        vm.fetchDevices(first.UUID!!)
        val sessions = vm.detailsResult.value!!.activeSessions
        assertEquals(2, sessions.size)
        assertEquals(false, vm.detailsResult.value!!.expired)
        vm.logoutDevice(first.token!!, sessions[1].tokenId.toString())
        assertEquals(1, vm.detailsResult.value!!.activeSessions.size)
        vm.logoutAll(first.token!!)
        assertEquals(0, vm.detailsResult.value!!.activeSessions.size)
        vm.fetchDevices(second.token!!)
        assertTrue(vm.serverListResult.value!!.message.contains("401"))
    }

    @Test
    fun notificationsThenDeleteAccount() {
        val id = guest().UUID!!
        vm.fetchNotifications(id)
        assertEquals(2, vm.notificationsResult.value!!.listNotifications!!.size)
        vm.deleteAccount(id)
        assertEquals("Account deleted", vm.notificationsResult.value!!.message)
        vm.updateFcmToken(id, "fcm-1")
        assertTrue(vm.serverListResult.value!!.message.contains("401"))
    }

    @Test
    fun plansFcmLocationAndConnections() {
        val id = guest().UUID!!
        vm.fetchPlans()
        assertEquals(listOf("fonvpn_weekly", "fonvpn_monthly", "fonvpn_yearly"), vm.plansResult.value!!.map { it.identifier })
        vm.updateFcmToken(id, "fcm-1")
        assertTrue(vm.updateFcmResult.value!!.state)
        vm.fetchLocation()
        assertEquals("Frankfurt", vm.locationResult.value!!.city)
        vm.connectXray(id, "3")
        assertTrue(vm.xrayResult.value!!.config!!.contains("127.0.0.1"))
        vm.connectSocks(id, 0, 60, 1)
        assertTrue(vm.connectionResult.value!!.port!! > 0)
    }
}
