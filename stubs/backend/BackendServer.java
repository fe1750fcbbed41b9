// Stand-in for the app's backend (the API behind com.app.visvpn.koin.BasicApiService), which
// cannot be had here. A plain JDK HttpServer on 127.0.0.1 that keeps accounts, device sessions,
// FCM tokens and connection records in memory, and serves servers, plans and notifications from
// the data files beside it (stubs/backend/*.json). Each online server in servers.json gets a port
// on 127.0.0.1 that this stand-in listens on, so the app's latency probe can connect to it.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Requests arrive in handle, which merges query parameters with a form body, or parses a JSON body
 * when the Content-Type says so, then calls answer under this object's lock, one request at a
 * time. answer switches on the last path segment: plans, location, sign-in, registration and code
 * endpoints need no token; the rest turn the Authorization header into an account by account id or
 * by a session's apiToken, else 401. An ApiError becomes its own status, any other
 * RuntimeException a 400, both with a message body. A six-digit code, cleared once verified,
 * yields the reset token that setPassword consumes.
 */
public final class BackendServer {

    /** Where the data files ship, relative to the project root. */
    public static final File DATA_DIR = new File("stubs/backend");
    static final int SESSIONS_ALLOWED = 5;
    static final long TRIAL_MS = 3L * 24 * 60 * 60 * 1000;

    static final class Session {
        final int tokenId;
        final String apiToken = UUID.randomUUID().toString();
        final JsonObject device;
        long lastUsed = System.currentTimeMillis();

        Session(int tokenId, JsonObject device) {
            this.tokenId = tokenId;
            this.device = device;
        }
    }

    static final class Account {
        final String accountId = UUID.randomUUID().toString();
        String email, password, deviceId, socialId, fcm, pendingEmail, otp, resetToken;
        boolean guest = true;
        long expiry = System.currentTimeMillis() + TRIAL_MS;
        final List<Session> sessions = new ArrayList<>();
        final List<JsonObject> connections = new ArrayList<>();
    }

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final HttpServer http;
    private final List<ServerSocket> serverPorts = new ArrayList<>();
    private final JsonObject serverData;
    private final JsonArray servers = new JsonArray();
    private final JsonElement plans, notifications;
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private int nextTokenId = 1;

    private BackendServer(int port, File dataDir) throws IOException {
        serverData = read(new File(dataDir, "servers.json")).getAsJsonObject();
        plans = read(new File(dataDir, "plans.json"));
        notifications = read(new File(dataDir, "notifications.json"));
        for (JsonElement e : serverData.getAsJsonArray("servers")) {
            JsonObject server = e.getAsJsonObject().deepCopy();
            boolean online = !server.has("online") || server.remove("online").getAsBoolean();
            server.addProperty("ip", "127.0.0.1");
            server.addProperty("port", String.valueOf(online ? listen() : freePort()));
            servers.add(server);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the stand-in on 127.0.0.1 (port 0: a free one), with the shipped data files. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port, DATA_DIR);
    }

