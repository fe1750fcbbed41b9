/*
 * Runs as a short-lived foreground service that posts at most one login reminder per start and
 * then stops itself. onCreate promotes the service to the foreground before any work.
 * onStartCommand then reads the last login time and the reminder flags from the "AppPrefs"
 * preferences, picks one reminder, records that it was shown and calls stopSelf. The checks go
 * from the longest gap to the shortest, so only the first matching tier fires on a run, and the
 * non-sticky start mode means the service is not restarted after its process is killed.
 */
package com.app.visvpn.digitad.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import com.app.visvpn.digitad.home.HomeActivity
import java.util.concurrent.TimeUnit
import app.res.DrawableRes

class NotificationService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        Log.d("checkalarammanager", "onCreate service")
        // A service launched with startForegroundService must call startForeground promptly, so
        // this happens in onCreate, before the reminder logic.
        startForegroundNotification()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        checkLoginReminders()
        stopSelf()
        return START_NOT_STICKY
    }

    private fun startForegroundNotification() {
        val channelId = "foreground_service_channel"
        val channelName = "Foreground Service"
        val channel =
            NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
        val manager = getSystemService(NotificationManager::class.java)
        manager.createNotificationChannel(channel)

        val notification = NotificationCompat.Builder(this, channelId).setContentTitle("Foreground Service Running")
            .setContentText("Executing scheduled task...").setSmallIcon(DrawableRes.ic_notification)
            .build()

        // Uses id 1 for the foreground notice, separate from the ids showNotification generates.
        startForeground(1, notification)
    }

    private fun checkLoginReminders() {
        val sharedPreferences = getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)
        // A missing lastLoginTime defaults to 0, so timeDiff becomes the whole epoch time and the
        // seven-day tier is the one that matches.
        val lastLoginTime = sharedPreferences.getLong("lastLoginTime", 0)
        val currentTime = System.currentTimeMillis()
        val hasShown12HourNotification = sharedPreferences.getBoolean("hasShown12HourNotification", false)
        val hasShown3DayNotification = sharedPreferences.getBoolean("hasShown3DayNotification", false)
        val last7DayNotificationTime = sharedPreferences.getLong("last7DayNotificationTime", 0)

        // Example: a login 4 days ago gives a timeDiff of about 96 hours. The 7-day test fails, so
        // the 3-day reminder shows if its flag is still false.
        val timeDiff = currentTime - lastLoginTime

        // Check for 7-day notification (repeating weekly)
        if (timeDiff >= TimeUnit.DAYS.toMillis(7) &&
            (currentTime - last7DayNotificationTime) >= TimeUnit.DAYS.toMillis(7)) {
            showNotification(
                "\uD83D\uDEA8 Your internet connection is insecure",
                "We recommend to activate VPN \u27A1\uFE0F"
            )
            // The next weekly reminder needs another 7 days counted from this stored time, not
            // from the login.
            sharedPreferences.edit().putLong("last7DayNotificationTime", currentTime).apply()
        }
        // Check for 3-day notification
        else if (timeDiff >= TimeUnit.DAYS.toMillis(3) && !hasShown3DayNotification) {
            showNotification(
                " \uD83D\uDCF1\uD83C\uDF0E 3 days without VPN protection",
                "Only browse websites through VPN \uD83D\uDD17"
            )
            // The 3-day and 12-hour flags are only ever set to true in this class, so each of
            // those reminders shows at most once here.
            sharedPreferences.edit().putBoolean("hasShown3DayNotification", true).apply()
        }
        // Check for 12-hour notification
        else if (timeDiff >= TimeUnit.HOURS.toMillis(12) && !hasShown12HourNotification) {
            showNotification(
                "\uD83D\uDD17 Activate SECURE VPN now \uD83C\uDF0D \u27A1\uFE0F",
                "Protect your internet traffic \uD83D\uDEE1\uFE0F"
            )
            sharedPreferences.edit().putBoolean("hasShown12HourNotification", true).apply()
        }
    }

    private fun showNotification(title: String, content: String) {
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(
            NotificationChannel(
                "reminder_channel", "Reminder Notifications", NotificationManager.IMPORTANCE_HIGH
            )
        )

        // Tapping opens HomeActivity in a new task, and FLAG_ACTIVITY_CLEAR_TASK removes that
        // task's existing activities first.
        val intent = Intent(this, HomeActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val notification = NotificationCompat.Builder(this, "reminder_channel").setContentTitle(title).setContentText(
            content
        ).setSmallIcon(DrawableRes.ic_notification).setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent).setAutoCancel(true).build()

        // The id is the current millis modulo 10000, a value from 0 to 9999. A new reminder
        // replaces an earlier one only if their ids happen to match.
        notificationManager.notify((System.currentTimeMillis() % 10000).toInt(), notification)
    }
}
