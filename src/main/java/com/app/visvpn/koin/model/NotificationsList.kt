/*
 * Describes one notification with its dates as text and Unix numbers; its mutable read flag starts
 * false.
 */
package com.app.visvpn.koin.model

data class NotificationsList(
    val id: String,
    val title: String,
    val end_date: String,
    val start_date_unix: Long,
    val end_date_unix: Long,
    val description: String,
    var isRead: Boolean = false
)
