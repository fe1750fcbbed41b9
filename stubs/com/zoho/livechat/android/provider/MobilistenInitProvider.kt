// Stand-in for the chat SDK's MobilistenInitProvider: the content provider (declared in the manifest) that
// hands the SDK the application when the app starts.
package com.zoho.livechat.android.provider

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

class MobilistenInitProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        app = context?.applicationContext as? Application
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0

    companion object {
        private var app: Application? = null

        /** Hosts that create providers only on first use (Robolectric) have not run onCreate yet: the process's application then. */
        @JvmStatic
        fun application(): Application? = app ?: runCatching {
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as? Application
        }.getOrNull()
    }
}
