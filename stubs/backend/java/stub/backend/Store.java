/*
 * State of the backend replacement (stand-in for the app's own server, which can't be had): the
 * catalogue read from catalogue.json, and everything the calls store and read back in memory:
 * users, tokens, OTPs, passwords, carts, requests, bids, bookings, payment orders, credits,
 * notifications, addresses, partner records and uploaded files. Records are plain maps whose keys
 * are the JSON field names of the app's models, so they are sent back as they are.
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.HashSet;
import java.util.UUID;

import static stub.backend.BackendServer.Json.m;

public final class Store {

    /** An uploaded file, served back at base + "files/" + id + "/" + name. */
    public record Upload(String id, String field, String name, String type, byte[] bytes) {}

    /** For tests' asserts: one of the state fields below by its name ("users", "listings", "banks"...). */
    @SuppressWarnings("unchecked")
    public <T> T table(String name) {
        try { return (T) Store.class.getDeclaredField(name).get(this); } catch (ReflectiveOperationException e) { throw new IllegalArgumentException(name, e); }
    }

    final JsonObject cat;
    final Map<String, JsonObject> nodes = new LinkedHashMap<>();   // category id -> catalogue node
    final Map<String, String> parentOf = new HashMap<>();
    String base = "http://127.0.0.1/";

    final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    final Map<String, String> userByMobile = new HashMap<>();
    final Map<String, String> passwords = new HashMap<>();
    final Map<String, String> sessions = new HashMap<>();            // token -> user id ("" for a guest)
    final Map<String, String> otps = new HashMap<>();                // user id -> code
    final Map<String, String> otpByMobile = new HashMap<>();
    volatile String lastOtp;
    final Set<String> resetAsked = new HashSet<>(), resetAllowed = new HashSet<>();   // forgot-password flow

    final Map<String, Map<String, Object>> carts = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> requests = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> bids = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> addresses = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> listings = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> reschedules = new HashMap<>();   // request id -> pending change
    final List<Map<String, Object>> notifications = new ArrayList<>();
    final List<Map<String, Object>> transactions = new ArrayList<>();
    final List<Map<String, Object>> feedbacks = new ArrayList<>();
    final List<Map<String, Object>> refunds = new ArrayList<>();
    final Map<String, Map<String, Object>> govtProofs = new HashMap<>();   // user id -> record
    final Map<String, Map<String, Object>> banks = new HashMap<>();
    final Map<String, Map<String, Object>> gsts = new HashMap<>();
    final Map<String, List<Map<String, Object>>> gallery = new HashMap<>();
    final Map<String, List<Map<String, Object>>> awards = new HashMap<>();
    final Map<String, Map<String, Object>> banners = new HashMap<>();   // user id -> glryBnr, glryBnrSts
    final Map<String, Upload> files = new HashMap<>();
    final Map<String, Integer> promoUse = new HashMap<>();            // user id + code -> times used

    private final SecureRandom random = new SecureRandom();
    private int seq = 1000;

    Store(JsonObject catalogue) {
        this.cat = catalogue;
        for (JsonElement e : catalogue.getAsJsonArray("categories")) index(e.getAsJsonObject(), null);
    }

    private void index(JsonObject node, String parent) {
        String id = node.get("id").getAsString();
        nodes.put(id, node);
        if (parent != null) parentOf.put(id, parent);
        for (JsonObject c : children(id)) index(c, id);
    }

    /** Reads catalogue.json: -Dbackend.catalogue, stubs/backend/, the working folder, then the class path. */
    static JsonObject loadCatalogue() throws IOException {
        for (String p : new String[]{System.getProperty("backend.catalogue"), "stubs/backend/catalogue.json",
                "../stubs/backend/catalogue.json", "catalogue.json"}) {
            if (p != null && Files.exists(Path.of(p))) return JsonParser.parseString(Files.readString(Path.of(p))).getAsJsonObject();
        }
        try (InputStream in = Store.class.getResourceAsStream("/catalogue.json")) {
            if (in == null) throw new IOException("catalogue.json not found (set -Dbackend.catalogue=PATH)");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    // ---------------------------------------------------------------- ids, codes, time

    String nextId() { return String.valueOf(++seq); }

    String code(int digits) {
        StringBuilder sb = new StringBuilder();
        sb.append(1 + random.nextInt(9));
        while (sb.length() < digits) sb.append(random.nextInt(10));
        return sb.toString();
    }

    static String digits(String mobile) {
        String d = mobile == null ? "" : mobile.replaceAll("\\D", "");
        return d.length() > 10 ? d.substring(d.length() - 10) : d;
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static String day(long millis) { return new SimpleDateFormat("dd MMM yyyy").format(new Date(millis)); }

    // ---------------------------------------------------------------- users and sessions

    Map<String, Object> newUser(String mobile) {
        String id = nextId();
        Map<String, Object> u = m("id", id, "userId", Integer.parseInt(id), "mobile", digits(mobile), "name", null,
                "email", null, "gender", null, "dob", null, "imgUrl", null, "profileImg", null, "upiId", null,
                "lgnTyp", "mobile", "rfrlCd", "BM" + id, "mobVrfd", false, "blck", false, "autoBid", false,
                "optIn", false, "vendorStatus", false, "vendorStatusListing", false, "lstngFlag", false,
                "govtIdSts", "NotUploaded", "govtIdVerified", false, "govtIdUpld", "false", "bnkSts", "NotUploaded",
                "bnkVrfy", false, "gstSts", "NotUploaded", "gstVrfy", false, "bmCredits", "0", "bidCredits", 0.0,
                "rating", 0.0, "crTm", now());
        users.put(id, u);
        userByMobile.put(digits(mobile), id);
        return u;
    }

    Map<String, Object> user(String id) { return id == null ? null : users.get(id); }

    Map<String, Object> userByToken(String token) {
        String id = sessions.get(token);
        return id == null ? null : users.get(id);
    }

    boolean validToken(String token) { return token != null && sessions.containsKey(token); }

    String newSession(String userId) {
        String t = UUID.randomUUID().toString().replace("-", "");
        sessions.put(t, userId == null ? "" : userId);
        return t;
    }

    /** A fresh random code for this user, "sent" by printing it. */
    String sendOtp(Map<String, Object> u) {
        String code = code(4);
        otps.put((String) u.get("id"), code);
        otpByMobile.put(digits((String) u.get("mobile")), code);
        lastOtp = code;
        System.out.println("OTP for " + u.get("mobile") + ": " + code);
        return code;
    }

    /** The user as the app reads it (User / ProviderUser share the user/{id} path). */
    Map<String, Object> userView(Map<String, Object> u) {
        Map<String, Object> v = new LinkedHashMap<>(u);
        Map<String, Object> proof = govtProofs.get(u.get("id"));
        if (proof != null) for (String k : new String[]{"govtIdNm", "govtIdPic", "govtIdGender", "usrDesc"}) v.put(k, proof.get(k));
        v.put("responseCode", 200);
        v.put("message", "Success");
        v.put("bnkDtls", banks.get(u.get("id")));
        v.put("usrGlry", gallery.getOrDefault((String) u.get("id"), List.of()));
        v.put("usrAwrd", awards.getOrDefault((String) u.get("id"), List.of()));
        v.putAll(banners.getOrDefault((String) u.get("id"), Map.of()));   // glryBnr, glryBnrSts
        v.put("feeds", feedsFor((String) u.get("id")));
        return v;
    }

    boolean profileComplete(Map<String, Object> u) { return u.get("name") != null && !String.valueOf(u.get("name")).isBlank(); }

    // ---------------------------------------------------------------- money

    double wallet(String userId) { return Double.parseDouble(String.valueOf(users.get(userId).get("bmCredits"))); }

    /** Records a credit movement (amount may be negative) and keeps the balances in step.
     *  credTyp is what the wallet tabs ask for: "Cash" (wallet), "BidCredits" (partner), "Referral".
     *  A row carries entryType CR/DB and the balances after the movement, as the wallet lists read them. */
    void credit(String userId, String credTyp, String label, double amount, String transType) {
        Map<String, Object> u = users.get(userId);
        if ("BidCredits".equals(credTyp)) u.put("bidCredits", ((Number) u.get("bidCredits")).doubleValue() + amount);
        else u.put("bmCredits", String.valueOf(wallet(userId) + amount));
        if ("Referral".equals(credTyp)) u.put("rfrlCrdts", ((Number) u.getOrDefault("rfrlCrdts", 0.0)).doubleValue() + amount);
        transactions.add(m("userId", userId, "credTyp", credTyp, "label", label, "amount", Math.abs(amount),
                "entryType", amount >= 0 ? "CR" : "DB", "transType", transType, "crTm", now(),
                "crDt", day(System.currentTimeMillis()), "bmCredits", wallet(userId),
                "bidCredits", u.get("bidCredits"), "rfrlCrdts", u.getOrDefault("rfrlCrdts", 0.0), "tmstmp", System.currentTimeMillis()));
    }

    void notify(String userId, String type, String title, String body, String refId) {
        if (userId == null || userId.isEmpty()) return;
        String id = nextId();
        long t = System.currentTimeMillis();
        notifications.add(m("id", id, "ntfyId", id, "rcvrId", userId, "rcvdBy", userId, "read", false, "type", type,
                "ntfyTyp", type, "ntfyStatus", "Sent", "tmstmp", t, "crTm", now(), "sndDt", day(t), "sndTm", now(),
                "ntfyMsg", m("title", title, "body", body, "msg", body, "type", type, "noti_id", refId)));
    }

    // ---------------------------------------------------------------- catalogue

    JsonArray arr(String key) { return cat.has(key) ? cat.getAsJsonArray(key) : new JsonArray(); }

    List<JsonObject> children(String id) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject n = nodes.get(id);
        if (n != null && n.has("children")) n.getAsJsonArray("children").forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    /** The top-level category a node belongs to. */
    String root(String id) {
        while (parentOf.containsKey(id)) id = parentOf.get(id);
        return id;
    }

    String name(String id) { JsonObject n = nodes.get(id); return n == null ? null : n.get("ctgryNm").getAsString(); }

    double price(String id) { JsonObject n = nodes.get(id); return n != null && n.has("price") ? n.get("price").getAsDouble() : 0; }

    static String str(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null; }

    static boolean flag(JsonObject o, String k) { return o.has(k) && o.get(k).getAsBoolean(); }

    /** A catalogue node without its children, as a plain map to add fields to. */
    Map<String, Object> nodeView(JsonObject n) {
        Map<String, Object> v = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : n.entrySet()) if (!e.getKey().equals("children")) v.put(e.getKey(), e.getValue());
        String id = n.get("id").getAsString();
        v.put("ctgryId", id);
        v.put("chldTree", n.has("children") && !children(id).isEmpty() && !children(children(id).get(0).get("id").getAsString()).isEmpty());
        String p = parentOf.get(id);
        if (p != null) { v.put("ctgryPrntId", p); v.put("ctgryPrntNm", name(p)); }
        v.putIfAbsent("ctgryType", "Services");
        return v;
    }

    JsonObject city(String name) {
        for (JsonElement e : arr("cities")) {
            JsonObject c = e.getAsJsonObject();
            if (name != null && c.get("ctyNm").getAsString().equalsIgnoreCase(name)) return c;
        }
        return null;
    }

    /** The catalogue city whose centre is nearest to the point, if within its radius. */
    JsonObject cityAt(double lat, double lng) {
        JsonObject best = null; double bestKm = Double.MAX_VALUE;
        for (JsonElement e : arr("cities")) {
            JsonObject c = e.getAsJsonObject();
            double km = km(lat, lng, c.get("lat").getAsDouble(), c.get("lng").getAsDouble());
            if (km <= c.get("radiusKm").getAsDouble() && km < bestKm) { best = c; bestKm = km; }
        }
        return best;
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    JsonObject promo(String code) {
        for (JsonElement e : arr("promos")) {
            JsonObject p = e.getAsJsonObject();
            if (code != null && p.get("promoCode").getAsString().equalsIgnoreCase(code.trim())) return p;
        }
        return null;
    }

    // ---------------------------------------------------------------- files and feedback

    String saveFile(Upload u) {
        String id = nextId();
        String name = u.name() == null || u.name().isBlank() ? "file" : u.name().replaceAll("[^\\w.-]", "_");
        files.put(id, new Upload(id, u.field(), name, u.type(), u.bytes()));
        return base + "files/" + id + "/" + name;
    }

    List<Map<String, Object>> feedsFor(String providerId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : feedbacks) if (providerId != null && providerId.equals(f.get("prvdrId"))) out.add(f);
        return out;
    }

    /** Average rating a provider received, 0 when none. */
    double rating(String providerId) {
        List<Map<String, Object>> f = feedsFor(providerId);
        return f.isEmpty() ? 0 : f.stream().mapToDouble(x -> ((Number) x.get("rating")).doubleValue()).average().orElse(0);
    }
}
