/*
 * Shows one row per active login session, with the device name, the last-used text and an icon
 * picked by device type. The current session gets a "(Current device)" suffix and no remove icon,
 * and tapping its row does nothing. Tapping any other session's row hands that session's tokenId,
 * as a string, to the listener. The adapter reads the list it is given and never changes it, so
 * the caller must build a new adapter or list to show a removal.
 */
package com.app.visvpn.digitad.home.ui.account.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.DeviceType
import res.R
import com.app.visvpn.koin.model.ActiveSessions

class ActiveDevicesAdapter(

    private val sessions: List<ActiveSessions>,
    private val listener: OnDeviceRemoveListener,

) : RecyclerView.Adapter<ActiveDevicesAdapter.DeviceViewHolder>() {

    /**
     * Callback for a tapped session that is not the current one; it receives that session's
     * tokenId converted with toString.
     */
    interface OnDeviceRemoveListener {
        fun onDeviceSelected(id: String)
    }

    override fun getItemCount() = sessions.size

    /**
     * Ignoring the current session here matches the hidden remove icon, so the device in use can
     * never be offered for removal.
     */
    private fun onDeviceClicked(position : Int,view: View) {
        if (!sessions[position].currentSession) {
            listener.onDeviceSelected(sessions[position].tokenId.toString())
        }
    }


    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        // details is force-unwrapped, so every session in the list must carry non-null details or
        // binding throws.
        if (sessions[position].currentSession) {
            holder.getNameView().text =
                sessions[position].details!!.name + " ${"(Current device)"}"
        } else {
            holder.getNameView().text =
                sessions[position].details!!.name
        }

        holder.getLastUsedView().text = sessions[position]._last_used_at


        // A missing type falls back to "android", so DeviceType.fromType always receives a
        // non-null string.
        val type = sessions[position].details!!.type ?: "android"
        // Both branches set the visibility because holders are recycled; a row that once showed
        // the current device would otherwise keep its action icon hidden.
        if (sessions[position].currentSession) {
            holder.getActionView().visibility = View.GONE
        } else {
            holder.getActionView().visibility = View.VISIBLE
        }

        val deviceType = DeviceType.fromType(type)
        holder.getIconView().setImageResource(deviceType.iconRes)

        // The listener is replaced on each bind and captures the position of this bind.
        holder.itemView.setOnClickListener { onDeviceClicked(position, it) }
    }


    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): DeviceViewHolder {
        val v = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.device_item, viewGroup, false)
        return DeviceViewHolder(v)
    }

    /**
     * Looks up the row's views once when the holder is created, so binding only assigns values.
     */
    class DeviceViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val nameText: TextView = view.findViewById(R.id.titleText)
        private val lastUsedText: TextView = view.findViewById(R.id.lastUsedText)
        private val iconImage: ImageView = view.findViewById(R.id.iconImage)
        private val actionImage: ImageView = view.findViewById(R.id.actionImage)
        fun getActionView(): ImageView {
            return actionImage
        }

        fun getIconView(): ImageView {
            return iconImage
        }

        fun getNameView(): TextView {
            return nameText
        }

        fun getLastUsedView(): TextView {
            return lastUsedText
        }

    }
}
