package com.app.visvpn.xray.bg

import android.content.Intent
import android.net.VpnService
import android.os.IBinder
import io.nekohasekai.libbox.PlatformInterface

/**
 * The Android VPN service that hosts XrayCore: start commands, binding, revocation and
 * destruction are handed to it.
 */
class VPNService : VpnService(), PlatformInterface {
    val systemProxyAvailable = false
    val systemProxyEnabled = false

    /**
     * Created with the service, so it exists before any start command or bind arrives.
     */
    private val core = XrayCore(this, this)

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int =
        core.onStartCommand(intent, flags, startId)

    override fun onBind(intent: Intent): IBinder? {
        // The system binds with the VpnService action; app clients get XrayCore's binder.
        if (intent.action == SERVICE_INTERFACE) return super.onBind(intent)
        return core.bind(intent)
    }

    override fun onRevoke() {
        // The system calls this when the VPN is taken over or revoked, and the core is stopped.
        core.stop()
    }

    override fun onDestroy() {
        core.resetLog()
        super.onDestroy()
    }
}
