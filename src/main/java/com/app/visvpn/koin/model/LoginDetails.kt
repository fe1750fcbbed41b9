/*
 * Login request body; deviceDetails has no default, so callers must always supply it.
 */
package com.app.visvpn.koin.model

data class LoginDetails(
    var email: String = "",
    var password: String = "",
    var deviceDetails: DeviceDetails,
    var accountId: String = "",

    )
