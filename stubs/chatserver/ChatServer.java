/*
 * Stand-in for the BeldeTro chat server's HTTP API (what com.beldetro.pro.core.BeldeTroApi calls),
 * a small working replacement on the JDK HttpServer with in-memory state: app settings, login of a
 * uid (issues the token and provisions the XMPP account on prosody, see stubs/prosody/), users and
 * block state, messages with int ids (send, history pages, conversations with unread counts, read
 * and delivered state, edits and deletes), media uploads served back under /v1/files/ (a picture
 * also as a small thumbnail named in the message's metadata), groups with
 * members and passwords (kept as affiliations of their MUC rooms on prosody; membership actions are
 * sent into the room through mod_beldetro). Answers are {"data": ...} or {"error": {"code", "message"}}.
 * Start: java -cp target/classes:<gson jar> chatserver.ChatServer; settings are system properties
 * (see the constants below). start() first runs stubs/prosody/start.sh when prosody's c2s port
 * does not answer.
 */
package chatserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/** The chat server's HTTP API on 127.0.0.1, backed by maps; XMPP accounts live on prosody. */
public class ChatServer {

    public static final String HTTP_PORT = "chatsrv.http.port";
    public static final String CHAT_HOST = "chatsrv.chat.host";
    public static final String XMPP_PORT = "chatsrv.xmpp.port";
    public static final String GROUP_SERVICE = "chatsrv.group.service";
    public static final String PROSODY_HTTP_PORT = "chatsrv.prosody.http.port";
    /** Password of the trust store start.sh writes beside the certificate. */
    public static final String TRUST_STORE_PASSWORD = "beldetro";

    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String TOKEN_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    /** The longer side of a picture's small thumbnail, in px. */
    private static final int THUMBNAIL_SIZE = 160;
    private static ChatServer running;

    private final HttpServer server;
    private final String chatHost = System.getProperty(CHAT_HOST, "localhost");
    private final String groupService = System.getProperty(GROUP_SERVICE, "group");
    private final Map<String, UserRec> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, GroupRec> groups = new LinkedHashMap<>();
    private final List<Msg> messages = new ArrayList<>();
    /** Uploaded files by the name in their URL. */
    private final Map<String, byte[]> files = new HashMap<>();
    /** Group conversation id + ":" + uid → the highest message id that user has read there. */
    private final Map<String, Integer> groupReadUpTo = new HashMap<>();
    /** Conversation id + ":" + uid → the newest message id when that user deleted it. */
    private final Map<String, Integer> hiddenUpTo = new HashMap<>();
    private int nextMessageId = 1;

    /** A chat user: profile, the users he blocked, when he last made a call. */
    static class UserRec {
        String uid, appId, name, avatar;
        long lastActiveAt;
        final Set<String> blocked = new HashSet<>();
    }

    /** A group and its members (uid → scope). */
    static class GroupRec {
        String guid, name, description, icon, owner, type, password;
        final Map<String, String> members = new LinkedHashMap<>();
    }

    /** The app's default public group, which every user joins at the start (BaseActivity). */
    private void seedGroups() {
        GroupRec group = new GroupRec();
        group.guid = "daldaria";
        group.name = "Daldaria";
        group.type = "public";
        groups.put(group.guid, group);
    }

    /** A stored message; receiverId is a uid (receiverType user) or a guid (group). */
    static class Msg {
        int id;
        String category, type, sender, receiverType, receiverId, text, caption;
        /** Actions: the action, the user it concerns or (edited, deleted) the message id; by = sender. */
        String action, actionOn;
        int actionOnMessage;
        JsonElement metadata, attachment;
        long sentAt, deliveredAt, readAt, editedAt, deletedAt;
    }

    /** An answer with an HTTP error status and an SDK error code. */
    static class ApiException extends Exception {
        final int status;
        final String code;

        ApiException(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private ChatServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        seedGroups();
        server.createContext("/v1/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "chatserver");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
    }

    /**
     * Starts prosody when needed, then the HTTP API on chatsrv.http.port (default 8095; 0 = free).
     * While one runs in this JVM, it is returned again, so test classes can each call start().
     */
    public static synchronized ChatServer start() throws IOException {
        if (running == null) {
            ensureProsody();
            running = new ChatServer(Integer.getInteger(HTTP_PORT, 8095));
        }
        return running;
    }

    public static void main(String[] args) throws IOException {
        ChatServer server = start();
        System.out.println("Chat HTTP API on " + server.baseUrl() + ", XMPP on " + System.getProperty(CHAT_HOST, "localhost")
                + ":" + xmppPort() + ", trust store " + trustStorePath());
    }

    /** The base URL the SDK's beldetro.api.url must hold. */
    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/v1";
    }

    private static int xmppPort() {
        return Integer.getInteger(XMPP_PORT, 5222);
    }

    private static String prosodyDir() {
        return "/tmp/beldetro-prosody-" + xmppPort();
    }

    /** PKCS12 trust store holding prosody's certificate (password TRUST_STORE_PASSWORD). */
    public static String trustStorePath() {
        return prosodyDir() + "/truststore.p12";
    }

