/*
 * Shows a dialog listing the collected request logs. When the user confirms, the logs are sent
 * through the chat view model for the current chat.
 */
package com.zoho.livechat.android.modules.messages.ui

import android.content.DialogInterface
import com.zoho.livechat.android.ui.RequestLogDialog
import com.zoho.salesiqembed.ktx.isNotNull

internal fun ChatFragment.showRequestLogDialog(logs: java.util.ArrayList<String>) {
    val dialog = RequestLogDialog(activity) { dialog, which ->
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> {
                // Logs are sent only when both visitorid and chid are present, while convID may be
                // null; either button dismisses the dialog.
                if (salesIQChat?.visitorid.isNotNull() && salesIQChat?.chid.isNotNull()) {
                    val visitorId = salesIQChat?.visitorid!!
                    val convoId = salesIQChat?.convID
                    val chatId = salesIQChat?.chid!!
                    chatViewModel.sendLog(visitorId, convoId, chatId,logs)
                }
                dialog.dismiss()
            }
            DialogInterface.BUTTON_NEGATIVE -> {
                dialog.dismiss()
            }
        }
    }
    dialog.init(logs)
    dialog.showDialog()
}
