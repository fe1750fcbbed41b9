// Stand-in for the chat SDK's ImageUtils: the chat's files on disk (the app's files folder) and image scaling.
package com.zoho.livechat.android.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.provider.OpenableColumns
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.provider.MobilistenInitProvider
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

object ImageUtils {
    /** Images are kept at most this many pixels on their longer side. */
    private const val MAX_IMAGE_SIDE = 1280

    @JvmStatic
    fun getFilesDirectory(): File = File(MobilistenInitProvider.application()!!.filesDir, "mobilisten").apply { mkdirs() }

    @JvmStatic
    fun getFileFromDisk(fileName: String?): File? = fileName?.let { File(getFilesDirectory(), it) }?.takeIf { it.exists() }

    @JvmStatic
    fun getFileNameFromUri(uri: Uri?): String? {
        uri ?: return null
        if (uri.scheme == "content") {
            MobilistenInitProvider.application()?.contentResolver?.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst() && !it.isNull(0)) return it.getString(0)
            }
        }
        return uri.lastPathSegment
    }

    /** A file name made unique by the message time: "<time>_<name>". */
    @JvmStatic
    fun getFileName(fileName: String?, messageTime: Long): String = "${messageTime}_${fileName ?: "file"}"

    @JvmStatic
    fun writeImageToFile(stream: InputStream?, fileName: String): File? {
        stream ?: return null
        val file = File(getFilesDirectory(), fileName)
        stream.use { input -> FileOutputStream(file).use { input.copyTo(it) } }
        return file
    }

    @JvmStatic
    fun getDimensions(width: Int, height: Int): Message.Attachment.Dimension = Message.Attachment.Dimension(width, height)

    /** A copy of the image scaled down to the largest side allowed, or the image itself when it already fits. */
    @JvmStatic
    fun checkImageDimension(imageFile: File?, fileName: String): File? {
        imageFile ?: return null
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(imageFile.absolutePath, options)
        if (options.outWidth <= MAX_IMAGE_SIDE && options.outHeight <= MAX_IMAGE_SIDE) return imageFile
        return loadFile(imageFile.absolutePath, 90, fileName, MAX_IMAGE_SIDE, 0f)
    }

    /** Decodes the image, scales it to at most maxSide pixels, turns it by orientation degrees and writes it as a JPEG. */
    @JvmStatic
    fun loadFile(path: String, quality: Int, fileName: String, maxSide: Int, orientation: Float): File? {
        val bitmap = BitmapFactory.decodeFile(path) ?: return null
        val scale = minOf(1f, maxSide.toFloat() / maxOf(bitmap.width, bitmap.height))
        val matrix = Matrix().apply {
            postScale(scale, scale)
            postRotate(orientation)
        }
        val result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        val file = File(getFilesDirectory(), fileName)
        FileOutputStream(file).use { result.compress(Bitmap.CompressFormat.JPEG, quality, it) }
        return file
    }
}
