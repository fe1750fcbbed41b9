/*
 * Looks up the on-disk file named after the camera image URI held in SalesIQCache.
 */
package com.zoho.livechat.android.modules.messages.ui

import com.zoho.livechat.android.utils.ImageUtils
import com.zoho.livechat.android.utils.SalesIQCache

import java.io.File

internal suspend fun getImageFileFromCamera(): File? {
    return ImageUtils.getFileFromDisk(ImageUtils.getFileNameFromUri(SalesIQCache.cameraimageuri))
}
