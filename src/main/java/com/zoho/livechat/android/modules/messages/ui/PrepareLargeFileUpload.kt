package com.zoho.livechat.android.modules.messages.ui

import android.view.WindowManager

/**
 * Runs on the main thread before a large file is sent: the screen is kept on so the upload is not
 * cut off by the device going to sleep.
 */
internal fun prepareLargeFileUpload(fragment: ChatFragment) {
    // Does nothing when the fragment has no activity. The flag stays set until it is cleared.
    fragment.activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}
