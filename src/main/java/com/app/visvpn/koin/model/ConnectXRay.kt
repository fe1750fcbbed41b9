/*
 * Bundles an optional, reassignable config string with a state flag and a remaining delay, all
 * defaulted.
 */
package com.app.visvpn.koin.model

data class ConnectXRay(
    var config: String? = null,
    val state: Boolean = false,
    val remainingDelayTime: Int = 0,
)
