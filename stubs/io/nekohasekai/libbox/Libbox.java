// Stand-in for libbox's Libbox entry points (sing-box native core). Plain stand-in: it checks that
// a service config is a JSON object with outbounds and builds a BoxService that opens no tunnel.
package io.nekohasekai.libbox;

import java.io.File;
import org.json.JSONObject;

public final class Libbox {
    private static LocalDNSTransport localDNSTransport;
    private static boolean memoryLimit;

    private Libbox() {}

    /** The native core writes its own stderr there; this stand-in writes nothing, so it only creates the file. */
    public static void redirectStderr(String path) throws Exception {
        new File(path).createNewFile();
    }

    public static void registerLocalDNSTransport(LocalDNSTransport transport) {
        localDNSTransport = transport;
    }

    public static void setMemoryLimit(boolean enabled) {
        memoryLimit = enabled;
    }

    public static BoxService newService(String config, PlatformInterface platformInterface) throws Exception {
        if (!new JSONObject(config).has("outbounds")) throw new Exception("missing outbounds");
        // The platform interface is ignored, unlike libbox, which builds the service on it.
        return new BoxService(config);
    }
}
