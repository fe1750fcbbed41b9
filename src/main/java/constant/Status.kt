package constant

/**
 * State of the Xray VPN service; clients receive the ordinal.
 */
enum class Status {
    /**
     * Clients get the ordinal, so reordering or inserting entries changes their meaning.
     */
    Stopped,
    Starting,
    Started,
    Stopping,
}
