/*
 * Carries a user account's status flags, expiry, session counts, plan and contact details in one
 * value.
 */
package com.app.visvpn.koin.model

/**
 * Only accountId, activeSessions and password may be omitted at construction; the other fields
 * must be supplied.
 */
data class Users(
    val auth: Boolean,
    val active: Boolean,
    val expired: Boolean,
    val allowLogin: Boolean,

    var expiry_date: String,

    val ApiToken: String,
    val totalSessionsAllowed: Int,
    val loggedInSessions: Int,

    val timestamp: Int,
    val is_paid: Boolean,
    val isGuest: Boolean,

    var email: String?,
    var accountId: String = "",
    val plan: String,


    var activeSessions: List<ActiveSessions>? = null,

    val support_email: String,
    val uuid: String,
    var password: String = ""
)