    /**
     * Runs stubs/prosody/start.sh with this JVM's settings (it checks that a server already on the
     * c2s port is this prosody); a prosody started here is stopped when the JVM exits.
     */
    static synchronized void ensureProsody() throws IOException {
        boolean running;
        try (Socket ignored = new Socket(InetAddress.getLoopbackAddress(), xmppPort())) {
            running = true;
        } catch (IOException notRunning) {
            running = false;
        }
        String script = "stubs/prosody/start.sh";
        ProcessBuilder builder = new ProcessBuilder("bash", script).inheritIO();
        builder.environment().put("CHAT_HOST", System.getProperty(CHAT_HOST, "localhost"));
        builder.environment().put("GROUP_SERVICE", System.getProperty(GROUP_SERVICE, "group"));
        builder.environment().put("XMPP_PORT", String.valueOf(xmppPort()));
        builder.environment().put("PROSODY_HTTP_PORT", String.valueOf(Integer.getInteger(PROSODY_HTTP_PORT, 5280)));
        builder.environment().put("RUN_DIR", prosodyDir());
        try {
            if (builder.start().waitFor() != 0) {
                throw new IOException("prosody did not start, see " + prosodyDir());
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        if (!running) {
            Runtime.getRuntime().addShutdownHook(new Thread(() -> {
                try {
                    builder.command("bash", script, "stop").start().waitFor();
                } catch (IOException | InterruptedException e) {
                    // nothing more to do at exit
                }
            }));
        }
    }

    /** Calls mod_beldetro on prosody's loopback HTTP port (account provisioning, rooms). */
    private void prosody(String call, JsonObject body) throws ApiException {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:"
                    + Integer.getInteger(PROSODY_HTTP_PORT, 5280) + "/beldetro/" + call).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.getOutputStream().write(GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
            if (connection.getResponseCode() != 200) {
                throw new IOException("prosody " + call + ": HTTP " + connection.getResponseCode());
            }
            connection.getInputStream().close();
        } catch (IOException e) {
            throw new ApiException(500, "ERROR_XMPP", e.getMessage());
        }
    }

    // ---------------------------------------------------------------- routing

    private void handle(HttpExchange exchange) throws IOException {
        if (exchange.getRequestMethod().equals("GET") && exchange.getRequestURI().getPath().startsWith("/v1/files/")) {
            byte[] file;
            synchronized (this) {
                file = files.get(exchange.getRequestURI().getPath().substring("/v1/files/".length()));
            }
            exchange.sendResponseHeaders(file != null ? 200 : 404, file != null ? file.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file != null ? file : new byte[0]);
            }
            return;
        }
        int status = 200;
        JsonObject answer = new JsonObject();
        try {
            String path = exchange.getRequestURI().getPath().substring("/v1".length());
            JsonElement data;
            synchronized (this) {
                data = route(exchange, exchange.getRequestMethod() + " " + path);
            }
            answer.add("data", data);
        } catch (ApiException e) {
            status = e.status;
            JsonObject error = new JsonObject();
            error.addProperty("code", e.code);
            error.addProperty("message", e.getMessage());
            answer.add("error", error);
        } catch (RuntimeException e) {
            status = 400;
            JsonObject error = new JsonObject();
            error.addProperty("code", "ERROR_INVALID_REQUEST");
            error.addProperty("message", String.valueOf(e.getMessage()));
            answer.add("error", error);
        }
        byte[] body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonElement route(HttpExchange exchange, String call) throws ApiException, IOException {
        Map<String, String> query = query(exchange);
        Matcher m;
        if (call.equals("GET /settings")) {
            return settings();
        }
        if (call.equals("POST /login")) {
            return login(exchange, body(exchange));
        }
        if (call.equals("POST /users")) {
            checkApiKey(exchange);
            return userJson(saveUser(exchange, body(exchange)), null);
        }
        Matcher hide = match("DELETE /users/([^/]+)/conversations/([^/]+)", call);
        if (hide != null) { // the app's backend deletes a conversation for one user
            checkApiKey(exchange);
            hiddenUpTo.put(hide.group(2) + ":" + hide.group(1), messages.isEmpty() ? 0 : messages.get(messages.size() - 1).id);
            return text("ok");
        }
        String me = authenticate(exchange);
        if (call.equals("POST /logout")) {
            tokens.remove(exchange.getRequestHeaders().getFirst("authToken"));
            return text("ok");
        }
        if ((m = match("GET /users/([^/]+)", call)) != null) {
            return userJson(user(m.group(1)), me);
        }
        if ((m = match("POST /users/(un)?block", call)) != null) {
            JsonObject results = new JsonObject();
            for (JsonElement uid : body(exchange).getAsJsonArray("uids")) {
                if (m.group(1) == null) {
                    users.get(me).blocked.add(uid.getAsString());
                } else {
                    users.get(me).blocked.remove(uid.getAsString());
                }
                results.addProperty(uid.getAsString(), "success");
            }
            return results;
        }
        if (call.equals("POST /messages")) {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            return messageJson(type != null && type.startsWith("multipart/") ? upload(me, exchange) : send(me, body(exchange)));
        }
        if ((m = match("(PUT|DELETE) /messages/(\\d+)", call)) != null) {
            return messageJson(change(me, message(Integer.parseInt(m.group(2))), m.group(1).equals("PUT") ? body(exchange) : null));
        }
        if (call.equals("GET /messages")) {
            return history(me, query);
        }
        if ((m = match("POST /messages/(\\d+)/(delivered|read)", call)) != null) {
            receipt(me, message(Integer.parseInt(m.group(1))), m.group(2).equals("read"));
            return text("ok");
        }
        if (call.equals("GET /conversations")) {
            return conversations(me, query);
        }
        if (call.equals("POST /groups")) {
            return groupJson(createGroup(me, body(exchange)), me);
        }
        if (call.equals("GET /groups")) {
            return groups(me, query);
        }
        if ((m = match("(GET|PUT|DELETE) /groups/([^/]+)", call)) != null) {
            GroupRec group = group(m.group(2));
            if (m.group(1).equals("GET")) {
                return groupJson(group, me);
            }
            return m.group(1).equals("PUT") ? groupJson(updateGroup(me, group, body(exchange)), me) : deleteGroup(me, group);
        }
        if ((m = match("POST /groups/([^/]+)/(join|leave)", call)) != null) {
            GroupRec group = group(m.group(1));
            if (m.group(2).equals("join")) {
                return groupJson(join(me, group, body(exchange)), me);
            }
            leave(me, group);
            return text("ok");
        }
        if ((m = match("(GET|POST) /groups/([^/]+)/members", call)) != null) {
            GroupRec group = group(m.group(2));
            return m.group(1).equals("GET") ? members(group, query) : addMembers(me, group, body(exchange));
        }
        throw new ApiException(404, "ERROR_NOT_FOUND", "No such call: " + call);
    }

    private static Matcher match(String pattern, String call) {
        Matcher m = Pattern.compile(pattern).matcher(call);
        return m.matches() ? m : null;
    }

    private static JsonElement text(String value) {
        return GSON.toJsonTree(value);
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        return text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> values = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    values.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return values;
    }

    private static String str(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** The query's 1-based "page" of "limit" items (defaults 1 and 30) of the list. */
    private static <T> List<T> page(List<T> all, Map<String, String> query) {
        int limit = Integer.parseInt(query.getOrDefault("limit", "30"));
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        return all.subList(Math.min(all.size(), (page - 1) * limit), Math.min(all.size(), page * limit));
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    // ---------------------------------------------------------------- settings, login, users

    private JsonObject settings() {
        JsonObject settings = new JsonObject();
        settings.addProperty("chatHost", chatHost);
        settings.addProperty("chatPort", String.valueOf(xmppPort()));
        settings.addProperty("groupService", groupService);
        settings.addProperty("callService", "call");
        settings.addProperty("webrtcHost", chatHost);
        settings.add("extensions", new JsonArray());
        return settings;
    }

    private void checkApiKey(HttpExchange exchange) throws ApiException {
        String key = exchange.getRequestHeaders().getFirst("apiKey");
        if (key == null || key.isBlank()) {
            throw new ApiException(401, "ERROR_API_KEY_NOT_FOUND", "Unknown API key");
        }
    }

    /** Creates or updates the user of body.uid (name and avatar when given). */
    private UserRec saveUser(HttpExchange exchange, JsonObject body) throws ApiException {
        String uid = str(body, "uid");
        if (uid == null || uid.isBlank()) {
            throw new ApiException(400, "ERROR_BLANK_UID", "The uid is blank");
        }
        if (!uid.matches("[A-Za-z0-9_-]+")) {
            throw new ApiException(400, "ERROR_INVALID_UID", "Invalid uid: " + uid);
        }
        String appId = exchange.getRequestHeaders().getFirst("appId");
        if (appId == null || appId.isBlank()) {
            throw new ApiException(400, "ERROR_EMPTY_APPID", "The app id is missing");
        }
        UserRec user = users.computeIfAbsent(uid, k -> new UserRec());
        user.uid = uid;
        user.appId = appId;
        if (user.name == null) {
            user.name = uid;
        }
        if (str(body, "name") != null) {
            user.name = str(body, "name");
        }
        if (str(body, "avatar") != null) {
            user.avatar = str(body, "avatar");
        }
        return user;
    }

    /** Issues a new token for the uid and sets it as the password of its XMPP account. */
    private JsonObject login(HttpExchange exchange, JsonObject body) throws ApiException {
        checkApiKey(exchange);
        UserRec user = saveUser(exchange, body);
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            token.append(TOKEN_CHARS.charAt(RANDOM.nextInt(TOKEN_CHARS.length())));
        }
        JsonObject account = new JsonObject();
        account.addProperty("username", identity(user));
        account.addProperty("password", token.toString());
        prosody("account", account);
        tokens.put(token.toString(), user.uid);
        user.lastActiveAt = now();
        JsonObject json = userJson(user, null);
        json.addProperty("authToken", token.toString());
        json.addProperty("identity", identity(user));
        return json;
    }

    private static String identity(UserRec user) {
        return "[" + user.appId + "]" + user.uid;
    }

    /** The uid of the authToken header; every call of a logged-in user refreshes lastActiveAt. */
    private String authenticate(HttpExchange exchange) throws ApiException {
        String uid = tokens.get(String.valueOf(exchange.getRequestHeaders().getFirst("authToken")));
        if (uid == null) {
            throw new ApiException(401, "ERROR_USER_NOT_LOGGED_IN", "Unknown or expired token");
        }
        users.get(uid).lastActiveAt = now();
        return uid;
    }

    /** Makes the uid known (named after itself, under my app id) when it is not yet. */
    private void knownUser(String uid, String me) {
        UserRec user = users.computeIfAbsent(uid, k -> new UserRec());
        if (user.uid == null) {
            user.uid = uid;
            user.name = uid;
            user.appId = users.get(me).appId;
        }
    }

    private UserRec user(String uid) throws ApiException {
        UserRec user = users.get(uid);
        if (user == null) {
            throw new ApiException(404, "ERROR_INVALID_UID", "No user " + uid);
        }
        return user;
    }

    private JsonObject userJson(UserRec user, String viewer) {
        JsonObject json = new JsonObject();
        json.addProperty("uid", user.uid);
        json.addProperty("name", user.name);
        json.addProperty("avatar", user.avatar);
        json.addProperty("status", tokens.containsValue(user.uid) ? "online" : "offline");
        json.addProperty("lastActiveAt", user.lastActiveAt);
        json.addProperty("blockedByMe", viewer != null && users.get(viewer).blocked.contains(user.uid));
        return json;
    }

    private JsonObject groupJson(GroupRec group, String viewer) {
        JsonObject json = new JsonObject();
        json.addProperty("guid", group.guid);
        json.addProperty("name", group.name);
        json.addProperty("description", group.description);
        json.addProperty("icon", group.icon);
        json.addProperty("owner", group.owner);
        json.addProperty("type", group.type);
        json.addProperty("scope", group.members.get(viewer));
        json.addProperty("hasJoined", group.members.containsKey(viewer));
        json.addProperty("membersCount", group.members.size());
        return json;
    }

    private GroupRec group(String guid) throws ApiException {
        GroupRec group = guid == null ? null : groups.get(guid.toLowerCase());
        if (group == null) {
            throw new ApiException(404, "ERROR_INVALID_GUID", "No group " + guid);
        }
        return group;
    }

    // ---------------------------------------------------------------- messages

    private Msg message(int id) throws ApiException {
        if (id < 1 || id >= nextMessageId) {
            throw new ApiException(404, "ERROR_INVALID_MESSAGEID", "No message " + id);
        }
        return messages.get(id - 1);
    }

    /** Stores a message from me to a user (made when unknown) or a group I belong to. */
    private Msg send(String me, JsonObject body) throws ApiException {
        Msg msg = new Msg();
        msg.receiverType = str(body, "receiverType");
        msg.receiverId = str(body, "receiverId");
        if ("user".equals(msg.receiverType)) {
            // A uid that has not signed in to chat yet (a match who never opened the chat) is made
            // here, as the app's backend would have registered it.
            if (msg.receiverId == null || !msg.receiverId.matches("[A-Za-z0-9_-]+")) {
                throw new ApiException(400, "ERROR_INVALID_UID", "Invalid uid: " + msg.receiverId);
            }
            knownUser(msg.receiverId, me);
        } else if ("group".equals(msg.receiverType)) {
            GroupRec group = group(msg.receiverId);
            if (!group.members.containsKey(me)) {
                throw new ApiException(403, "ERROR_INVALID_GUID", "Not a member of group " + msg.receiverId);
            }
            msg.receiverId = group.guid;
        } else {
            throw new ApiException(400, "ERROR_INVALID_RECEIVER_TYPE", "Invalid receiver type: " + msg.receiverType);
        }
        msg.category = body.has("category") ? str(body, "category") : "message";
        msg.type = body.has("type") ? str(body, "type") : "text";
        msg.text = str(body, "text");
        if ("message".equals(msg.category) && "text".equals(msg.type) && (msg.text == null || msg.text.isEmpty())) {
            throw new ApiException(400, "ERROR_MESSAGE_TEXT_EMPTY", "The message text is empty");
        }
        msg.metadata = body.get("metadata");
        return store(me, msg);
    }

    private Msg store(String me, Msg msg) {
        msg.id = nextMessageId++;
        msg.sender = me;
        msg.sentAt = now();
        messages.add(msg);
        return msg;
    }

    private JsonObject messageJson(Msg msg) throws ApiException {
        JsonObject json = new JsonObject();
        json.addProperty("id", msg.id);
        json.addProperty("category", msg.category);
        json.addProperty("type", msg.type);
        json.add("sender", userJson(users.get(msg.sender), null));
        json.addProperty("receiverType", msg.receiverType);
        json.addProperty("receiverId", msg.receiverId);
        json.add("receiver", "user".equals(msg.receiverType) ? userJson(user(msg.receiverId), null)
                : groupJson(group(msg.receiverId), null));
        if (msg.text != null) {
            json.addProperty("text", msg.text);
        }
        if (msg.caption != null) {
            json.addProperty("caption", msg.caption);
        }
        if (msg.attachment != null) {
            json.add("attachment", msg.attachment);
        }
        if (msg.metadata != null && !msg.metadata.isJsonNull()) {
            json.add("metadata", msg.metadata);
        }
        if (msg.action != null) {
            json.addProperty("action", msg.action);
            json.add("actionBy", userJson(users.get(msg.sender), null));
            json.add("actionOn", msg.actionOnMessage > 0 ? messageJson(message(msg.actionOnMessage)) : userJson(user(msg.actionOn), null));
            if ("group".equals(msg.receiverType)) {
                json.add("actionFor", groupJson(group(msg.receiverId), null));
            }
        }
        json.addProperty("sentAt", msg.sentAt);
        json.addProperty("deliveredAt", msg.deliveredAt);
        json.addProperty("readAt", msg.readAt);
        json.addProperty("editedAt", msg.editedAt);
        json.addProperty("deletedAt", msg.deletedAt);
        return json;
    }

    /** The conversation id of a message as seen by me: "low_user_high" or "group_guid". */
    private static String conversationId(Msg msg, String me) {
        if ("group".equals(msg.receiverType)) {
            return "group_" + msg.receiverId;
        }
        String other = msg.sender.equals(me) ? msg.receiverId : msg.sender;
        return me.compareTo(other) <= 0 ? me + "_user_" + other : other + "_user_" + me;
    }

    /** Whether I may see the message: a 1:1 message I sent or got, or a message of my group. */
    private boolean visible(Msg msg, String me) {
        if ("group".equals(msg.receiverType)) {
            GroupRec group = groups.get(msg.receiverId.toLowerCase());
            return group != null && group.members.containsKey(me);
        }
        return msg.sender.equals(me) || msg.receiverId.equals(me);
    }

    /** A page of the newest messages of a conversation below "before", in ascending order. */
    private JsonArray history(String me, Map<String, String> query) throws ApiException {
        String uid = query.get("uid");
        String guid = query.get("guid");
        if (uid == null && guid == null) {
            throw new ApiException(400, "ERROR_UID_GUID_NOT_SPECIFIED", "Give a uid or a guid");
        }
        int limit = Integer.parseInt(query.getOrDefault("limit", "30"));
        if (limit < 1) {
            throw new ApiException(400, "ERROR_INVALID_LIMIT", "Invalid limit " + limit);
        }
        int before = Integer.parseInt(query.getOrDefault("before", String.valueOf(Integer.MAX_VALUE)));
        boolean hideBlocked = Boolean.parseBoolean(query.get("hideBlocked"));
        String wanted;
        if (guid != null) {
            GroupRec group = group(guid);
            if (!group.members.containsKey(me) && !"public".equals(group.type)) {
                throw new ApiException(403, "ERROR_INVALID_GUID", "Not a member of group " + guid);
            }
            wanted = "group_" + group.guid;
        } else {
            user(uid);
            wanted = me.compareTo(uid) <= 0 ? me + "_user_" + uid : uid + "_user_" + me;
        }
        List<Msg> page = new ArrayList<>();
        for (int i = Math.min(before - 1, messages.size()) - 1; i >= 0 && page.size() < limit; i--) {
            Msg msg = messages.get(i);
            boolean mine = guid != null ? "group".equals(msg.receiverType) && wanted.equals("group_" + msg.receiverId)
                    : "user".equals(msg.receiverType) && (msg.sender.equals(me) || msg.receiverId.equals(me))
                    && wanted.equals(conversationId(msg, me));
            if (mine && !(hideBlocked && guid != null && users.get(me).blocked.contains(msg.sender))) {
                page.add(0, msg);
            }
        }
        JsonArray array = new JsonArray();
        for (Msg msg : page) {
            array.add(messageJson(msg));
        }
        return array;
    }

    /** Marks a message delivered (or read, with every earlier one of its conversation sent to me). */
    private void receipt(String me, Msg msg, boolean read) {
        if (msg.sender.equals(me) || !visible(msg, me)) {
            return;
        }
        long now = now();
        if (!read) {
            if (msg.deliveredAt == 0) {
                msg.deliveredAt = now;
            }
            return;
        }
        String conversation = conversationId(msg, me);
        for (Msg earlier : messages.subList(0, msg.id)) {
            if (!earlier.sender.equals(me) && visible(earlier, me) && conversation.equals(conversationId(earlier, me))) {
                if (earlier.deliveredAt == 0) {
                    earlier.deliveredAt = now;
                }
                if (earlier.readAt == 0) {
                    earlier.readAt = now;
                }
            }
        }
        if ("group".equals(msg.receiverType)) {
            groupReadUpTo.merge(conversation + ":" + me, msg.id, Math::max);
        }
    }

    /** My conversations, newest last message first, with my unread counts; pages are 1-based. */
    private JsonArray conversations(String me, Map<String, String> query) throws ApiException {
        String type = query.get("type");
        Map<String, Msg> last = new LinkedHashMap<>();
        Map<String, Integer> unread = new HashMap<>();
        for (Msg msg : messages) {
            if (!visible(msg, me) || (type != null && !type.equals(msg.receiverType))) {
                continue;
            }
            String id = conversationId(msg, me);
            if (msg.id <= hiddenUpTo.getOrDefault(id + ":" + me, 0)) {
                continue;
            }
            last.put(id, msg);
            boolean counts = !msg.sender.equals(me) && !"action".equals(msg.category) && ("group".equals(msg.receiverType)
                    ? msg.id > groupReadUpTo.getOrDefault(id + ":" + me, 0) : msg.readAt == 0);
            unread.merge(id, counts ? 1 : 0, Integer::sum);
        }
        List<Map.Entry<String, Msg>> sorted = new ArrayList<>(last.entrySet());
        sorted.sort(Comparator.comparingInt((Map.Entry<String, Msg> e) -> e.getValue().id).reversed());
        JsonArray array = new JsonArray();
        for (Map.Entry<String, Msg> entry : page(sorted, query)) {
            Msg msg = entry.getValue();
            JsonObject conversation = new JsonObject();
            conversation.addProperty("conversationId", entry.getKey());
            conversation.addProperty("conversationType", msg.receiverType);
            conversation.add("conversationWith", "group".equals(msg.receiverType) ? groupJson(group(msg.receiverId), me)
                    : userJson(users.get(msg.sender.equals(me) ? msg.receiverId : msg.sender), me));
            conversation.add("lastMessage", messageJson(msg));
            conversation.addProperty("unreadMessageCount", unread.get(entry.getKey()));
            array.add(conversation);
        }
        return array;
    }

    // ---------------------------------------------------------------- media, edits, deletes

    /**
     * A media message from a multipart body: the fields of send() as parts, metadata as JSON text,
     * and the file part, which is kept and served back without auth at the attachment's url; a
     * picture's thumbnail is served too, its url in metadata @injected.extensions.thumbnail-generation.url_small.
     */
    private Msg upload(String me, HttpExchange exchange) throws ApiException, IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length()).replace("\"", "");
        String raw = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        JsonObject body = new JsonObject();
        String fileName = null;
        byte[] bytes = null;
        for (String part : raw.split(Pattern.quote(boundary))) {
            int start = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("\\sname=\"([^\"]*)\"").matcher(part);
            if (start < 0 || !name.find() || name.start() > start) {
                continue;
            }
            byte[] content = part.substring(start + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, start));
            if (file.find()) {
                fileName = file.group(1);
                bytes = content;
            } else if (name.group(1).equals("metadata")) {
                body.add("metadata", JsonParser.parseString(new String(content, StandardCharsets.UTF_8)));
            } else {
                body.addProperty(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
        }
        if (bytes == null) {
            throw new ApiException(400, "ERROR_FILE_OBJECT_INVALID", "The file is missing");
        }
        body.addProperty("category", "message");
        Msg msg = send(me, body);
        msg.caption = str(body, "caption");
        String extension = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.') + 1) : "";
        String stored = msg.id + (extension.isEmpty() ? "" : "." + extension);
        files.put(stored, bytes);
        JsonObject attachment = new JsonObject();
        attachment.addProperty("url", baseUrl() + "/files/" + stored);
        attachment.addProperty("name", fileName);
        attachment.addProperty("extension", extension);
        attachment.addProperty("size", bytes.length);
        msg.attachment = attachment;
        byte[] small = thumbnail(bytes);
        if (small != null) {
            files.put(msg.id + "-small", small);
            JsonObject metadata = msg.metadata != null && msg.metadata.isJsonObject() ? msg.metadata.getAsJsonObject() : new JsonObject();
            metadata.add("@injected", JsonParser.parseString("{\"extensions\":{\"thumbnail-generation\":{\"url_small\":\""
                    + baseUrl() + "/files/" + msg.id + "-small\"}}}"));
            msg.metadata = metadata;
        }
        return msg;
    }

    /**
     * A PNG copy of the picture that fits THUMBNAIL_SIZE px (never enlarged); null when the file
     * is no image ImageIO reads.
     */
    private static byte[] thumbnail(byte[] picture) {
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(picture));
            if (image == null) {
                return null;
            }
            double scale = Math.min(1, (double) THUMBNAIL_SIZE / Math.max(image.getWidth(), image.getHeight()));
            BufferedImage small = new BufferedImage((int) Math.max(1, Math.round(image.getWidth() * scale)),
                    (int) Math.max(1, Math.round(image.getHeight() * scale)), BufferedImage.TYPE_INT_ARGB);
            Graphics2D graphics = small.createGraphics();
            graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
            graphics.drawImage(image, 0, 0, small.getWidth(), small.getHeight(), null);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(small, "png", out);
            return out.toByteArray();
        } catch (IOException | RuntimeException e) {
            return null; // a damaged picture
        }
    }

