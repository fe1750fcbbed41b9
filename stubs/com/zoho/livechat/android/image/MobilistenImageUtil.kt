// Stand-in for the chat SDK's MobilistenImageUtil: shares a chat image, or saves it to the Pictures folder.
package com.zoho.livechat.android.image

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import android.widget.Toast
import java.io.File

object MobilistenImageUtil {
    @JvmStatic
    fun shareImage(context: Context, fileName: String, uri: Uri?, file: File?) {
        val shared = uri ?: file?.let { Uri.fromFile(it) } ?: return
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substringAfterLast('.')) ?: "image/*"
        val send = Intent(Intent.ACTION_SEND).setType(type).putExtra(Intent.EXTRA_STREAM, shared).putExtra(Intent.EXTRA_TITLE, fileName)
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    @JvmStatic
    fun saveImage(context: Context, uri: Uri?, fileName: String, file: File?) {
        val source = file ?: return
        val folder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        source.copyTo(File(folder, fileName), overwrite = true)
        Toast.makeText(context, fileName, Toast.LENGTH_SHORT).show()
    }
}
