/*
 * Holds one chat's summary for a list: its ids, the attender, department, status, unread count and
 * latest message with its time and sender.
 */
package com.app.visvpn.koin.model

import android.graphics.drawable.Drawable

/**
 * Every property, including the Drawable image, takes part in the generated equals, hashCode and
 * copy.
 */
data class ChatList(
    val chatid: String,
    val question: String,
    val attenderName: String,
    val attenderEmail: String,
    val attenderId: String,
    val departmentName: String,
    val unreadCount: Int,
    val chatStatus: String,
    val lastMessage: String,
    val lastMessageTime: Long,
    val lastMessageSender: String,
    val attenderImage: Drawable
)
