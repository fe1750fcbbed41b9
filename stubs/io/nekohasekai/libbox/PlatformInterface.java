// Stand-in for libbox's PlatformInterface (sing-box native core): the host the core runs in.
package io.nekohasekai.libbox;

public interface PlatformInterface {
}
