/*
 * Receives FCM messages, takes a title and body from the notification payload or from the data
 * map, and posts a notification that opens HomeActivity unless the data's hidden value turns it
 * off. onMessageReceived writes the title, body and hidden fields, and sendNotification then reads
 * them, so they must be set before it runs. sendNotification builds the PendingIntent and then
 * picks one of two builders by API level: the framework builder below 30, or showOrioNotification
 * from 30 on. Every post gets a fresh channel and random ids.
 */
package com.app.visvpn.digitad.firebase

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.app.visvpn.digitad.home.HomeActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import resources.Drawables
import java.util.Random

class MyFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * These fields persist across messages, so a field that a message does not reassign keeps the
     * value from an earlier message.
     */
    private var title: String? = ""
    private var body: String? = ""
    private var contentTitle = ""
    private var clickAction: String? = null
    private var subtitle = ""
    private var jsonPayload: String? = null
    /**
     * Any value other than the exact text "false" hides the notification, so "true", "0" or
     * "False" all suppress it.
     */
    private var hidden = "false"
    private var notificationId: String? = null
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Each message starts shown; only its own hidden value can hide it.
        hidden = "false"

        Log.e("CheckParam", "RemoteNotification : Initiate")
        // A notification payload with a title takes the first path. A payload whose title is null,
        // or a data-only message, falls through to the data-map path below.
        if (remoteMessage.notification != null) {
            if (remoteMessage.notification!!.title != null) {
                title = remoteMessage.notification!!.title
                body = remoteMessage.notification!!.body
                Log.e(
                    "CheckParam",
                    "RemoteNotification : " + remoteMessage.data.toString() + " title  " + title + "\n " + remoteMessage.notification
                )
                clickAction = remoteMessage.notification!!.clickAction
                Log.e(
                    "CheckParam",
                    " click_action " + clickAction + " "
                )
                // A missing data body leaves the body null rather than the text "null".
                try {
                    val gson = Gson()
                    jsonPayload = gson.toJson(remoteMessage.data)
                    // Only a non-empty hidden value replaces the default set above for this message.
                    if (remoteMessage.data["hidden"].isNullOrEmpty() == false) {
                        hidden = remoteMessage.data["hidden"].toString()
                    }
                    // Only an empty or missing notification body is replaced, and then by the data
                    // key "body". The data-only path reads "message" instead.
                    if (body.isNullOrEmpty() == true) {
                        body = remoteMessage.data["body"]
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e("CheckParam", "catch 1 : " + e.message)
                }
                if (hidden == "false") {
                    sendNotification(body)
                }
                // Returning here keeps the data-only path below from overwriting the title and
                // body just taken from the notification.
                return
            }
        }
        try {
            val gson = Gson()
            jsonPayload = gson.toJson(remoteMessage.data)
            if (remoteMessage.data["hidden"].isNullOrEmpty() == false) {
                hidden = remoteMessage.data["hidden"].toString()
            }
            // Missing keys become empty strings, so title stays non-null, which the title!! below
            // relies on.
            title = remoteMessage.data["title"] ?: ""
            body = remoteMessage.data["message"] ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("CheckParam", "catch 1 : " + e.message)
        }
        if (hidden == "false") {
            sendNotification(body)
        }
    }

    private fun sendNotification(body: String?) {
        Log.e("CheckParam", "in : sendNotification")
        try {
            // Gives a value from 0 to 59999, used as the PendingIntent request code and, as text,
            // as the channel id.
            val notificationID = Random().nextInt(60000)
            val intentAction = Intent(applicationContext, HomeActivity::class.java)
            // A unique action makes each Intent compare unequal, so PendingIntents from different
            // messages are not merged and each keeps its own extras.
            intentAction.action = System.currentTimeMillis().toString()
            intentAction.putExtra("moveToNext", "notification")
            intentAction.putExtra("title", title)
            // Reads the field; the caller passes that same field as body, so the two agree.
            intentAction.putExtra("message", this.body)
            intentAction.putExtra("notificationID", notificationId)
            // CLEAR_TOP clears any activities above an existing HomeActivity so the tap lands on
            // it.
            intentAction.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intentAction.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // From API 31 a mutability flag is required. Below that, UPDATE_CURRENT replaces the
            // extras of any matching PendingIntent.
            val pendingIntent = if (Build.VERSION.SDK_INT >= 31) PendingIntent.getActivity(
                this,
                notificationID,
                intentAction,
                PendingIntent.FLAG_MUTABLE
            ) else PendingIntent.getActivity(
                this,
                notificationID,
                intentAction,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // Below API 30, BigTextStyle lets a long body expand. The API 30+ path shows only a
            // single content line.
            if (Build.VERSION.SDK_INT < 30) {
                val notificationManager =
                    this.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                val builder = Notification.Builder(applicationContext)
                val NOTIFICATION_CHANNEL_NAME = "NOTIFICATION_CHANNEL_NAME"
                // The channel id is the random number, so each post registers a new channel under
                // the same visible name.
                val notificationChannel = NotificationChannel(
                    notificationID.toString(),
                    NOTIFICATION_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_HIGH
                )
                notificationChannel.enableLights(true)
                notificationChannel.lightColor = Color.RED
                notificationChannel.enableVibration(true)
                // Values alternate in milliseconds: wait 100, vibrate 200, wait 300, and so on.
                notificationChannel.vibrationPattern = longArrayOf(
                    100, 200, 300, 400, 500, 400, 300, 200, 400
                )
                builder.setChannelId(notificationID.toString()).setSmallIcon(Drawables.notificationIcon)
                    .setContentIntent(pendingIntent).setBadgeIconType(Notification.BADGE_ICON_SMALL).setAutoCancel(true)
                    .setContentTitle(title).setContentText(body)
                    .setStyle(Notification.BigTextStyle().bigText(body))
                notificationManager.createNotificationChannel(notificationChannel)
                val notification = builder.build()
                // This second random id is independent of notificationID. Two posts that draw the
                // same id replace each other.
                notificationManager.notify(Random().nextInt(60000), notification)
            } else {
                // title is assigned only a checked non-null notification title, a data value with
                // an empty fallback, or its initial empty string.
                showOrioNotification(
                    title!!,
                    body,
                    "" + notificationID,
                    pendingIntent,
                    intentAction
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("CheckParam", "catch 3 : $e")
        }
    }

    private fun showOrioNotification(
        title: String,
        messageBody: String?,
        notificationID: String,
        pendingIntent: PendingIntent,
        intentAction: Intent
    ) {
        Log.e("CheckParam", "in : setNotificationForOrio")
        val notificationManager =
            this.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // The channel is attached through setChannelId below rather than through this constructor.
        val builder = NotificationCompat.Builder(this)
        val NOTIFICATION_CHANNEL_NAME = "NOTIFICATION_CHANNEL_NAME"
        val notificationChannel = NotificationChannel(
            notificationID,
            NOTIFICATION_CHANNEL_NAME,
            NotificationManager.IMPORTANCE_HIGH
        )
        notificationChannel.enableLights(true)
        notificationChannel.lightColor = Color.RED
        notificationChannel.enableVibration(true)
        notificationChannel.vibrationPattern = longArrayOf(
            100, 200, 300, 400, 500, 400, 300, 200, 400
        )
        // PRIORITY_MAX affects only devices before channels existed. On newer ones, the channel's
        // IMPORTANCE_HIGH governs.
        builder.setChannelId(notificationID).setSmallIcon(Drawables.notificationIcon)
            .setContentIntent(pendingIntent).setPriority(
            NotificationCompat.PRIORITY_MAX
        ).setAutoCancel(true)
            .setContentTitle(title).setContentText(messageBody)
        notificationManager.createNotificationChannel(notificationChannel)
        val notification: Notification = builder.build()
        // Dividing by 86,400,000 ms per day logs whole days since the epoch, for example
        // 172,800,000 ms gives 2.
        Log.e("CheckParam", "2 ImageURl Empty " + System.currentTimeMillis() / 86400000)
        notificationManager.notify(Random().nextInt(60000), notification)
    }

    /**
     * Only delegates to the base class; token handling lives in MyFirebaseInstanceIDService.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }
}
