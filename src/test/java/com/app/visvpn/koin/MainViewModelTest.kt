/*
 * Calls MainViewModel methods against a local BackendServer and reads the LiveData each one posts.
 * setUp makes RxJava's io and main-thread schedulers run tasks in place, starts the server and
 * points fonvpn.api.baseUrl at it. It then takes the view model from the global Koin context, so
 * most results can be read right after the call. await covers results that arrive later by pumping
 * the main looper for up to 10 s. guest() creates the guest session whose account id and token the
 * tests use. The last test swaps in a plain JDK HttpServer that returns bodies outside the API's
 * shape, to check that they land as failure results.
 */
package com.app.visvpn.koin

import android.os.Looper
import androidx.lifecycle.LiveData
import app.di.createApiService
import backend.BackendServer
import com.app.visvpn.koin.model.AccountIdDetails
import com.app.visvpn.koin.model.DeviceDetails
import com.app.visvpn.koin.model.LoginDetails
import com.sun.net.httpserver.HttpServer
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.file.Files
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
    /**
     * Device description sent with the guest, restore and password calls.
     */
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
        // Polls until the value is non-null; on timeout the final value!! throws and fails the
        // test.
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
        // Registers with the guest's UUID, so the account id in the login result equals it.
        vm.register(guest.token!!, LoginDetails("ann@mail.example", "secret", dd, guest.UUID!!))
        assertEquals(guest.UUID, vm.loginResult.value!!.response!!.accountId)
        // A wrong password posts its error message to the same loginResult.
        vm.authenticate("app", LoginDetails("ann@mail.example", "wrong", dd))
        assertEquals("Invalid email or password", vm.loginResult.value!!.message)
        vm.authenticateAccountId("app", AccountIdDetails(dd, guest.UUID!!))
        assertTrue(vm.loginResult.value!!.state)
        // restorePurchase also posts to loginResult, and for this account its state is false.
        vm.restorePurchase("app", guest.UUID!!, device)
        assertFalse(vm.loginResult.value!!.state)
    }

    @Test
    fun expiredUserGetsCountriesAndTheReachableFreeServer() {
        vm.loadServerList(guest().UUID!!, true)
        // fastServerResult is awaited because it is posted only after the call returns.
        assertEquals("Frankfurt 1", await(vm.fastServerResult)!!.name)
        val countries = await(vm.countriesResult)
        assertEquals(listOf("Germany", "Netherlands", "United Kingdom", "United States"), countries.map { it.name })
        // The last country's location count, as a string.
        assertEquals("2 locations", countries.last().totalLocation)
        assertEquals(true, vm.premiumGroupEnabled.value)
    }

    @Test
    fun activeUserGetsAReachableServer() {
        vm.loadServerList(guest().UUID!!, false)
        // An active user is given some server other than Amsterdam 1.
        assertNotEquals("Amsterdam 1", await(vm.fastServerResult)!!.name)
    }

    @Test
    fun unknownAccountLands401InServerListResult() {
        vm.loadServerList("nobody", false)
        // Server list errors are posted as a message that contains the HTTP status.
        assertTrue(vm.serverListResult.value!!.message.contains("401"))
    }

    @Test
    fun devicesAreListedAndLoggedOut() {
        val first = guest()
        val second = guest()
        vm.fetchDevices(first.UUID!!)
        val sessions = vm.detailsResult.value!!.activeSessions
        // Two guest sign-ins with the same device id give the first account two active sessions.
        assertEquals(2, sessions.size)
        assertEquals(false, vm.detailsResult.value!!.expired)
        // Logs out the second listed session by its token id, using the first guest's token.
        vm.logoutDevice(first.token!!, sessions[1].tokenId.toString())
        assertEquals(1, vm.detailsResult.value!!.activeSessions.size)
        vm.logoutAll(first.token!!)
        assertEquals(0, vm.detailsResult.value!!.activeSessions.size)
        // After logoutAll, the call made with the second guest's token posts a 401 message to
        // serverListResult.
        vm.fetchDevices(second.token!!)
        assertTrue(vm.serverListResult.value!!.message.contains("401"))
    }

    @Test
    fun notificationsThenDeleteAccount() {
        val id = guest().UUID!!
        vm.fetchNotifications(id)
        assertEquals(2, vm.notificationsResult.value!!.listNotifications!!.size)
        vm.deleteAccount(id)
        // The delete confirmation is posted to notificationsResult.
        assertEquals("Account deleted", vm.notificationsResult.value!!.message)
        vm.updateFcmToken(id, "fcm-1")
        // After deletion the account is unknown, so the FCM token update lands a 401 message in
        // serverListResult.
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
        // A port above 0 shows that the call returned connection details.
        assertTrue(vm.connectionResult.value!!.port!! > 0)
    }

    /**
     * Counts this process's open sockets from the /proc/self/fd entries whose link targets start
     * with "socket:"; this works only on Linux, and entries that vanish or cannot be read count as
     * non-sockets.
     */
    private fun sockets() = File("/proc/self/fd").listFiles()!!.count {
        runCatching { Files.readSymbolicLink(it.toPath()).toString().startsWith("socket:") }.getOrDefault(false)
    }

    @Test
    fun latencyProbeClosesEachSocket() {
        val id = guest().UUID!!
        vm.loadServerList(id, false)
        await(vm.fastServerResult)
        val before = sockets()
        repeat(3) {
            // Reset to null, so await waits for this round's result instead of returning the
            // previous one.
            vm.fastServerResult.value = null
            vm.loadServerList(id, false)
            await(vm.fastServerResult)
        }
        val left = sockets() - before
        // One leftover socket is allowed; three rounds that each left one open would leave at
        // least three.
        assertTrue("$left sockets left open", left <= 1)
    }

    @Test
    fun answersThatAreNotTheApiShapeLandAsFailures() {
        // Listens on a free loopback port; the handler answers paths ending in serverList with 200
        // and an empty JSON object, and every other path with 502 and an HTML page.
        val broken = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { exchange ->
                val (code, body) = if (exchange.requestURI.path.endsWith("serverList")) 200 to "{}" else 502 to "<html>Bad gateway</html>"
                // A length of 0 means chunked transfer, so the body is streamed and ends when use
                // closes the stream.
                exchange.sendResponseHeaders(code, 0)
                exchange.responseBody.use { it.write(body.toByteArray()) }
            }
            start()
        }
        try {
            System.setProperty("fonvpn.api.baseUrl", "http://127.0.0.1:${broken.address.port}/")
            // A new view model with its own API service, built after the property changes, rather
            // than the instance from setUp.
            val vm = MainViewModel(createApiService(), GlobalContext.get().get())
            vm.setPassword("app", "ann@mail.example", "secret", "t", false, device)
            // The HTML error page produces this message in loginResult rather than an exception.
            assertEquals("Unexpected response format", vm.loginResult.value!!.message)
            vm.loadServerList("acc", false)
            // A 200 answer with an empty JSON object still posts a failed server list result.
            assertFalse(await(vm.serverListResult).state)
        } finally {
            // stop(0) closes without waiting for open exchanges, and the finally block runs it
            // even when an assertion fails.
            broken.stop(0)
        }
    }
}
