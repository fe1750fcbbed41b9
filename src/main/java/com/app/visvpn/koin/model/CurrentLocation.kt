/*
 * Holds a location as country, city, latitude and longitude, all stored as mutable strings.
 */
package com.app.visvpn.koin.model

data class CurrentLocation(
    var country : String,
    var city : String,
    var latitude : String,
    var longitude : String)
