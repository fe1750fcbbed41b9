// Stand-in for the chat SDK's CursorUtility (its local database of chats): an in-memory table keyed by chat id.
package com.zoho.livechat.android.provider

import com.zoho.livechat.android.models.SalesIQChat

object CursorUtility {
    private val chats = LinkedHashMap<String, SalesIQChat>()
    private val endTimers = HashSet<String>()

    @JvmStatic
    fun getChats(): List<SalesIQChat> = synchronized(chats) { chats.values.toList() }

    @JvmStatic
    fun getChat(chid: String?): SalesIQChat? = synchronized(chats) { chats[chid] }

    /** Writes the chat into the table, replacing the stored row of the same chat id. */
    @JvmStatic
    fun syncConversation(chat: SalesIQChat?) {
        val chid = chat?.chid ?: return
        synchronized(chats) { chats[chid] = chat }
    }

    @JvmStatic
    fun startEndChatTimer(chid: String) {
        synchronized(chats) { endTimers.add(chid) }
    }

    /** Clears the chat's end timer from the table. */
    @JvmStatic
    fun endChatTimerAsync(chid: String?) {
        synchronized(chats) { endTimers.remove(chid) }
    }
}