    /**
     * Edits (body = new text and metadata) or deletes (body null) a message of mine and returns the
     * stored "edited" / "deleted" action, addressed like the message.
     */
    private Msg change(String me, Msg msg, JsonObject body) throws ApiException {
        if (!msg.sender.equals(me) || msg.action != null) {
            throw new ApiException(403, "ERROR_INVALID_MESSAGEID", "Not your message: " + msg.id);
        }
        Msg action = new Msg();
        if (body != null) {
            if (str(body, "text") == null || str(body, "text").isEmpty()) {
                throw new ApiException(400, "ERROR_MESSAGE_TEXT_EMPTY", "The message text is empty");
            }
            msg.text = str(body, "text");
            msg.metadata = body.has("metadata") ? body.get("metadata") : msg.metadata;
            msg.editedAt = now();
            action.action = "edited";
        } else {
            msg.deletedAt = now();
            action.action = "deleted";
        }
        action.category = "action";
        action.type = action.action;
        action.actionOnMessage = msg.id;
        action.receiverType = msg.receiverType;
        action.receiverId = msg.receiverId;
        return store(me, action);
    }

    // ---------------------------------------------------------------- groups

    private String jid(String uid) {
        return identity(users.get(uid)) + "@" + chatHost;
    }

    /** The group's MUC room, under the app id of the user who acts (a JID's node is lower-case). */
    private String roomJid(GroupRec group, String uid) {
        return "[" + users.get(uid).appId + "]" + group.guid.toLowerCase() + "@" + groupService + "." + chatHost;
    }

