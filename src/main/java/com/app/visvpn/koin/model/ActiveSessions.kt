/*
 * Describes one session: token ID, two last-used strings, a current-session flag and optional
 * details.
 */
package com.app.visvpn.koin.model

data class ActiveSessions(

    val tokenId: Int,
    val last_used_at: String,
    val _last_used_at: String,
    val currentSession: Boolean,
    var details: Details?
)
