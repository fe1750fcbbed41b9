/*
 * Pairs a category ID with its name; both default to empty strings.
 */
package com.app.visvpn.koin.model

data class Category(
    val id: String = "",
    val name: String = "",
)