    private void affiliation(GroupRec group, String actor, String uid, String affiliation) throws ApiException {
        JsonObject body = new JsonObject();
        body.addProperty("room", roomJid(group, actor));
        body.addProperty("jid", jid(uid));
        body.addProperty("affiliation", affiliation);
        prosody("affiliation", body);
    }

    private static boolean admin(GroupRec group, String uid) {
        return uid.equals(group.owner) || "admin".equals(group.members.get(uid));
    }

    /**
     * Stores a membership action of "by" on uid and sends it into the room to every occupant but
     * "by"; an "added" action also goes to uid (kept offline when not connected), whose SDK then
     * joins the room.
     */
    private void memberAction(String by, GroupRec group, String action, String uid) throws ApiException {
        Msg msg = new Msg();
        msg.category = "action";
        msg.type = action;
        msg.action = action;
        msg.actionOn = uid;
        msg.receiverType = "group";
        msg.receiverId = group.guid;
        String body = GSON.toJson(messageJson(store(by, msg)));
        JsonObject send = new JsonObject();
        send.addProperty("room", roomJid(group, by));
        send.addProperty("except", jid(by));
        send.addProperty("body", body);
        prosody("groupchat", send);
        if ("added".equals(action)) {
            JsonObject direct = new JsonObject();
            direct.addProperty("jid", jid(uid));
            direct.addProperty("body", body);
            prosody("message", direct);
        }
    }

