package app.profile

import android.content.Context
import org.json.JSONObject

/**
 * Working dir falls back to internal files when getExternalFilesDir returns null, such as when
 * external storage is unavailable.
 */
object ConfigOptionsBuilder {
    /**
     * Default options handed to Mobile.buildConfig alongside the profile.
     */
    fun build(context: Context): String = JSONObject()
        .put("log-level", "warn")
        .put("working-dir", context.getExternalFilesDir(null)?.path ?: context.filesDir.path)
        .toString()
}
