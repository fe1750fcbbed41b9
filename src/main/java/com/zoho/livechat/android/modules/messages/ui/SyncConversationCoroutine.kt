/*
 * Passes the fragment's current salesIQChat to CursorUtility.syncConversation; the send flow runs
 * this on Dispatchers.IO.
 */
package com.zoho.livechat.android.modules.messages.ui

import com.zoho.livechat.android.provider.CursorUtility

internal class SyncConversationCoroutine(private val chatFragment: ChatFragment) {
    suspend operator fun invoke() {
        CursorUtility.syncConversation(chatFragment.salesIQChat)
    }
}
