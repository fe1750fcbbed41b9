package com.app.visvpn.koin.model

/**
 * A server's map position; both values are decimal degrees as text.
 */
data class Location(val latitude: String, val longitude: String)
