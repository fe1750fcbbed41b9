/*
 * Wraps a single connection-time value, kept as a string rather than a number.
 */
package com.app.visvpn.koin.model

data class AwardPointsVars(
    val connectionTime: String
, )
