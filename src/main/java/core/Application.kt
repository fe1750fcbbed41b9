package core

import android.content.Context
import android.os.PowerManager

/**
 * The process-wide application holder the VPN core reads its context from. The app's own
 * Application class extends this one, so the holder is set as soon as the process attaches.
 */
open class Application : android.app.Application() {

    /**
     * Set here rather than in onCreate so anything running before onCreate can already read the
     * holder.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        application = this
    }

    companion object {
        /**
         * Reading this before attachBaseContext has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var application: android.app.Application
        /**
         * Looked up once, on first use; application must already be set.
         */
        val powerManager by lazy { application.getSystemService(Context.POWER_SERVICE) as PowerManager }
    }
}
