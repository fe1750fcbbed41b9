/*
 * Offers static helpers for conversation screens over lazily built repositories and use cases.
 * Joining runs in the background on the application coroutine scope, last-message mapping blocks
 * the caller until the database read ends, and loading a draft is followed by a refresh broadcast
 * for that chat. Two mutable fields keep waiting-chat trigger details between calls.
 */
package com.zoho.livechat.android.modules.conversations.ui

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zoho.livechat.android.coroutines.MobilistenCoroutine
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.conversations.data.ConversationsRepository
import com.zoho.livechat.android.modules.conversations.data.local.WaitingChatDetails
import com.zoho.livechat.android.modules.conversations.domain.usecases.ClearCachedJoinedConversationIdsUseCase
import com.zoho.livechat.android.modules.conversations.domain.usecases.JoinConversationUseCase
import com.zoho.livechat.android.modules.conversations.domain.usecases.LoadDraftMessageIntoConversationFromFormsUseCase
import com.zoho.livechat.android.modules.messages.data.repository.MessagesRepository
import com.zoho.livechat.android.modules.messages.domain.usecases.GetLastMessageUseCase
import com.zoho.livechat.android.provider.MobilistenInitProvider.Companion.application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

internal object ConversationsUtil {
    /**
     * Created on first use; if application() returns null at that moment, the !! throws and no
     * repository is built.
     */
    private val conversationsRepository by lazy {
        ConversationsRepository.getInstance(application()!!)
    }
    private val messagesRepository by lazy {
        MessagesRepository.getInstance(application()!!)
    }
    private val loadDraftMessageIntoConversationFromForms by lazy {
        LoadDraftMessageIntoConversationFromFormsUseCase(conversationsRepository)
    }
    private val joinConversation by lazy { JoinConversationUseCase(conversationsRepository) }
    private val clearCachedJoinedConversationIds by lazy { ClearCachedJoinedConversationIdsUseCase(conversationsRepository) }
    private val getLastMessage by lazy { GetLastMessageUseCase(messagesRepository) }

    private val appScope: CoroutineScope
        get() = MobilistenCoroutine.applicationScope

    var globalTriggerWaitingChat: WaitingChatDetails? = null
    var currentTriggerWaitingChat: WaitingChatDetails? = null

    @JvmStatic
    fun currentWaitingChat(waitingChatDetails: WaitingChatDetails) {
        // The first call only fills currentTriggerWaitingChat; each later call also copies the new
        // details into globalTriggerWaitingChat, so both then hold the same object.
        if (currentTriggerWaitingChat != null) globalTriggerWaitingChat = waitingChatDetails
        currentTriggerWaitingChat = waitingChatDetails
    }

    @JvmStatic
    fun clearJoinedConversationIdsCache() {
        clearCachedJoinedConversationIds()
    }

    @JvmStatic
    fun trimUserIdPrefixes(input: String?): String? {
        // Keeps the text before the first underscore and drops one trailing b, e.g. "12b_xyz"
        // gives "12" and "ab" gives "a"; null input returns null.
        return input?.split("_")?.firstOrNull()?.removeSuffix("b")
    }

    @JvmStatic
    fun getLastMessageMappedConversations(chats: List<SalesIQChat>): List<SalesIQChat> {
        // runBlocking holds the calling thread until the last-message read completes.
        return runBlocking {
            val dbConversations = getLastMessage.getAsList().data
            // Chats whose chid matches a stored chatId get lastMessage set in place; the others,
            // or all of them when data is null, stay unchanged.
            chats.map { chat ->
                dbConversations?.find { it.chatId == chat.chid }?.let { matchedDbChat ->
                    chat.lastMessage = matchedDbChat
                }
                chat
            }
        }
    }

    @JvmStatic
    fun join(chatId: String, conversationId: String) {
        // Fire-and-forget: this returns before the join finishes and its result is not passed
        // back.
        appScope.launch {
            joinConversation(chatId, conversationId)
        }
    }

    @JvmStatic
    fun loadDraftIntoConversation(chatId: String) {
        loadDraftMessageIntoConversationFromForms(chatId)
        sendRefreshBroadCast(chat_id = chatId)
    }

    private fun sendRefreshBroadCast(chat_id: String? = null, siq_id: String? = null, shouldStartWaitingTimer: Boolean = false) {
        // With both ids null nothing is sent, so a refresh goes out only when at least one target
        // is named.
        if (chat_id != null || siq_id != null) {
            val localBroadcastManager = LocalBroadcastManager.getInstance(application()!!)
            val intent = Intent("receivelivechat")
            intent.putExtra("message", "refreshchat")
            chat_id?.let { intent.putExtra("chid", it) }
            siq_id?.let { intent.putExtra("conversation_id", it) }
            if (shouldStartWaitingTimer) intent.putExtra("StartWaitingTimer", true)
            localBroadcastManager.sendBroadcast(intent)
        }
    }
}
