/*
 * Carries an email registration result: flags, error code, optional message and token.
 */
package com.app.visvpn.koin.model

data class EmailRegisterResponse(
    val state: Boolean,
    val password: Boolean,
    var errorCode: Int,
    val message: String? = null,
    val token: String? = null
)
