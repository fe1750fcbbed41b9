package app.res

/**
 * The kind of device a session runs on, as the backend names it, with the icon shown for it.
 */
enum class DeviceType(val type: String, val iconRes: Int) {
    ANDROID("android", R.drawable.ic_device_android),
    IOS("ios", R.drawable.ic_device_ios),
    DESKTOP("desktop", R.drawable.ic_device_desktop);

    companion object {
        /**
         * Matches ignoring case; an unknown or empty type falls back to ANDROID, never null.
         */
        fun fromType(type: String): DeviceType =
            values().firstOrNull { it.type.equals(type, ignoreCase = true) } ?: ANDROID
    }
}
