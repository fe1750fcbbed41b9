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
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class XrayCoreTest {
    private val states = CopyOnWriteArrayList<Status>()
    private val alerts = CopyOnWriteArrayList<String?>()
    private val recorder = object : XrayCallback {
        override fun notifyList(list: List<String>) {}
        override fun onState(state: Int, message: String) { states.add(Status.values()[state]) }
        override fun onMessage(message: String) {}
        override fun onServiceAlert(type: Int, message: String?) { alerts.add("${Alert.values()[type]}: $message") }
        override fun onServiceWriteLog(message: String) {}
    }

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
        val intent = shadowOf(Application.application).nextStartedService
        assertEquals(VPNService::class.java.name, intent.component!!.className)
        val controller = Robolectric.buildService(VPNService::class.java, intent).create()
        (controller.get().onBind(intent) as ServiceBinder).registerCallback(recorder)
        return controller.startCommand(0, 1)
    }

    @Test
    fun profileStartsServiceCloseStopsItAndItConnectsAgain() {
        val config = """{"outbounds":[{"type":"vless","tag":"proxy","server":"127.0.0.1","server_port":4443}]}"""
        assertTrue(runBlocking { ProfileManager.addProfile(Application.application, config) }.isSuccess)
        val controller = startedService()
        await { states.lastOrNull() == Status.Started }
        assertEquals(listOf(Status.Starting, Status.Started), states)

        XrayCore.sendCloseBroadcast()
        await { states.lastOrNull() == Status.Stopped }
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)

        states.clear()
        controller.startCommand(0, 2)
        await { states.lastOrNull() == Status.Started }
        assertEquals(listOf(Status.Starting, Status.Started), states)
        assertEquals(listOf<String?>(), alerts)
    }

    @Test
    fun noProfileOrRejectedConfigReportsTheError() {
        startedService()
        await { states.lastOrNull() == Status.Stopped }
        assertEquals(listOf("EmptyConfiguration: No profile selected. Please select a profile first."), alerts)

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
        prefs.setConnectionTime("1")
        val local = CopyOnWriteArrayList<Intent>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { local.add(Intent(intent)) }
        }, IntentFilter("com.app.fonvpn.CountdownTimerService"))

        val countdown = Robolectric.buildService(CountdownTimerService::class.java).create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertTrue(prefs.getRemainingTime()!! in 29_000L..31_000L)
        assertEquals(Status.Started, states.last())

        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("com.app.fonvpn.CountdownTimerService").putExtra("newTime", 5_000L))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        await { states.lastOrNull() == Status.Stopped }
        assertEquals(0L, prefs.getRemainingTime())
        assertTrue(local.last().getBooleanExtra("DisconnectedService", false))
        assertTrue(shadowOf(countdown.get()).isStoppedBySelf)
    }
}
