/*
 * Shows notifications as rows with a title, a description, a relative date and an icon that marks
 * each one as read or unread. Tapping an unread row stores its position and passes the
 * notification to the listener, while tapping a read row is ignored. The caller then marks items
 * read through one of three methods. Each method sets isRead on the shared list items in place,
 * then calls notifyDataSetChanged, and the rebind swaps the icon. markSelectedRead depends on a
 * tap having set selectedPosition first.
 */
package com.app.visvpn.digitad.home.ui.account.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import res.R
import com.app.visvpn.digitad.utils.TimeAgoFormatter
import com.app.visvpn.koin.model.NotificationsList

class NotificationsAdapter(
    private val notifications: ArrayList<NotificationsList>,
    private val onItemClick: NotificationClickListener
) :
    RecyclerView.Adapter<NotificationsAdapter.NotificationViewHolder>() {

    /**
     * Set only by taps on unread rows and 0 before any tap. Calling markSelectedRead before a tap
     * marks the first item, and it throws on an empty list.
     */
    private var selectedPosition = 0

    interface NotificationClickListener {
        fun onNotificationSelected(notification: NotificationsList)
    }

    override fun getItemCount() = notifications.size

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        holder.getTitleView().text = notifications[position].title
        holder.getDescriptionView().text = notifications[position].description
        // start_date_unix is passed unchanged to the shared formatter, which decides its unit.
        holder.getDateView().text =
            TimeAgoFormatter().formatTimeAgo(notifications[position].start_date_unix)

        // Rebound on every bind so a recycled holder refers to its current position.
        holder.itemView.setOnClickListener { handleNotificationClick(position, it) }
        // Both branches set the icon so a recycled row never keeps the previous item's state.
        if (notifications[position].isRead) {
            holder.getIconView().setImageResource(R.drawable.icon_read)
        } else {
            holder.getIconView().setImageResource(R.drawable.icon_unread)
        }
    }

    private fun handleNotificationClick(position: Int, view: View) {
        // A read notification produces no callback and leaves selectedPosition unchanged.
        if (!notifications[position].isRead) {
            selectedPosition = position
            onItemClick.onNotificationSelected(notifications[position])
        }

    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): NotificationViewHolder {
        val v = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.notification_item, viewGroup, false)
        return NotificationViewHolder(v)
    }


    /**
     * Marks the item at the last stored tap position, then redraws every row.
     */
    fun markSelectedRead() {
        notifications[selectedPosition].isRead = true
        notifyDataSetChanged()
    }


    /**
     * Marks the notification whose id equals the argument; the others keep their state.
     */
    fun markReadById(id: String) {
        // Every item with a matching id is set, so duplicate ids are all marked. An id that
        // matches nothing changes no item but still triggers a full refresh.
        for (item in notifications) {
            if (item.id == id) {
                item.isRead = true
            }
        }
        notifyDataSetChanged()
    }


    /**
     * Sets every item read regardless of its prior state, then rebinds all rows.
     */
    fun markAllRead() {
        for (item in notifications) {
            item.isRead = true
        }
        notifyDataSetChanged()
    }

    /**
     * Finds the row's four views once per holder.
     */
    class NotificationViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val titleText: TextView = view.findViewById(R.id.titleText)
        private val descriptionText: TextView =
            view.findViewById(R.id.descriptionText)
        private val dateText: TextView = view.findViewById(R.id.dateText)
        private val iconImage: ImageView = view.findViewById(R.id.iconImage)

        fun getIconView(): ImageView {
            return iconImage
        }

        fun getDescriptionView(): TextView {
            return descriptionText
        }

        fun getDateView(): TextView {
            return dateText
        }

        fun getTitleView(): TextView {
            return titleText
        }

    }
}
