/*
 * Covers the app's notification sources under Robolectric: the reminder service, the subscription
 * expiry receiver, the push message service, and the network monitor service with its worker. Each
 * test reads posted notifications through the shadow NotificationManager and compares their titles
 * from the android.title extra. Inputs are set up directly: login times in the AppPrefs
 * preferences, a shadowed VPN network info, raw RemoteMessage data maps, and Wi-Fi capabilities
 * with an open or PSK security type built by wifi().
 */
package com.app.visvpn.digitad.notification

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Network
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.os.Build
import androidx.work.Data
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import org.robolectric.RuntimeEnvironment
import com.app.visvpn.digitad.firebase.MyFirebaseMessagingService
import com.app.visvpn.digitad.home.HomeActivity
import com.app.visvpn.digitad.networkMonitor.NetworkMonitorService
import com.app.visvpn.digitad.networkMonitor.NetworkWorker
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
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    private val ctx = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read sees the current list of posted notifications rather than a snapshot.
     */
    private val notifications get() = shadowOf(ctx.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * Titles come from the standard title extra; a notification without one gives null.
     */
    private fun titles() = notifications.map { it.extras.getString("android.title") }

    @Test
    fun eachReminderThresholdPostsOnce() {
        val prefs = ctx.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)
        val now = System.currentTimeMillis()
        // Each pair is a last-login age in hours and a piece of the expected title: 13 h, 73 h and
        // 24 x 8 = 192 h.
        for ((age, expected) in listOf(13L to "Activate SECURE VPN", 73L to "3 days without", 24L * 8 to "insecure")) {
            prefs.edit().putLong("lastLoginTime", now - TimeUnit.HOURS.toMillis(age)).commit()
            // Each service is started twice; the count check below passes only if the second start
            // posts no second copy of the same reminder.
            repeat(2) { Robolectric.buildService(NotificationService::class.java).create().startCommand(0, 1) }
            // Leaves out the foreground notification the service posts for itself.
            val reminders = titles().filter { it != "Foreground Service Running" }
            // Notifications pile up across rounds, so each round counts only titles that contain
            // its own fragment.
            assertEquals(1, reminders.count { it!!.contains(expected) })
        }
    }

    private fun premiumConnectedAndExpired(premium: Boolean) {
        val prefs = SharedPreferenceManager(ctx)
        // setTimestamp is the value getExpirationTime returns, as SharedPreferenceManagerTest
        // shows, so a time one second ago makes the subscription expired.
        prefs.setTimestamp(System.currentTimeMillis() - 1000)
        prefs.setVpnProtocol("X-Ray")
        // The premium flag is the only argument that differs between the two calls.
        prefs.setSelectedServer(Servers("1", "NL", "127.0.0.1", "1", "", "Amsterdam", premium, "Netherlands", "NL", "", "", Location("52", "4"), arrayListOf()))
        val cm = ctx.getSystemService(ConnectivityManager::class.java)
        // A connected VPN network info, so the receiver finds a VPN up.
        val vpn = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_VPN, 0, true, NetworkInfo.State.CONNECTED)
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_VPN, vpn)
        // Called directly with an empty intent, so the outcome depends only on the state set
        // above.
        SubscriptionExpirationReceiver().onReceive(ctx, Intent())
    }

    @Test
    fun expiredPremiumConnectionIsClosedAndNotified() {
        premiumConnectedAndExpired(premium = false)
        // With a non-premium server the receiver sends no close broadcast and posts nothing.
        assertTrue(shadowOf(ctx).broadcastIntents.none { it.action == "com.app.visvpn.xray.app.SERVICE_CLOSE" })
        assertTrue(notifications.isEmpty())

        premiumConnectedAndExpired(premium = true)
        // single() also fails if the close broadcast was sent more than once.
        val close = shadowOf(ctx).broadcastIntents.single { it.action == "com.app.visvpn.xray.app.SERVICE_CLOSE" }
        // The broadcast is limited to the app's own package.
        assertEquals(ctx.packageName, close.`package`)
        assertEquals(listOf("Subscription expired"), titles())
    }

    @Test
    fun pushMessagePostsNotificationOpeningHomeUnlessHidden() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // A message with hidden set to "true" posts nothing.
        service.onMessageReceived(RemoteMessage(mapOf("hidden" to "true", "title" to "t", "message" to "m"), null))
        assertTrue(notifications.isEmpty())

        // the same service shows the next message, which carries no hidden value
        service.onMessageReceived(RemoteMessage(mapOf("title" to "Sale", "message" to "50% off"), null))
        val posted = notifications.single()
        // savedIntent is the intent inside the notification's PendingIntent; it opens HomeActivity
        // and carries the message body as an extra.
        val opened = shadowOf(posted.contentIntent).savedIntent
        assertEquals(HomeActivity::class.java.name, opened.component!!.className)
        assertEquals("50% off", opened.getStringExtra("message"))

        // below API 30 the notification is built on the platform builder, with the same title
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is a static final field; ReflectionHelpers overwrites it, and the finally block
        // puts the real value back even if the call throws, so later tests see the true level.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 29)
        try {
            service.onMessageReceived(RemoteMessage(mapOf("title" to "Update", "message" to "New servers"), null))
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        assertTrue("Update" in titles())
    }

    @Test
    fun openWifiRaisesAlertSecuredWifiDoesNot() {
        // Creating the service registers exactly one network callback, which the test then calls
        // by hand.
        Robolectric.buildService(NetworkMonitorService::class.java).create()
        val cm = ctx.getSystemService(ConnectivityManager::class.java)
        val callback = shadowOf(cm).networkCallbacks.single()
        // The network's Wi-Fi capabilities are set before onAvailable is called with it.
        fun join(id: Int, open: Boolean) = callback.onAvailable(ShadowNetwork.newInstance(id).also { wifi(cm, it, open) })
        join(1, open = false)
        // A secured network leaves only the service's own running notification.
        assertEquals(listOf("Network Monitor Running"), titles())
        join(2, open = true)
        assertEquals(setOf("Network Monitor Running", "Untrusted Network Detected"), titles().toSet())

        // the worker checks the active network by the same rule
        val executor = Executors.newSingleThreadExecutor()
        // Built by hand so doWork can be called without a WorkManager; the two lambdas are the
        // progress and foreground updaters, each returning a future that never completes.
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, executor,
            WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(), { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() })
        // Removes the earlier notifications so that only the worker's result is checked.
        ctx.getSystemService(NotificationManager::class.java).cancelAll()
        // Only the active network is marked open here, so the alert that follows comes from the
        // worker.
        wifi(cm, cm.activeNetwork!!, open = true)
        runBlocking { NetworkWorker(ctx, params).doWork() }
        assertEquals(listOf("Untrusted Network Detected"), titles())
    }

    /** Makes [network] Wi-Fi that, like every ordinary network, carries the TRUSTED capability; open means no security. */
    private fun wifi(cm: ConnectivityManager, network: Network, open: Boolean) {
        // Each call builds new capabilities and replaces whatever the network had before.
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED)
        val security = if (open) WifiInfo.SECURITY_TYPE_OPEN else WifiInfo.SECURITY_TYPE_PSK
        shadowOf(caps).setTransportInfo(WifiInfo.Builder().setCurrentSecurityType(security).build())
        shadowOf(cm).setNetworkCapabilities(network, caps)
    }
}
