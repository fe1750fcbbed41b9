/*
 * Immutable record of a required id with an optional name and type; these default to empty but
 * still accept null.
 */
package com.app.visvpn.koin.model

data class Details(val id : String,  val name: String? = "", val type: String? = "")
