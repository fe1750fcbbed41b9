// Stand-in for the chat SDK's LDChatConfig: the server time, which here is the device clock.
package com.zoho.livechat.android.config

object LDChatConfig {
    @JvmStatic
    fun getServerTime(): Long = System.currentTimeMillis()
}
