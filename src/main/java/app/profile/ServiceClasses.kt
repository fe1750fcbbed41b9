package app.profile

import com.app.visvpn.xray.bg.VPNService

/**
 * Changing the class here changes which service callers start or bind.
 */
object ServiceClasses {
    /**
     * The service class that hosts XrayCore.
     */
    fun serviceClass(): Class<*> = VPNService::class.java
}
