/*
 * Reacts to a local broadcast sent to the chat screen, choosing a branch from the intent's
 * "message" extra. The branch updates the fragment's shared state (salesIQChat, currentChatId) and
 * its views. Chat reloads in the "refreshchat" branch run on Dispatchers.IO. Each withContext call
 * then resumes on the caller's dispatcher, so the view changes that follow run there. The when
 * picks only the first matching branch. The "refreshchat" branch works in stages: decide whether
 * to reload, reload by chat id, then by conversation id, then re-sync the adapter, then handle
 * follow-up extras and the translation consent dialog. The other branches refresh the list, handle
 * triggered bot chats, drive timers, show typing and resync after reconnecting.
 */
package com.zoho.livechat.android.modules.messages.ui

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zoho.livechat.android.R
import com.zoho.livechat.android.ZohoLiveChat
import com.zoho.livechat.android.api.GDPRTranslationConsent
import com.zoho.livechat.android.config.DeviceConfig
import com.zoho.livechat.android.modules.common.ui.dialogs.MobilistenAlertDialog
import com.zoho.livechat.android.modules.conversations.data.local.WaitingChatDetails
import com.zoho.livechat.android.modules.conversations.ui.ConversationsUtil
import com.zoho.livechat.android.provider.CursorUtility
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.livechat.android.utils.ResourceUtil
import com.zoho.salesiqembed.ktx.isNotNull
import com.zoho.salesiqembed.ktx.setSubTitleWithTypeface
import com.zoho.salesiqembed.ktx.toIntOrZero
import com.zoho.salesiqembed.ktx.toLongOrZero
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handles a mobilisten broadcast intent received by ChatFragment.
 */
