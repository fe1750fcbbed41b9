/*
 * Keeps the device's current default network in defaultNetwork. start seeds it from the active
 * network and registers one callback that overwrites it on each new default. stop unregisters the
 * callback and clears the value. Both methods lock the object, so the registered flag stays
 * consistent with the registration.
 */
package service

import android.net.ConnectivityManager
import android.net.Network
import core.Application

/**
 * Follows the device's default network while the VPN runs.
 */
object DefaultNetworkMonitor {
    var defaultNetwork: Network? = null
        private set

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            defaultNetwork = network
        }

        override fun onLost(network: Network) {
            // A loss of some earlier network leaves a newer default in place.
            if (network == defaultNetwork) defaultNetwork = null
        }
    }

    private val connectivity
        get() = Application.application.getSystemService(ConnectivityManager::class.java)

    private var registered = false

    @Synchronized
    fun start() {
        defaultNetwork = connectivity.activeNetwork
        if (!registered) connectivity.registerDefaultNetworkCallback(callback)
        registered = true
    }

    @Synchronized
    fun stop() {
        if (registered) connectivity.unregisterNetworkCallback(callback)
        registered = false
        defaultNetwork = null
    }
}
