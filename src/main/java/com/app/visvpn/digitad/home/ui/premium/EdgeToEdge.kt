package com.app.visvpn.digitad.home.ui.premium

import androidx.activity.ComponentActivity
import androidx.core.view.WindowCompat

/**
 * Lays the screen out behind the status and navigation bars, as androidx.activity's
 * enableEdgeToEdge does (activity 1.2.4, the version used here, does not have it).
 */
internal fun ComponentActivity.enableEdgeToEdge() {
    // With false, the window no longer pads for the bars, so each view must apply the insets
    // itself.
    WindowCompat.setDecorFitsSystemWindows(window, false)
}
