// Stand-in for the Shadowsocks VPN service (the shadowsocks core's service behind the
// ShadowsocksService AIDL). Plain stand-in: it serves the AIDL, runs the session's profile through
// the ConnectionState steps and reports them to registered callbacks; it opens no tunnel.
package app.shadowsocks.aidl

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.VpnService
import android.os.IBinder
import android.os.RemoteCallbackList
import app.res.SessionHelper
import state.ConnectionState

/**
 * A start with no current profile in SessionHelper goes straight to Stopped and stops the service;
 * otherwise the state steps to Connecting, then Connected, under the profile's name or host.
 * ACTION_CLOSE or onRevoke moves only Connecting or Connected through Stopping to Stopped. Binds
 * with SERVICE_INTERFACE get VpnService's binder, others the AIDL stub.
 */
class ShadowsocksVpnService : VpnService() {
    private var state = ConnectionState.Idle
    private var profileName: String? = null
    private val callbacks = RemoteCallbackList<ShadowsocksServiceCallback>()

    private val binder = object : ShadowsocksService.Stub() {
        override fun getState(): Int = this@ShadowsocksVpnService.state.ordinal
        override fun getMessage(): String? = profileName
        override fun registerCallback(cb: ShadowsocksServiceCallback) {
            callbacks.register(cb)
        }

        override fun registerCallbackWithTimeout(cb: ShadowsocksServiceCallback, timeout: Long) {
            // No traffic is counted here, so the interval of traffic updates goes unused.
            callbacks.register(cb)
        }

        override fun unregisterCallback(cb: ShadowsocksServiceCallback) {
            callbacks.unregister(cb)
        }

        override fun removeCallback(cb: ShadowsocksServiceCallback) = unregisterCallback(cb)
    }

    private val closeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (state == ConnectionState.Connected || state == ConnectionState.Connecting) {
                changeState(ConnectionState.Stopping)
                changeState(ConnectionState.Stopped)
                stopSelf()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        registerReceiver(closeReceiver, IntentFilter(SessionHelper.Session.ACTION_CLOSE), Context.RECEIVER_NOT_EXPORTED)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val profile = SessionHelper.currentProfile?.profile
        if (profile == null) {
            changeState(ConnectionState.Stopped, "No profile selected")
            stopSelf()
            return START_NOT_STICKY
        }
        profileName = profile.name ?: profile.host
        changeState(ConnectionState.Connecting)
        changeState(ConnectionState.Connected)
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent): IBinder? =
        if (intent.action == SERVICE_INTERFACE) super.onBind(intent) else binder

    override fun onRevoke() {
        closeReceiver.onReceive(this, Intent(SessionHelper.Session.ACTION_CLOSE))
    }

    override fun onDestroy() {
        unregisterReceiver(closeReceiver)
        callbacks.kill()
        super.onDestroy()
    }

    private fun changeState(newState: ConnectionState, message: String? = null) {
        state = newState
        val n = callbacks.beginBroadcast()
        for (i in 0 until n) callbacks.getBroadcastItem(i).onStateChanged(newState.ordinal, profileName, message)
        callbacks.finishBroadcast()
    }
}
