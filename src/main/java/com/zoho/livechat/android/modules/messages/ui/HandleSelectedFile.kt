/*
 * Reads the picked file's URI, MIME type, name and size, then on the main thread either shows the
 * size dialog that reopens the picker or passes the stream to the share confirmation.
 */
package com.zoho.livechat.android.modules.messages.ui

import android.content.Intent
import android.net.Uri

import com.zoho.livechat.android.utils.ImageUtils
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.livechat.android.utils.MobilistenUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun handleSelectedFile(fragment: ChatFragment, intent: Intent?) {
    val uri: Uri? = intent?.data
    val mimeType = MobilistenUtil.File.getMimeType(uri)
    val fileName = ImageUtils.getFileNameFromUri(uri)
    try {
        // A null URI gives size 0, so it is rejected like an empty file.
        val size = if (uri != null) fragment.size(uri) else 0L
        // Only non-empty files below the upload size limit are offered for sharing
        if (size <= 0 || size >= 50000000L) {
            withContext(Dispatchers.Main) {
                fragment.showFileUploadSizeExceededDialog { dialogInterface, _ ->
                    dialogInterface?.dismiss()
                    fragment.openFilePicker()
                }
            }
        } else {
            val fileStream = fragment.getStream(uri)
            withContext(Dispatchers.Main) {
                fragment.shareConfirmation(fileName, mimeType, fileStream, if (uri != null) fragment.size(uri) else 0L)
            }
        }
    } catch (ex: Exception) {
        // Exceptions from sizing, opening the stream or the dialogs are only logged.
        LiveChatUtil.log(ex)
    }
}
