/*
 * Acts on a validation result. On failure it only shows the error toast. On success it clears the
 * draft and syncs the conversation on the IO dispatcher. It then empties the input box and sends
 * the text, through sendFormMessage for form replies or sendMessage otherwise.
 */
package com.zoho.livechat.android.modules.messages.ui

import android.widget.Toast
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.livechat.android.utils.SalesIQCache
import com.zoho.salesiqembed.ktx.isNotNull
import com.zoho.salesiqembed.ktx.toLongOr
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ValidateAndSendMessageCoroutine(private val validationStatus: Boolean, private val chatFragment: ChatFragment, private val isFormMessage: Boolean, private var enteredTextMessage: String?, private val errorMessage: String?) {
    suspend operator fun invoke() {
        if (!validationStatus) {
            Toast.makeText(chatFragment.context, errorMessage, Toast.LENGTH_SHORT).show()
        } else {
            chatFragment.salesIQChat?.setDraft("")
            var isSendAsMessage = true
            var messageId: Long? = null
            // For a form offering only department suggestions with a non-empty department name
            // set, the typed text is added locally as its own message. The department name is sent
            // instead, flagged as not a message and tied to that message's id.
            if (isFormMessage && LiveChatUtil.hasOnlyDepartmentsSuggestions(SalesIQCache.getCurrentSalesIQFormMessage())) {
                if (isNotNull(chatFragment.salesIQChat?.departmentName) && chatFragment.salesIQChat?.departmentName?.isNotEmpty() == true) {
                    chatFragment.getNewMessageInstance(
                        salesIQChat = chatFragment.salesIQChat,
                        messageText = enteredTextMessage
                    )?.let { message ->
                        messageId = message.id.toLongOr(-1L)
                        chatFragment.chatViewModel.addMessageAsync(message)
                    }
                    enteredTextMessage = chatFragment.salesIQChat?.departmentName
                    isSendAsMessage = false
                }
            }
            // The sync completes before the input box is cleared and the text is sent.
            withContext(Dispatchers.IO) {
                SyncConversationCoroutine(chatFragment).invoke()
            }
            chatFragment.chatViewHolder.msgEditText.setText("")
            // A null text skips sending, though the draft and input box are still cleared.
            enteredTextMessage?.let {
                if (isFormMessage) chatFragment.sendFormMessage(it, isSendAsMessage, messageId) else chatFragment.sendMessage(it)
            }
        }
    }
}
