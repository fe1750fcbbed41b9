/*
 * Looks up a chat by its chat ID through LiveChatUtil; may return null.
 */
package com.zoho.livechat.android.modules.messages.ui

import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.utils.LiveChatUtil

internal suspend fun loadChatById(chatId: String): SalesIQChat? {
    return LiveChatUtil.getChat(chatId)
}
