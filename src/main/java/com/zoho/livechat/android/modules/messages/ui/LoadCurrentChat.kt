/*
 * Fetches the fragment's current chat by ID, falling back to its held SalesIQChat on null.
 */
package com.zoho.livechat.android.modules.messages.ui

import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.utils.LiveChatUtil

internal suspend fun loadCurrentChat(fragment: ChatFragment): SalesIQChat? {
    return LiveChatUtil.getChat(fragment.currentChatId) ?: fragment.salesIQChat
}
