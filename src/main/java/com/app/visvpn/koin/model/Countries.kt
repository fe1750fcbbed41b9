/*
 * Groups a country's servers; only isOpen, starting false, and serverList can be reassigned after
 * construction.
 */
package com.app.visvpn.koin.model

data class Countries(
    val name: String,
    val country_code: String,
    val totalLocation: String,
    var isOpen: Boolean = false,
    var serverList: List<Servers>
)
