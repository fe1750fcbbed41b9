/*
 * Pairs a device's details with an account ID, which defaults to empty.
 */
package com.app.visvpn.koin.model

data class AccountIdDetails(
    var deviceDetails: DeviceDetails,
    var accountId: String = "",
)
