/*
 * Pairs a boolean state with a message and token that stay null unless supplied.
 */
package com.app.visvpn.koin.model

data class VerifyOTPResponse(
    val state: Boolean,
    val message: String? = null,
    val token: String? = null
)
