/*
 * Stand-in for the app's REST backend (what com.daldaria.mobile.apimanager.ApiService declares),
 * a small working replacement on the JDK HttpServer with in-memory state: accounts by email or
 * phone, activation, sign-in hashes, profiles, interests, images, location, search, likes and
 * matches, reports, phone change, invitations, versions, top-ups and their history. Codes that
 * the real service would send by SMS or mail go to an outbox, readable with outbox()/lastCode()
 * or GET /_outbox. Card payments are unpaid until test code calls markPaid(intent); test code can
 * also slow a path with delay(path, ms).
 * Start: java -cp target/classes:<gson jar> backend.Backend [port] (default 8080).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The backend's endpoints on the JDK HttpServer, its state in maps. */
public class Backend {
    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Top-up amounts in CUC and their card price in USD. */
    private static final Map<String, Double> PRICES = new LinkedHashMap<>();
    /** Places the location search knows: name, short name, country, country code, lat, lng. */
    private static final String[][] PLACES = {
            {"La Habana", "Habana", "Cuba", "CU", "23.1136", "-82.3666"},
            {"Santiago de Cuba", "Santiago", "Cuba", "CU", "20.0247", "-75.8219"},
            {"Camagüey", "Camagüey", "Cuba", "CU", "21.3808", "-77.9169"},
            {"Holguín", "Holguín", "Cuba", "CU", "20.8872", "-76.2631"},
            {"Santa Clara", "Santa Clara", "Cuba", "CU", "22.4069", "-79.9647"},
            {"Matanzas", "Matanzas", "Cuba", "CU", "23.0411", "-81.5775"},
            {"Cienfuegos", "Cienfuegos", "Cuba", "CU", "22.1461", "-80.4356"},
            {"Pinar del Río", "Pinar del Río", "Cuba", "CU", "22.4175", "-83.6981"},
            {"Miami", "Miami", "Estados Unidos", "US", "25.7617", "-80.1918"},
            {"Madrid", "Madrid", "España", "ES", "40.4168", "-3.7038"},
            {"Ciudad de México", "CDMX", "México", "MX", "19.4326", "-99.1332"}};
    private static final String[] REASONS = {"Perfil falso", "Fotos inapropiadas", "Spam", "Acoso", "Menor de edad"};

    static {
        PRICES.put("5", 5.75);
        PRICES.put("10", 11.5);
        PRICES.put("20", 23.0);
        PRICES.put("50", 57.5);
    }

    private final HttpServer server;
    private final Map<Integer, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Integer> hashes = new HashMap<>();
    /** likes.get(a).get(b): when a liked b. */
    private final Map<Integer, Map<Integer, String>> likes = new HashMap<>();
    private final Map<Integer, Set<Integer>> dislikes = new HashMap<>();
    private final Map<String, Match> matches = new HashMap<>();
    private final Map<Integer, Img> images = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Set<String> paid = new HashSet<>();
    private final List<Map<String, String>> outbox = new ArrayList<>();
    private String latestVersion = "2.8.0";
    private String minimumVersion = "2.0.0";
    private int nextId = 1;
    /** Milliseconds a call of the path waits before it is handled (see delay). */
    private final Map<String, Long> delays = new ConcurrentHashMap<>();
    /** Prints each outbox message, for runs started from main. */
    private boolean printOutbox;

    private static class Account {
        int id;
        String email, phone, passwordHash, facebookId, fullname, gender, birthDate, description, profilePic;
        String geoCity, geoCountry, createdAt, deviceToken, activationCode, recoveryCode, newPhone, newPhoneCode;
        Double lat, lng;
        boolean active;
        JsonObject interest;
    }

    private static class Match {
        int idLikes;
        String roomId, createdAt;
    }

    private static class Img {
        int id, owner, order;
        String url;
    }

    private static class Order {
        String intent, topUpKey, phone, targetName, targetId, createdAt, reference;
        int owner, amount;
        double price;
        boolean confirmed;
    }

    /** An error reply: status plus the body shapes the app reads (code, message, errors). */
    private static class ApiException extends RuntimeException {
        final int status;
        final JsonElement errors;

        ApiException(int status, String message) {
            this(status, message, null);
        }

        ApiException(int status, String message, JsonElement errors) {
            super(message);
            this.status = status;
            this.errors = errors;
        }
    }

