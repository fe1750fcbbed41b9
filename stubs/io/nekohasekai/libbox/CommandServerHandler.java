// Stand-in for libbox's CommandServerHandler (sing-box native core): what the command server asks of the host.
package io.nekohasekai.libbox;

public interface CommandServerHandler {
    void serviceReload() throws Exception;

    void postServiceClose();

    SystemProxyStatus getSystemProxyStatus();

    void setSystemProxyEnabled(boolean isEnabled) throws Exception;
}
