/*
 * Forwards an upload-size overrun to the size-exceeded dialog.
 */
package com.zoho.livechat.android.modules.messages.ui

internal fun ChatFragment.notifyFileUploadSizeExceeded() {
    showFileUploadSizeExceededDialog()
}
