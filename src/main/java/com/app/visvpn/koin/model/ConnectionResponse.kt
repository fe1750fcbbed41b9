/*
 * Wraps a state flag and message around an optional Connection that defaults to null.
 */
package com.app.visvpn.koin.model

data class ConnectionResponse(
    val state: Boolean = false,
    val message: String = "",
    val response: Connection? = null,
)
