package config

import core.Application

/**
 * Follows the running package, so a changed applicationId needs no edit here.
 */
object XrayConfig {
    /**
     * The Xray service runs inside this app, so its close broadcast goes to the app's own package.
     */
    fun xrayPackageName(): String = Application.application.packageName
}
