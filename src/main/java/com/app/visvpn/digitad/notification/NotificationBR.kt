/*
 * Wakes on an alarm broadcast and, when the home screen is not active and no VPN network is
 * connected, starts NotificationService in the foreground so it can post a reminder. onReceive
 * holds a partial wake lock for the whole check and releases it in a finally block, so an
 * exception cannot leave the lock held. On Android R and later the service is also skipped when
 * the app's notifications are disabled; on older versions only the VPN check applies.
 */
package com.app.visvpn.digitad.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.os.PowerManager
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import com.app.visvpn.digitad.home.HomeActivity

class NotificationBR : BroadcastReceiver() {
    /**
     * Reads the app-level notification switch through NotificationManagerCompat; only the
     * R-and-later path of onReceive uses it.
     */
    private fun areNotificationsEnabled(context: Context): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    /**
     * Walks every network the ConnectivityManager reports and returns true on the first connected
     * VPN. Any exception from the lookup is printed and counted as not connected, so onReceive
     * then goes on to start the reminder service.
     */
    fun isVpnConnected(context: Context): Boolean {
        try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfoList =
                connectivityManager.allNetworkInfo
            for (networkInfo in networkInfoList) {
                if (networkInfo.type == ConnectivityManager.TYPE_VPN && networkInfo.isConnected) {
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    override fun onReceive(context: Context, intent: Intent?) {
        Log.d("checkalarammanager", "onrecieve working")
        val power = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        val wakeLock = power.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK,
            "MyApp::AlarmWakeLock"
        )
        // The 40-second timeout lets the lock lapse on its own if release is never reached.
        wakeLock.acquire(40000)

        try {
            // HomeActivity.isActive is read as a shared static flag; while it is true nothing is
            // started.
            if (!HomeActivity.isActive) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (areNotificationsEnabled(context) && !isVpnConnected(context)) {
                            context.startForegroundService(
                                Intent(
                                    context,
                                    NotificationService::class.java
                                )
                            )
                        }
                    } else {
                        if (!isVpnConnected(context)) {
                            context.startForegroundService(
                                Intent(
                                    context,
                                    NotificationService::class.java
                                )
                            )
                        }
                    }
                } catch (ex: Exception) {
                    // Failures from starting the foreground service are logged and swallowed, so
                    // execution still reaches the finally block.
                    Log.d("checkalarammanager", "try onReceive exception ")
                }

            }
        } finally {
            // Runs whether or not the service was started.
            wakeLock.release()
        }

    }

}
