package state

/**
 * State of the Shadowsocks service; the AIDL carries the ordinal.
 */
enum class ConnectionState {
    /**
     * The order is part of the AIDL contract: reordering changes every ordinal sent.
     */
    Idle,
    Connecting,
    Connected,
    Stopping,
    Stopped,
}
