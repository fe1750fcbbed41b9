/*
 * Runs as a WorkManager coroutine worker that posts at most one reminder per run, based on how
 * long ago the user last logged in. It reads lastLoginTime from the same "AppPrefs" preferences as
 * NotificationService but keeps no shown-flags, so a matching reminder is posted again on every
 * run. The when block tests the largest threshold first, so only one branch fires.
 */
package com.app.visvpn.digitad.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.app.visvpn.digitad.home.HomeActivity
import java.util.concurrent.TimeUnit
import app.res.DrawableRes

class NotificationWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): ListenableWorker.Result {
        val sharedPreferences = applicationContext.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)
        // A missing value defaults to 0, which makes timeDiff the whole epoch time and lands it in
        // the first branch.
        val lastLoginTime = sharedPreferences.getLong("lastLoginTime", 0)
        val currentTime = System.currentTimeMillis()
        val timeDiff = currentTime - lastLoginTime
        Log.d("checkalarammanager", "onrecieve working")

        when {
            // Example: a login 30 minutes ago fails the 40-minute test and matches the 27-minute
            // branch. Under 15 minutes no branch matches and nothing is shown.
            timeDiff >= TimeUnit.MINUTES.toMillis(40) -> {
                showReminder(
                    "\uD83D\uDEA8 Your internet connection is insecure",
                    "We recommend to activate VPN \u27A1\uFE0F"
                )
            }

            timeDiff >= TimeUnit.MINUTES.toMillis(27) -> {
                showReminder(
                    " \uD83D\uDCF1\uD83C\uDF0E 3 days without VPN protection",
                    "Only browse websites through VPN \uD83D\uDD17"
                )
            }

            timeDiff >= TimeUnit.MINUTES.toMillis(15) -> {
                showReminder(
                    "\uD83D\uDD17 Activate SECURE VPN now \uD83C\uDF0D \u27A1\uFE0F",
                    "Protect your internet traffic \uD83D\uDEE1\uFE0F"
                )
            }
        }
        // Returns success in every case, including when no reminder was posted, so WorkManager
        // does not retry this run.
        return ListenableWorker.Result.success()
    }

    private fun showReminder(title: String, content: String) {
        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelId = "user_reminder_channel"

        // Creating a channel whose id already exists does not add a second channel, so calling
        // this on every reminder is fine.
        notificationManager.createNotificationChannel(
            NotificationChannel(
                channelId,
                "User Reminder Notifications",
                NotificationManager.IMPORTANCE_HIGH
            )
        )

        val intent = Intent(applicationContext, HomeActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        // Request code 0 with FLAG_UPDATE_CURRENT makes each reminder reuse the same pending
        // intent for opening HomeActivity.
        val pendingIntent = PendingIntent.getActivity(
            applicationContext, 0, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val notification: Notification =
            NotificationCompat.Builder(applicationContext, channelId).setContentTitle(title).setContentText(
                content
            ).setSmallIcon(DrawableRes.ic_notification)
                .setPriority(NotificationCompat.PRIORITY_HIGH).setContentIntent(pendingIntent).setAutoCancel(true)
                .build()

        // Uses the same id scheme as NotificationService: current millis modulo 10000.
        notificationManager.notify((System.currentTimeMillis() % 10000).toInt(), notification)
    }
}