    /** Checks the type and its password (a password group needs one). */
    private static void checkType(String type, String password) throws ApiException {
        if (!"public".equals(type) && !"private".equals(type) && !"password".equals(type)) {
            throw new ApiException(400, "ERROR_INVALID_GROUP_TYPE", "Invalid group type: " + type);
        }
        if ("password".equals(type) && (password == null || password.isEmpty())) {
            throw new ApiException(400, "ERROR_PASSWORD_MISSING", "A password group needs a password");
        }
    }

    /** A new group owned by me (admin), with its room; the guid is kept as sent, found without case. */
    private GroupRec createGroup(String me, JsonObject body) throws ApiException {
        String guid = str(body, "guid");
        if (guid == null || !guid.matches("[^\\s@/\"&'<>:]+")) {
            throw new ApiException(400, "ERROR_INVALID_GUID", "Invalid guid: " + guid);
        }
        if (groups.containsKey(guid.toLowerCase())) {
            throw new ApiException(409, "ERROR_INVALID_GUID", "The group " + guid + " exists");
        }
        if (str(body, "name") == null || str(body, "name").isBlank()) {
            throw new ApiException(400, "ERROR_EMPTY_GROUP_NAME", "The group name is empty");
        }
        checkType(str(body, "type"), str(body, "password"));
        GroupRec group = new GroupRec();
        group.guid = guid;
        group.name = str(body, "name");
        group.type = str(body, "type");
        group.password = str(body, "password");
        group.description = str(body, "description");
        group.icon = str(body, "icon");
        group.owner = me;
        group.members.put(me, "admin");
        affiliation(group, me, me, "owner");
        groups.put(guid.toLowerCase(), group);
        return group;
    }

