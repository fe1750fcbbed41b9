/*
 * Describes one plan keyed by a required identifier; days and save default to empty strings.
 */
package com.app.visvpn.koin.model

data class Plans(
    val identifier: String,
    val days: String = "",
    val save: String = ""
)
