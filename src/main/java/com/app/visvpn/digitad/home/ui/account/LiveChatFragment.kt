package com.app.visvpn.digitad.home.ui.account

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import app.binding.FabRecyclerBinding
import app.res.DrawableRes
import com.app.visvpn.digitad.base.BaseActivity
import com.app.visvpn.digitad.home.ui.account.adapter.ChatListAdapter
import com.app.visvpn.digitad.utils.WindowUtils
import com.app.visvpn.koin.model.ChatList
import com.zoho.livechat.android.VisitorChat
import com.zoho.livechat.android.ZohoLiveChat
import com.zoho.livechat.android.constants.ConversationType
import com.zoho.livechat.android.listeners.ConversationListener
import com.zoho.livechat.android.listeners.OperatorImageListener
import com.zoho.livechat.android.listeners.SalesIQChatListener
import com.zoho.salesiqembed.ZohoSalesIQ

class LiveChatFragment : BaseActivity(), ChatListAdapter.OnItemSelectListener,SalesIQChatListener {

    private val list = ArrayList<ChatList>()
    lateinit var  chatListAdapter : ChatListAdapter
    lateinit var  binding :  FabRecyclerBinding

    /**
     * Builds the list in two passes: ended chats are added first, and the open chats are appended
     * by getOpenChat only once every ended chat has been counted.
     */
    private fun getAllChatMessage() {
        ZohoLiveChat.Chat.getList(ConversationType.ENDED, object : ConversationListener {
            override fun onSuccess(chats: java.util.ArrayList<VisitorChat>?) {
                // Cleared first so a repeated load does not keep the previous entries.
                list.clear()
                // number of chats added so far; open chats are loaded once all ended chats are in
                var fetchedChats = 0
                // The size is read null-safely, but the loop below still uses chats!!, so a null
                // result throws there.
                val totalChats = chats?.size ?: 0
                Log.d("setlistagain",totalChats.toString()+" topp")
                Log.d("setlistagain",fetchedChats.toString()+" topp fetch")
                // With an empty result the loop body never runs, so getOpenChat is not reached
                // from this callback.
                for (chat in chats!!) {
                    var attenderImg: Drawable? = null

                    if (chat.attenderId.startsWith("")){
                        val chatItem = ChatList(
                            chat.chatID,
                            chat.question!!,
                            chat.attenderName!!,
                            chat.attenderEmail.toString(),
                            chat.attenderId.toString(),
                            chat.departmentName.toString(),
                            chat.unreadCount,
                            chat.chatStatus,
                            chat.question.toString(),
                            chat.lastMessage.time.toLong(),
                            "",
                            resources.getDrawable(DrawableRes.ic_logout)
                        )
                        list.add(chatItem)
                        fetchedChats++
                        Log.d("setlistagain","01 top  "+fetchedChats)
                        // The count must equal the total exactly once, so getOpenChat starts after
                        // the last ended chat and runs only one time. For example, with 3 ended
                        // chats the call happens when the third is added.
                        if (fetchedChats == totalChats){
                            getOpenChat()
                        }
                    }
                    else ZohoLiveChat.Chat.fetchAttenderImage(
                        chat.attenderId,
                        true,
                        object : OperatorImageListener {
                            override fun onSuccess(operatorImage: Drawable?) {
                                if (operatorImage!=null){
                                  attenderImg =  operatorImage.current
                                    Log.d("setlistagain","operatorImage not null   " + fetchedChats + totalChats)

                                } else {
                                    Log.d("setlistagain","operatore image null  "+fetchedChats+totalChats)
                                }
                                // Guards against adding more entries than the list reported when
                                // callbacks arrive late.
                                if (fetchedChats<=totalChats){
                                    val chatItem = ChatList(
                                        chat.chatID,
                                        chat.question!!,
                                        chat.attenderName!!,
                                        chat.attenderEmail.toString(),
                                        chat.attenderId.toString(),
                                        chat.departmentName.toString(),
                                        chat.unreadCount,
                                        chat.chatStatus,
                                        chat.question.toString(),
                                        chat.lastMessage.time.toLong(),
                                        "",
                                        attenderImg!!
                                    )
                                    Log.d("setlistagain","02 top  "+fetchedChats)

                                    list.add(chatItem)
                                    fetchedChats++
                                }
                                if (fetchedChats == totalChats) getOpenChat()

                            }



                            // When the image fetch fails, the entry is still added with the
                            // fallback drawable and counted, so the total can still be reached.
                            override fun onFailure(errorCode: Int, errorMessage: String?) {
                                val chatItem = ChatList(
                                    chat.chatID,
                                    chat.question!!,
                                    chat.attenderName!!,
                                    chat.attenderEmail.toString(),
                                    chat.attenderId.toString(),
                                    chat.departmentName.toString(),
                                    chat.unreadCount,
                                    chat.chatStatus,
                                    chat.question.toString(),
                                    chat.lastMessage.time.toLong(),
                                    "",
                                    resources.getDrawable(DrawableRes.ic_logout)
                                )
                                list.add(chatItem)
                                fetchedChats++
                                Log.d("setlistagain","03 top")
                                if (fetchedChats == totalChats) getOpenChat()
                                Log.d("getListImage",errorCode.toString()+errorMessage)
                            }


                        })
                }
                Log.d("getlist", chats.toString())


            }


            override fun onFailure(errorCode: Int, errorMessage: String?) {
                Log.d("getlist", errorCode.toString() + errorMessage)
                Log.d("onFailureCheck", errorCode.toString() + errorMessage)
            }
        })

    }

