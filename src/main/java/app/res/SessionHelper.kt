package app.res

import android.content.Intent
import com.app.visvpn.database.Profile
import core.Application

/**
 * Front of the Shadowsocks session: the profile in use and the session controls.
 */
object SessionHelper {
    class CurrentProfile(val profile: Profile)

    /**
     * Null when no profile is in use, including after reset.
     */
    var currentProfile: CurrentProfile? = null

    object Session {
        /**
         * Receivers must register this exact action string, so changing it here means changing
         * them too.
         */
        const val ACTION_CLOSE = "app.shadowsocks.CLOSE"

        /**
         * Tells the Shadowsocks service to stop; the broadcast stays inside this app.
         */
        fun disconnect() {
            val application = Application.application
            application.sendBroadcast(Intent(ACTION_CLOSE).setPackage(application.packageName))
        }

        /**
         * Forgets the session's profile (on logout or account deletion).
         */
        fun reset() {
            currentProfile = null
        }
    }
}
