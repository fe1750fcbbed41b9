// Stand-in for the chat SDK's ktx helpers (com.zoho.salesiqembed.ktx): plain functions and view helpers.
package com.zoho.salesiqembed.ktx

import android.app.Activity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import com.zoho.livechat.android.config.DeviceConfig
import java.text.SimpleDateFormat
import java.util.Locale

fun isNotNull(value: Any?): Boolean = value != null

/** Shows or hides the status and navigation bars of the activity's window. */
fun changeStatusAndNavBarVisibility(activity: Activity?, visible: Boolean) {
    val window = activity?.window ?: return
    if (visible) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    } else {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }
}

/** The time of day of a timestamp, e.g. "09:05 PM". */
fun formattedTime(time: Long): String = SimpleDateFormat("hh:mm a", Locale.getDefault()).format(time)

fun Toolbar.setSubTitleWithTypeface(subtitle: String) {
    this.subtitle = subtitle
    for (i in 0 until childCount) {
        (getChildAt(i) as? android.widget.TextView)?.takeIf { it.text == subtitle }?.typeface = DeviceConfig.getRegularFont()
    }
}

fun Toolbar.setSubTitleWithTypeface(subtitle: Int) = setSubTitleWithTypeface(context.getString(subtitle))
