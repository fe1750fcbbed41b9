/*
 * Declares the conversation operations the data layer offers: starting, joining, updating and
 * leaving a conversation as missed, plus loading a draft and clearing cached joined ids, each
 * reporting its outcome as a SalesIQResult.
 */
package com.zoho.livechat.android.modules.conversations.data.repository

import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.conversations.domain.entities.LeaveMessageResponse

internal interface BaseConversationsRepository {

    /**
     * onChatIdReceived is optional and defaults to null, so callers that do not need the chat id
     * can leave it out.
     */
    suspend fun startConversation(
        departmentId: String,
        question: String,
        isFromBot: Boolean,
        isTransferred: Boolean,
        name: String?,
        email: String?,
        phone: String?,
        onChatIdReceived: ((String) -> Unit)? = null
    ): SalesIQResult<Unit>

    suspend fun joinConversation(chatId: String, siqId: String): SalesIQResult<Unit>

    suspend fun updateConversation(chatId: String, cursor: Int?): SalesIQResult<Unit>

    suspend fun leaveAsMissedConversation(
        chatId: String,
        departmentId: String,
        name: String,
        email: String,
        message: String?
    ): SalesIQResult<LeaveMessageResponse>

    fun loadDraftWithAvailableInputData(chatId: String): SalesIQResult<Unit>

    fun clearCachedJoinedConversationIds(): SalesIQResult<Unit>
}
