/*
 * Stand-in for the app's own REST backend (the hosts named in ApiProvider and the six cancel-reason
 * Retrofits), which can't be had. A small working replacement: plain JDK HttpServer on 127.0.0.1,
 * JSON with Gson, state kept in memory (see Store), catalogue data read from catalogue.json.
 * Paths are served under the /user/, /adrs/ and /client/ prefixes the app's base URLs end in.
 *
 * In-process: BackendServer.start(0) (free port), baseUrl(), stop(), lastOtp().
 * Standalone: java -cp gson.jar:classes stub.backend.BackendServer [port]   (default 8080)
 */
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

    /** One incoming call: query, path arguments, JSON body or multipart parts, and the caller. */
    public static final class Req {
        String method, path, token;
        String[] args = new String[0];
        final Map<String, String> q = new HashMap<>();
        JsonObject body = new JsonObject();
        final Map<String, String> parts = new HashMap<>();
        final List<Store.Upload> files = new ArrayList<>();
        /** The signed-in user the token belongs to; null for a guest token or an open path. */
        Map<String, Object> user;

        String q(String k) { String v = q.get(k); return v == null || v.isEmpty() || v.equals("null") ? null : v; }
        boolean qb(String k) { return "true".equalsIgnoreCase(q.get(k)); }
        int qi(String k, int dflt) { try { return (int) Double.parseDouble(q.get(k)); } catch (Exception e) { return dflt; } }
        String s(String k) { return Json.s(body, k); }
        String part(String k) { return parts.get(k); }
        String arg() { return args.length > 0 ? args[0] : null; }
    }

    /** A reply with its HTTP status; handlers may also return a plain map, sent with 200. */
    public static final class Res {
        final int status; final Object body;
        Res(int status, Object body) { this.status = status; this.body = body; }
    }

    public interface Handler { Object handle(Req r) throws Exception; }

    private record Route(String method, Pattern pattern, boolean literal, Handler h) {}

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final List<Route> routes = new ArrayList<>();
    private static HttpServer server;
    static Store store;

    static void route(String method, String template, Handler h) {
        String rx = Pattern.quote(template).replaceAll("\\{\\w+}", "\\\\E([^/]+)\\\\Q");
        routes.add(new Route(method, Pattern.compile(rx), !template.contains("{"), h));
    }

    /** Starts the replacement on 127.0.0.1; port 0 takes a free one. Returns the running server. */
    public static synchronized HttpServer start(int port) throws IOException {
        if (server != null) stop();
        store = new Store(Store.loadCatalogue());
        routes.clear();
        Accounts.register();
        Shop.register();
        Orders.register();
        Partners.register();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", BackendServer::serve);
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
        store.base = "http://127.0.0.1:" + port() + "/";
        return server;
    }

    public static synchronized void stop() {
        if (server != null) { server.stop(0); ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow(); }
        server = null;
    }

    public static int port() { return server.getAddress().getPort(); }

    /** The base URL the app's user API should use, e.g. http://127.0.0.1:8080/user/ */
    public static String baseUrl() { return "http://127.0.0.1:" + port() + "/user/"; }

    /** The last OTP this server "sent" (any number), for tests; null before the first. */
    public static String lastOtp() { return store == null ? null : store.lastOtp; }

    /** The last OTP sent to this mobile number (as the app sent it). */
    public static String lastOtp(String mobile) { return store == null ? null : store.otpByMobile.get(Store.digits(mobile)); }

    /** The shared store, for tests that check what the server keeps. */
    public static Store store() { return store; }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        System.setProperty("backend.log", "true");
        start(port);
        System.out.println("Backend replacement serving at " + baseUrl() + "  (also /adrs/ and /client/)");
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private static void serve(HttpExchange ex) throws IOException {
        Res res;
        try {
            res = dispatch(ex);
        } catch (Exception e) {
            e.printStackTrace();
            res = new Res(500, Json.m("responseCode", 500, "message", "Server error: " + e));
        }
        if (Boolean.getBoolean("backend.log")) {
            System.out.println("backend: " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + res.status);
        }
        byte[] out;
        if (res.body instanceof Store.Upload u) {
            ex.getResponseHeaders().set("Content-Type", u.type());
            out = u.bytes();
        } else {
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            out = GSON.toJson(res.body).getBytes(StandardCharsets.UTF_8);
        }
        ex.sendResponseHeaders(res.status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private static Res dispatch(HttpExchange ex) throws Exception {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/");
        for (String prefix : new String[]{"/user/", "/adrs/", "/client/"}) {
            if (path.startsWith(prefix)) { path = path.substring(prefix.length() - 1); break; }
        }
        r.path = path.substring(1);
        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String kv : rawQuery.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) r.q.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
            }
        }
        r.token = ex.getRequestHeaders().getFirst("token");
        byte[] raw = ex.getRequestBody().readAllBytes();
        String ctype = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (ctype.startsWith("multipart/")) {
            Multipart.parse(raw, ctype, r);
        } else if (raw.length > 0) {
            JsonElement el = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            if (el.isJsonObject()) r.body = el.getAsJsonObject();
        }
        if (r.method.equals("GET") && r.path.startsWith("files/")) {
            Store.Upload u = store.files.get(r.path.split("/")[1]);
            return u == null ? new Res(404, Json.m("responseCode", 404, "message", "No such file")) : new Res(200, u);
        }
        Route found = null; Matcher fm = null;
        for (int pass = 0; pass < 2 && found == null; pass++) {
            for (Route rt : routes) {
                if (rt.literal != (pass == 0) || !rt.method.equals(r.method)) continue;
                Matcher m = rt.pattern.matcher(r.path);
                if (m.matches()) { found = rt; fm = m; break; }
            }
        }
        if (found == null) return new Res(404, Json.m("responseCode", 404, "message", "No endpoint " + r.method + " /" + r.path));
        r.args = new String[fm.groupCount()];
        for (int i = 0; i < r.args.length; i++) r.args[i] = dec(fm.group(i + 1));
        synchronized (store) {
            Orders.expire();
            if (r.token != null) r.user = store.userByToken(r.token);
            if (r.path.startsWith("secure/") && !store.validToken(r.token)) {
                return new Res(401, Json.m("responseCode", 401, "message", "Invalid or expired token"));
            }
            Object out = found.h.handle(r);
            if (out instanceof Res res) return res;
            if (out instanceof Map<?, ?> map) {
                @SuppressWarnings("unchecked") Map<String, Object> mm = (Map<String, Object>) map;
                if (!mm.containsKey("responseCode")) mm.put("responseCode", 200);
                if (!mm.containsKey("message")) mm.put("message", "Success");
            }
            return new Res(200, out);
        }
    }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    /** Refusal the app reads from the body of a 200 reply (its callbacks check responseCode). */
    static Map<String, Object> refuse(int code, String message) {
        return Json.m("responseCode", code, "message", message);
    }

    /** Refusal sent with the same HTTP status (the app then reads it from errorBody). */
    static Res error(int status, Map<String, Object> body) {
        body.putIfAbsent("responseCode", status);
        return new Res(status, body);
    }

    // ---------------------------------------------------------------- small multipart reader

    static final class Multipart {
        static void parse(byte[] raw, String ctype, Req r) {
            Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ctype);
            if (!bm.find()) return;
            String all = new String(raw, StandardCharsets.ISO_8859_1);   // byte-preserving
            for (String part : all.split(Pattern.quote("--" + bm.group(1)))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split);
                String data = part.substring(split + 4);
                if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                Matcher type = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
                String n = name.find() ? name.group(1) : "";
                if (file.find()) {
                    r.files.add(new Store.Upload(null, n, file.group(1), type.find() ? type.group(1).trim() : "application/octet-stream",
                            data.getBytes(StandardCharsets.ISO_8859_1)));
                } else {
                    String v = new String(data.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                    if (v.length() > 1 && v.startsWith("\"") && v.endsWith("\"")) v = v.substring(1, v.length() - 1);
                    r.parts.put(n, v);
                }
            }
        }
    }

    /** Tiny helpers for building and reading JSON maps. */
    static final class Json {
        static Map<String, Object> m(Object... kv) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (int i = 0; i + 1 < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
            return map;
        }

        static String s(JsonObject o, String k) {
            if (o == null || !o.has(k) || o.get(k).isJsonNull()) return null;
            JsonElement e = o.get(k);
            if (!e.isJsonPrimitive()) return e.toString();
            String v = e.getAsString();
            return v.isEmpty() ? null : v;
        }

        static double d(JsonObject o, String k) {
            try { String v = s(o, k); return v == null ? 0 : Double.parseDouble(v); } catch (NumberFormatException e) { return 0; }
        }

        static boolean b(JsonObject o, String k) { return "true".equalsIgnoreCase(s(o, k)); }

        static List<String> strings(JsonObject o, String k) {
            List<String> out = new ArrayList<>();
            if (o != null && o.has(k) && o.get(k).isJsonArray()) o.getAsJsonArray(k).forEach(e -> out.add(e.isJsonPrimitive() ? e.getAsString() : e.toString()));
            return out;
        }

        /** A JSON tree as plain maps/lists (numbers as Double), for storing request content. */
        static Object plain(JsonElement e) { return e == null ? null : GSON.fromJson(e, Object.class); }
    }
}
