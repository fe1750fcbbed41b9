// Stand-in for the chat SDK's WaitingChatDetails: the bot trigger a chat waits for.
package com.zoho.livechat.android.modules.conversations.data.local

data class WaitingChatDetails(val botId: String?, val botName: String?, val isIntelligentTrigger: Boolean)
