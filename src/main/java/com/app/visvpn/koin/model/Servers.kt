/*
 * Holds one server entry with address, port, place details and tags; only latency is mutable,
 * defaulting to "1000ms".
 */
package com.app.visvpn.koin.model

data class Servers(
    val id: String,
    val name: String,
    val ip: String,
    val port: String,
    val flag: String,
    val city: String,
    val premium: Boolean,
    val country: String,
    val country_code: String,
    val dsn1: String,
    val dsn2: String,
    val location: Location,
    val tags: ArrayList<Tags>,
    var latency: String = "1000ms",
)
