/*
 * Carries one flag telling whether the premium server group is enabled.
 */
package com.app.visvpn.koin.model

data class Config(
    val PremiumServerGroupEnabled: Boolean
)
