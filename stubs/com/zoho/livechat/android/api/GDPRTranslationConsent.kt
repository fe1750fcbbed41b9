// Stand-in for the chat SDK's GDPRTranslationConsent request: records the visitor's answer for a language in memory.
package com.zoho.livechat.android.api

class GDPRTranslationConsent(private val visitorId: String?, private val language: String?, private val accepted: Boolean) {
    fun request() {
        answers["$visitorId:$language"] = accepted
    }

    companion object {
        /** "visitorId:language" to the consent given. */
        val answers = LinkedHashMap<String, Boolean>()
    }
}
