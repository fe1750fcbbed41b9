/*
 * Puts a VPN service in the foreground with an ongoing low-importance notification, then updates
 * or removes it. show must run first: it stores the title that every later build reuses, creates
 * the channel and starts the foreground state. start reposts the same notification id with fixed
 * text, and close removes it.
 */
package service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import androidx.core.app.NotificationCompat
import androidx.lifecycle.MutableLiveData
import constant.Status

/**
 * The VPN service's foreground notification.
 */
class ServiceNotification(private val status: MutableLiveData<Status>, private val service: Service) {
    private var title = ""

    fun show(title: String, text: String) {
        this.title = title
        service.getSystemService(NotificationManager::class.java).createNotificationChannel(
            NotificationChannel("service", "VPN service", NotificationManager.IMPORTANCE_LOW)
        )
        // start posts under this same id, so it replaces this notification rather than adding a
        // second one.
        service.startForeground(NOTIFICATION_ID, build(text))
    }

    fun start() {
        service.getSystemService(NotificationManager::class.java).notify(NOTIFICATION_ID, build("Connected"))
    }

    fun close() {
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE)
    }

    private fun build(text: String) = NotificationCompat.Builder(service, "service")
        .setSmallIcon(android.R.drawable.ic_lock_lock)
        .setContentTitle(title)
        .setContentText(text)
        .setOngoing(true)
        .build()

    companion object {
        private const val NOTIFICATION_ID = 1
    }
}
