/*
 * Wraps a notifications reply: state defaults to false, message to empty, and the list to null.
 */
package com.app.visvpn.koin.model

data class NotificationsResponse(
    val state: Boolean = false,
    val message: String = "",
    val listNotifications: List<NotificationsList>? = null
)
