/*
 * Wraps a server list reply; by default state is false, message is empty, and servers and config
 * are null.
 */
package com.app.visvpn.koin.model

data class ServerListResponse(
    val state: Boolean = false,
    val message: String = "",
    val servers: List<Servers>? = null,
    val config: Config? = null
)