    /**
     * Used on every resume. It clears the list, adds all ended chats with the fallback drawable,
     * and then loads the open chats.
     */
    private fun getAllChatMessageNew() {
        ZohoLiveChat.Chat.getList(ConversationType.ENDED, object : ConversationListener {
            override fun onSuccess(chats: java.util.ArrayList<VisitorChat>?) {
                // Without this clear, each resume would add the ended chats again.
                list.clear()
                for (chat in chats!!) {

                        val chatItem = ChatList(
                            chat.chatID,
                            chat.question ?: "",
                            chat.attenderName ?: "",
                            chat.attenderEmail.toString(),
                            chat.attenderId.toString(),
                            chat.departmentName.toString(),
                            chat.unreadCount,
                            chat.chatStatus,
                            chat.question.toString(),
                            chat.lastMessage.time.toLong(),
                            "",
                            resources.getDrawable(DrawableRes.ic_logout)
                        )
                        list.add(chatItem)
                }
                // Open chats are loaded only after the ended chats are in, so the sort in
                // getOpenChatNew sees both groups.
                getOpenChatNew()
                Log.d("getlist", "getAllChatMessageNew onsuccess" + chats)


            }


            // On failure the open chats are not loaded, so the loading animation is stopped here.
            override fun onFailure(errorCode: Int, errorMessage: String?) {
                stopAnim()
                Log.d("getlist", "getAllChatMessageNew" + errorCode + errorMessage)
                Log.d("onFailureCheck", errorCode.toString() + errorMessage)
            }
        })

    }

