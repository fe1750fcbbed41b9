/*
 * Binds to ShadowsocksVpnService, turns the binder into a ShadowsocksService proxy, registers one
 * callback on it and forwards state changes to the listener given to connect. The connected flag
 * keeps connect from binding twice, and keeps disconnect from unbinding when no bind was made.
 * disconnect also unregisters the callback and drops the binder, service and listener. Service
 * loss arrives through onServiceDisconnected and, when listenForDeath is set, also through
 * binderDied.
 */
package app.shadowsocks.aidl

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import state.ConnectionState

/**
 * Client side of the Shadowsocks service: binds it, registers for its state and hands the events
 * to a VpnServiceListener. With listenForDeath, the loss of the service process is reported too.
 */
class VpnServiceController(private val listenForDeath: Boolean = false) : ServiceConnection, IBinder.DeathRecipient {

    interface VpnServiceListener {
        fun onVpnStarted(service: ShadowsocksService)
        fun onDisconnected()
        fun onConnectionLost()
        fun onStateChanged(state: ConnectionState, profileName: String?, message: String?)
    }

    private var listener: VpnServiceListener? = null
    private var binder: IBinder? = null
    private var connected = false
    var service: ShadowsocksService? = null
        private set

    private val callback = object : ShadowsocksServiceCallback.Stub() {
        override fun onStateChanged(state: Int, msg: String?, trafficSniff: String?) {
            // The int state indexes ConnectionState.values(), so the service's numbering must
            // follow that enum's declaration order; an index outside it throws. msg is passed as
            // profileName and trafficSniff as message.
            listener?.onStateChanged(ConnectionState.values()[state], msg, trafficSniff)
        }

        override fun onTrafficUpdated(throughput: Long) {}

        override fun onTrafficStatsUpdated(throughput: Long, trafficStats: TrafficStats?) {}
    }

    fun connect(context: Context, listener: VpnServiceListener) {
        // A second connect while bound is ignored and keeps the first listener.
        if (connected) return
        connected = true
        this.listener = listener
        context.bindService(Intent(context, ShadowsocksVpnService::class.java), this, Context.BIND_AUTO_CREATE)
    }

    fun disconnect(context: Context) {
        // Runs before unbinding, while the proxy is still held. If the service never connected,
        // service is null and this step is skipped.
        service?.removeCallback(callback)
        if (connected) context.unbindService(this)
        connected = false
        // Pairs with the linkToDeath in onServiceConnected. If no connection ever came, binder is
        // null and nothing is unlinked.
        if (listenForDeath) binder?.unlinkToDeath(this, 0)
        binder = null
        service = null
        listener = null
    }

    override fun onServiceConnected(name: ComponentName?, binder: IBinder) {
        this.binder = binder
        if (listenForDeath) binder.linkToDeath(this, 0)
        val service = ShadowsocksService.Stub.asInterface(binder)
        this.service = service
        service.registerCallback(callback)
        listener?.onVpnStarted(service)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        // connected stays true here, so a later disconnect still unbinds.
        service = null
        binder = null
        listener?.onDisconnected()
    }

    override fun binderDied() {
        // Only the service reference is cleared; connected and binder stay as they are until
        // disconnect runs.
        service = null
        listener?.onConnectionLost()
    }
}
