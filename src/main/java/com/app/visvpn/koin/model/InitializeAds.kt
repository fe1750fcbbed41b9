/*
 * Holds session setup data: token, new-user and expiry flags, per-connection delay list, award
 * settings.
 */
package com.app.visvpn.koin.model

data class InitializeAds(
    var token: String? = null,
    var newUser: Boolean? = false,
    var delayPointPerConnection: List<Int>,
    var AwardPointsVars: AwardPointsVars? = null,
    var is_expired: Boolean? = false,
    var UUID: String? = null
)
