// Stand-in for the chat SDK's ResourceUtil: the accent colour of a context's theme.
package com.zoho.livechat.android.utils

import android.content.Context
import android.graphics.Color
import android.util.TypedValue

object ResourceUtil {
    @JvmStatic
    fun fetchAccentColor(context: Context?): Int {
        val value = TypedValue()
        return if (context != null && context.theme.resolveAttribute(android.R.attr.colorAccent, value, true)) value.data else Color.BLUE
    }
}
