package com.app.visvpn.database

/**
 * A Shadowsocks server profile.
 */
class Profile {
    var id: Long = 0
    var name: String? = null
    var host: String = ""
    var remotePort: Int = 8388
    var password: String = ""
    var method: String = ""

    /**
     * Copies everything but the id, so a new profile starts from this one's settings.
     */
    fun copySettingsTo(profile: Profile) {
        profile.name = name
        profile.host = host
        profile.remotePort = remotePort
        profile.password = password
        profile.method = method
    }
}