    /** The base URL to give the app (system property fonvpn.api.baseUrl). */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/v4/";
    }

    public void stop() {
        http.stop(0);
        for (ServerSocket s : serverPorts) {
            try { s.close(); } catch (IOException ignored) { }
        }
    }

    /** The verification code last sent to this email (what the user would read in the mail). */
    public synchronized String sentCode(String email) {
        for (Account a : accounts.values()) {
            if (email.equals(a.email) || email.equals(a.pendingEmail)) return a.otp;
        }
        return null;
    }

    private static JsonElement read(File f) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
    }

    /** A port with a listener that accepts and closes each connection. */
    private int listen() throws IOException {
        ServerSocket socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        serverPorts.add(socket);
        Thread t = new Thread(() -> {
            while (!socket.isClosed()) {
                try (Socket ignored = socket.accept()) { } catch (IOException ignored) { }
            }
        });
        t.setDaemon(true);
        t.start();
        return socket.getLocalPort();
    }

    /** A port nothing listens on: the server is down. */
    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return socket.getLocalPort();
        }
    }

    static final class ApiError extends Exception {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object body;
        try {
            String path = ex.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> params = form(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            JsonObject json = null;
            if (type != null && type.startsWith("application/json")) json = JsonParser.parseString(raw).getAsJsonObject();
            else params.putAll(form(raw));
            synchronized (this) {
                body = answer(name, ex.getRequestHeaders().getFirst("Authorization"), params, json);
            }
        } catch (ApiError e) {
            status = e.status;
            body = map("message", e.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            body = map("message", "Bad request: " + e.getMessage());
        }
        byte[] out = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object answer(String name, String token, Map<String, String> p, JsonObject json) throws ApiError {
        switch (name) {
            case "getAllPlans": return plans;
            case "getCurrentLoc": return location(p.get("ip"));
            case "initializeToken": return guestToken(p.get("deviceId"), device(p.get("deviceDetail")));
            case "register": return register(json);
            case "auth": return login(byEmail(str(json, "email"), str(json, "password")), json.getAsJsonObject("deviceDetails"), "Logged in");
            case "authAccountId": return login(accountOrFail(str(json, "accountId")), json.getAsJsonObject("deviceDetails"), "Logged in");
            case "socialLogin": return socialLogin(p.get("tokenID"), device(p.get("deviceDetail")));
            case "loginQr": return login(accountOrFail(p.get("token")), device(p.get("deviceDetail")), "Logged in with QR code");
            case "requestForgetPassword": return forgotPassword(p.get("email"));
            case "requestForVerifyOTP": return verifyCode(p.get("email"), p.get("code"));
            case "requestForSetPassword": return setPassword(p.get("email"), p.get("password"), p.get("token"), device(p.get("deviceDetail")));
            case "restorePurchase": throw new ApiError(404, "No purchase found for this account");
            case "accGeneration": throw new ApiError(402, "Purchase could not be verified");
            default: break;
        }
        Account a = accountOrFail(token);
        Session current = sessionOf(a, token);
        if (current != null) current.lastUsed = System.currentTimeMillis();
        switch (name) {
            case "serverList": return map("state", true, "message", "", "servers", servers, "config", serverData.get("config"));
            case "detailsDevices": return details(a, current);
            case "logoutAll": a.sessions.clear(); return details(a, null);
            case "logoutDevice": return logoutDevice(a, Integer.parseInt(p.get("token_id")));
            case "signout": if (current != null) a.sessions.remove(current); return map("state", true, "message", "Signed out");
            case "deleteAccount": accounts.remove(a.accountId); return map("state", true, "message", "Account deleted", "listNotifications", new JsonArray());
            case "notificationList": return map("state", true, "message", "", "listNotifications", notifications);
            case "updateFcm": a.fcm = p.get("fcm"); return map("state", true, "message", "FCM token updated");
            case "requestForRegisterEmail": return attachEmail(a, p.get("email"));
            case "requestForSocialLoginAttachSub": a.socialId = p.get("tokenID"); a.guest = false; return users(a, current, "Account linked");
            case "updateDelay": return map("state", true, "message", "Delay updated");
            case "connectToXray": return connectXray(a, p.get("serverId"));
            case "socksConnection": return connectSocks(a, p.get("serverId"), p.get("startTime"), p.get("endTime"));
            case "socksConnectionNull": return connectSocks(a, null, p.get("startTime"), null);
            default: throw new ApiError(404, "Unknown endpoint " + name);
        }
    }

    private Account accountOrFail(String token) throws ApiError {
        if (token != null) {
            Account a = accounts.get(token);
            if (a != null) return a;
            for (Account b : accounts.values()) if (sessionOf(b, token) != null) return b;
        }
        throw new ApiError(401, "Unauthorized: unknown account or token");
    }

    private static Session sessionOf(Account a, String token) {
        for (Session s : a.sessions) if (s.apiToken.equals(token)) return s;
        return null;
    }

    private Account byEmail(String email, String password) throws ApiError {
        for (Account a : accounts.values()) {
            if (email.equalsIgnoreCase(a.email == null ? "" : a.email) && password.equals(a.password)) return a;
        }
        throw new ApiError(401, "Invalid email or password");
    }

    private Session newSession(Account a, JsonObject device) {
        Session s = new Session(nextTokenId++, device == null ? new JsonObject() : device);
        a.sessions.add(s);
        return s;
    }

    private Object guestToken(String deviceId, JsonObject device) {
        Account a = null;
        for (Account b : accounts.values()) if (b.guest && deviceId != null && deviceId.equals(b.deviceId)) a = b;
        boolean created = a == null;
        if (created) {
            a = new Account();
            a.deviceId = deviceId;
            accounts.put(a.accountId, a);
        }
        Session s = newSession(a, device);
        return map("state", true, "message", created ? "Guest account created" : "Welcome back",
                "response", map("token", s.apiToken, "newUser", created, "delayPointPerConnection", delayPoints(),
                        "AwardPointsVars", awardPoints(), "is_expired", expired(a), "UUID", a.accountId));
    }

    private Object register(JsonObject d) throws ApiError {
        String email = str(d, "email"), password = str(d, "password");
        if (email.isEmpty() || password.isEmpty()) throw new ApiError(400, "Email and password are required");
        if (emailTaken(email)) throw new ApiError(409, "This email is already registered");
        Account a = accounts.get(str(d, "accountId"));
        if (a == null) {
            a = new Account();
            accounts.put(a.accountId, a);
        }
        a.email = email;
        a.password = password;
        a.guest = false;
        return login(a, d.getAsJsonObject("deviceDetails"), "Account created");
    }

    private Object login(Account a, JsonObject device, String message) {
        return users(a, newSession(a, device), message);
    }

    private Object socialLogin(String socialId, JsonObject device) throws ApiError {
        if (socialId == null || socialId.isEmpty()) throw new ApiError(400, "Missing sign-in token");
        for (Account a : accounts.values()) if (socialId.equals(a.socialId)) return login(a, device, "Logged in");
        Account a = new Account();
        a.socialId = socialId;
        a.guest = false;
        accounts.put(a.accountId, a);
        return login(a, device, "Account created");
    }

    private boolean emailTaken(String email) {
        for (Account a : accounts.values()) if (email.equalsIgnoreCase(a.email == null ? "" : a.email)) return true;
        return false;
    }

    private Object attachEmail(Account a, String email) throws ApiError {
        if (emailTaken(email)) throw new ApiError(409, "This email is already registered");
        a.pendingEmail = email;
        a.otp = String.format("%06d", random.nextInt(1_000_000));
        return map("state", true, "password", false, "errorCode", 0, "message", "Verification code sent");
    }

    private Object forgotPassword(String email) throws ApiError {
        for (Account a : accounts.values()) {
            if (email.equalsIgnoreCase(a.email == null ? "" : a.email)) {
                a.otp = String.format("%06d", random.nextInt(1_000_000));
                return map("state", true, "password", true, "errorCode", 0, "message", "Reset code sent");
            }
        }
        throw new ApiError(404, "No account with this email");
    }

    private Object verifyCode(String email, String code) throws ApiError {
        for (Account a : accounts.values()) {
            boolean match = email.equalsIgnoreCase(a.email == null ? "" : a.email) || email.equalsIgnoreCase(a.pendingEmail == null ? "" : a.pendingEmail);
            if (match && a.otp != null && a.otp.equals(code)) {
                a.otp = null;
                if (email.equalsIgnoreCase(a.pendingEmail == null ? "" : a.pendingEmail)) {
                    a.email = a.pendingEmail;
                    a.pendingEmail = null;
                    a.guest = false;
                }
                a.resetToken = UUID.randomUUID().toString();
                return map("state", true, "password", a.password != null, "errorCode", 0, "message", "Code verified", "token", a.resetToken);
            }
        }
        throw new ApiError(400, "Invalid verification code");
    }

    private Object setPassword(String email, String password, String resetToken, JsonObject device) throws ApiError {
        for (Account a : accounts.values()) {
            if (email.equalsIgnoreCase(a.email == null ? "" : a.email) && resetToken != null && resetToken.equals(a.resetToken)) {
                a.password = password;
                a.resetToken = null;
                return login(a, device, "Password set");
            }
        }
        throw new ApiError(400, "Invalid or expired reset token");
    }

    private Object logoutDevice(Account a, int tokenId) throws ApiError {
        for (Session s : a.sessions) {
            if (s.tokenId == tokenId) {
                a.sessions.remove(s);
                return details(a, null);
            }
        }
        throw new ApiError(404, "No such device");
    }

    private JsonObject server(String id) throws ApiError {
        for (JsonElement e : servers) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        throw new ApiError(404, "No such server");
    }

    private JsonObject premiumChecked(Account a, String serverId) throws ApiError {
        JsonObject s = server(serverId);
        if (s.get("premium").getAsBoolean() && expired(a)) throw new ApiError(403, "This server needs an active subscription");
        return s;
    }

    private Object connectXray(Account a, String serverId) throws ApiError {
        JsonObject s = premiumChecked(a, serverId);
        JsonObject config = new JsonObject();
        config.add("outbounds", gson.toJsonTree(List.of(map("type", "vless", "tag", "proxy",
                "server", s.get("ip").getAsString(), "server_port", s.get("port").getAsInt()))));
        a.connections.add(gson.toJsonTree(map("serverId", serverId, "protocol", "xray", "at", System.currentTimeMillis())).getAsJsonObject());
        return map("config", config.toString(), "state", true, "remainingDelayTime", 0);
    }

    private Object connectSocks(Account a, String serverId, String start, String end) throws ApiError {
        a.connections.add(gson.toJsonTree(map("serverId", serverId, "protocol", "shadowsocks", "startTime", start, "endTime", end)).getAsJsonObject());
        if (serverId == null) return map("state", true, "remainingDelayTime", 0, "port", null, "method", "", "password", "", "message", "Session recorded");
        JsonObject s = premiumChecked(a, serverId);
        return map("state", true, "remainingDelayTime", 0, "port", s.get("port").getAsInt(), "method", "chacha20-ietf-poly1305",
                "password", a.accountId.substring(0, 8), "message", "Connected");
    }

    private Object location(String ip) {
        JsonObject at = serverData.getAsJsonObject("location");
        String country = at.get("country").getAsString(), city = at.get("city").getAsString();
        for (JsonElement e : servers) {
            JsonObject s = e.getAsJsonObject();
            if (ip != null && ip.equals(s.get("ip").getAsString())) {
                country = s.get("country").getAsString();
                city = s.get("city").getAsString();
                at = s.getAsJsonObject("location");
                break;
            }
        }
        return map("country", country, "city", city, "latitude", at.get("latitude").getAsString(), "longitude", at.get("longitude").getAsString());
    }

    private static boolean expired(Account a) {
        return System.currentTimeMillis() >= a.expiry;
    }

    private static String date(long ms, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(ms));
    }

    private List<Object> sessions(Account a, Session current) {
        List<Object> list = new ArrayList<>();
        for (Session s : a.sessions) {
            list.add(map("tokenId", s.tokenId, "last_used_at", date(s.lastUsed, "yyyy-MM-dd HH:mm"), "_last_used_at", date(s.lastUsed, "d MMM yyyy, HH:mm"),
                    "currentSession", s == current, "details", s.device));
        }
        return list;
    }

    private Object details(Account a, Session current) {
        return map("expired", expired(a), "is_fta", true, "isGuest", a.guest, "expiry_date", date(a.expiry, "yyyy-MM-dd"),
                "paid_from", "", "timestamp", a.expiry, "plan", "Free Trial", "totalSessionsAllowed", SESSIONS_ALLOWED,
                "loggedInSessions", a.sessions.size(), "activeSessions", sessions(a, current),
                "last_used_at", current == null ? null : date(current.lastUsed, "yyyy-MM-dd HH:mm"), "currentDevice", current != null,
                "delayPointPerConnection", delayPoints(), "AwardPointsVars", awardPoints());
    }

    private Object users(Account a, Session s, String message) {
        return map("state", true, "message", message, "errorCode", 0, "response", map("auth", true, "active", true,
                "expired", expired(a), "allowLogin", a.sessions.size() <= SESSIONS_ALLOWED, "expiry_date", date(a.expiry, "yyyy-MM-dd"),
                "ApiToken", s == null ? "" : s.apiToken, "totalSessionsAllowed", SESSIONS_ALLOWED, "loggedInSessions", a.sessions.size(),
                "timestamp", (int) (a.expiry / 1000), "is_paid", false, "isGuest", a.guest, "email", a.email, "accountId", a.accountId,
                "plan", "Free Trial", "activeSessions", sessions(a, s), "support_email", "clients@mail.example", "uuid", a.accountId, "password", ""));
    }

    private static List<Integer> delayPoints() {
        return List.of(0, 5, 10);
    }

    private static Object awardPoints() {
        return map("connectionTime", "15");
    }

    private JsonObject device(String text) {
        return text == null || text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
