/*
 * Shows chat conversations as rows with a display name, an avatar, the last message, an initial
 * letter, an unread badge and a relative time. When the attender name is empty, the row falls back
 * to "#" plus the chat id, and the initial is cleared. The avatar is set inside callbacks from the
 * live-chat SDK's attender image fetch, so it appears after that call finishes rather than during
 * the bind. Tapping a row records its position and passes the chat id to the listener. Several
 * steps write debug logs under fixed tags.
 */
package com.app.visvpn.digitad.home.ui.account.adapter

import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import res.R
import com.app.visvpn.digitad.utils.TimeAgoFormatter
import com.app.visvpn.koin.model.ChatList
import com.zoho.livechat.android.ZohoLiveChat
import com.zoho.livechat.android.listeners.OperatorImageListener
import java.util.concurrent.TimeUnit

class ChatListAdapter(
    private val dataSet: ArrayList<ChatList>,
    private val onItemClick: OnItemSelectListener
) : RecyclerView.Adapter<ChatListAdapter.ChatViewHolder>() {

    /**
     * Position of the last tapped row, or 0 before any tap.
     */
    private var selectedPosition = 0

    /**
     * Receives the chat id of the tapped row.
     */
    interface OnItemSelectListener {
        fun onItemSelect(chatId: String)
    }

    override fun getItemCount() = dataSet.size

    /**
     * Reads the timestamp as epoch milliseconds and picks the largest unit below its limit, with
     * the count truncated. For example, a diff of 45,000 ms gives "45 seconds ago". A diff of
     * 266,400,000 ms is 74 hours, which is not under 24, so it gives "3 days ago".
     */
    fun formatTimeAgo(timestamp: Long): String {
        val diff = System.currentTimeMillis() - timestamp

        val seconds = TimeUnit.MILLISECONDS.toSeconds(diff)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(diff)
        val hours = TimeUnit.MILLISECONDS.toHours(diff)
        val days = TimeUnit.MILLISECONDS.toDays(diff)

        return when {
            seconds < 60 -> "$seconds seconds ago"
            minutes < 60 -> "$minutes minutes ago"
            hours < 24 -> "$hours hours ago"
            else -> "$days days ago"
        }
    }

    override fun onBindViewHolder(viewHolder: ChatViewHolder, position: Int) {


        // Only an exactly empty name triggers the fallback; a chat with id 12 and no name is shown
        // as "#12".
        if (dataSet[position].attenderName!="")
        {

            viewHolder.getNameView().text = dataSet[position].attenderName
        }else
        {
            viewHolder.getNameView().text = "#"+dataSet[position].chatid

        }
        // The stored attender image is shown whether or not the fetch succeeds
        ZohoLiveChat.Chat.fetchAttenderImage(dataSet[position].attenderId, true, object : OperatorImageListener {
            override fun onSuccess(imageDrawable: Drawable) {
                viewHolder.getAvatarView().setImageDrawable(dataSet[position].attenderImage)

            }

            override fun onFailure(code: Int, cause: String) {
                viewHolder.getAvatarView().setImageDrawable(dataSet[position].attenderImage)

            }
        })
        // Logs the stored drawable's string form under a fixed tag.
        Log.d("notfoundnameDrawable",dataSet[position].attenderImage.toString())

        viewHolder.getMessageView().text = dataSet[position].lastMessage
        // For an empty name, first() throws. The exception is logged and the initial view is
        // cleared, so a recycled row shows no letter of the chat it showed before.
        try {
            viewHolder.getInitialText().text = dataSet[position].attenderName.first().toString()
            Log.d("notfoundname",dataSet[position].attenderName.first().toString())

        }catch (e:Exception)
        {
            Log.d("notfoundname",e.toString())
            viewHolder.getInitialText().text = ""
        }
        // The badge is made visible and filled only when the unread count is non-zero, and hidden
        // otherwise.
        if (dataSet[position].unreadCount != 0) {
            viewHolder.getUnreadView().visibility = View.VISIBLE
            viewHolder.getUnreadView().text = dataSet[position].unreadCount.toString()
        } else {
            viewHolder.getUnreadView().visibility = View.GONE
        }
        val fmtTime = TimeAgoFormatter().formatIsoTimeAgo(dataSet[position].lastMessageTime.toString())
        Log.d("getchatTime",dataSet[position].lastMessageTime.toString())
        Log.d("getchatTime",fmtTime)

        // This millisecond-based result is the text shown in the row.
        val time = formatTimeAgo(dataSet[position].lastMessageTime)

        viewHolder.getTimeView().text = time

        // Rebound on every bind so a recycled holder reports its current chat.
        viewHolder.itemView.setOnClickListener { handleItemClick(position, it) }


    }
    /**
     * Stores the position, then hands the chat id to the listener.
     */
    private fun handleItemClick(position: Int, view: View) {
        selectedPosition = position

        onItemClick.onItemSelect(dataSet[position].chatid)
    }
    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int,
    ): ChatViewHolder {
        val v = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.chat_list_item, viewGroup, false)
        return ChatViewHolder(v)
    }

    /**
     * Finds all six row views once when the holder is created.
     */
    class ChatViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val nameText: TextView = view.findViewById(R.id.nameText)
        private val messageText: TextView = view.findViewById(R.id.messageText)
        private val timeText: TextView = view.findViewById(R.id.timeText)
        private val unreadText: TextView = view.findViewById(R.id.unreadText)
        private val initialText: TextView = view.findViewById(R.id.initialText)
        private val avatarImage: ImageView = view.findViewById(R.id.avatarImage)

        fun getInitialText(): TextView {
            return initialText
        }

        fun getAvatarView(): ImageView {
            return avatarImage
        }

        fun getMessageView(): TextView {
            return messageText
        }

        fun getTimeView(): TextView {
            return timeText
        }

        fun getNameView(): TextView {
            return nameText
        }

        fun getUnreadView(): TextView {
            return unreadText
        }

    }
}
