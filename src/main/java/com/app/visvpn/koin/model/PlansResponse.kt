/*
 * Wraps a nullable list of plans, which is null unless one is supplied.
 */
package com.app.visvpn.koin.model

data class PlansResponse(
    val plans: List<Plans>? = null
)
