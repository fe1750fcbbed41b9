/*
 * Shows pro-mode features as rows with a title and an image loaded through Glide from each item's
 * imageUrl. Rows have no click handling, and the list is only read.
 */
package com.app.visvpn.digitad.home.ui.account.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import res.R
import com.app.visvpn.koin.model.ProModeFeatureItem
import com.bumptech.glide.Glide

class ProFeatureAdapter(

    private val featureItems: List<ProModeFeatureItem>,

) : RecyclerView.Adapter<ProFeatureAdapter.ProFeatureViewHolder>() {

    override fun getItemCount() = featureItems.size

    override fun onBindViewHolder(holder: ProFeatureViewHolder, position: Int) {
        val item = featureItems[position]

        holder.getTitleView().text = item.title

        // Glide ties the request to the row's context, and loading into the same view replaces any
        // request still pending from that view's previous binding.
        Glide.with(holder.itemView.context)
            .load(item.imageUrl)
            .into(holder.getIconView())
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProFeatureAdapter.ProFeatureViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.pro_features_item, parent, false)
        return ProFeatureViewHolder(v)
    }

    /**
     * Looks up the image and title views once per holder.
     */
    inner class ProFeatureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        private val iconImage: ImageView = itemView.findViewById(R.id.featureImage)
        private val titleText: TextView = itemView.findViewById(R.id.featureTitleText)
        fun getIconView(): ImageView {
            return iconImage
        }

        fun getTitleView(): TextView {
            return titleText
        }
    }

}
