// Stand-in for the chat SDK's WindowHelper: sets a window's display-cutout mode.
package com.zoho.livechat.android

import android.view.WindowManager

object WindowHelper {
    @JvmStatic
    fun setDisplayCutoutMode(layoutParams: WindowManager.LayoutParams, mode: Int) {
        layoutParams.layoutInDisplayCutoutMode = mode
    }
}
