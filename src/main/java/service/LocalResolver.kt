package service

import io.nekohasekai.libbox.LocalDNSTransport

/**
 * The local DNS transport registered with libbox while the VPN runs.
 */
object LocalResolver : LocalDNSTransport
