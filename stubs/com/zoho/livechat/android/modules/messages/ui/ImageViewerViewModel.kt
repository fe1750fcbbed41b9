// Stand-in for the chat SDK's ImageViewerViewModel: the images of a chat, from the in-memory messages repository.
package com.zoho.livechat.android.modules.messages.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.zoho.livechat.android.models.ChatImageItem
import com.zoho.livechat.android.modules.messages.data.repository.MessagesRepository
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ImageViewerViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = MessagesRepository.getInstance(application)
    private val messages = MutableStateFlow<List<ChatImageItem>>(emptyList())
    val messagesFlow: StateFlow<List<ChatImageItem>> = messages

    fun loadMessages(chatId: String) {
        messages.value = repository.getMessages(chatId).filter { it.type == Message.Type.Image && it.attachment?.path != null }.map {
            ChatImageItem(it.id, it.attachment?.name, it.time, File(it.attachment!!.path!!), it.sender)
        }
    }
}
