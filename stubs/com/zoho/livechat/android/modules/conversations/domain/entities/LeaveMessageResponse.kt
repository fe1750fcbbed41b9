// Stand-in for the chat SDK's LeaveMessageResponse: what leaving a message on a missed chat gives back.
package com.zoho.livechat.android.modules.conversations.domain.entities

data class LeaveMessageResponse(val chatId: String, val message: String?)
