/*
 * Drives the VPN service under Robolectric and checks its lifecycle through the states and alerts
 * it reports. Each test stores a profile through ProfileManager where it needs one, starts the
 * service through startedService, and then polls with await until the recorded state sequence
 * reaches the expected end. The recorder is registered on the bound service before its first start
 * command, so each reported state lands in the two shared lists. The last test runs a small local
 * ftp server on its own thread to serve a remote profile.
 */
package com.app.visvpn.xray.bg

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.profile.ProfileManager
import app.profile.XrayCallback
import com.app.visvpn.CountdownTimerService
import com.app.visvpn.digitad.utils.SharedPreferenceManager
import constant.Alert
import constant.Status
import core.Application
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import service.ServiceBinder
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration
import kotlin.concurrent.thread
import org.json.JSONArray
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class XrayCoreTest {
    /**
     * Callbacks can append from a thread other than the test's, so both lists are copy-on-write
     * and the polling loop can read them while they grow.
     */
    private val states = CopyOnWriteArrayList<Status>()
    private val alerts = CopyOnWriteArrayList<String?>()
    private val recorder = object : XrayCallback {
        override fun notifyList(list: List<String>) {}
        // The int is used as an ordinal of Status, so state 1 becomes the second constant, and an
        // int outside the enum throws.
        override fun onState(state: Int, message: String) { states.add(Status.values()[state]) }
        override fun onMessage(message: String) {}
        // Kept as "Type: message", the exact form the error test compares against.
        override fun onServiceAlert(type: Int, message: String?) { alerts.add("${Alert.values()[type]}: $message") }
        override fun onServiceWriteLog(message: String) {}
    }

    /**
     * Polls for up to 10 s at 10 ms a round, so roughly a thousand checks. Each round idles the
     * main looper so work the service posted there runs, and a timeout fails with the states and
     * alerts seen so far.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out at $states $alerts" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun startedService(): org.robolectric.android.controller.ServiceController<VPNService> {
        XrayCore.startVpnService()
        // The start call only queues an intent on the shadow application, so the test takes it
        // from there and checks that it targets VPNService before building the service from it.
        val intent = shadowOf(Application.application).nextStartedService
        assertEquals(VPNService::class.java.name, intent.component!!.className)
        val controller = Robolectric.buildService(VPNService::class.java, intent).create()
        (controller.get().onBind(intent) as ServiceBinder).registerCallback(recorder)
        // The callback is registered before the first start command so that Starting, the first
        // state, is not missed; startId 1 marks the first start.
        return controller.startCommand(0, 1)
    }

    @Test
    fun profileStartsServiceCloseStopsItAndItConnectsAgain() {
        val config = """{"outbounds":[{"type":"vless","tag":"proxy","server":"127.0.0.1","server_port":4443}]}"""
        // addProfile suspends, so runBlocking waits for its Result before the service is started.
        assertTrue(runBlocking { ProfileManager.addProfile(Application.application, config) }.isSuccess)
        val controller = startedService()
        await { states.lastOrNull() == Status.Started }
        assertEquals(listOf(Status.Starting, Status.Started), states)

        // The close broadcast should end in Stopped, with the service having stopped itself, which
        // the shadow records.
        XrayCore.sendCloseBroadcast()
        await { states.lastOrNull() == Status.Stopped }
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)

        // Cleared so the second run must again show exactly Starting then Started. The alerts list
        // is kept, so the final check covers both runs.
        states.clear()
        // A new start command on the same stopped service object, with startId 2, is what
        // reconnects.
        controller.startCommand(0, 2)
        await { states.lastOrNull() == Status.Started }
        assertEquals(listOf(Status.Starting, Status.Started), states)
        assertEquals(listOf<String?>(), alerts)
    }

    @Test
    fun noProfileOrRejectedConfigReportsTheError() {
        // No profile is stored in this test, so the service is expected to stop at once with the
        // empty-configuration alert.
        startedService()
        await { states.lastOrNull() == Status.Stopped }
        assertEquals(listOf("EmptyConfiguration: No profile selected. Please select a profile first."), alerts)

        // A link with nothing before its fragment; addProfile is expected to return a failed
        // Result rather than throw.
        val result = runBlocking { ProfileManager.addProfile(Application.application, "vless://#broken") }
        assertTrue(result.exceptionOrNull()!!.message!!.contains("invalid link"))
    }

    @Test
    fun freeSessionCountdownTakesNewTimeAndItsEndClosesTheVpn() {
        val app = Application.application
        val config = """{"outbounds":[{"type":"vless","tag":"proxy","server":"127.0.0.1","server_port":4443}]}"""
        assertTrue(runBlocking { ProfileManager.addProfile(app, config) }.isSuccess)
        startedService()
        await { states.lastOrNull() == Status.Started }
        val prefs = SharedPreferenceManager(app)
        // Set before the countdown service starts; after 30 simulated seconds the test accepts 29
        // to 31 seconds of remaining time.
        prefs.setConnectionTime("1")
        val local = CopyOnWriteArrayList<Intent>()
        // Copies of each local broadcast on the countdown action are kept, so the last one can be
        // checked for the disconnect flag.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { local.add(Intent(intent)) }
        }, IntentFilter("com.app.fonvpn.CountdownTimerService"))

        val countdown = Robolectric.buildService(CountdownTimerService::class.java).create().startCommand(0, 1)
        // idleFor moves the main looper's clock forward and runs the callbacks that fall due, so
        // 30 s of countdown pass without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertTrue(prefs.getRemainingTime()!! in 29_000L..31_000L)
        assertEquals(Status.Started, states.last())

        // A newTime of 5 000 ms replaces the remaining time. Six simulated seconds then outrun it,
        // so the countdown ends, remaining time is 0, and the VPN closes.
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("com.app.fonvpn.CountdownTimerService").putExtra("newTime", 5_000L))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        await { states.lastOrNull() == Status.Stopped }
        assertEquals(0L, prefs.getRemainingTime())
        assertTrue(local.last().getBooleanExtra("DisconnectedService", false))
        assertTrue(shadowOf(countdown.get()).isStoppedBySelf)
    }

    /** A one-session ftp server on this machine that serves [body] as [file], in passive mode. */
    private fun ftpServer(file: String, body: String): Int {
        // Port 0 lets the system pick a free port, and backlog 1 suits one client; both sockets
        // listen only on loopback. The control socket takes commands and the data socket carries
        // the single file transfer.
        val control = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        val data = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        // A daemon thread, so a client that never disconnects does not keep the test JVM alive.
        thread(isDaemon = true) {
            control.accept().use { session ->
                val out = session.getOutputStream().bufferedWriter()
                fun reply(line: String) = out.run { write(line + "\r\n"); flush() }
                reply("220 ready")
                // Reads commands until the client closes the control connection, and answers each
                // with one CRLF-terminated line. EPSV ALL is acknowledged, while plain EPSV
                // answers with the data port in the extended passive form (|||port|). Any other
                // command, the password included, gets 200.
                session.getInputStream().bufferedReader().lineSequence().forEach { line ->
                    when (line.substringBefore(' ').uppercase()) {
                        "USER" -> reply("331 password please")
                        "EPSV" -> reply(if (line.endsWith("ALL")) "200 ok" else "229 passive (|||${data.localPort}|)")
                        "RETR" -> if (line.substringAfter(' ').trimStart('/') == file) {
                            // The path is compared after its leading slashes are stripped, so
                            // "RETR /office.json" matches. 150 announces the transfer, and 226
                            // follows once the data socket is closed, which marks the end of the
                            // file.
                            reply("150 sending")
                            data.accept().use { it.getOutputStream().write(body.toByteArray()) }
                            reply("226 sent")
                        } else reply("550 no such file")
                        else -> reply("200 ok")
                    }
                }
            }
        }
        // Only the control port is returned; the client learns the data port from the EPSV reply.
        return control.localPort
    }

    @Test
    fun remoteProfileLinkIsDownloadedOverFtp() {
        val app = Application.application
        val config = """{"outbounds":[{"type":"vless","tag":"proxy","server":"127.0.0.1","server_port":4443}]}"""
        val port = ftpServer("office.json", config)
        // The test expects the fragment after # to become the profile's name and the file to be
        // fetched from the local server during addProfile.
        assertTrue(runBlocking { ProfileManager.addProfile(app, "ftp://127.0.0.1:$port/office.json#Office") }.isSuccess)
        // Profiles are kept as a JSON array string in this shared-preferences file, and the newest
        // is the last element.
        val saved = JSONArray(app.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).getString("flutter.profiles_list", null))
        val profile = saved.getJSONObject(saved.length() - 1)
        assertEquals("Office" to "remote", profile.getString("name") to profile.getString("type"))
        // The downloaded config must be on disk at the saved path, which the 4443 port from the
        // served body shows.
        assertTrue(File(profile.getString("path")).readText().contains("4443"))
    }
}
