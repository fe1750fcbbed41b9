package com.app.visvpn.digitad.notification

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import org.robolectric.RuntimeEnvironment
import com.app.visvpn.digitad.firebase.MyFirebaseMessagingService
import com.app.visvpn.digitad.home.HomeActivity
import com.app.visvpn.digitad.networkMonitor.NetworkMonitorService
import com.app.visvpn.digitad.utils.SharedPreferenceManager
import com.app.visvpn.koin.model.Location
import com.app.visvpn.koin.model.Servers
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(ctx.getSystemService(NotificationManager::class.java)).allNotifications

    private fun titles() = notifications.map { it.extras.getString("android.title") }

    @Test
    fun eachReminderThresholdPostsOnce() {
        val prefs = ctx.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)
        val now = System.currentTimeMillis()
        for ((age, expected) in listOf(13L to "Activate SECURE VPN", 73L to "3 days without", 24L * 8 to "insecure")) {
            prefs.edit().putLong("lastLoginTime", now - TimeUnit.HOURS.toMillis(age)).commit()
            repeat(2) { Robolectric.buildService(NotificationService::class.java).create().startCommand(0, 1) }
            val reminders = titles().filter { it != "Foreground Service Running" }
            assertEquals(1, reminders.count { it!!.contains(expected) })
        }
    }

    private fun premiumConnectedAndExpired(premium: Boolean) {
        val prefs = SharedPreferenceManager(ctx)
        prefs.setTimestamp(System.currentTimeMillis() - 1000)
        prefs.setVpnProtocol("X-Ray")
        prefs.setSelectedServer(Servers("1", "NL", "127.0.0.1", "1", "", "Amsterdam", premium, "Netherlands", "NL", "", "", Location("52", "4"), arrayListOf()))
        val cm = ctx.getSystemService(ConnectivityManager::class.java)
        val vpn = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_VPN, 0, true, NetworkInfo.State.CONNECTED)
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_VPN, vpn)
        SubscriptionExpirationReceiver().onReceive(ctx, Intent())
    }

    @Test
    fun expiredPremiumConnectionIsClosedAndNotified() {
        premiumConnectedAndExpired(premium = false)
        assertTrue(shadowOf(ctx).broadcastIntents.none { it.action == "com.app.visvpn.xray.app.SERVICE_CLOSE" })
        assertTrue(notifications.isEmpty())

        premiumConnectedAndExpired(premium = true)
        val close = shadowOf(ctx).broadcastIntents.single { it.action == "com.app.visvpn.xray.app.SERVICE_CLOSE" }
        assertEquals(ctx.packageName, close.`package`)
        assertEquals(listOf("Subscription expired"), titles())
    }

    @Test
    fun pushMessagePostsNotificationOpeningHomeUnlessHidden() {
        fun service() = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service().onMessageReceived(RemoteMessage(mapOf("hidden" to "true", "title" to "t", "message" to "m"), null))
        assertTrue(notifications.isEmpty())

        service().onMessageReceived(RemoteMessage(mapOf("title" to "Sale", "message" to "50% off"), null))
        val posted = notifications.single()
        val opened = shadowOf(posted.contentIntent).savedIntent
        assertEquals(HomeActivity::class.java.name, opened.component!!.className)
        assertEquals("50% off", opened.getStringExtra("message"))
    }

    @Test
    fun untrustedWifiRaisesAlertTrustedDoesNot() {
        Robolectric.buildService(NetworkMonitorService::class.java).create()
        val cm = ctx.getSystemService(ConnectivityManager::class.java)
        val callback = shadowOf(cm).networkCallbacks.single()
        fun join(id: Int, trusted: Boolean) {
            val network = ShadowNetwork.newInstance(id)
            val caps = ShadowNetworkCapabilities.newInstance()
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            if (trusted) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED)
            else shadowOf(caps).removeCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED)
            shadowOf(cm).setNetworkCapabilities(network, caps)
            callback.onAvailable(network)
        }
        join(1, trusted = true)
        assertEquals(listOf("Network Monitor Running"), titles())
        join(2, trusted = false)
        assertEquals(setOf("Network Monitor Running", "Untrusted Network Detected"), titles().toSet())
    }
}
