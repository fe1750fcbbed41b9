/*
 * Carries a password-reset result: token, message, otp value and a state flag.
 */
package com.app.visvpn.koin.model

data class ForgotPasswordResponse(
    val token: String = "",
    val message: String = "",
    val otp: String = "",
    val state: Boolean
)
