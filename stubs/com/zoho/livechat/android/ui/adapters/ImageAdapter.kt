// Stand-in for the chat SDK's ImageAdapter: one page per chat image; a tap broadcasts "201" to toggle the viewer's bars.
package com.zoho.livechat.android.ui.adapters

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.PagerAdapter
import com.zoho.livechat.android.models.ChatImageItem

class ImageAdapter(private val activity: Activity, private var images: List<ChatImageItem>) : PagerAdapter() {
    fun changeList(images: List<ChatImageItem>) {
        this.images = images
    }

    override fun getCount(): Int = images.size

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val image = ImageView(activity)
        images[position].file?.let { image.setImageBitmap(BitmapFactory.decodeFile(it.absolutePath)) }
        image.setOnClickListener { LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("201")) }
        container.addView(image)
        return image
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
