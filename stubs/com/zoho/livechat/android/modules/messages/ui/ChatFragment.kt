// Stand-in for the chat SDK's ChatFragment: the chat screen of ChatActivity. It shows the chat's messages
// and input, hands "receivelivechat" broadcasts to handleMobilistenIntent and results to handleActivityResult,
// and sends through ValidateAndSendMessageCoroutine and ShareFileCoroutine.
package com.zoho.livechat.android.modules.messages.ui

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.livechat.android.R
import com.zoho.livechat.android.VisitorChat
import com.zoho.livechat.android.ZohoLiveChat
import com.zoho.livechat.android.config.LDChatConfig
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.conversations.data.ConversationsRepository
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.provider.CursorUtility
import com.zoho.livechat.android.provider.MobilistenFileProvider
import com.zoho.livechat.android.ui.activities.ChatActivity
import com.zoho.livechat.android.ui.fragments.BaseFragment
import com.zoho.livechat.android.utils.ImageUtils
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.livechat.android.utils.SalesIQCache
import com.zoho.salesiqembed.ZohoSalesIQ
import java.io.File
import java.io.InputStream
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChatFragment : BaseFragment() {
    var salesIQChat: SalesIQChat? = null
    var currentChatId: String? = null
    val currentConversationId: String? get() = salesIQChat?.convID
    lateinit var chatViewModel: ChatViewModel
    lateinit var chatViewHolder: ChatViewHolder
    var messagesAdapter: MessagesAdapter? = null
    var chatLinearLayoutManager: LinearLayoutManager? = null
    var waitingTimer: CountDownTimer? = null
    var endChatTimer: CountDownTimer? = null
    var queueTimer: CountDownTimer? = null
    var botTriggerWaitingJob: Job? = null
    val toolbar: Toolbar? get() = (activity as? ChatActivity)?.toolbar
    val actionBar: ActionBar? get() = (activity as? AppCompatActivity)?.supportActionBar

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            lifecycleScope.launch { handleMobilistenIntent(intent) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        chatViewHolder = ChatViewHolder(requireContext())
        return chatViewHolder.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        chatViewModel = ViewModelProvider(this)[ChatViewModel::class.java]
        chatLinearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, true)
        messagesAdapter = MessagesAdapter(this)
        chatViewHolder.messages.layoutManager = chatLinearLayoutManager
        chatViewHolder.messages.adapter = messagesAdapter
        currentChatId = arguments?.getString("chid")
        salesIQChat = LiveChatUtil.getChat(currentChatId)
        LiveChatUtil.setCurrentChatID(currentChatId)
        lifecycleScope.launch { chatViewModel.messagesStateFlow.collect { messagesAdapter?.submit(it.orEmpty()) } }
        chatViewHolder.sendButton.setOnClickListener { onSendClicked() }
        chatViewHolder.attachButton.setOnClickListener { openFilePicker() }
        chatViewHolder.cameraButton.setOnClickListener {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) takePicture()
            else requestPermissions(arrayOf(Manifest.permission.CAMERA), 302)
        }
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, IntentFilter("receivelivechat"))
        setTitle()
        handleChat()
    }

    override fun onDestroyView() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
        listOf(waitingTimer, endChatTimer, queueTimer).forEach { it?.cancel() }
        super.onDestroyView()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        lifecycleScope.launch { handleActivityResult(requestCode, resultCode, data) }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        lifecycleScope.launch { handleActivityResult(requestCode, Activity.RESULT_OK, null) }
    }

    override fun onNetworkChange(isNetworkAvailable: Boolean) {
        chatViewHolder.getnoInternetLayout().visibility = if (isNetworkAvailable) View.GONE else View.VISIBLE
    }

    private fun onSendClicked() {
        val text = chatViewHolder.msgEditText.text.toString()
        val isFormMessage = SalesIQCache.getCurrentSalesIQFormMessage() != null
        lifecycleScope.launch {
            ValidateAndSendMessageCoroutine(text.isNotBlank(), this@ChatFragment, isFormMessage, text.trim(), "Type a message to send").invoke()
        }
    }

    /** A visitor's text message for the chat, not yet stored. */
    fun getNewMessageInstance(salesIQChat: SalesIQChat?, messageText: String?): Message? {
        val chid = salesIQChat?.chid ?: return null
        val time = LDChatConfig.getServerTime()
        return Message(time.toString(), chid, Message.Type.Text, time, messageText, salesIQChat.visitorid)
    }

    fun sendMessage(text: String) {
        val chat = salesIQChat
        if (chat == null) {
            handleNewChatRequest(text)
            return
        }
        chatViewModel.sendMessage(chat.convID, chat.chid, chat.visitorid ?: "", Message.Type.Text, LDChatConfig.getServerTime().toString(), message = text)
    }

    /** Answers the pending form question: as a chat message, or (a department chosen) as the form's answer only. */
    fun sendFormMessage(text: String, isSendAsMessage: Boolean, messageId: Long?) {
        SalesIQCache.setCurrentSalesIQFormMessage(null)
        chatViewModel.formAnswer = text
        if (isSendAsMessage) sendMessage(text)
    }

    /** Starts a new chat with the question and opens it here. */
    fun handleNewChatRequest(question: String) {
        lifecycleScope.launch {
            var chatId: String? = null
            ConversationsRepository.getInstance(requireActivity().application).startConversation("", question, false, false, ZohoSalesIQ.Visitor.getName(), ZohoSalesIQ.Visitor.getEmail(), null) { chatId = it }
            val chat = LiveChatUtil.getChat(chatId) ?: return@launch
            salesIQChat = chat
            currentChatId = chatId
            LiveChatUtil.setCurrentChatID(chatId)
            ZohoLiveChat.Chat.getListener()?.handleChatOpened(VisitorChat(chat))
            sendMessage(question)
            chatViewModel.setAndRefreshCurrentConversationData(salesIQChat?.convID, chatId)
            handleChat()
        }
    }

    /** A reply to a proactive chat (status 7) turns it into a waiting chat with the reply as its question. */
    fun handleProactiveReplyMessage(message: String) = replyAndOpen(message)

    /** A reply to a triggered chat (status 6) turns it into a waiting chat with the reply as its question. */
    fun handleTriggerReplyMessage(message: String) = replyAndOpen(message)

    private fun replyAndOpen(message: String) {
        val chat = salesIQChat ?: return handleNewChatRequest(message)
        chat.question = message
        chat.status = 1
        CursorUtility.syncConversation(chat)
        sendMessage(message)
        handleChat()
    }

    fun refreshChatList() {
        chatViewModel.refresh()
    }

    /** The input is shown while the chat is not ended (3 or 4). */
    fun handleBottomView() {
        val ended = salesIQChat?.status == 3 || salesIQChat?.status == 4
        chatViewHolder.inputParentLayout.visibility = if (ended) View.GONE else View.VISIBLE
        setActionButtonState()
    }

    fun handleChat() {
        chatViewModel.setAndRefreshCurrentConversationData(salesIQChat?.convID, salesIQChat?.chid)
        handleBottomView()
    }

    fun handleAppStatus() = handleBottomView()

    fun setTitle() {
        toolbar?.title = salesIQChat?.attenderName?.takeIf { it.isNotEmpty() } ?: ZohoLiveChat.Chat.getTitle()
    }

    fun handleWaitingTimer(startTime: Long, waitingTime: Long) {
        waitingTimer?.cancel()
        val remaining = startTime + waitingTime * 1000 - LDChatConfig.getServerTime()
        if (remaining <= 0) return
        chatViewHolder.queueParent.visibility = View.VISIBLE
        waitingTimer = countDown(remaining, chatViewHolder.queueParent) { chatViewHolder.queueParent.visibility = View.GONE }
    }

    /** Shows the end-chat countdown; at zero the chat ends through an "endchattimer" broadcast. */
    fun handleEndChatStartTimer(startTime: Long, seconds: Int) {
        endChatTimer?.cancel()
        val remaining = startTime + seconds * 1000L - LDChatConfig.getServerTime()
        if (remaining <= 0) return
        salesIQChat?.chid?.let { CursorUtility.startEndChatTimer(it) }
        chatViewHolder.timerLayout.visibility = View.VISIBLE
        endChatTimer = countDown(remaining, chatViewHolder.timerLayout) {
            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(Intent("receivelivechat").putExtra("message", "endchattimer"))
        }
    }

    private fun countDown(millis: Long, label: TextView, onDone: () -> Unit) = object : CountDownTimer(millis, 1000) {
        override fun onTick(left: Long) {
            label.text = "%02d:%02d".format(left / 60000, left / 1000 % 60)
        }

        override fun onFinish() = onDone()
    }.start()

    fun handleConnectedToBannerVisibility(visible: Boolean, attenderName: String?) {
        chatViewHolder.banner.text = "Connected to $attenderName"
        chatViewHolder.banner.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** The banner tells of the hand-off once the newest message comes from an operator. */
    fun handleHandOffToOperatorBanner(messages: List<Message>) {
        val last = messages.maxByOrNull { it.time }
        val fromOperator = last?.sender != null && last.sender != salesIQChat?.visitorid
        handleConnectedToBannerVisibility(fromOperator, last?.sender)
    }

    /** The input stays dimmed until the bot trigger arrives or the wait ends. */
    fun waitForTriggerIfNeeded() {
        botTriggerWaitingJob?.cancel()
        botTriggerWaitingJob = lifecycleScope.launch {
            chatViewHolder.msgEditText.isEnabled = false
            chatViewHolder.inputParentLayout.alpha = 0.38f
            WaitForTriggerCoroutine().invoke()
            chatViewHolder.msgEditText.isEnabled = true
            chatViewHolder.inputParentLayout.alpha = 1.0f
        }
    }

    fun loadTriggeredChat() {
        salesIQChat = LiveChatUtil.getChat(currentChatId) ?: LiveChatUtil.getChat("trigger_temp_chid") ?: salesIQChat
        handleChat()
    }

    /** Shares a screenshot left waiting for this chat. */
    fun shareScreenshot() {
        val screenshot = SalesIQCache.screenshot ?: return
        SalesIQCache.screenshot = null
        shareFile(null, screenshot, "image/png", screenshot.length(), screenshot.name, null)
    }

    fun setSendInputButtonState(enabled: Boolean) {
        chatViewHolder.sendButton.isEnabled = enabled || chatViewHolder.msgEditText.text.isNotEmpty()
    }

    fun setActionButtonState() {
        val open = salesIQChat?.status != 3 && salesIQChat?.status != 4
        chatViewHolder.attachButton.isEnabled = open
        chatViewHolder.cameraButton.isEnabled = open
    }

    fun shareFile(stream: InputStream?, file: File?, mimeType: String?, size: Long, fileName: String?, messageTime: Long?) {
        lifecycleScope.launch(Dispatchers.IO) {
            ShareFileCoroutine(file, messageTime, stream, fileName, size, mimeType, this@ChatFragment, false).invoke()
            withContext(Dispatchers.Main) { chatViewModel.refresh() }
        }
    }

    fun size(uri: Uri): Long {
        requireContext().contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use {
            if (it.moveToFirst() && !it.isNull(0)) return it.getLong(0)
        }
        return 0L
    }

    fun getStream(uri: Uri?): InputStream? = uri?.let { requireContext().contentResolver.openInputStream(it) }

    fun openFilePicker() {
        launchFilePicker(Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE))
    }

    /** The camera writes into a file of the chat's folder, through the chat's file provider. */
    fun takePicture() {
        val file = File(ImageUtils.getFilesDirectory(), "camera_${LDChatConfig.getServerTime()}.jpg")
        SalesIQCache.cameraimageuri = MobilistenFileProvider.getUri(file)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, SalesIQCache.cameraimageuri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        requireActivity().startActivityForResult(intent, 1)
    }

    /** Asks before sharing a picked file; an image is shown, scaled to the allowed size. */
    fun shareConfirmation(fileName: String?, mimeType: String?, stream: InputStream?, size: Long) {
        val builder = AlertDialog.Builder(requireActivity()).setTitle(fileName).setNegativeButton(android.R.string.cancel, null)
        if (mimeType?.startsWith("image") == true) {
            val time = LDChatConfig.getServerTime()
            val file = Ref.ObjectRef<File?>()
            val drawable = Ref.ObjectRef<Drawable?>()
            loadSharedImage(file, stream, fileName, time, drawable)
            val scaled = Ref.ObjectRef<File?>()
            val scaledSize = Ref.LongRef()
            lifecycleScope.launch {
                withContext(Dispatchers.IO) { resolveImageFile(scaled, file.element, fileName, time, scaledSize) }
                builder.setView(ImageView(requireContext()).apply { setImageDrawable(drawable.element) })
                    .setPositiveButton(R.string.livechat_messages_share) { _, _ -> shareFile(null, scaled.element, mimeType, scaledSize.element, fileName, time) }
                    .show()
            }
        } else {
            builder.setMessage(R.string.livechat_messages_sharefile_ques)
                .setPositiveButton(R.string.livechat_messages_share) { _, _ -> shareFile(stream, null, mimeType, size, fileName, null) }
                .show()
        }
    }

    fun showFileUploadSizeExceededDialog(onClick: DialogInterface.OnClickListener? = null) {
        AlertDialog.Builder(requireActivity()).setMessage(R.string.mobilisten_file_upload_size_limit_exceeded)
            .setPositiveButton(android.R.string.ok, onClick).show()
    }

    /** Opens the image viewer on one image of this chat. */
    fun openImage(message: Message) {
        val args = Bundle().apply {
            putString("chat_id", message.chatId)
            putString("message_id", message.id)
            putString("display_name", message.sender)
            putString("file_name", message.attachment?.name)
            putLong("time", message.time)
        }
        parentFragmentManager.beginTransaction().add(R.id.siq_fragment_container, ImageViewerFragment().apply { arguments = args })
            .addToBackStack(null).commit()
    }

    /** The views of the chat screen. */
    class ChatViewHolder(context: Context) {
        val banner = TextView(context).apply { visibility = View.GONE }
        val timerLayout = TextView(context).apply { visibility = View.GONE }
        val queueParent = TextView(context).apply { visibility = View.GONE }
        private val noInternetLayout = TextView(context).apply { text = "No internet connection"; visibility = View.GONE }
        val messages = RecyclerView(context)
        val msgEditText = EditText(context)
        val sendButton = Button(context).apply { text = "Send" }
        val attachButton = Button(context).apply { text = "Attach" }
        val cameraButton = Button(context).apply { text = "Camera" }
        val inputParentLayout = LinearLayout(context).apply {
            addView(attachButton)
            addView(cameraButton)
            addView(msgEditText, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(sendButton)
        }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            listOf(noInternetLayout, banner, timerLayout, queueParent).forEach { addView(it) }
            addView(messages, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(inputParentLayout)
        }

        fun getnoInternetLayout(): View = noInternetLayout
    }

    /** The chat's messages, newest first; an image message opens the image viewer. */
    class MessagesAdapter(private val fragment: ChatFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var messages: List<Message> = emptyList()
        private var chat: SalesIQChat? = null

        fun setSalesIQChat(chat: SalesIQChat?) {
            this.chat = chat
        }

        fun submit(messages: List<Message>) {
            this.messages = messages.sortedByDescending { it.time }
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = messages.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val message = messages[position]
            (holder.itemView as TextView).text = message.text ?: message.attachment?.name
            holder.itemView.setOnClickListener { if (message.type == Message.Type.Image) fragment.openImage(message) }
        }
    }
}
