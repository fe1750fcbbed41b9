// Stand-in for the chat SDK's MessagesRepository: messages, and logs sent to the operator, kept in memory.
package com.zoho.livechat.android.modules.messages.data.repository

import android.app.Application
import com.zoho.livechat.android.modules.messages.domain.entities.Message

class MessagesRepository private constructor() {
    private val messages = ArrayList<Message>()
    private val logs = ArrayList<Pair<String, List<String>>>()

    fun add(message: Message) = synchronized(messages) { messages.removeAll { it.id == message.id }; messages.add(message) }

    fun getMessages(chatId: String?): List<Message> = synchronized(messages) { messages.filter { it.chatId == chatId } }

    /** The newest message of each chat. */
    fun getLastMessages(): List<Message> = synchronized(messages) { messages.groupBy { it.chatId }.map { (_, list) -> list.maxByOrNull { it.time }!! } }

    fun addLogs(chatId: String, lines: List<String>) = synchronized(logs) { logs.add(chatId to lines.toList()) }

    fun getLogs(chatId: String): List<String> = synchronized(logs) { logs.filter { it.first == chatId }.flatMap { it.second } }

    companion object {
        private val instance by lazy { MessagesRepository() }

        @JvmStatic
        fun getInstance(application: Application): MessagesRepository = instance
    }
}
