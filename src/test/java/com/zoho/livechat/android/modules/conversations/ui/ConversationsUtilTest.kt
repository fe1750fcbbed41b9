/*
 * Checks two pieces of the conversation list: the trimming of user id prefixes, and that chats
 * listed by type carry their newest message. Conversations and messages are written straight into
 * the local store and read back through the public getList call.
 */
package com.zoho.livechat.android.modules.conversations.ui

import com.zoho.livechat.android.VisitorChat
import com.zoho.livechat.android.ZohoLiveChat
import com.zoho.livechat.android.constants.ConversationType
import com.zoho.livechat.android.listeners.ConversationListener
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.messages.data.repository.MessagesRepository
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.provider.CursorUtility
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConversationsUtilTest {
    @Test
    fun trimsUserIdPrefixes() {
        // "123b_x" keeps only "123", "_x" becomes empty, and null passes through as null.
        assertEquals("123", ConversationsUtil.trimUserIdPrefixes("123b_x"))
        assertEquals("", ConversationsUtil.trimUserIdPrefixes("_x"))
        assertNull(ConversationsUtil.trimUserIdPrefixes(null))
    }

    /**
     * Returns whatever the listener received before getList returned; a listener called later, or
     * a failure, leaves the empty list.
     */
    private fun list(type: ConversationType): List<VisitorChat> {
        var chats: List<VisitorChat> = emptyList()
        ZohoLiveChat.Chat.getList(type, object : ConversationListener {
            override fun onSuccess(list: ArrayList<VisitorChat>) { chats = list }
            override fun onFailure(code: Int, message: String?) {}
        })
        return chats
    }

    @Test
    fun chatListCarriesEachChatsLastMessage() {
        val messages = MessagesRepository.getInstance(RuntimeEnvironment.getApplication())
        CursorUtility.syncConversation(SalesIQChat("u1", "conv_u1", "visitor", 2))
        CursorUtility.syncConversation(SalesIQChat("u2", "conv_u2", "visitor", 4))
        // The later message is added first, so the check shows that lastMessage is picked by time
        // (20), not by insertion order.
        messages.add(Message("u1a", "u1", Message.Type.Text, 20, "later"))
        messages.add(Message("u1b", "u1", Message.Type.Text, 10, "earlier"))
        assertEquals(20L, list(ConversationType.OPEN).single { it.chatID == "u1" }.lastMessage.time)
        // The test expects status 2 to list under OPEN and 4 under ENDED. u2 has no messages, so
        // its last message has no time.
        assertNull(list(ConversationType.ENDED).single { it.chatID == "u2" }.lastMessage.time)
    }
}
