/*
 * Clears ConversationsUtil.globalTriggerWaitingChat after a five-second delay; if cancelled during
 * the delay, the value stays set.
 */
package com.zoho.livechat.android.modules.messages.ui

import com.zoho.livechat.android.modules.conversations.ui.ConversationsUtil
import kotlinx.coroutines.delay

internal class WaitForTriggerCoroutine {
    suspend operator fun invoke() {
        delay(5000L)
        ConversationsUtil.globalTriggerWaitingChat = null
    }
}