    /**
     * Appends open chats to the ended ones already in list. The adapter is set once, when the last
     * open chat is counted.
     */
    fun getOpenChat() {
        Log.d("setlistagain","getOpenChat"+list.size)
        ZohoLiveChat.Chat.getList(ConversationType.OPEN, object : ConversationListener {
            override fun onSuccess(chats: ArrayList<VisitorChat>?) {
                // number of open chats added so far; the list is shown once all are in
                var fetchedChats = 0
                val totalChats = chats?.size ?: 0
                for (chat in chats!!) {
                    var attenderImg: Drawable? = null

                    if (chat.attenderId.startsWith("")){
                        val chatItem = ChatList(
                            chat.chatID,
                            chat.question!!,
                            chat.attenderName!!,
                            chat.attenderEmail.toString(),
                            chat.attenderId.toString(),
                            chat.departmentName.toString(),
                            chat.unreadCount,
                            chat.chatStatus,
                            chat.question.toString(),
                            chat.lastMessage.time.toLong(),
                            "",
                            resources.getDrawable(DrawableRes.ic_logout)
                        )
                        list.add(chatItem)
                        fetchedChats++
                        if (fetchedChats == totalChats) {
                                Log.d("setlistagain","01"+list.size)
                                // The adapter is replaced on the UI thread because this runs
                                // inside an SDK callback.
                                runOnUiThread {
                                    stopAnim()
                                    chatListAdapter = ChatListAdapter(list, this@LiveChatFragment)
                                    binding.list.adapter = chatListAdapter
                                }

                        }
                    }
                    else ZohoLiveChat.Chat.fetchAttenderImage(
                        chat.attenderId,
                        true,
                        object : OperatorImageListener {
                            override fun onSuccess(operatorImage: Drawable?) {
                               if (operatorImage!= null) attenderImg = operatorImage.current
                                if (fetchedChats<=totalChats){
                                    val chatItem = ChatList(
                                        chat.chatID,
                                        chat.question!!,
                                        chat.attenderName!!,
                                        chat.attenderEmail.toString(),
                                        chat.attenderId.toString(),
                                        chat.departmentName.toString(),
                                        chat.unreadCount,
                                        chat.chatStatus,
                                        chat.question.toString(),
                                        chat.lastMessage.time.toLong(),
                                        "",
                                        attenderImg!!
                                    )
                                    list.add(chatItem)
                                    fetchedChats++
                                }
                                if (fetchedChats == totalChats) {
                                    runOnUiThread {
                                        Log.d("setlistagain","02"+list.size)
                                        stopAnim()
                                        chatListAdapter = ChatListAdapter(list, this@LiveChatFragment)
                                        binding.list.adapter = chatListAdapter
                                    }
                                }
                                Log.d("getListImage01",chat.attenderId.toString())
                                Log.d("getListImage01",operatorImage.toString())

                            }



                            override fun onFailure(errorCode: Int, errorMessage: String?) {
                                val chatItem = ChatList(
                                    chat.chatID,
                                    chat.question!!,
                                    chat.attenderName!!,
                                    chat.attenderEmail.toString(),
                                    chat.attenderId.toString(),
                                    chat.departmentName.toString(),
                                    chat.unreadCount,
                                    chat.chatStatus,
                                    chat.question.toString(),
                                    chat.lastMessage.time.toLong(),
                                    "",
                                    resources.getDrawable(DrawableRes.ic_logout)
                                )
                                list.add(chatItem)
                                // fetchedChats is not incremented in this path. The adapter is set
                                // here only if the count had already reached the total.
                                if (fetchedChats == totalChats) {
                                    Log.d("getListImage01","03"+errorMessage)
                                    runOnUiThread {
                                        stopAnim()
                                        chatListAdapter = ChatListAdapter(list, this@LiveChatFragment)
                                        binding.list.adapter = chatListAdapter
                                    }

                                }
                            }


                        })
                }


            }


            // A failure here leaves the ended chats loaded but not shown, and the user is told to
            // retry.
            override fun onFailure(errorCode: Int, errorMessage: String?) {
                stopAnim()
                Toast.makeText(
                    this@LiveChatFragment,
                    "Something went wrong,Please try again",
                    Toast.LENGTH_LONG
                ).show()
                Log.d("getlist", errorCode.toString() + errorMessage)
            }
        })

    }

    /**
     * Appends the open chats to list and shows the combined list, newest first. Missing fields get
     * defaults: "010" for the id, an empty question, "Support" for the attender name, and 0 for
     * the time.
     */
    private fun getOpenChatNew() {
        Log.d("getlist", "getOpenChatNew"+list.size)
        ZohoLiveChat.Chat.getList(ConversationType.OPEN, object : ConversationListener {
            override fun onSuccess(chats: ArrayList<VisitorChat>?) {
                Log.d("getlist", "onSuccess getOpenChatNew"+ list)
                for (chat in chats!!) {
                    val chatItem = ChatList(
                            chat.chatID ?: "010",
                            chat.question ?: "",
                            chat.attenderName ?: "Support",
                            chat.attenderEmail.toString(),
                            chat.attenderId.toString(),
                            chat.departmentName.toString(),
                            chat.unreadCount,
                            chat.chatStatus,
                            chat.question.toString(),
                            chat.lastMessage.time ?: 0L,
                            "",
                            resources.getDrawable(DrawableRes.ic_logout)
                        )
                        list.add(chatItem)
                }

                // newest chats first
                val sortedList = ArrayList(list.sortedBy { it.lastMessageTime }.reversed())
                Log.d("sortedList", sortedList.toString())

                // The adapter gets the sorted copy, while list keeps fetch order. Items returned
                // by getList are therefore not in the displayed order.
                chatListAdapter = ChatListAdapter(sortedList, this@LiveChatFragment)
                binding.list.adapter = chatListAdapter
                stopAnim()
                Log.d("getlist","getOpenChatNew and stop the anim"+list)
            }


            override fun onFailure(errorCode: Int, errorMessage: String?) {
                stopAnim()
                Toast.makeText(
                    this@LiveChatFragment,
                    "Something went wrong,Please try again",
                    Toast.LENGTH_LONG
                ).show()
                Log.d("getlist", "getOpenChatNew onfailuer" + errorCode + errorMessage)
            }
        })

    }

