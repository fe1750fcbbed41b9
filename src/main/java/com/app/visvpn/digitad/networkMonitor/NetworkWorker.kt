/*
 * Performs a single check of the currently active network each time WorkManager runs it, and posts
 * the same open Wi-Fi alert as the monitoring service when it finds one. Unlike the service,
 * nothing here keeps running between runs: it reads the capabilities once, decides and returns. It
 * uses the same alert channel id, so both share one user-visible channel and its settings.
 */
package com.app.visvpn.digitad.networkMonitor

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.res.DrawableRes
import com.app.visvpn.digitad.home.HomeActivity

class NetworkWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        val connectivityManager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)

        // A null result skips the check, and the run still succeeds.
        if (capabilities != null) {
            val isWifi = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            // Open Wi-Fi (no security, API 31 and later) is the public network alerted on.
            val isTrusted = Build.VERSION.SDK_INT < 31 || (capabilities.transportInfo as? WifiInfo)?.currentSecurityType != WifiInfo.SECURITY_TYPE_OPEN

            // Below API 31 isTrusted is always true, so this alert only appears on API 31 and
            // later.
            if (isWifi && !isTrusted) {
                // Logs use the service's tag, so one filter shows output from both.
                Log.d("NetworkMonitorService", "Untrusted Network Detected")
                showNetworkAlert("Untrusted Network Detected", "You are connected to a public network. Please secure your connection.")
            } else {
                Log.d("NetworkMonitorService", "Trusted Network Detected")
            }
        }

        // Success is returned on every path, so WorkManager never retries this work.
        return Result.success()
    }

    private fun showNetworkAlert(title: String, message: String) {
        val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelId = "network_alert_channel"

        // Create notification channel
        val channel = NotificationChannel(channelId, "Network Alerts", NotificationManager.IMPORTANCE_HIGH)
        notificationManager.createNotificationChannel(channel)

        // Notification open activity action
        val intent = Intent(applicationContext, HomeActivity::class.java).apply {
            // The context here is the application context, not an activity, so NEW_TASK is needed
            // to start HomeActivity; CLEAR_TASK makes it the task's only screen.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        val pendingIntent = PendingIntent.getActivity(
            applicationContext, 0, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Build notification
        val notification = NotificationCompat.Builder(applicationContext, channelId)
            .setContentTitle(title)
            .setContentText(message)
            .setSmallIcon(DrawableRes.ic_notification)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()

        // Show notification
        val notificationId = (System.currentTimeMillis() % 10000).toInt()
        // Time modulo 10000 ms gives ids 0 to 9999, so separate alerts mostly stay as separate
        // notifications instead of replacing one another.
        notificationManager.notify(notificationId, notification)
    }

}
