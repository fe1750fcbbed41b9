/*
 * Runs as a foreground service that watches the device's default network and posts a high-priority
 * alert whenever that network is open Wi-Fi. onCreate first enters the foreground with an ongoing
 * low-importance notification. It then sets the ConnectivityManager field and only afterwards
 * registers the callback, which reads that field. Each alert reopens HomeActivity in a fresh task
 * when tapped.
 */
package com.app.visvpn.digitad.networkMonitor

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import app.res.DrawableRes
import com.app.visvpn.digitad.home.HomeActivity

class NetworkMonitorService : Service() {

    private lateinit var connectivityManager: ConnectivityManager

    override fun onCreate() {
        super.onCreate()
        Log.d("NetworkMonitorService", "onCreate() NetworkMonitorService")
        // Called first because a service started as a foreground service must call startForeground
        // soon after starting, or the system treats it as failing.
        startMonitoringNotification() // Run as Foreground Service
        connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        registerNetworkCallback()
    }

    /**
     * Returning null means clients cannot bind, so the service works only when started.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null  // No binding needed for this service
    }

    private fun registerNetworkCallback() {
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            // Runs each time the default network changes, and also once at registration if a
            // default network already exists.
            override fun onAvailable(network: Network) {
                super.onAvailable(network)

                val capabilities = connectivityManager.getNetworkCapabilities(network)
                // A null result skips the check without logging anything.
                if (capabilities != null) {
                    val isWifi = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    // An open Wi-Fi network (no security, API 31 and later) raises an alert; the
                    // TRUSTED capability is on every ordinary network. Other transports are never
                    // flagged.
                    val isTrusted = Build.VERSION.SDK_INT < 31 || (capabilities.transportInfo as? WifiInfo)?.currentSecurityType != WifiInfo.SECURITY_TYPE_OPEN

                    if (isWifi && !isTrusted) {
                        Log.d("NetworkMonitorService", "Untrusted Network Detected")
                        showNotification(
                            title = "Untrusted Network Detected",
                            message = "You are connected to a public network. Please secure your connection."
                        )
                    } else {
                        Log.d("NetworkMonitorService", "Trusted Network Detected")
                    }
                }
            }
        }

        // Only the default network is followed, so a Wi-Fi network that is connected but not the
        // default raises no alert.
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    private fun showNotification(title: String, message: String) {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelId = "network_alert_channel"

        // Create notification channel
        val channel = NotificationChannel(channelId, "Network Alerts", NotificationManager.IMPORTANCE_HIGH)
        notificationManager.createNotificationChannel(channel)

        // Notification click action (to open the app)
        val intent = Intent(this, HomeActivity::class.java).apply {
            // NEW_TASK is needed to start an activity from a service; CLEAR_TASK drops the
            // existing task so HomeActivity becomes its only screen.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        // Request code 0 with FLAG_UPDATE_CURRENT makes every alert share one PendingIntent, and
        // all of them open the same screen.
        val pendingIntent = PendingIntent.getActivity(
            this, 0, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Build notification
        val notification: Notification = NotificationCompat.Builder(this, channelId)
            .setContentTitle(title)
            .setContentText(message)
            .setSmallIcon(DrawableRes.ic_notification)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()

        // Show notification
        val notificationId = (System.currentTimeMillis() % 10000).toInt()
        // The id is the current time modulo 10000 ms, giving 0 to 9999; for example, 1700000012345
        // gives 2345, so alerts posted at different times usually stack rather than replace each
        // other.
        notificationManager.notify(notificationId, notification)
    }
    private fun startMonitoringNotification() {
        val channelId = "network_monitor_service"
        val channelName = "Network Monitoring"

        val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW)
        val notificationManager = getSystemService(NotificationManager::class.java)
        notificationManager.createNotificationChannel(channel)

        val notification: Notification = NotificationCompat.Builder(this, channelId)
            .setContentTitle("Network Monitor Running")
            .setContentText("Monitoring network connections...")
            .setSmallIcon(DrawableRes.ic_notification)
            .build()

        // startForeground needs a non-zero id, and id 1 stays with the ongoing notification for
        // the life of the service.
        startForeground(1, notification) // Start as a foreground service
    }
}