    /** One HTTP request as the routes see it. */
    private static class Req {
        String method, path, host;
        Map<String, String> query = new HashMap<>(), form = new HashMap<>();
        JsonObject json = new JsonObject();
        Map<String, List<byte[]>> parts = new HashMap<>();
        Account me;
        Matcher m;
    }

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
    }

    /** Starts a backend on the port (0 picks a free one). */
    public static Backend start(int port) throws IOException {
        Backend backend = new Backend(port);
        backend.server.start();
        return backend;
    }

    public static void main(String[] args) throws IOException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        backend.printOutbox = true;
        System.out.println("Backend at " + backend.url() + " (run the app with -Ddaldaria.api.url=" + backend.url() + ")");
    }

    /** Base URL, for the app's daldaria.api.url. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Messages sent so far (to, kind, code, text), oldest first. */
    public synchronized List<Map<String, String>> outbox() {
        return new ArrayList<>(outbox);
    }

    /** Code of the last message to the email or phone, or null. */
    public synchronized String lastCode(String to) {
        for (int i = outbox.size() - 1; i >= 0; i--)
            if (outbox.get(i).get("to").equals(to)) return outbox.get(i).get("code");
        return null;
    }

    /** Marks a card payment as done, as the card processor would (test code only). */
    public synchronized void markPaid(String intent) {
        paid.add(intent);
    }

    /** Calls of that path wait that long before they are handled, as on a slow network (test code only). */
    public void delay(String path, long ms) {
        delays.put(path, ms);
    }

    /** Sets the versions the versions call answers. */
    public synchronized void setVersions(String latest, String minimum) {
        latestVersion = latest;
        minimumVersion = minimum;
    }

    // ----- HTTP plumbing -------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Req r = parse(ex);
            Thread.sleep(delays.getOrDefault(r.path, 0L));
            Object result;
            synchronized (this) {
                result = route(r, ex.getRequestHeaders().getFirst("Authorization"));
            }
            if (result instanceof byte[]) {
                out = (byte[]) result;
                type = "image/jpeg";
            } else {
                out = GSON.toJson((JsonElement) result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiException e) {
            status = e.status;
            JsonObject body = new JsonObject();
            body.addProperty("code", e.status);
            body.addProperty("message", e.getMessage());
            body.add("errors", e.errors != null ? e.errors : GSON.toJsonTree(e.getMessage()));
            out = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = ("{\"code\":500,\"message\":\"" + e.getClass().getSimpleName() + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath();
        r.host = ex.getRequestHeaders().getFirst("Host");
        decodeForm(ex.getRequestURI().getRawQuery(), r.query);
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (ct.startsWith("application/json") && body.length > 0) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) r.json = e.getAsJsonObject();
        } else if (ct.startsWith("application/x-www-form-urlencoded")) {
            decodeForm(new String(body, StandardCharsets.UTF_8), r.form);
        } else if (ct.startsWith("multipart/form-data")) {
            parseMultipart(body, ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), r.parts);
        }
        return r;
    }

    private static void decodeForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart body into its parts' contents by part name. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, List<byte[]>> into) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (name.find()) {
                    byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
                    into.computeIfAbsent(name.group(1), k -> new ArrayList<>()).add(content);
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Matches method and path pattern, leaving the groups in r.m. */
    private static boolean on(Req r, String method, String pattern) {
        if (!r.method.equals(method)) return false;
        r.m = Pattern.compile(pattern).matcher(r.path);
        return r.m.matches();
    }

    private Object route(Req r, String auth) {
        // Calls without a session.
        if (on(r, "POST", "/auth/register")) return register(r);
        if (on(r, "POST", "/auth/register/facebook")) return registerFacebook(r);
        if (on(r, "POST", "/auth/activate")) return activate(r);
        if (on(r, "POST", "/auth/activate/resend")) return resend(r);
        if (on(r, "POST", "/auth/login")) return login(r);
        if (on(r, "POST", "/auth/login/facebook")) return loginFacebook(r);
        if (on(r, "POST", "/auth/recovery/send")) return sendRecovery(r);
        if (on(r, "POST", "/auth/recovery")) return recovery(r);
        if (on(r, "GET", "/versions")) return versions();
        if (on(r, "DELETE", "/conversations/([^/]+)/([^/]+)")) return deleteConversation(r);
        if (on(r, "GET", "/files/([^/]+)")) return file(r);
        if (on(r, "GET", "/_outbox")) return GSON.toJsonTree(outbox);
        // Calls with a session.
        Integer id = auth != null && auth.startsWith("Bearer ") ? hashes.get(auth.substring(7)) : null;
        r.me = id != null ? accounts.get(id) : null;
        if (r.me == null) throw new ApiException(401, "Sesión no válida");
        if (on(r, "GET", "/user")) return data(own(r.me));
        if (on(r, "GET", "/user/complete")) return profileComplete(r);
        if (on(r, "PUT", "/user")) return updateProfile(r);
        if (on(r, "DELETE", "/user")) return deleteAccount(r);
        if (on(r, "GET", "/user/interest")) return interest(r);
        if (on(r, "POST", "/user/interest")) return postInterest(r);
        if (on(r, "POST", "/user/device-token")) return deviceToken(r);
        if (on(r, "POST", "/user/phone")) return requestPhone(r);
        if (on(r, "POST", "/user/phone/confirm")) return confirmPhone(r);
        if (on(r, "DELETE", "/user/phone")) return removePhone(r);
        if (on(r, "PUT", "/user/location")) return putLocation(r);
        if (on(r, "GET", "/location/search")) return searchLocation(r);
        if (on(r, "POST", "/user/profile-picture")) return profilePicture(r);
        if (on(r, "POST", "/images")) return uploadImages(r);
        if (on(r, "GET", "/images")) return imagesOf(r.me.id);
        if (on(r, "DELETE", "/images/(\\d+)")) return deleteImage(r);
        if (on(r, "GET", "/users/(\\d+)/images")) return imagesOf(user(r.m.group(1)).id);
        if (on(r, "GET", "/users/([^/]+)")) return pub(user(r.m.group(1)), r.me);
        if (on(r, "GET", "/search")) return search(r);
        if (on(r, "PUT", "/like")) return like(r);
        if (on(r, "PUT", "/dislike")) return dislike(r.me, user(str(r.json, "dislikeid")));
        if (on(r, "GET", "/rooms")) return rooms(r);
        if (on(r, "GET", "/likes")) return likedMe(r);
        if (on(r, "GET", "/gifts")) return gifts();
        if (on(r, "GET", "/report/reasons")) return reasons();
        if (on(r, "POST", "/report/user")) return report(r, false);
        if (on(r, "POST", "/report/group")) return report(r, true);
        if (on(r, "POST", "/invitations")) return invitations(r);
        if (on(r, "GET", "/recharge/prices")) return prices();
        if (on(r, "POST", "/recharge/topup")) return topup(r);
        if (on(r, "POST", "/recharge/confirm")) return confirmTopup(r);
        if (on(r, "POST", "/recharge/history")) return history(r);
        throw new ApiException(404, "No existe " + r.method + " " + r.path);
    }

    // ----- helpers -------------------------------------------------------------------------------

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    private static String code() {
        return String.format(Locale.ROOT, "%04d", RANDOM.nextInt(10000));
    }

    private static String sha(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String digits(String phone) {
        return phone == null ? null : phone.replaceAll("[^0-9]", "");
    }

    private void send(String to, String kind, String code, String text) {
        Map<String, String> msg = new LinkedHashMap<>();
        msg.put("to", to);
        msg.put("kind", kind);
        msg.put("code", code);
        msg.put("text", text);
        outbox.add(msg);
        if (printOutbox) System.out.println("[outbox] " + msg);
    }

    /** Finds an account by email or by phone (digits only). */
    private Account find(String emailOrPhone) {
        if (empty(emailOrPhone)) return null;
        String phone = digits(emailOrPhone);
        for (Account a : accounts.values()) {
            if (emailOrPhone.trim().equalsIgnoreCase(a.email)) return a;
            if (!emailOrPhone.contains("@") && !phone.isEmpty() && phone.equals(a.phone)) return a;
        }
        return null;
    }

    private Account user(String id) {
        Account a = id != null && id.matches("\\d+") ? accounts.get(Integer.parseInt(id)) : null;
        if (a == null) throw new ApiException(404, "Usuario no encontrado");
        return a;
    }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        return o;
    }

    private static JsonObject data(JsonElement data) {
        JsonObject o = ok();
        o.add("data", data);
        return o;
    }

    private String hashFor(Account a) {
        String hash = sha(a.id + ":" + RANDOM.nextLong());
        hashes.put(hash, a.id);
        return hash;
    }

    private static Integer age(String birthDate) {
        try {
            return Period.between(LocalDate.parse(birthDate), LocalDate.now()).getYears();
        } catch (Exception e) {
            return null;
        }
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    /** Public profile fields, as other users see them. */
    private JsonObject pub(Account a, Account viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("idUsers", a.id);
        o.addProperty("Fullname", a.fullname);
        o.addProperty("Gender", a.gender);
        o.addProperty("BirthDate", a.birthDate);
        o.addProperty("Description", a.description);
        o.addProperty("ProfilePic", a.profilePic);
        o.addProperty("CreatedAt", a.createdAt);
        o.addProperty("GeoCity", a.geoCity);
        o.addProperty("GeoCountry", a.geoCountry);
        o.addProperty("Active", a.active ? 1 : 0);
        // The app offers a top-up for any profile it shows that has a phone number.
        o.addProperty("PhoneNumber", a.phone);
        if (viewer != null && viewer.lat != null && a.lat != null)
            o.addProperty("Distance", Math.round(km(viewer.lat, viewer.lng, a.lat, a.lng) * 10) / 10.0);
        o.add("images", imagesOf(a.id));
        return o;
    }

    /** Own profile: the public fields plus contact data and location. */
    private JsonObject own(Account a) {
        JsonObject o = pub(a, null);
        o.addProperty("Email", a.email);
        o.addProperty("FacebookId", a.facebookId);
        o.addProperty("DeviceToken", a.deviceToken);
        if (a.lat != null) {
            o.addProperty("Latitude", a.lat);
            o.addProperty("Longitude", a.lng);
            JsonObject g = new JsonObject();
            g.addProperty("lat", a.lat);
            g.addProperty("lng", a.lng);
            o.add("GeoLocation", g);
        }
        return o;
    }

    // ----- accounts ------------------------------------------------------------------------------

    private Object register(Req r) {
        JsonObject u = r.json;
        String email = str(u, "Email"), phone = digits(str(u, "PhoneNumber")), password = str(u, "Password");
        String fullname = str(u, "Fullname"), gender = str(u, "Gender");
        if (empty(email) || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
            throw new ApiException(422, "Correo no válido");
        if (empty(phone) || phone.length() < 8) throw new ApiException(422, "Teléfono no válido");
        if (empty(password) || password.length() < 6) throw new ApiException(422, "Contraseña demasiado corta");
        if (empty(fullname)) throw new ApiException(422, "Falta el nombre");
        if (gender == null || !gender.matches("[FMGO]")) throw new ApiException(422, "Género no válido");
        if (find(email) != null || find(phone) != null) throw new ApiException(409, "La cuenta ya existe");
        Account a = new Account();
        a.id = nextId++;
        a.email = email.trim().toLowerCase(Locale.ROOT);
        a.phone = phone;
        a.passwordHash = sha(password);
        a.fullname = fullname;
        a.gender = gender;
        a.createdAt = now();
        a.activationCode = code();
        accounts.put(a.id, a);
        chatUser(a);
        send(a.email, "activation", a.activationCode, "Tu código de activación es " + a.activationCode);
        send(a.phone, "activation", a.activationCode, "Tu código de activación es " + a.activationCode);
        return data(own(a));
    }

    /**
     * Makes or updates the account's chat user (name and picture) on the chat server, as the real
     * backend does for the chat SDK.
     */
    private void chatUser(Account a) {
        JsonObject body = new JsonObject();
        body.addProperty("uid", String.valueOf(a.id));
        body.addProperty("name", a.fullname);
        if (a.profilePic != null) body.addProperty("avatar", a.profilePic);
        chatCall("POST", "/users", body);
    }

    /**
     * Calls the chat server's HTTP API with the app's key, when beldetro.api.url names one (appId
     * daldaria.chat.appId, default as the app's; the app's apiKey). Best effort: a failure is only
     * logged.
     */
    private void chatCall(String method, String path, JsonObject body) {
        String chat = System.getProperty("beldetro.api.url");
        if (chat == null) return;
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(chat + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("appId", System.getProperty("daldaria.chat.appId", "daldaria"));
            c.setRequestProperty("apiKey", "daldaria-android");
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            c.getResponseCode();
            c.disconnect();
        } catch (IOException e) {
            System.err.println("chat " + method + " " + path + ": " + e);
        }
    }

    private Object registerFacebook(Req r) {
        JsonObject u = r.json;
        String fbId = str(u, "FacebookId"), email = str(u, "Email");
        if (empty(fbId) || empty(email)) throw new ApiException(422, "Faltan datos de Facebook");
        if (find(email) != null) {
            JsonObject errors = new JsonObject();
            errors.addProperty("Email", "El correo ya está registrado");
            throw new ApiException(409, "El correo ya está registrado", errors);
        }
        for (Account a : accounts.values())
            if (fbId.equals(a.facebookId)) throw new ApiException(409, "La cuenta de Facebook ya existe");
        Account a = new Account();
        a.id = nextId++;
        a.email = email.trim().toLowerCase(Locale.ROOT);
        a.facebookId = fbId;
        a.fullname = str(u, "Fullname");
        a.gender = str(u, "Gender");
        a.createdAt = now();
        a.active = true;
        accounts.put(a.id, a);
        chatUser(a);
        return ok();
    }

    private Object activate(Req r) {
        Account a = find(r.form.get("email"));
        if (a == null) throw new ApiException(406, "Cuenta no registrada");
        if (!a.active) {
            if (!String.valueOf(r.form.get("code")).equals(a.activationCode))
                throw new ApiException(402, "Código incorrecto");
            a.active = true;
            a.activationCode = null;
        }
        return ok();
    }

    private Object resend(Req r) {
        Account a = find(r.form.get("email"));
        if (a == null) throw new ApiException(406, "Cuenta no registrada");
        if (a.active) throw new ApiException(400, "La cuenta ya está activada");
        a.activationCode = code();
        send(a.email, "activation", a.activationCode, "Tu código de activación es " + a.activationCode);
        if (a.phone != null) send(a.phone, "activation", a.activationCode, "Tu código de activación es " + a.activationCode);
        return ok();
    }

    private Object login(Req r) {
        Account a = find(r.form.get("user"));
        if (a == null) throw new ApiException(406, "Cuenta no registrada");
        if (a.passwordHash == null || !a.passwordHash.equals(sha(String.valueOf(r.form.get("password")))))
            throw new ApiException(400, "Usuario o contraseña incorrectos");
        if (!a.active) throw new ApiException(403, "Cuenta sin activar");
        if (!empty(r.form.get("push_token"))) a.deviceToken = r.form.get("push_token");
        JsonObject o = ok();
        o.addProperty("hash", hashFor(a));
        return o;
    }

    private Object loginFacebook(Req r) {
        String fbId = str(r.json, "FacebookId");
        for (Account a : accounts.values()) {
            if (fbId != null && fbId.equals(a.facebookId)) {
                JsonObject o = ok();
                o.addProperty("hash", hashFor(a));
                return o;
            }
        }
        throw new ApiException(404, "User not found");
    }

    private Object sendRecovery(Req r) {
        String to = r.form.get("user");
        Account a = find(to);
        if (a == null) throw new ApiException(406, "Cuenta no registrada");
        a.recoveryCode = code();
        send(to.contains("@") ? a.email : a.phone, "recovery", a.recoveryCode, "Tu código para cambiar la contraseña es " + a.recoveryCode);
        return new JsonObject();
    }

    private Object recovery(Req r) {
        Account a = find(r.form.get("user"));
        if (a == null) throw new ApiException(406, "Cuenta no registrada");
        if (a.recoveryCode == null || !a.recoveryCode.equals(r.form.get("code")))
            throw new ApiException(400, "Código incorrecto");
        String password = r.form.get("password");
        if (empty(password) || password.length() < 6 || !password.equals(r.form.get("confirm")))
            throw new ApiException(422, "Las contraseñas no coinciden o son demasiado cortas");
        a.passwordHash = sha(password);
        a.recoveryCode = null;
        a.active = true;
        return ok();
    }

    private Object deleteAccount(Req r) {
        int id = r.me.id;
        accounts.remove(id);
        hashes.values().removeIf(v -> v == id);
        likes.remove(id);
        likes.values().forEach(m -> m.remove(id));
        dislikes.remove(id);
        matches.keySet().removeIf(k -> k.matches("(" + id + "-\\d+|\\d+-" + id + ")"));
        images.values().removeIf(i -> i.owner == id);
        return ok();
    }

    // ----- profile -------------------------------------------------------------------------------

    private Object profileComplete(Req r) {
        Account a = r.me;
        if (empty(a.profilePic) || empty(a.birthDate) || empty(a.gender))
            throw new ApiException(412, "Perfil incompleto");
        return ok();
    }

    private Object updateProfile(Req r) {
        String fullname = str(r.json, "Fullname"), birth = str(r.json, "BirthDate");
        String gender = str(r.json, "Gender"), description = str(r.json, "Description");
        if (fullname != null && (fullname.trim().length() < 2 || fullname.length() > 100))
            throw new ApiException(422, "Nombre no válido");
        if (birth != null) {
            Integer age = age(birth);
            if (age == null) throw new ApiException(422, "Fecha de nacimiento no válida");
            if (age < 18) throw new ApiException(422, "Debes tener al menos 18 años");
        }
        if (gender != null && !gender.matches("[FMGO]")) throw new ApiException(422, "Género no válido");
        if (description != null && description.length() > 255) throw new ApiException(422, "Descripción demasiado larga");
        if (fullname != null) r.me.fullname = fullname;
        if (birth != null) r.me.birthDate = birth;
        if (gender != null) r.me.gender = gender;
        if (description != null) r.me.description = description;
        if (fullname != null) chatUser(r.me);
        return ok();
    }

    private Object interest(Req r) {
        JsonObject o = ok();
        JsonArray list = new JsonArray();
        if (r.me.interest != null) list.add(r.me.interest);
        o.add("interest", list);
        return o;
    }

    private Object postInterest(Req r) {
        JsonObject i = r.json;
        String gender = str(i, "gender");
        int begin = i.has("age_begin") ? i.get("age_begin").getAsInt() : 18;
        int end = i.has("age_end") ? i.get("age_end").getAsInt() : 90;
        int distance = i.has("distance") ? i.get("distance").getAsInt() : 0;
        if (gender != null && !gender.matches("[FMGO]")) throw new ApiException(422, "Género no válido");
        if (begin < 18 || end < begin) throw new ApiException(422, "Rango de edad no válido");
        if (distance <= 0) throw new ApiException(422, "Distancia no válida");
        JsonObject saved = new JsonObject();
        saved.addProperty("gender", gender);
        saved.addProperty("age_begin", begin);
        saved.addProperty("age_end", end);
        saved.addProperty("distance", distance);
        r.me.interest = saved;
        return ok();
    }

    private Object deviceToken(Req r) {
        String token = str(r.json, "device_token");
        if (empty(token)) throw new ApiException(422, "Falta el token");
        r.me.deviceToken = token;
        return ok();
    }

    private Object requestPhone(Req r) {
        String phone = digits(str(r.json, "phone_number"));
        if (phone == null || phone.length() < 8 || phone.length() > 15) throw new ApiException(422, "Teléfono no válido");
        Account other = find(phone);
        if (other != null && other != r.me) throw new ApiException(409, "El teléfono ya está en uso");
        r.me.newPhone = phone;
        r.me.newPhoneCode = code();
        send(phone, "phone", r.me.newPhoneCode, "Tu código para confirmar el teléfono es " + r.me.newPhoneCode);
        return ok();
    }

    private Object confirmPhone(Req r) {
        String phone = digits(str(r.json, "phone_number"));
        if (r.me.newPhone == null || !r.me.newPhone.equals(phone))
            throw new ApiException(400, "Pide primero un código para ese teléfono");
        if (!String.valueOf(str(r.json, "validation_code")).equals(r.me.newPhoneCode))
            throw new ApiException(402, "Código incorrecto");
        r.me.phone = phone;
        r.me.newPhone = r.me.newPhoneCode = null;
        JsonObject o = ok();
        o.addProperty("phoneNumber", phone);
        return o;
    }

    private Object removePhone(Req r) {
        if (r.me.phone == null) throw new ApiException(404, "No tienes teléfono");
        if (r.me.email == null) throw new ApiException(422, "El teléfono es tu único acceso");
        r.me.phone = null;
        return ok();
    }

    // ----- location ------------------------------------------------------------------------------

    private static String fold(String s) {
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT).trim();
    }

    private Object putLocation(Req r) {
        JsonObject b = r.json;
        if (!b.has("latitude") || !b.has("longitude")) throw new ApiException(400, "Faltan coordenadas");
        double lat = b.get("latitude").getAsDouble(), lng = b.get("longitude").getAsDouble();
        if (Math.abs(lat) > 90 || Math.abs(lng) > 180) throw new ApiException(400, "Coordenadas incorrectas");
        r.me.lat = lat;
        r.me.lng = lng;
        String[] near = PLACES[0];
        for (String[] p : PLACES)
            if (km(lat, lng, Double.parseDouble(p[4]), Double.parseDouble(p[5]))
                    < km(lat, lng, Double.parseDouble(near[4]), Double.parseDouble(near[5]))) near = p;
        r.me.geoCity = near[0];
        r.me.geoCountry = near[2];
        return ok();
    }

    private Object searchLocation(Req r) {
        String q = r.query.get("q");
        if (empty(q)) throw new ApiException(422, "Escribe un lugar");
        JsonObject d = new JsonObject();
        d.addProperty("status", "ZERO_RESULTS");
        for (String[] p : PLACES) {
            if (fold(p[0]).contains(fold(q)) || fold(p[1]).equals(fold(q))) {
                d.addProperty("status", "OK");
                d.add("city", names(p[0], p[1]));
                d.add("country", names(p[2], p[3]));
                JsonObject g = new JsonObject();
                g.addProperty("lat", Double.parseDouble(p[4]));
                g.addProperty("lng", Double.parseDouble(p[5]));
                d.add("geolocation", g);
                break;
            }
        }
        JsonObject o = new JsonObject();
        o.add("data", d);
        return o;
    }

    private static JsonObject names(String lng, String shrt) {
        JsonObject o = new JsonObject();
        o.addProperty("long", lng);
        o.addProperty("short", shrt);
        return o;
    }

    // ----- images --------------------------------------------------------------------------------

    private String store(Req r, byte[] content) {
        String name = sha(RANDOM.nextLong() + ":" + content.length).substring(0, 16) + ".jpg";
        files.put(name, content);
        return "http://" + (r.host != null ? r.host : "127.0.0.1:" + server.getAddress().getPort()) + "/files/" + name;
    }

    private Object file(Req r) {
        byte[] content = files.get(r.m.group(1));
        if (content == null) throw new ApiException(404, "No existe el archivo");
        return content;
    }

    private Object profilePicture(Req r) {
        List<byte[]> parts = r.parts.get("profilepic");
        if (parts == null || parts.get(0).length == 0) throw new ApiException(422, "Falta la imagen");
        r.me.profilePic = store(r, parts.get(0));
        chatUser(r.me);
        JsonObject o = ok();
        o.addProperty("file", r.me.profilePic);
        return o;
    }

    private Object uploadImages(Req r) {
        List<byte[]> parts = r.parts.get("files[]");
        if (parts == null || parts.isEmpty()) throw new ApiException(422, "Faltan imágenes");
        long count = images.values().stream().filter(i -> i.owner == r.me.id).count();
        if (count + parts.size() > 6) throw new ApiException(422, "Máximo 6 imágenes");
        JsonArray success = new JsonArray();
        for (byte[] content : parts) {
            Img img = new Img();
            img.id = nextId++;
            img.owner = r.me.id;
            img.order = (int) ++count;
            img.url = store(r, content);
            images.put(img.id, img);
            JsonObject s = new JsonObject();
            s.addProperty("file", img.url);
            s.addProperty("order", img.order);
            s.addProperty("id", img.id);
            success.add(s);
        }
        JsonObject o = new JsonObject();
        o.add("success", success);
        return o;
    }

    private JsonArray imagesOf(int owner) {
        JsonArray list = new JsonArray();
        for (Img i : images.values()) {
            if (i.owner != owner) continue;
            JsonObject o = new JsonObject();
            o.addProperty("idImages", i.id);
            o.addProperty("Name", i.url);
            o.addProperty("Order", i.order);
            list.add(o);
        }
        return list;
    }

    private Object deleteImage(Req r) {
        Img img = images.get(Integer.parseInt(r.m.group(1)));
        if (img == null || img.owner != r.me.id) throw new ApiException(404, "Imagen no encontrada");
        images.remove(img.id);
        return ok();
    }

    // ----- search, likes, matches ----------------------------------------------------------------

    private boolean liked(int a, int b) {
        return likes.getOrDefault(a, Map.of()).containsKey(b);
    }

    private boolean disliked(int a, int b) {
        return dislikes.getOrDefault(a, Set.of()).contains(b);
    }

    private static String pair(int a, int b) {
        return Math.min(a, b) + "-" + Math.max(a, b);
    }

    /** Active users that fit the interest (gender, ages, distance) and that I have not answered. */
    private Object search(Req r) {
        int count = r.query.containsKey("count") ? Integer.parseInt(r.query.get("count")) : 10;
        if (count <= 0) throw new ApiException(422, "Cantidad no válida");
        Account me = r.me;
        JsonObject in = me.interest;
        List<Account> found = new ArrayList<>();
        for (Account a : accounts.values()) {
            if (a == me || !a.active || liked(me.id, a.id) || disliked(me.id, a.id) || disliked(a.id, me.id)) continue;
            if (in != null) {
                String gender = str(in, "gender");
                if (gender != null && !gender.equals(a.gender)) continue;
                Integer age = age(a.birthDate);
                if (age == null || age < in.get("age_begin").getAsInt() || age > in.get("age_end").getAsInt()) continue;
                if (me.lat != null && (a.lat == null || km(me.lat, me.lng, a.lat, a.lng) > in.get("distance").getAsInt()))
                    continue;
            }
            found.add(a);
        }
        if (me.lat != null)
            found.sort(Comparator.comparingDouble(a -> a.lat == null ? Double.MAX_VALUE : km(me.lat, me.lng, a.lat, a.lng)));
        JsonArray results = new JsonArray();
        for (Account a : found.subList(0, Math.min(count, found.size()))) results.add(pub(a, me));
        JsonObject o = ok();
        o.add("results", results);
        return o;
    }

    private Object like(Req r) {
        Account other = user(str(r.json, "likeid"));
        if (other == r.me) throw new ApiException(422, "No puedes darte like");
        dislikes.getOrDefault(r.me.id, new HashSet<>()).remove(other.id);
        likes.computeIfAbsent(r.me.id, k -> new HashMap<>()).putIfAbsent(other.id, now());
        JsonObject o = ok();
        boolean match = liked(other.id, r.me.id);
        o.addProperty("match", match);
        if (match) {
            Match m = matches.computeIfAbsent(pair(r.me.id, other.id), k -> new Match());
            if (m.roomId == null) {
                m.idLikes = nextId++;
                m.roomId = "room_" + pair(r.me.id, other.id);
                m.createdAt = now();
            }
            o.add("data", pub(other, r.me));
            o.addProperty("roomid", m.roomId);
        }
        return o;
    }

    /** Dislike, also used to unmatch and by block/remove reports: forgets the like and the match. */
    private Object dislike(Account me, Account other) {
        if (other == me) throw new ApiException(422, "No puedes descartarte");
        dislikes.computeIfAbsent(me.id, k -> new HashSet<>()).add(other.id);
        likes.getOrDefault(me.id, new HashMap<>()).remove(other.id);
        matches.remove(pair(me.id, other.id));
        return ok();
    }

    private Object rooms(Req r) {
        JsonArray data = new JsonArray();
        for (Map.Entry<String, Match> e : matches.entrySet()) {
            String[] ids = e.getKey().split("-");
            int otherId = Integer.parseInt(ids[0]) == r.me.id ? Integer.parseInt(ids[1])
                    : Integer.parseInt(ids[1]) == r.me.id ? Integer.parseInt(ids[0]) : -1;
            Account other = accounts.get(otherId);
            if (other == null) continue;
            JsonObject u = pub(other, r.me);
            u.remove("images");
            JsonObject m = new JsonObject();
            m.addProperty("idLikes", e.getValue().idLikes);
            m.addProperty("CreatedAt", e.getValue().createdAt);
            m.addProperty("RoomId", e.getValue().roomId);
            JsonObject room = new JsonObject();
            room.add("user", u);
            room.add("match", m);
            data.add(room);
        }
        JsonObject o = new JsonObject();
        o.addProperty("success", "true");
        o.add("data", data);
        return o;
    }

    /** Users who liked me and whom I have neither liked back nor disliked. */
    private Object likedMe(Req r) {
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, Map<Integer, String>> e : likes.entrySet()) {
            Account other = accounts.get(e.getKey());
            String when = e.getValue().get(r.me.id);
            if (other == null || when == null || liked(r.me.id, other.id) || disliked(r.me.id, other.id)) continue;
            JsonObject u = pub(other, r.me);
            u.remove("images");
            u.addProperty("CreatedAt", when);
            u.addProperty("idLikes", other.id * 100000 + r.me.id);
            list.add(u);
        }
        JsonObject o = ok();
        o.add("likes", list);
        return o;
    }

    private static Object gifts() {
        JsonArray data = new JsonArray();
        String[][] gifts = {{"Daldaria Web", "https://dating.example/gift/web.png", "https://dating.example/"},
                {"Daldaria Chat", "https://dating.example/gift/chat.png", "app://com.daldaria.mobile"},
                {"Recargas Daldaria", "https://dating.example/gift/recargas.png", "app://com.daldaria.recargas"}};
        for (String[] g : gifts) {
            JsonObject o = new JsonObject();
            o.addProperty("name", g[0]);
            o.addProperty("logo", g[1]);
            o.addProperty("link", g[2]);
            data.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("success", "true");
        o.add("data", data);
        return o;
    }

    // ----- reports, invitations, conversations ---------------------------------------------------

    private static Object reasons() {
        JsonArray list = new JsonArray();
        for (int i = 0; i < REASONS.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", i + 1);
            o.addProperty("slug", REASONS[i]);
            list.add(o);
        }
        JsonObject o = ok();
        o.add("categories", list);
        return o;
    }

    /** A report; on a user, option 0 (block) or 1 (remove) also drops them as a dislike does. */
    private Object report(Req r, boolean group) {
        JsonObject b = r.json;
        JsonArray reasons = b.has("reasons") && b.get("reasons").isJsonArray() ? b.getAsJsonArray("reasons") : new JsonArray();
        if (reasons.size() == 0 && empty(str(b, "other"))) throw new ApiException(422, "Indica un motivo");
        for (JsonElement e : reasons)
            if (e.getAsInt() < 1 || e.getAsInt() > REASONS.length) throw new ApiException(422, "Motivo desconocido");
        String reported = str(b, "reported");
        if (empty(reported)) throw new ApiException(422, "Falta a quién reportar");
        int option = b.has("option") ? b.get("option").getAsInt() : -1;
        if (!group) {
            Account other = user(reported);
            if (option == 0 || option == 1) dislike(r.me, other);
            else if (other == r.me) throw new ApiException(422, "No puedes reportarte");
        }
        JsonObject o = ok();
        o.addProperty("messaje", "Reporte recibido");
        return o;
    }

    private Object invitations(Req r) {
        JsonArray numbers = r.json.has("numbers") ? r.json.getAsJsonArray("numbers") : new JsonArray();
        if (numbers.size() == 0) throw new ApiException(422, "Elige al menos un contacto");
        if (numbers.size() > 10) throw new ApiException(422, "Máximo 10 invitaciones");
        for (JsonElement n : numbers)
            if (!n.getAsString().matches("\\+?\\d{8,15}")) throw new ApiException(422, "Número no válido: " + n.getAsString());
        for (JsonElement n : numbers)
            send(digits(n.getAsString()), "invitation", null, r.me.fullname + " te invita a Daldaria");
        return ok();
    }

    private Object deleteConversation(Req r) {
        Account a = user(r.m.group(1));
        chatCall("DELETE", "/users/" + a.id + "/conversations/" + r.m.group(2), null);
        return ok();
    }

    // ----- versions and top-ups ------------------------------------------------------------------

    private Object versions() {
        JsonObject android = new JsonObject();
        android.addProperty("latest", latestVersion);
        android.addProperty("minimum", minimumVersion);
        JsonObject o = new JsonObject();
        o.add("android", android);
        return o;
    }

    private static Object prices() {
        JsonObject o = ok();
        o.add("prices", GSON.toJsonTree(PRICES));
        return o;
    }

    private Object topup(Req r) {
        JsonObject b = r.json;
        String amount = b.has("amount") ? b.get("amount").getAsString() : "";
        if (!PRICES.containsKey(amount)) throw new ApiException(422, "Monto no válido");
        int target = b.has("target") ? b.get("target").getAsInt() : 0;
        Order order = new Order();
        if (target != 0) {
            Account t = user(String.valueOf(target));
            if (t.phone == null) throw new ApiException(422, "El usuario no tiene teléfono");
            order.phone = t.phone;
            order.targetId = String.valueOf(t.id);
            order.targetName = t.fullname;
        } else {
            String phone = str(b, "phone_number");
            if (phone == null || !phone.matches("53\\d{8}")) throw new ApiException(422, "Teléfono no válido");
            order.phone = phone;
        }
        int n = orders.size() + 1;
        order.intent = "pi_" + n + Long.toHexString(RANDOM.nextLong() & 0xffffffL);
        order.topUpKey = "tu_" + n;
        order.owner = r.me.id;
        order.amount = Integer.parseInt(amount);
        order.price = PRICES.get(amount);
        order.createdAt = now();
        orders.put(order.intent, order);
        JsonObject o = ok();
        o.addProperty("price", order.price);
        o.addProperty("client_secret", order.intent + "_secret_" + Long.toHexString(RANDOM.nextLong()));
        return o;
    }

    private Object confirmTopup(Req r) {
        Order order = orders.get(str(r.json, "intent"));
        if (order == null || order.owner != r.me.id) throw new ApiException(404, "Pedido no encontrado");
        if (order.confirmed) throw new ApiException(409, "La recarga ya fue entregada");
        if (!paid.contains(order.intent)) throw new ApiException(402, "El pago no se ha completado");
        order.confirmed = true;
        order.reference = "REF" + (100000 + orders.size() * 7 + order.amount);
        JsonObject o = ok();
        o.addProperty("reference", order.reference);
        return o;
    }

    private Object history(Req r) {
        int start = r.json.has("start") ? r.json.get("start").getAsInt() : 0;
        int length = r.json.has("length") ? r.json.get("length").getAsInt() : 10;
        if (start < 0 || length <= 0) throw new ApiException(422, "Página no válida");
        List<Order> mine = new ArrayList<>();
        for (Order o : orders.values()) if (o.owner == r.me.id) mine.add(0, o);
        JsonArray entries = new JsonArray();
        for (Order o : mine.subList(Math.min(start, mine.size()), Math.min(start + length, mine.size()))) {
            JsonObject e = new JsonObject();
            e.addProperty("amount", String.valueOf(o.amount));
            e.addProperty("paid", o.price);
            e.addProperty("currency", "usd");
            e.addProperty("phoneNumber", o.phone);
            e.addProperty("intent", o.intent);
            e.addProperty("top_up_key", o.topUpKey);
            e.addProperty("confirmed", o.confirmed ? 1 : 0);
            e.addProperty("created_at", o.createdAt);
            e.addProperty("target_name", o.targetName);
            e.addProperty("target_id", o.targetId);
            entries.add(e);
        }
        JsonObject o = ok();
        o.add("entries", entries);
        return o;
    }
}
