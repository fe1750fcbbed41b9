/*
 * Writes a shared image stream to a file named from fileName and messageTime, then loads a
 * drawable from that file. Both results are returned through the Ref holders.
 */
package com.zoho.livechat.android.modules.messages.ui

import android.graphics.drawable.Drawable
import com.zoho.livechat.android.utils.ImageUtils
import java.io.File
import java.io.InputStream
import kotlin.jvm.internal.Ref

internal fun ChatFragment.loadSharedImage(
    file: Ref.ObjectRef<File?>,
    stream: InputStream?,
    fileName: String?,
    messageTime: Long,
    imageDrawable: Ref.ObjectRef<Drawable?>
) {
    file.element = ImageUtils.writeImageToFile(stream, ImageUtils.getFileName(fileName, messageTime))
    // If writing gives no file, the drawable holder is set to null as well.
    imageDrawable.element = if (file.element != null && file.element?.absolutePath != null) {
        Drawable.createFromPath(file.element?.absolutePath)
    } else {
        null
    }
}
