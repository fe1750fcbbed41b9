package core

import android.content.Context

/**
 * VPN settings, read from the same preferences file and keys that app.profile.ProfileManager
 * writes the active profile to.
 */
object Settings {
    /**
     * A getter, so every read fetches the preferences again and nothing touches the holder before
     * it is set.
     */
    private val prefs
        get() = Application.application.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)

    var startedByUser: Boolean
        get() = prefs.getBoolean("flutter.started_by_user", false)
        set(value) = prefs.edit().putBoolean("flutter.started_by_user", value).apply()

    /**
     * Empty string when no profile is active; never null.
     */
    val activeConfigPath: String
        get() = prefs.getString("flutter.active_config_path", "") ?: ""

    val activeProfileName: String
        get() = prefs.getString("flutter.active_profile_name", "") ?: ""

    /**
     * Unlike the other keys, this one has no "flutter." prefix.
     */
    val configOptions: String
        get() = prefs.getString("config_options_json", "") ?: ""

    val disableMemoryLimit: Boolean
        get() = prefs.getBoolean("flutter.disable_memory_limit", false)
}
