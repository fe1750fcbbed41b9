package com.app.visvpn.koin.model

/**
 * A server's map position; the coordinates are strings, parsed by the map views.
 */
data class Location(
    val latitude: String,
    val longitude: String
)
