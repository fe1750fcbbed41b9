// Stand-in for the chat SDK's MobilistenUtil: toasts from the application and a file's mime type.
package com.zoho.livechat.android.utils

import android.net.Uri
import android.webkit.MimeTypeMap
import android.widget.Toast
import com.zoho.livechat.android.provider.MobilistenInitProvider

object MobilistenUtil {
    @JvmStatic
    @JvmOverloads
    fun showToast(message: String?, duration: Int = Toast.LENGTH_SHORT) {
        MobilistenInitProvider.application()?.let { Toast.makeText(it, message, duration).show() }
    }

    @JvmStatic
    @JvmOverloads
    fun showToast(message: Int, duration: Int = Toast.LENGTH_SHORT) {
        MobilistenInitProvider.application()?.let { Toast.makeText(it, message, duration).show() }
    }

    object File {
        /** The content resolver's type for content uris, otherwise the type of the name's extension. */
        @JvmStatic
        fun getMimeType(uri: Uri?): String? {
            uri ?: return null
            if (uri.scheme == "content") MobilistenInitProvider.application()?.contentResolver?.getType(uri)?.let { return it }
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()).lowercase())
        }
    }
}