    /** Name, description, icon, type and password; a missing or null field stays as it was. */
    private GroupRec updateGroup(String me, GroupRec group, JsonObject body) throws ApiException {
        if (!admin(group, me)) {
            throw new ApiException(403, "ERROR_INVALID_GROUP", "Only the group's admins may change it");
        }
        String type = str(body, "type") != null ? str(body, "type") : group.type;
        String password = str(body, "password") != null ? str(body, "password") : group.password;
        checkType(type, password);
        if (str(body, "name") != null && str(body, "name").isBlank()) {
            throw new ApiException(400, "ERROR_EMPTY_GROUP_NAME", "The group name is empty");
        }
        group.name = str(body, "name") != null ? str(body, "name") : group.name;
        group.description = str(body, "description") != null ? str(body, "description") : group.description;
        group.icon = str(body, "icon") != null ? str(body, "icon") : group.icon;
        group.type = type;
        group.password = password;
        return group;
    }

    private JsonElement deleteGroup(String me, GroupRec group) throws ApiException {
        if (!admin(group, me)) {
            throw new ApiException(403, "ERROR_INVALID_GROUP", "Only the group's admins may delete it");
        }
        groups.remove(group.guid.toLowerCase());
        JsonObject body = new JsonObject();
        body.addProperty("room", roomJid(group, me));
        prosody("destroy", body);
        return text("ok");
    }

