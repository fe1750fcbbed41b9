// Stand-in for libbox's LocalDNSTransport (sing-box native core): a DNS transport the host offers.
package io.nekohasekai.libbox;

public interface LocalDNSTransport {
}