    /**
     * Returns the live backing list, not a copy, so callers see later additions and clears.
     */
    fun getList(): ArrayList<ChatList>{
        return list
    }

    /**
     * chatId is the chat id passed to Chat.open. The visitor's identity is set before the chat
     * is opened.
     */
    override fun onItemSelect(chatId: String) {
        Log.d("getlist","onItemselect "+chatId)

        ZohoLiveChat.Chat.setTitle("Chat with us now!")
        ZohoSalesIQ.Visitor.setName("Tester")

        val user = sharedPreferenceManager.getUser()
        user?.let {
            // A null or empty email falls back to the account id, which is then used both as the
            // "Account ID" info and as the visitor email.
            if (it.email?.isEmpty() == true || it.email == null) {
                ZohoSalesIQ.Visitor.addInfo("Account ID", it.accountId?.toString());
                ZohoSalesIQ.Visitor.setEmail(it.accountId)

            }else{
                ZohoSalesIQ.Visitor.addInfo("Account ID", it.email);
                ZohoSalesIQ.Visitor.setEmail(it.email)

            }
        }
        ZohoLiveChat.Chat.open(chatId)
    }

    override fun handleChatAttended(chat: VisitorChat) {
        Log.d("chatListner","handleChatAttended")
    }

    override fun handleChatClosed(chat: VisitorChat) {
        Log.d("chatListner","handleChatClosed")
    }

    override fun handleChatMissed(chat: VisitorChat) {
        Log.d("chatListner","handleChatMissed")
    }

    override fun handleChatOpened(chat: VisitorChat) {
        Log.d("chatListner","handleChatOpened")
    }

    override fun handleChatReOpened(chat: VisitorChat) {
        Log.d("chatListner","handleChatReOpened")
    }

    override fun handleChatViewClose(chatId: String?) {
        Log.d("chatListner","handleChatViewClose")
    }

    override fun handleChatViewOpen(chatId: String?) {
                Log.d("chatListner","handleChatViewOpen")
    }

    override fun handleFeedback(chat: VisitorChat?) {
        Log.d("chatListner","handleFeedback")
    }

    override fun handleQueuePositionChange(chat: VisitorChat?) {
        Log.d("chatListner","handleQueuePositionChange")
    }

    override fun handleRating(chat: VisitorChat?) {
        Log.d("chatListner","handleRating")
    }

    /**
     * Registers this activity as the SalesIQ chat listener. The listener is unregistered in
     * onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowUtils.applyActivityBarColors(window , this )
        WindowUtils.makeStatusBarTransparent(window)
         binding = FabRecyclerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.header.titleText.text = "Chat History"
        binding.header.leftImage.setOnClickListener {
            finish()
        }
        // The animation runs until one of the load paths calls stopAnim.
        startAnim()

        ZohoLiveChat.Chat.setListener(this)
        // The chat list shown here is built by this screen from Chat.getList.
        ZohoLiveChat.Conversation.setVisibility(false);


        binding.addButton.setOnClickListener {


            ZohoLiveChat.Chat.setTitle("Chat with us now!")
            ZohoSalesIQ.Visitor.setName("Tester")
            val user = sharedPreferenceManager.getUser()
            user?.let {
                // Same email fallback as onItemSelect, except that setEmail is not called here.
                if (it.email?.isEmpty() == true || it.email == null) {
                    Log.d("getuser",it.accountId?.toString().toString())
                  ZohoSalesIQ.Visitor.addInfo("Account ID", it.accountId?.toString());

                }else {
                    ZohoSalesIQ.Visitor.addInfo("Account ID", it.email);
                    Log.d("getuser",it.email.toString())

                }
                // A new chat is opened only when a user is stored. Without one, the sign-in toast
                // is shown instead.
                ZohoLiveChat.Chat.openNewChat();
            } ?: Toast.makeText(
                this@LiveChatFragment,
                "Please sign in to use this feature",
                Toast.LENGTH_LONG
            ).show()

        }


    }

    /**
     * Reloads the whole list on every resume, so chats that were started or ended while away are
     * shown when the user returns.
     */
    override fun onResume() {
        super.onResume()

        Log.d("checkchatclear","onresume")
        Log.d("checkchatclear",list.size.toString())
        startAnim()
        getAllChatMessageNew()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the listener keeps the SDK from calling back into a destroyed activity. Any
        // exception is only logged, so the teardown still completes.
        try {
            ZohoLiveChat.Chat.setListener(null);

        }catch (e : Exception){
            e.printStackTrace()
        }
    }

}
