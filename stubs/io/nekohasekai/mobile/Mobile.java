// Stand-in for the native core's gomobile entry points (io.nekohasekai.mobile.Mobile, native).
// Plain stand-in: parse turns a JSON config or proxy links into a JSON config with outbounds, and
// buildConfig joins a profile with the options; no native code runs.
package io.nekohasekai.mobile;

import android.net.Uri;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.json.JSONArray;
import org.json.JSONObject;

public final class Mobile {
    private static String workingDir;

    private Mobile() {}

    public static void setup(String baseDir, String workingDir, String tempDir, boolean debug) throws Exception {
        Mobile.workingDir = workingDir;
    }

    /** Reads the config at tempPath and writes it to path as a JSON config with outbounds. */
    public static void parse(String path, String tempPath, boolean debug) throws Exception {
        String content = read(tempPath).trim();
        JSONObject config;
        if (content.startsWith("{")) {
            config = new JSONObject(content);
        } else {
            JSONArray outbounds = new JSONArray();
            for (String line : content.split("\n")) {
                if (line.trim().isEmpty()) continue;
                Uri uri = Uri.parse(line.trim());
                if (uri.getScheme() == null || uri.getHost() == null || uri.getPort() <= 0) {
                    throw new Exception("invalid link: " + line.trim());
                }
                outbounds.put(new JSONObject()
                        .put("type", uri.getScheme())
                        .put("tag", uri.getFragment() != null ? uri.getFragment() : uri.getHost())
                        .put("server", uri.getHost())
                        .put("server_port", uri.getPort()));
            }
            config = new JSONObject().put("outbounds", outbounds);
        }
        if (!config.has("outbounds")) throw new Exception("config has no outbounds");
        Files.write(new File(path).toPath(), config.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Joins the profile's outbounds with the options (which must be a JSON object) into a service config. */
    public static String buildConfig(String path, String options) throws Exception {
        if (workingDir == null) throw new Exception("setup not called");
        JSONObject opts = new JSONObject(options);
        JSONObject profile = new JSONObject(read(path));
        return new JSONObject()
                .put("log", new JSONObject().put("level", opts.optString("log-level", "warn")))
                .put("outbounds", profile.getJSONArray("outbounds"))
                .toString();
    }

    private static String read(String path) throws Exception {
        return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
    }
}
