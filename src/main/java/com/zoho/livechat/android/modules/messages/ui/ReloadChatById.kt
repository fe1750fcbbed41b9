/*
 * Fetches a chat again by ID through LiveChatUtil; result may be null.
 */
package com.zoho.livechat.android.modules.messages.ui

import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.utils.LiveChatUtil

internal suspend fun reloadChatById(chatId: String): SalesIQChat? {
    return LiveChatUtil.getChat(chatId)
}
