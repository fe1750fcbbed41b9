// Stand-in for the chat SDK's LiveChatUtil: chat look-ups in the local store, the embed's settings and small helpers.
package com.zoho.livechat.android.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.provider.CursorUtility
import com.zoho.livechat.android.provider.MobilistenInitProvider

object LiveChatUtil {
    private var currentChatId: String? = null

    /** The embed's settings, as the SalesIQ portal would send them. */
    @JvmField var embedWaitingTime = 0L
    @JvmField var googleTranslateConsentPolicyUrl: String? = null
    @JvmField var googleTranslateConsentConfig = 0
    var formContextStarted = false

    @JvmStatic
    fun getChat(chid: String?): SalesIQChat? = CursorUtility.getChat(chid)

    @JvmStatic
    fun getChatFromConvID(conversationId: String?): SalesIQChat? = CursorUtility.getChats().firstOrNull { it.convID == conversationId }

    @JvmStatic
    fun setCurrentChatID(chid: String?) {
        currentChatId = chid
    }

    @JvmStatic
    fun openUrl(url: String?) {
        val application = MobilistenInitProvider.application() ?: return
        application.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    @JvmStatic
    fun log(value: Any?) {
        if (value is Throwable) Log.e("Mobilisten", value.message, value) else Log.d("Mobilisten", value.toString())
    }

    /** True when the form question offers suggestions and all of them are departments. */
    @JvmStatic
    fun hasOnlyDepartmentsSuggestions(message: Message?): Boolean {
        val suggestions = message?.suggestions ?: return false
        return suggestions.isNotEmpty() && suggestions.all { it.isDepartment }
    }

    @JvmStatic
    fun isFormContextStarted(): Boolean = formContextStarted

    @JvmStatic
    fun getEmbedWaitingTime(): Long = embedWaitingTime

    @JvmStatic
    fun getGoogleTranslateConsentPolicyUrl(): String? = googleTranslateConsentPolicyUrl

    @JvmStatic
    fun getGoogleTranslateConsentConfig(): Int = googleTranslateConsentConfig

    @JvmStatic
    fun hideKeyboard(view: View?) {
        view ?: return
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }
}
