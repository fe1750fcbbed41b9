package constant

/**
 * Why the VPN service stopped on its own; clients receive the ordinal.
 */
enum class Alert {
    /**
     * Clients get the ordinal, so reordering or inserting entries changes their meaning.
     */
    EmptyConfiguration,
    StartCommandServer,
    CreateService,
    StartService,
}
