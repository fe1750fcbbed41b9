/*
 * Opens a chooser for the intent and returns its result as request code 0.
 */
package com.zoho.livechat.android.modules.messages.ui

import android.content.Intent

internal fun ChatFragment.launchFilePicker(intent: Intent) {
    activity?.startActivityForResult(Intent.createChooser(intent, "Select a File to Upload"), 0)
}
