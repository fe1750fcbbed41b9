/*
 * Routes activity results for the chat screen by request code. A picked file is passed to
 * handleSelectedFile on the IO dispatcher. A camera capture is read back through
 * SalesIQCache.cameraimageuri, then sized, resized, and either shared or used to start or answer a
 * chat. Codes 301 and 302 relaunch the file chooser or the camera. File and cursor work runs
 * inside withContext(Dispatchers.IO), while branching and UI calls stay on the caller's
 * dispatcher. The camera branch acts only when cameraimageuri is non-null.
 */
package com.zoho.livechat.android.modules.messages.ui

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.zoho.livechat.android.R
import com.zoho.livechat.android.ZohoLiveChat
import com.zoho.livechat.android.config.LDChatConfig
import com.zoho.livechat.android.utils.ImageUtils
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.livechat.android.utils.ManifestPermissionUtil
import com.zoho.livechat.android.utils.MobilistenUtil
import com.zoho.livechat.android.utils.SalesIQCache
import com.zoho.salesiqembed.ktx.isNotNull
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspends for IO work, so it must be called from a coroutine; request codes other than 0, 1, 301
 * and 302 do nothing.
 */
internal suspend fun ChatFragment.handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    when (requestCode) {
        0 -> {
            /**Pick file result*/
            if (resultCode == Activity.RESULT_OK) {
                withContext(Dispatchers.IO) {
                    // A null Intent is skipped even when the result is OK.
                    data?.let { handleSelectedFile(this@handleActivityResult, it) }
                }
            }
        }
        1 -> kotlin.run {
            /**Camera result*/
            if (resultCode == Activity.RESULT_OK && SalesIQCache.cameraimageuri.isNotNull()) {
                // Notifies content observers of the capture URI before the image file is read and
                // queried below.
                activity?.contentResolver?.notifyChange(
                    SalesIQCache.cameraimageuri,
                    null
                )
                val file = withContext(Dispatchers.IO) {
                    getImageFileFromCamera()
                }
                // The completion callback is empty, so the scan is not awaited before the image is
                // shared.
                MediaScannerConnection.scanFile(
                    context, arrayOf(file?.absolutePath), null
                ) { _, _ ->}
                try {
                    val mimeType = MobilistenUtil.File.getMimeType(SalesIQCache.cameraimageuri)
                    // initialize the message time

                    val messageTime = LDChatConfig.getServerTime()
                    val filename = file?.name
                    // size stays 0 when there is no file or the query returns no cursor, and 0
                    // still passes the limit check below.
                    var size = 0L
                    var resizedFile: File? = null
                    withContext(Dispatchers.IO){
                        if (file != null) {
                            val selectedImagePath: String = file.absolutePath
                            val queryUri: Uri = SalesIQCache.cameraimageuri
                            ZohoLiveChat.getApplicationManager()?.application?.contentResolver
                                ?.query(queryUri, null, null, null, null)?.use { returnCursor ->
                                val sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE).let { if(it > -1) it else returnCursor.getColumnIndex(MediaStore.Images.Media.SIZE) }
                                val orientationIndex = returnCursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION)
                                returnCursor.moveToFirst()
                                size = returnCursor.getLong(sizeIndex)
                                // A missing orientation column gives 0f; a stored value of 90
                                // becomes 90.0f and is passed to loadFile.
                                val orientation = (when(orientationIndex > -1){true -> returnCursor.getInt(orientationIndex) else -> 0}).toFloat()
                                // resizedFile is assigned inside the IO block and read only after
                                // withContext returns; its name is built from the capture's
                                // filename and messageTime.
                                resizedFile = ImageUtils.loadFile(
                                    selectedImagePath,
                                    100,
                                    ImageUtils.getFileName(filename, messageTime),
                                    200,
                                    orientation
                                )
                            }
                        }
                    }
                    // upload size limit in bytes
                    if (size < 50000000L) {
                        // With no chat yet, or a chat with status 7 or 6, the image is not sent
                        // here. Instead, the share-file question string starts or answers the
                        // conversation, and the list and bottom view are refreshed. Only an
                        // existing chat in any other status shares the resized file.
                        when {
                            salesIQChat == null -> {
                                handleNewChatRequest(getString(R.string.livechat_messages_sharefile_ques))
                                refreshChatList()
                                handleBottomView()
                            }
                            salesIQChat?.status == 7 -> {
                                handleProactiveReplyMessage(getString(R.string.livechat_messages_sharefile_ques))
                                refreshChatList()
                                handleBottomView()
                            }
                            salesIQChat?.status == 6 -> {
                                handleTriggerReplyMessage(getString(R.string.livechat_messages_sharefile_ques))
                                refreshChatList()
                                handleBottomView()
                            }
                            else -> {
                                handleBottomView()
                                // The resized copy is uploaded, but size and filename still
                                // describe the original capture.
                                shareFile(
                                    null,
                                    resizedFile,
                                    mimeType,
                                    size,
                                    filename,
                                    messageTime
                                )
                            }
                        }
                    } else {
                        // An oversized capture deletes the resized copy and only shows a toast;
                        // for example, 60,000,000 bytes ends here, while 49,999,999 bytes is
                        // shared.
                        resizedFile?.delete()
                        Toast.makeText(
                            ZohoLiveChat.getApplicationManager()?.application,
                            R.string.mobilisten_file_upload_size_limit_exceeded,
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                } catch (e: Exception) {
                    /** Just so that the app doesn't stop*/
                    LiveChatUtil.log(e)
                }
            }
        }
        // Opens the system content chooser for any openable type through launchFilePicker, so its
        // result comes back as request code 0.
        301 -> {
            if (activity.isNotNull()) {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "*/*"
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                try {
                    launchFilePicker(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(activity, "Please install a File Manager.", Toast.LENGTH_SHORT).show()
                }
            }
        }
        302 -> {
            // Takes a picture only when an activity is attached and CAMERA permission is granted.
            if (activity.isNotNull() && ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                takePicture()
            } else if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)){
                ManifestPermissionUtil.addBlockPermission(Manifest.permission.CAMERA)
            }
        }
    }
}
