package com.app.visvpn.digitad.firebase

import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService

class MyFirebaseInstanceIDService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The new token is already passed in as token; this fetches it again only to log whether
        // fetching succeeded.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener { task ->
            logTokenResult(task)
        }
    }


    companion object {
        /**
         * Logs only success or failure, never the token value itself.
         */
        private fun logTokenResult(task: Task<String>) {
            if (!task.isSuccessful) {
                Log.e("CheckParam", "fcm_token_class Fetching FCM registration token failed", task.exception)
                return
            }
            Log.e("CheckParam", "fcm_token_class FCM registration token received")
        }
    }

}
