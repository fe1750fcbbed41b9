// Stand-in for the chat SDK's ConversationsRepository: conversations kept in the in-memory chat store.
package com.zoho.livechat.android.modules.conversations.data

import android.app.Application
import com.zoho.livechat.android.config.LDChatConfig
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.conversations.data.repository.BaseConversationsRepository
import com.zoho.livechat.android.modules.conversations.domain.entities.LeaveMessageResponse
import com.zoho.livechat.android.provider.CursorUtility
import com.zoho.salesiqembed.ZohoSalesIQ

internal class ConversationsRepository private constructor() : BaseConversationsRepository {
    private val joinedConversationIds = LinkedHashSet<String>()

    /**
     * Unlike the SDK, which starts the chat on its servers, this stub only creates it in the local
     * store, with status 1.
     */
    override suspend fun startConversation(departmentId: String, question: String, isFromBot: Boolean, isTransferred: Boolean, name: String?, email: String?, phone: String?, onChatIdReceived: ((String) -> Unit)?): SalesIQResult<Unit> {
        val time = LDChatConfig.getServerTime()
        val chat = SalesIQChat("chat_$time", "conv_$time", ZohoSalesIQ.Visitor.getEmail() ?: email ?: name, 1)
        chat.departmentName = departmentId
        chat.question = question
        chat.rchatid = "r${chat.chid}"
        CursorUtility.syncConversation(chat)
        onChatIdReceived?.invoke(chat.chid)
        return SalesIQResult.Success(Unit)
    }

    override suspend fun joinConversation(chatId: String, siqId: String): SalesIQResult<Unit> {
        if (CursorUtility.getChat(chatId) == null) return SalesIQResult.Error(NoSuchElementException(chatId))
        synchronized(joinedConversationIds) { joinedConversationIds.add(siqId) }
        return SalesIQResult.Success(Unit)
    }

    override suspend fun updateConversation(chatId: String, cursor: Int?): SalesIQResult<Unit> {
        val chat = CursorUtility.getChat(chatId) ?: return SalesIQResult.Error(NoSuchElementException(chatId))
        CursorUtility.syncConversation(chat)
        return SalesIQResult.Success(Unit)
    }

    override suspend fun leaveAsMissedConversation(chatId: String, departmentId: String, name: String, email: String, message: String?): SalesIQResult<LeaveMessageResponse> {
        val chat = CursorUtility.getChat(chatId) ?: return SalesIQResult.Error(NoSuchElementException(chatId))
        chat.status = 4
        CursorUtility.syncConversation(chat)
        return SalesIQResult.Success(LeaveMessageResponse(chatId, message))
    }

    /** The question the visitor typed into the pre-chat form becomes the conversation's draft. */
    override fun loadDraftWithAvailableInputData(chatId: String): SalesIQResult<Unit> {
        val chat = CursorUtility.getChat(chatId) ?: return SalesIQResult.Error(NoSuchElementException(chatId))
        chat.question?.let { chat.setDraft(it) }
        return SalesIQResult.Success(Unit)
    }

    override fun clearCachedJoinedConversationIds(): SalesIQResult<Unit> {
        synchronized(joinedConversationIds) { joinedConversationIds.clear() }
        return SalesIQResult.Success(Unit)
    }

    companion object {
        private val instance by lazy { ConversationsRepository() }

        @JvmStatic
        fun getInstance(application: Application): ConversationsRepository = instance
    }
}
