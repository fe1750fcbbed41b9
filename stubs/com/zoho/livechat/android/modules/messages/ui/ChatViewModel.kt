// Stand-in for the chat SDK's ChatViewModel: the messages of the chat on screen, read from and written to the
// in-memory messages repository.
package com.zoho.livechat.android.modules.messages.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.livechat.android.modules.messages.data.repository.MessagesRepository
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ChatViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = MessagesRepository.getInstance(application)
    private val messages = MutableStateFlow<List<Message>?>(null)
    val messagesStateFlow: StateFlow<List<Message>?> = messages
    private var chatId: String? = null
    /** The answer last given to a form question. */
    var formAnswer: String? = null

    fun setAndRefreshCurrentConversationData(conversationId: String?, chatId: String?) {
        this.chatId = chatId
        refresh()
    }

    fun refresh() {
        messages.value = repository.getMessages(chatId)
    }

    fun addMessageAsync(message: Message) {
        viewModelScope.launch {
            repository.add(message)
            refresh()
        }
    }

    fun sendMessage(
        conversationID: String?,
        chatID: String,
        chatVisitorID: String,
        type: Message.Type,
        time: String,
        message: String? = null,
        attachment: Message.Attachment? = null,
        extras: Message.Extras? = null,
        file: File? = null,
        isLargeFileMsg: Boolean = false,
    ) {
        repository.add(Message(time, chatID, type, time.toLong(), message, chatVisitorID, attachment, extras))
        if (chatID == chatId) refresh()
    }

    fun sendLog(visitorId: String, conversationId: String?, chatId: String, logs: ArrayList<String>) {
        repository.addLogs(chatId, logs)
    }

    /** Reloads the chat's transcript; here the repository already holds every message. */
    fun syncMessagesTranscript(conversationId: String?, visitorId: String?, chatId: String?, rchatId: String?, fromTime: Long?, toTime: Long?, isProactiveChat: Boolean, clearOld: Boolean, syncType: MessageSyncType) {
        this.chatId = chatId
        refresh()
    }

    enum class MessageSyncType { Reconnection }
}
