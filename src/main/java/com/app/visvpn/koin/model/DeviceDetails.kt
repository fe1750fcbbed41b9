/*
 * Mutable id, name and type of a device, all held as non-null strings.
 */
package com.app.visvpn.koin.model

data class DeviceDetails(var id : String,  var name: String,  var type: String)
