/*
 * Describes a connection; only port lacks a default, so every construction must pass it, even as
 * null.
 */
package com.app.visvpn.koin.model

data class Connection(
    val state: Boolean = false,
    val remainingDelayTime: Int = 0,
    val port: Int?,
    val method: String = "",
    val password: String = "",
    var message: String = "",
)
