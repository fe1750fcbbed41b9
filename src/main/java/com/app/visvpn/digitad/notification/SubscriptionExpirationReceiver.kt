/*
 * Checks whether a stored subscription has expired. If it has, the selected server is premium and
 * a VPN appears connected or connecting, it disconnects the VPN and posts an expiry notification.
 * A BOOT_COMPLETED broadcast only schedules the alarm, while the alarm broadcast runs the check
 * under a partial wake lock. After each check the finally block releases the lock and schedules
 * the alarm again, so the receiver keeps its own repeating schedule. Exceptions thrown during the
 * check are logged and do not leave onReceive.
 */
package com.app.visvpn.digitad.notification

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.PowerManager
import android.util.Log
import androidx.core.app.NotificationCompat
import com.app.visvpn.digitad.home.HomeActivity
import com.app.visvpn.digitad.home.ui.connection.ConnectionFragment
import com.app.visvpn.digitad.utils.SharedPreferenceManager
import config.XrayConfig
import app.res.DrawableRes
import app.res.SessionHelper
import res.StringRes

/**
 * BroadcastReceiver that checks if the user's subscription has expired,
 * disconnects a premium server connection and shows a notification.
 */
class SubscriptionExpirationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        // Handle BOOT_COMPLETED to reschedule alarm
        if (intent?.action == "android.intent.action.BOOT_COMPLETED") {
            Log.d("SubscriptionExpiry", "Boot completed, rescheduling subscription expiration check alarm")
            // Returns right after scheduling, so no expiry check runs at boot.
            scheduleExpirationCheck(context)
            return
        }

        Log.d("SubscriptionExpiry", "Subscription expiration check alarm triggered at ${System.currentTimeMillis()}")
        
        // Acquire WakeLock to ensure device doesn't sleep during check
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        // The 60-second timeout bounds how long the device stays awake if release is never
        // reached.
        val wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "SubscriptionExpiry::WakeLock")
        wakeLock.acquire(60000) // 1 minute max

        try {
            val sharedPreferenceManager = SharedPreferenceManager(context)
            // getExpirationTime may return null; null, or a value of 0 or less, is treated as no
            // expiry.
            val expirationTime = sharedPreferenceManager.getExpirationTime()
            val currentTime = System.currentTimeMillis()

            Log.d("SubscriptionExpiry", "TEST_MODE: true, Current: $currentTime, Expiration: $expirationTime, Diff: ${expirationTime?.minus(currentTime)}ms")

            // Check if subscription has expired
            if (expirationTime != null && expirationTime > 0 && currentTime >= expirationTime) {
                Log.d("SubscriptionExpiry", "Subscription expired! Current: $currentTime, Expiration: $expirationTime")
                
                // Reached only when a positive expiration time is stored and the current time is
                // at or past it. For example, an expiration of 1000 with a current time of 1000
                // counts as expired.
                val selectedServer = sharedPreferenceManager.getSelectedServer()

                // Check if user is connected to premium server
                if (selectedServer != null && selectedServer.premium) {
                    // Check if VPN is currently connected (actual VPN state first, then connection state)
                    if (isVpnConnected(context) || ConnectionFragment.isConnected() || ConnectionFragment.isConnecting()) {
                        // Any one of these suffices: a connected VPN network reported by the
                        // system, or ConnectionFragment reporting connected or connecting.
                        Log.d("SubscriptionExpiry", "User connected to premium server: ${selectedServer.name}, disconnecting...")

                        // Disconnect VPN
                        if (sharedPreferenceManager.getProtocol() == "X-Ray" || ConnectionFragment.isConnecting()) {
                            // The X-Ray protocol, or any connection still in progress, is stopped
                            // by a broadcast. Other protocols go through
                            // SessionHelper.Session.disconnect.
                            try {
                                val intent = Intent("com.app.visvpn.xray.app.SERVICE_CLOSE")
                                // setPackage limits delivery of the close broadcast to the package
                                // that XrayConfig.xrayPackageName returns.
                                intent.setPackage(XrayConfig.xrayPackageName())
                                context.sendBroadcast(intent)
                                Log.d("SubscriptionExpiry", "XRay disconnect broadcast sent")
                            } catch (e: Exception) {
                                Log.e("SubscriptionExpiry", "Error disconnecting XRay: ${e.message}")
                                // If sending the broadcast throws, the session disconnect is used
                                // instead.
                                SessionHelper.Session.disconnect()
                            }
                        } else {
                            SessionHelper.Session.disconnect()
                            Log.d("SubscriptionExpiry", "Shadowsocks disconnected")
                        }

                        // Show notification
                        showExpirationNotification(context)
                    } else {
                        Log.d("SubscriptionExpiry", "User not connected to premium server, no action needed")
                    }
                } else {
                    Log.d("SubscriptionExpiry", "User not connected to premium server, no action needed")
                }
            } else {
                Log.d("SubscriptionExpiry", "Subscription still active. Current: $currentTime, Expiration: $expirationTime")
            }
        } catch (e: Exception) {
            // Exceptions from the check are logged and swallowed, and the finally block still
            // runs.
            Log.e("SubscriptionExpiry", "Error handling subscription expiration: ${e.message}")
        } finally {
            // The lock is released before rescheduling, so it is freed even if scheduling fails;
            // scheduleExpirationCheck also catches its own exceptions.
            wakeLock.release()
            // Reschedule next check
            scheduleExpirationCheck(context)
        }
    }

    /**
     * Returns true if any reported network is a connected VPN. A failed lookup is logged and
     * counted as not connected, which leaves ConnectionFragment's state to decide.
     */
    private fun isVpnConnected(context: Context): Boolean {
        return try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager.allNetworkInfo.any { 
                it.type == ConnectivityManager.TYPE_VPN && it.isConnected 
            }
        } catch (e: Exception) {
            Log.e("SubscriptionExpiry", "Error checking VPN connection: ${e.message}")
            false
        }
    }

    private fun showExpirationNotification(context: Context) {
        try {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channelId = "subscription_expiry_channel"

            // The channel is created on each call; an existing channel with this id is reused, not
            // duplicated.
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    channelId,
                    "Subscription Expiration",
                    NotificationManager.IMPORTANCE_HIGH
                )
            )

            val intent = Intent(context, HomeActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            // Taps open HomeActivity in a new task with its existing activities cleared. Request
            // code 0 with FLAG_UPDATE_CURRENT reuses one pending intent.
            val pendingIntent = PendingIntent.getActivity(
                context, 0, intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            val notification: Notification =
                NotificationCompat.Builder(context, channelId)
                    .setContentTitle(context.getString(StringRes.subscription_expired_title))
                    .setContentText(
                        context.getString(StringRes.subscription_expired_message)
                    )
                    .setSmallIcon(DrawableRes.ic_notification)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .build()

            // Because the id is fixed at 1001, a later expiry notification replaces any earlier
            // one still shown.
            notificationManager.notify(1001, notification)
            Log.d("SubscriptionExpiry", "Notification shown")
        } catch (e: Exception) {
            Log.e("SubscriptionExpiry", "Error showing notification: ${e.message}")
        }
    }

    /**
     * Schedules a repeating alarm to check subscription expiration.
     */
    private fun scheduleExpirationCheck(context: Context) {
        try {
            // RTC_WAKEUP uses wall-clock time and wakes the device. With setInexactRepeating the
            // system may shift each delivery, so the 24-hour spacing is only approximate.
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context, SubscriptionExpirationReceiver::class.java)
            // Request code 2001 with the same explicit intent matches one pending intent, so each
            // reschedule replaces the previous alarm instead of adding another.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                2001,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            // Check every 24 hours
            alarmManager.setInexactRepeating(
                AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + 24 * 60 * 60 * 1000L,
                24 * 60 * 60 * 1000L,
                pendingIntent
            )

            Log.d("SubscriptionExpiry", "PRODUCTION: Periodic alarm scheduled (every 12 hours)")
        } catch (e: Exception) {
            // Scheduling errors are only logged, so a failure here means this call sets no new
            // alarm.
            Log.e("SubscriptionExpiry", "Error scheduling subscription expiration check alarm: ${e.message}")
        }
    }
}
