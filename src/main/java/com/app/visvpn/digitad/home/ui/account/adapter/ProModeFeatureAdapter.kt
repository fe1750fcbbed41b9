/*
 * Feeds a RecyclerView with a fixed list of pro-mode feature items, one row per item; each row is
 * inflated from a shared layout, gets its text from the item's title and has its icon loaded
 * asynchronously by Glide from the item's image URL.
 */
package com.app.visvpn.digitad.home.ui.account.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.res.ResourceIdsPrimary
import app.res.ResourceIdsSecondary

import com.app.visvpn.koin.model.ProModeFeatureItem
import com.bumptech.glide.Glide

class ProModeFeatureAdapter(private val featureItems: List<ProModeFeatureItem>) : RecyclerView.Adapter<ProModeFeatureAdapter.FeatureViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(ResourceIdsSecondary.dialog_tax, parent, false)
        return FeatureViewHolder(view)
    }

    override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
        val item = featureItems[position]
        holder.title.text = item.title
        // Glide replaces any earlier request on this ImageView, so a recycled row does not go on
        // loading the previous item's image.
        Glide.with(holder.itemView.context).load(item.imageUrl).into(holder.icon)
    }

    override fun getItemCount(): Int = featureItems.size

    inner class FeatureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(ResourceIdsPrimary.image_view)
        val title: TextView = itemView.findViewById(ResourceIdsPrimary.textView_24)
    }
}
