/*
 * Turns a picked or streamed file into an outgoing chat attachment message. It first makes sure
 * there is a File on disk, writing the stream to one if needed. It then reads the image bounds or
 * media duration from that file. It sends the message through the fragment's chatViewModel, but
 * only when the fragment's salesIQChat has all its IDs. For large files, prepareLargeFileUpload
 * runs on the main thread and finishes before sendMessage is called.
 */
package com.zoho.livechat.android.modules.messages.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import com.zoho.livechat.android.config.LDChatConfig
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.modules.messages.domain.entities.UploadFileType
import com.zoho.livechat.android.utils.ImageUtils
import com.zoho.salesiqembed.ktx.isNotNull
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ShareFileCoroutine(private val file: File?, private val messageTime: Long?, private val stream: InputStream?, private val fileName: String?, private val size: Long, private val mimetype: String?, private val chatFragment: ChatFragment, private val isVoiceNote: Boolean) {
    suspend operator fun invoke() {
        var file = file
        // With no time given, server time is used; the same value names the written file and
        // becomes the message time string.
        val messageTime = messageTime ?: LDChatConfig.getServerTime()
        // A stream is written to disk only when no File was passed; if both are null, nothing
        // below runs and no message is sent.
        if (file == null && isNotNull(stream)) {
            file = ImageUtils.writeImageToFile(stream, ImageUtils.getFileName(fileName, messageTime))
        }
        var dimensions: Message.Attachment.Dimension? = null
        // Stays -1 for non-media files or when no duration can be read.
        var duration: Long = -1
        if (isNotNull(file)) {
            // Dimensions are measured only for files up to 50,000,000 bytes; larger images are
            // sent without them.
            if (size <= 50000000L) {
                if (mimetype != null && mimetype.contains("image")) {
                    val dimensioncalculator = BitmapFactory.Options()
                    // Bounds-only decoding fills outWidth and outHeight without loading pixels, so
                    // the ignored return value is expected.
                    dimensioncalculator.inJustDecodeBounds = true
                    dimensioncalculator.inInputShareable = false
                    dimensioncalculator.inPurgeable = true
                    dimensioncalculator.inPreferredConfig = Bitmap.Config.ALPHA_8
                    dimensioncalculator.inDither = true
                    BitmapFactory.decodeFile(file!!.getAbsolutePath(), dimensioncalculator)
                    dimensions = ImageUtils.getDimensions(dimensioncalculator.outWidth, dimensioncalculator.outHeight)
                }
            }
            var durationText: String? = null
            if (mimetype != null && (mimetype.contains("video") || mimetype.contains("audio"))) {
                if (isNotNull(chatFragment.getContext())) {
                    val retriever = MediaMetadataRetriever()
                    retriever.setDataSource(chatFragment.getContext(), Uri.fromFile(file!!))
                    // A missing or non-numeric duration entry maps to -1, which skips the text
                    // below.
                    val time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
                            ?: -1
                    retriever.release()
                    if (time != -1L) {
                        duration = time
                        // For example, 125000 ms gives 125 s, then minutes 2 and seconds 5, so the
                        // text is "02:05"; minutes are not wrapped into hours, so 3725000 ms gives
                        // "62:05".
                        var seconds = (time / 1000)
                        val minutes = seconds / 60
                        seconds = seconds % 60
                        durationText = (if (minutes < 10) "0" else "") + minutes + ":" + (if (seconds < 10) "0" else "") + seconds
                    }
                }
            }
            val salesiqChat = chatFragment.salesIQChat
            // If any of chid, visitorid or rchatid is null, the file is prepared but never sent.
            if (isNotNull(salesiqChat?.chid) && isNotNull(salesiqChat?.visitorid) && isNotNull(salesiqChat?.rchatid)) {
                // A file of exactly 50,000,000 bytes both gets its dimensions measured above and
                // counts as large here.
                val isLargeFileMsg = size >= 50000000L
                // Large files are prepared on the main thread before the message is sent
                if (isLargeFileMsg) {
                    // withContext suspends until the preparation returns, so sendMessage always
                    // runs after it.
                    withContext(Dispatchers.Main) {
                        prepareLargeFileUpload(chatFragment)
                    }
                }
                chatFragment.chatViewModel.sendMessage(
                    conversationID = salesiqChat?.convID,
                    chatID = salesiqChat?.chid!!,
                    chatVisitorID = salesiqChat?.visitorid!!,
                    type = when {
                        // Checks run in order image, video, audio; a null or unmatched mimetype
                        // falls through to File.
                        mimetype?.contains("image") == true -> Message.Type.Image
                        mimetype?.contains("video") == true -> Message.Type.Video
                        mimetype?.contains("audio") == true -> Message.Type.Audio
                        else -> Message.Type.File
                    },
                    time = messageTime.toString(),
                    attachment = Message.Attachment(
                        mimeType = mimetype,
                        size = size,
                        name = fileName,
                        path = file?.absolutePath,
                        dimensions = dimensions,
                        userType = mimetype
                    ),
                    extras = Message.Extras(
                        localPath = file?.absolutePath,
                        localFileName = file?.name,
                        localSize = size,
                        localDuration = duration,
                        localDurationText = durationText,
                        fileType = if(isVoiceNote) UploadFileType.VoiceNote else UploadFileType.Attachment
                    ),
                    file = file,
                    isLargeFileMsg = isLargeFileMsg
                )
            }
        }
    }
}
