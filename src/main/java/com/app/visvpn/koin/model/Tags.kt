/*
 * One tag record; only isSelected is mutable and starts false.
 */
package com.app.visvpn.koin.model

data class Tags(
    val id:Int,
    val name: String,
    val icon: String,
    val _icon: String,
    val color: String,
    val description: String,
    var isSelected: Boolean = false
)