    /** Joins a public group, or a password group with its password; a private one takes no joins. */
    private GroupRec join(String me, GroupRec group, JsonObject body) throws ApiException {
        if (group.members.containsKey(me)) {
            throw new ApiException(400, "ERROR_GROUP_JOIN", "The user has already joined the group " + group.guid);
        }
        if ("private".equals(group.type)) {
            throw new ApiException(403, "ERROR_GROUP_JOIN", "The group " + group.guid + " is private");
        }
        if ("password".equals(group.type) && !group.password.equals(str(body, "password"))) {
            throw new ApiException(400, "ERROR_GROUP_JOIN", "Wrong password for the group " + group.guid);
        }
        group.members.put(me, "participant");
        affiliation(group, me, me, "member");
        memberAction(me, group, "joined", me);
        return group;
    }

    private void leave(String me, GroupRec group) throws ApiException {
        if (group.members.remove(me) == null) {
            throw new ApiException(400, "ERROR_GROUP_NOT_JOINED", "The user is not a member of the group " + group.guid);
        }
        affiliation(group, me, me, "none");
        memberAction(me, group, "left", me);
    }

    /**
     * Adds {"members": [{"uid", "scope"}]} (an admin's call; a uid not known to chat yet is made);
     * the answer maps each uid to "success" or the reason it was not added.
     */
    private JsonObject addMembers(String me, GroupRec group, JsonObject body) throws ApiException {
        if (!admin(group, me)) {
            throw new ApiException(403, "ERROR_INVALID_GROUP", "Only the group's admins may add members");
        }
        JsonObject results = new JsonObject();
        for (JsonElement element : body.getAsJsonArray("members")) {
            String uid = str(element.getAsJsonObject(), "uid");
            String scope = str(element.getAsJsonObject(), "scope");
            if (uid == null || !uid.matches("[A-Za-z0-9_-]+")) {
                results.addProperty(String.valueOf(uid), "ERROR_INVALID_UID");
            } else if (group.members.containsKey(uid)) {
                results.addProperty(uid, "ERROR_ALREADY_JOINED");
            } else {
                knownUser(uid, me);
                group.members.put(uid, scope != null ? scope : "participant");
                affiliation(group, me, uid, "admin".equals(scope) ? "admin" : "member");
                memberAction(me, group, "added", uid);
                results.addProperty(uid, "success");
            }
        }
        return results;
    }

