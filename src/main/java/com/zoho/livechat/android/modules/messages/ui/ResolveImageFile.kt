/*
 * Checks the image dimensions via ImageUtils under a name from fileName and messageTime, writing
 * the file and its length, 0 if null, into the refs.
 */
package com.zoho.livechat.android.modules.messages.ui

import com.zoho.livechat.android.utils.ImageUtils

import java.io.File

import kotlin.jvm.internal.Ref

internal suspend fun resolveImageFile(
    file: Ref.ObjectRef<File?>,
    imageFile: File?,
    fileName: String?,
    messageTime: Long,
    size: Ref.LongRef
) {
    file.element = ImageUtils.checkImageDimension(imageFile, ImageUtils.getFileName(fileName, messageTime))
    size.element = file.element?.length() ?: 0L
}
