/*
 * Window styling applied in onCreate. VpnSettingsFragment calls applyActivityBarColors and then
 * makeStatusBarTransparent, so the status bar ends transparent while the navigation bar keeps
 * colorPrimaryDark.
 */
package com.app.visvpn.digitad.utils

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.res.R

/**
 * The status and navigation bar look that every screen applies in onCreate.
 */
object WindowUtils {

    fun applyActivityBarColors(window: Window, activity: Activity) {
        window.statusBarColor = ContextCompat.getColor(activity, R.color.colorPrimaryDark)
        window.navigationBarColor = ContextCompat.getColor(activity, R.color.colorPrimaryDark)
    }

    fun makeStatusBarTransparent(window: Window) {
        // statusBarColor only takes effect with TRANSLUCENT_STATUS cleared and
        // DRAWS_SYSTEM_BAR_BACKGROUNDS set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Lets content lay out under the status bar, with stable insets.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }
}