    /** A page of the groups I see (public, password and mine), or only mine; sorted by guid. */
    private JsonArray groups(String me, Map<String, String> query) {
        boolean joinedOnly = Boolean.parseBoolean(query.get("joinedOnly"));
        List<GroupRec> seen = new ArrayList<>();
        for (GroupRec group : groups.values()) {
            if (group.members.containsKey(me) || (!joinedOnly && !"private".equals(group.type))) {
                seen.add(group);
            }
        }
        seen.sort(Comparator.comparing((GroupRec group) -> group.guid));
        JsonArray array = new JsonArray();
        for (GroupRec group : page(seen, query)) {
            array.add(groupJson(group, me));
        }
        return array;
    }

    /** A page of the group's members (user + scope), optionally those whose name holds "search". */
    private JsonArray members(GroupRec group, Map<String, String> query) {
        String search = query.get("search") == null ? "" : query.get("search").toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (Map.Entry<String, String> member : group.members.entrySet()) {
            UserRec user = users.get(member.getKey());
            if (user.name.toLowerCase().contains(search)) {
                JsonObject json = userJson(user, null);
                json.addProperty("scope", member.getValue());
                found.add(json);
            }
        }
        JsonArray array = new JsonArray();
        page(found, query).forEach(array::add);
        return array;
    }
}