internal suspend fun ChatFragment.handleMobilistenIntent(intent: Intent) {
    // A null message matches none of the string branches, because Kotlin's nullable equals returns
    // false for a null receiver compared with a non-null string.
    val message = intent.getStringExtra("message")
    when {
        message != null && message.equals("refreshchat", ignoreCase = true) -> {
            val chat_id = intent.getStringExtra("chid")
            val conversation_id = intent.getStringExtra("conversation_id")
            // The status is captured before any reload so that the adapter can later detect
            // whether the chat's status changed.
            val prevStatus = salesIQChat?.status
            // When the intent carries neither a chat id nor a conversation id, the whole branch
            // does nothing.
            if (chat_id.isNotNull() || conversation_id.isNotNull()) {
                var loadChat = true
                // A broadcast for a chat other than the one shown is only loaded when no chat id
                // is tracked yet and the shown chat still has a temporary chid. For example, with
                // currentChatId null, chid "temp_chid" and no form context started, the incoming
                // chat replaces the temporary one. Any other mismatch leaves loadChat false.
                if (!currentChatId.isNotNull() || currentChatId != chat_id) {
                    val chidBeforeFormStart = salesIQChat?.chid
                    if (currentChatId == null && (chidBeforeFormStart.equals("temp_chid", ignoreCase = true) || chidBeforeFormStart.equals("trigger_temp_chid", ignoreCase = true))) {
                        loadChat = true
                        if (LiveChatUtil.isFormContextStarted()) {
                            loadChat = false
                        }
                    } else {
                        loadChat = false
                    }
                }
                // Email-result broadcasts skip this reload; they are handled further down.
                if (loadChat && !intent.hasExtra("sentmail")) {
                    val loaded = withContext(Dispatchers.IO) {
                        // With a null chat id nothing is loaded, so the null result below keeps
                        // the previous salesIQChat.
                        chat_id?.let { loadChatById(it) }
                    }
                    if (loaded != null) {
                        salesIQChat = loaded
                    }
                    // The current chat id is set to the incoming id even when the load returned
                    // nothing.
                    LiveChatUtil.setCurrentChatID(chat_id)
                    if (salesIQChat.isNotNull() && salesIQChat?.chid.isNotNull()) {
                        currentChatId = salesIQChat?.chid
                    }
                }

                // Second reload path, keyed by conversation id. It runs when the incoming id
                // equals the tracked currentConversationId, or equals the loaded chat's convID
                // ignoring case.
                if (!conversation_id.isNullOrEmpty()) {
                    var loadChat = currentConversationId.isNotNull() && currentConversationId == conversation_id
                    if (loadChat || (salesIQChat.isNotNull() && salesIQChat?.convID.equals(conversation_id, ignoreCase = true))) {
                        val loaded = withContext(Dispatchers.IO) {
                            loadChatByConversationId(conversation_id)
                        }
                        if (loaded != null) {
                            salesIQChat = loaded
                        }
                        if (salesIQChat.isNotNull() && salesIQChat?.chid.isNotNull()) {
                            currentChatId = salesIQChat?.chid
                        }
                    }
                }

                // Third pass: once the shown chat matches the incoming chid, it is reloaded again
                // and the title is refreshed.
                if (salesIQChat.isNotNull() && chat_id.equals(salesIQChat?.chid, ignoreCase = true)) {
                    val loaded = withContext(Dispatchers.IO) {
                        chat_id?.let { reloadChatById(it) }
                    }
                    if (loaded != null) {
                        salesIQChat = loaded
                    }
                    setTitle()
                }
                if (salesIQChat.isNotNull()) {
                    // The view model and adapter are always handed the latest chat. A full adapter
                    // redraw happens only when the status differs from the one captured before
                    // loading.
                    chatViewModel.setAndRefreshCurrentConversationData(salesIQChat!!.convID, salesIQChat!!.chid)
                    messagesAdapter?.setSalesIQChat(salesIQChat)
                    if (prevStatus != salesIQChat?.status) {
                        messagesAdapter?.notifyDataSetChanged()
                    }
                }

                // Follow-up actions apply only to the chat on screen. The branches are tested in
                // order, so "endchat" wins over "sentmail" and the timer flags when several extras
                // are present.
                if (salesIQChat.isNotNull() && chat_id.equals(salesIQChat?.chid, ignoreCase = true)) {
                    when {
                        intent.hasExtra("endchat") -> {
                            // Ending a chat hides the timer row, cancels all three timers and
                            // hides the keyboard. It then redraws and scrolls back to position 0.
                            chatViewHolder.timerLayout.visibility = View.GONE
                            waitingTimer?.cancel()
                            endChatTimer?.cancel()
                            queueTimer?.cancel()
                            LiveChatUtil.hideKeyboard(chatViewHolder.msgEditText)
                            handleChat()
                            messagesAdapter?.notifyDataSetChanged()
                            if (messagesAdapter.isNotNull()) {
                                chatLinearLayoutManager?.scrollToPosition(0)
                            }
                        }
                        intent.hasExtra("sentmail") -> {
                            // The boolean value of "sentmail" picks the success or the failure
                            // toast. Its absence is caught by the branch condition above.
                            if (intent.getBooleanExtra("sentmail", false)) {
                                Toast.makeText(context, R.string.livechat_messages_email_success, Toast.LENGTH_SHORT).show()
                            } else {
                                Toast.makeText(context, R.string.livechat_messages_email_failure, Toast.LENGTH_SHORT).show()
                            }
                            refreshChatList()
                        }
                        intent.hasExtra("StartWaitingTimer") -> {
                            if (salesIQChat != null) {
                                // The waiting timer starts only when both the chat's start time
                                // and the embed waiting time are positive. Otherwise, if the queue
                                // cannot be shown, the queue view is hidden and its timer
                                // cancelled.
                                if (salesIQChat!!.getWaitingTimerStartTime() > 0 && LiveChatUtil.getEmbedWaitingTime() > 0) {
                                    handleWaitingTimer(salesIQChat!!.getWaitingTimerStartTime(), LiveChatUtil.getEmbedWaitingTime())
                                } else if (!salesIQChat!!.canShowQueue()) {
                                    chatViewHolder.queueParent.visibility = View.GONE
                                    queueTimer?.cancel()
                                }
                            }
                            handleChat()
                        }
                        // One branch serves both flags. Only "EndWaitingTimer" cancels the timer,
                        // and the connected banner is shown only when an attender name came with
                        // the intent.
                        intent.hasExtra("EndWaitingTimer") || intent.hasExtra("show_connected_to_banner") -> {
                            if (intent.hasExtra("EndWaitingTimer")) {
                                waitingTimer?.cancel()
                            }
                            handleChat()
                            if (intent.hasExtra("show_connected_to_banner") && intent.getStringExtra("attender_name").isNotNull()) {
                                handleConnectedToBannerVisibility(true, intent.getStringExtra("attender_name"))
                            }
                        }
                        else -> handleChat()
                    }
                    // The translation consent dialog is checked separately from the when above, so
                    // it can follow any of those actions.
                    if (intent.getBooleanExtra("istranslated", false)) {
                        val lang = intent.getStringExtra("lang")
                        val dialogBuilder = activity?.let { MobilistenAlertDialog.getAlertDialogBuilder(it) }
                        val dialogView = activity?.layoutInflater?.inflate(R.layout.siq_dialog_textview, null)
                        if (dialogBuilder != null) {
                            dialogBuilder.setView(dialogView)
                        }
                        if (dialogBuilder != null) {
                            dialogBuilder.setTitle(getString(R.string.livechat_gdpr_googletranslate_concent_title))
                        }
                        val textView = dialogView?.findViewById<TextView>(R.id.siq_dialog_textview)
                        textView?.setTypeface(DeviceConfig.getRegularFont())
                        textView?.setMovementMethod(LinkMovementMethod.getInstance())
                        val mainText = getString(R.string.livechat_gdpr_googletranslate_concent)
                        val linkText = getString(R.string.livechat_gdpr_learnmore)
                        val consentPolicyLangUrl = LiveChatUtil.getGoogleTranslateConsentPolicyUrl()
                        // Without a policy URL, the plain consent text is shown and no link is
                        // added.
                        if (TextUtils.isEmpty(consentPolicyLangUrl)) {
                            textView?.setText(mainText)
                        } else {
                            // Opens the consent policy page when the "learn more" part is tapped
                            val clickableSpan = object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(consentPolicyLangUrl)))
                                }
                            }
                            // The link spans start one character after mainText to skip the
                            // joining space. For example, "Abc" and "Learn" give "Abc Learn", with
                            // both spans covering positions 4 to 9.
                            val mainContentText = SpannableString("$mainText $linkText")
                            mainContentText.setSpan(clickableSpan, mainText.length + 1, mainContentText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            mainContentText.setSpan(ForegroundColorSpan(ResourceUtil.fetchAccentColor(activity)), mainText.length + 1, mainContentText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                            textView?.setText(mainContentText)
                        }
                        // Accepting sends a consent request only when the consent config equals 2;
                        // otherwise the button just closes the dialog.
                        dialogBuilder?.setPositiveButton(R.string.livechat_gdpr_chatconsent_accept) { _, _ ->
                            if (LiveChatUtil.getGoogleTranslateConsentConfig() == 2) {
                                GDPRTranslationConsent(salesIQChat?.visitorid, lang, true).request()
                            }
                        }
                        // With config 2, the dialog cannot be dismissed by back, and a decline
                        // button sends the same request with false.
                        if (LiveChatUtil.getGoogleTranslateConsentConfig() == 2) {
                            dialogBuilder?.setCancelable(false)
                            dialogBuilder?.setNegativeButton(R.string.livechat_gdpr_chatconsent_decline) { _, _ ->
                                GDPRTranslationConsent(salesIQChat?.visitorid, lang, false).request()
                            }
                        }
                        dialogBuilder?.create()?.let { alertDialog ->
                            alertDialog.setOnShowListener { alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ResourceUtil.fetchAccentColor(activity)) }
                            alertDialog.setCanceledOnTouchOutside(false)
                            alertDialog.show()
                        }
                    }
                } else if (intent.hasExtra("offlinecase")) {
                    salesIQChat = LiveChatUtil.getChat(chat_id)
                    handleChat()
                }
            }
        }

        // Refreshes both the message list and the bottom input area.
        message.isNotNull() && message!!.equals("refreshchatlist", ignoreCase = true) -> {
            refreshChatList()
            handleBottomView()
        }

        message.equals("appstatus", ignoreCase = true) -> handleAppStatus()

        message == "triggered_chat" -> {
            val botId = intent.getStringExtra("bot_id")
            val botName = intent.getStringExtra("bot_name")
            val isIntelligentTrigger = intent.getBooleanExtra("is_intelligent_trigger", false)
            // The log line records the received bot id, the current waiting chat and the
            // has_to_wait flag.
            LiveChatUtil.log("AnnonId 1 ChatFragment received $botId ${ConversationsUtil.currentTriggerWaitingChat} ${intent.getBooleanExtra("has_to_wait", false)}")
            when {
                intent.getBooleanExtra("has_to_wait", false) -> {
                    // The bot details are stored so that a later broadcast for the same bot id can
                    // be recognised and loaded.
                    ConversationsUtil.currentTriggerWaitingChat = WaitingChatDetails(botId, botName, isIntelligentTrigger)
                    waitForTriggerIfNeeded()
                }
                intent.getBooleanExtra("must_force_load_triggered_chat", false) -> loadTriggeredChat()
                // Without either flag, the chat loads only when the bot id equals the stored
                // waiting chat's bot id (case-sensitive) or the trigger is intelligent. It then
                // clears the waiting state, stops the wait job and re-enables input.
                ConversationsUtil.currentTriggerWaitingChat?.botId == botId || isIntelligentTrigger -> {
                    ConversationsUtil.currentTriggerWaitingChat = null
                    loadTriggeredChat()
                    botTriggerWaitingJob?.cancel()
                    chatViewHolder.msgEditText?.isEnabled = true
                    chatViewHolder.inputParentLayout.alpha = 1.0f
                }
            }
        }

        // When the shown chat's status is 4, every message not matched above is swallowed. This
        // includes closeui, setTitle, the timers, typing and the network messages.
        salesIQChat?.status == 4 -> { /* do nothing */ }

        message.equals("closeui", ignoreCase = true) -> {
            try {
                // Any error while finishing the activity is logged rather than propagated.
                activity?.finish()
            } catch (e: Throwable) {
                LiveChatUtil.log(e)
            }
        }

        message.equals("checkandshareScreenshot", ignoreCase = true) -> shareScreenshot()

        message.equals("setTitle", ignoreCase = true) -> setTitle()

        message.equals("chattimerstart", ignoreCase = true) -> {
            // A missing or unparsable value becomes 0 through the OrZero helpers before the
            // end-chat timer is started.
            val endchattimerstart = intent.getStringExtra("endtimerstart").toLongOrZero()
            val endchattimertime = intent.getStringExtra("endtimertime").toIntOrZero()
            val chid = intent.getStringExtra("chid")
            handleEndChatStartTimer(endchattimerstart, endchattimertime)
            // A "refreshchat" broadcast with the same chid is re-sent, so this handler later runs
            // the refreshchat branch for it. Nothing is sent if the application is unavailable.
            val refreshIntent = Intent("receivelivechat")
            refreshIntent.putExtra("message", "refreshchat")
            refreshIntent.putExtra("chid", chid)
            ZohoLiveChat.getApplicationManager()?.getApplication()?.let {
                LocalBroadcastManager.getInstance(it).sendBroadcast(refreshIntent)
            }
        }

        message.equals("endchattimer", ignoreCase = true) -> {
            chatViewHolder.timerLayout.visibility = View.GONE
            endChatTimer?.cancel()
            if (salesIQChat != null) {
                // The timer's end is recorded for the chat in the background before the chat is
                // reloaded from storage on the IO dispatcher.
                CursorUtility.endChatTimerAsync(salesIQChat!!.chid)
            }
            salesIQChat = withContext(Dispatchers.IO) {
                loadCurrentChat(this@handleMobilistenIntent)
            }
            refreshChatList()
        }

        message.equals("ontyping", ignoreCase = true) -> {
            val chid = intent.getStringExtra("chid")
            val typing = intent.getBooleanExtra("typing", false)
            // The typing subtitle compares against rchatid, not chid. It shows only while typing
            // is true and the chat status is neither 3 nor 4; every other case clears the
            // subtitle.
            if (salesIQChat.isNotNull() && chid != null && chid.equals(salesIQChat?.rchatid, ignoreCase = true) && typing && salesIQChat?.status != 4 && salesIQChat?.status != 3) {
                toolbar?.let { it.setSubTitleWithTypeface(R.string.livechat_messages_operator_typing) }
            } else {
                toolbar?.subtitle = null
            }
        }

        message.equals("onInvalidOperation", ignoreCase = true) -> {
            val application = ZohoLiveChat.getApplicationManager()?.getApplication()
            Toast.makeText(application, R.string.livechat_messages_alert_chatreqfailure, Toast.LENGTH_SHORT).show()
            refreshChatList()
        }

        message.equals("wmsconnect", ignoreCase = true) -> {
            // After the socket connects, the send and action buttons are reset and the subtitle is
            // cleared before the list is refreshed.
            setSendInputButtonState(false)
            setActionButtonState()
            actionBar?.subtitle = null
            refreshChatList()
            if (DeviceConfig.isConnectedToInternet()) {
                chatViewHolder.getnoInternetLayout().visibility = View.GONE
                // A transcript resync of type Reconnection runs when a visitor id exists or the
                // status is 7. Either condition implies salesIQChat is non-null, which the !!
                // calls rely on. Whether the status is 7 is also passed to the sync as a flag.
                if (salesIQChat?.visitorid.isNotNull() || salesIQChat?.status == 7) {
                    chatViewModel.syncMessagesTranscript(salesIQChat!!.convID, salesIQChat!!.visitorid, salesIQChat!!.chid, salesIQChat!!.rchatid, null, null, salesIQChat?.status == 7, true, ChatViewModel.MessageSyncType.Reconnection)
                }
                chatViewModel.messagesStateFlow.value?.let { handleHandOffToOperatorBanner(it) }
            } else {
                chatViewHolder.getnoInternetLayout().visibility = View.VISIBLE
            }
        }

        // Unlike "wmsconnect", this branch leaves the buttons and subtitle alone. It refreshes the
        // bottom view and then runs the same connectivity check and resync.
        message.equals("networkstatus", ignoreCase = true) -> {
            handleBottomView()
            if (DeviceConfig.isConnectedToInternet()) {
                chatViewHolder.getnoInternetLayout().visibility = View.GONE
                if (salesIQChat?.visitorid.isNotNull() || salesIQChat?.status == 7) {
                    val conversationId = salesIQChat?.convID
                    val visitorId = salesIQChat?.visitorid
                    val chid = salesIQChat!!.chid
                    val rchatid = salesIQChat?.rchatid
                    chatViewModel.syncMessagesTranscript(conversationId, visitorId, chid, rchatid, null, null, salesIQChat?.status == 7, true, ChatViewModel.MessageSyncType.Reconnection)
                }
                chatViewModel.messagesStateFlow.value?.let { handleHandOffToOperatorBanner(it) }
            } else {
                chatViewHolder.getnoInternetLayout().visibility = View.VISIBLE
            }
        }
    }
}
