/*
 * Backend replacement (stand-in for the app's own server, which can't be had): partner records.
 * J30 details and government ID proof, J31 service listings and the category tree, J32 bank,
 * J33 GST, J34 gallery, J35 settlement, J36 active flag, J39 saved services and bid prices,
 * J40 provider / merchant profile. There is no admin here: with "autoVerifyPartners" set in the
 * catalogue, an ID with a well-formed number and a front image counts as verified (likewise a
 * well-formed bank account or GSTIN).
 */
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stub.backend.BackendServer.Json.m;
import static stub.backend.BackendServer.refuse;
import static stub.backend.BackendServer.route;

final class Partners {
    private Partners() {}

    private static Store st() { return BackendServer.store; }

    static void register() {
        // ---- J30 ID proof
        route("POST", "secure/api/mobile/user/add/govtid", r -> {
            Map<String, Object> u = Accounts.own(r, r.s("userId"));
            if (u == null) return refuse(403, "Not your account");
            if (r.s("govtIdNm") == null) return refuse(400, "Enter your name as on the ID");
            Map<String, Object> g = proof(u);
            for (String k : new String[]{"govtIdGender", "govtIdNm", "govtIdNo", "govtIdType", "usrDesc", "ctyNms"}) if (r.s(k) != null) g.put(k, r.s(k));
            g.put("ctgryIds", BackendServer.Json.strings(r.body, "ctgryIds"));
            g.put("ctgryNms", BackendServer.Json.strings(r.body, "ctgryNms"));
            if (r.s("govtIdNo") != null && idProblem((String) g.get("govtIdType"), (String) g.get("govtIdNo")) != null) {
                return refuse(400, idProblem((String) g.get("govtIdType"), (String) g.get("govtIdNo")));
            }
            if (r.s("govtIdNm") != null && u.get("name") == null) u.put("name", r.s("govtIdNm"));
            verify(u, g);
            return m("message", "Details saved", "status", g.get("govtIdSts"));
        });
        route("GET", "secure/api/mobile/user/get/govtid/{id}", r -> {
            Map<String, Object> g = st().govtProofs.get(r.arg());
            if (g == null) return m("id", r.arg());   // nothing sent yet: an empty, editable form
            return new java.util.LinkedHashMap<>(g);
        });
        route("POST", "secure/api/mobile/user/add/govtprf", r -> {
            Map<String, Object> u = Accounts.own(r, r.part("userId"));
            if (u == null) return refuse(403, "Not your account");
            String problem = idProblem(r.part("govtIdType"), r.part("govtIdNo"));
            if (problem != null) return refuse(400, problem);
            if (r.files.isEmpty()) return refuse(400, "Add a photo of your ID");
            Map<String, Object> g = proof(u);
            g.put("govtIdType", r.part("govtIdType"));
            g.put("govtIdNo", r.part("govtIdNo"));
            g.put("govtIdfrntImg", st().saveFile(r.files.get(0)));
            if (r.files.size() > 1) g.put("govtIdbckImg", st().saveFile(r.files.get(1)));
            g.put("govtIdPic", g.get("govtIdfrntImg"));
            verify(u, g);
            return m("message", "ID proof uploaded", "status", g.get("govtIdSts"), "imgurl", g.get("govtIdfrntImg"));
        });
        route("POST", "secure/api/mobile/user/upload/govtid/images", r -> {
            Map<String, Object> u = Accounts.own(r, r.part("userId"));
            if (u == null) return refuse(403, "Not your account");
            if (r.files.isEmpty()) return refuse(400, "Add a photo of your ID");
            Map<String, Object> g = proof(u);
            String url = st().saveFile(r.files.get(0));
            g.put(g.get("govtIdfrntImg") == null ? "govtIdfrntImg" : "govtIdbckImg", url);
            g.put("govtIdPic", g.get("govtIdfrntImg"));
            verify(u, g);
            return m("message", "Image uploaded", "imgurl", url, "status", g.get("govtIdSts"));
        });

        // ---- J31 listings and the category tree
        route("POST", "secure/api/mobile/listing/add", r -> saveListing(r, null));
        route("POST", "secure/api/mobile/listing/update", r -> {
            Map<String, Object> l = st().listings.get(r.s("id"));
            if (l == null || r.user == null || !l.get("userId").equals(r.user.get("id"))) return refuse(404, "No such listing");
            return saveListing(r, l);
        });
        route("GET", "secure/api/mobile/listing/blck", r -> {
            Map<String, Object> l = st().listings.get(r.q("lstId"));
            if (l == null || Accounts.own(r, r.q("userId")) == null || !l.get("userId").equals(r.q("userId"))) return refuse(404, "No such listing");
            l.put("blck", !Boolean.TRUE.equals(l.get("blck")));
            l.put("lstngActv", !Boolean.TRUE.equals(l.get("blck")));
            return m("message", Boolean.TRUE.equals(l.get("blck")) ? "Listing paused" : "Listing active");
        });
        route("GET", "secure/api/mobile/listing/list", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> l : st().listings.values()) if (l.get("userId").equals(r.q("userId"))) out.add(listingView(l));
            Map<String, Object> u = st().user(r.q("userId"));
            return m("dataLst", out, "count", out.size(), "googleFlag", false, "autoBidBnrUrl", null,
                    "leadCount", (int) st().bids.values().stream().filter(b -> b.get("prvdrId").equals(r.q("userId"))).count(),
                    "ntfyCount", 0, "balance", u == null ? 0.0 : u.get("bidCredits"));
        });
        route("POST", "secure/api/mobile/listing/addBidprice", r -> {
            Map<String, Object> l = st().listings.get(r.s("lstId"));
            if (l == null || r.user == null || !l.get("userId").equals(r.user.get("id"))) return refuse(404, "No such listing");
            @SuppressWarnings("unchecked") Map<String, Double> prices = (Map<String, Double>) l.computeIfAbsent("bidPrices", k -> new HashMap<String, Double>());
            List<JsonObject> sent = new ArrayList<>();
            if (r.body.has("ctgryBidPriceLst")) r.body.getAsJsonArray("ctgryBidPriceLst").forEach(e -> sent.add(e.getAsJsonObject()));
            if (r.body.has("childTree")) flatten(r.body.getAsJsonArray("childTree"), sent);
            for (JsonObject p : sent) {
                String id = Store.str(p, "catId") != null ? Store.str(p, "catId") : Store.str(p, "id");
                JsonObject n = id == null ? null : st().nodes.get(id);
                if (n == null || !p.has("bidPrice") || !st().children(id).isEmpty()) continue;
                double v = p.get("bidPrice").getAsDouble();
                if (n.has("minBidPrice") && (v < n.get("minBidPrice").getAsDouble() || v > n.get("maxBidPrice").getAsDouble())) {
                    return refuse(400, "Price for " + n.get("ctgryNm").getAsString() + " must be between Rs " + n.get("minBidPrice").getAsInt() + " and Rs " + n.get("maxBidPrice").getAsInt());
                }
                if (p.has("active") && !p.get("active").getAsBoolean()) prices.remove(id); else prices.put(id, v);
            }
            if (r.body.has("autoBid") && !r.body.get("autoBid").isJsonNull()) l.put("autoBid", r.body.get("autoBid").getAsBoolean());
            return m("message", "Prices saved");
        });
        route("GET", "secure/api/mobile/category/view/child", r -> {
            String id = r.q("id");
            List<JsonObject> kids = new ArrayList<>();
            if (id == null) st().arr("categories").forEach(e -> kids.add(e.getAsJsonObject()));
            else if (st().nodes.containsKey(id)) kids.addAll(st().children(id));
            else return refuse(404, "No such category");
            List<Map<String, Object>> rows = new ArrayList<>(), tree = new ArrayList<>();
            for (JsonObject k : kids) { rows.add(st().nodeView(k)); tree.add(tree(k, null)); }
            return m("dataLst", rows, "ctgry", m("ctgryNm", id == null ? "Services" : st().name(id), "chldTree", !tree.isEmpty(), "childTree", tree));
        });
        route("GET", "secure/api/mobile/category/view/ctgryTree", r -> {
            JsonObject n = st().nodes.get(r.q("id"));
            if (n == null) return refuse(404, "No such category");
            return m("ctgryTree", tree(n, null));
        });
        route("GET", "secure/api/metatags", r -> {
            List<String> tags = new ArrayList<>();
            st().arr("metaTags").forEach(e -> tags.add(e.getAsString()));
            return m("metaTags", tags);
        });

        // ---- J32 bank
        route("GET", "secure/api/mobile/user/bank/list", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            st().arr("banks").forEach(e -> out.add(m("name", e.getAsString())));
            return m("dataLst", out);
        });
        route("POST", "secure/api/mobile/user/bankdetail", r -> {
            Map<String, Object> u = Accounts.own(r, r.part("userId"));
            if (u == null) return refuse(403, "Not your account");
            String acc = r.part("account"), ifsc = r.part("ifsc") == null ? null : r.part("ifsc").toUpperCase();
            if (acc == null || !acc.matches("\\d{9,18}")) return refuse(400, "Enter a valid account number");
            if (ifsc == null || !ifsc.matches("[A-Z]{4}0[A-Z0-9]{6}")) return refuse(400, "Enter a valid IFSC code");
            if (r.part("benName") == null) return refuse(400, "Enter the account holder's name");
            boolean known = false;
            for (JsonElement b : st().arr("banks")) known |= b.getAsString().equalsIgnoreCase(r.part("bankname"));
            if (!known) return refuse(400, "Choose your bank from the list");
            Map<String, Object> b = m("id", st().nextId(), "userId", u.get("id"), "account", acc, "ifsc", ifsc, "bankname", r.part("bankname"),
                    "benName", r.part("benName"), "branchName", r.part("branchName"), "cheque", r.files.isEmpty() ? null : st().saveFile(r.files.get(0)));
            boolean ok = Accounts.app().get("autoVerifyPartners").getAsBoolean() && b.get("cheque") != null;
            b.put("bnkSts", ok ? "Verified" : "Pending");
            b.put("bnkVrfy", ok);
            st().banks.put((String) u.get("id"), b);
            u.put("bnkSts", b.get("bnkSts"));
            u.put("bnkVrfy", ok);
            u.put("bnkNo", acc);
            u.put("benName", b.get("benName"));
            return m("message", "Bank details saved", "bnkSts", b.get("bnkSts"));
        });
        route("GET", "secure/api/mobile/user/bankdetail/{id}", r -> {
            Map<String, Object> b = st().banks.get(r.arg());
            return b == null ? refuse(404, "No bank account yet") : new java.util.LinkedHashMap<>(b);
        });

        // ---- J33 GST
        route("POST", "secure/api/mobile/user/add/gstprf", r -> {
            Map<String, Object> u = Accounts.own(r, r.part("id"));
            if (u == null) return refuse(403, "Not your account");
            String no = r.part("gstNo") == null ? "" : r.part("gstNo").toUpperCase();
            if (!no.matches("\\d{2}[A-Z]{5}\\d{4}[A-Z][A-Z\\d]Z[A-Z\\d]")) return refuse(400, "Enter a valid 15-character GSTIN");
            String url = r.files.isEmpty() ? null : st().saveFile(r.files.get(0));
            boolean ok = Accounts.app().get("autoVerifyPartners").getAsBoolean() && url != null;
            Map<String, Object> g = m("id", u.get("id"), "gstNo", no, "gstUrl", url, "gstSts", ok ? "Verified" : "Pending", "gstCmnts", null);
            st().gsts.put((String) u.get("id"), g);
            u.put("gstNo", no);
            u.put("gstSts", g.get("gstSts"));
            u.put("gstVrfy", ok);
            Map<String, Object> out = new java.util.LinkedHashMap<>(g);
            out.put("message", "GST details saved");
            return out;
        });
        route("GET", "secure/api/mobile/user/get/gst/{id}", r -> {
            Map<String, Object> g = st().gsts.get(r.arg());
            return g == null ? refuse(404, "No GST details yet") : new java.util.LinkedHashMap<>(g);
        });

        // ---- J34 gallery
        // Work pictures (glry) and awards (glry/award) are two lists of the same shape; the banner is one picture.
        // A picture counts as Verified with "autoVerifyPartners" (there is no admin), else it waits as Uploaded.
        route("GET", "secure/api/mobile/user/glry/list", r -> gallery(r.q("userId"), "Success"));
        route("GET", "secure/api/mobile/user/glry/award/list", r -> gallery(r.q("userId"), "Success"));
        route("POST", "secure/api/mobile/user/glry/add", r -> addPicture(r, st().gallery, "Picture added"));
        route("POST", "secure/api/mobile/user/glry/award/add", r -> addPicture(r, st().awards, "Award added"));
        route("GET", "secure/api/mobile/user/glry/remove", r -> removePicture(r, st().gallery, "Picture removed"));
        route("GET", "secure/api/mobile/user/glry/award/remove", r -> removePicture(r, st().awards, "Award removed"));
        route("POST", "secure/api/mobile/user/glry/addbnr", r -> {
            Map<String, Object> u = Accounts.own(r, r.part("userId"));
            if (u == null) return refuse(403, "Not your account");
            if (r.files.isEmpty()) return refuse(400, "Choose a picture");
            st().banners.put((String) u.get("id"), m("glryBnr", st().saveFile(r.files.get(0)), "glryBnrSts", pictureStatus()));
            return gallery((String) u.get("id"), "Banner updated");
        });

        // ---- J35 settlement
        route("GET", "secure/api/mobile/gratification/getPrvdrTotal", r -> {
            double gross = 0, net = 0;
            for (Map<String, Object> row : earnings(r.q("prvdrId"), r.qb("tmFltr"))) { gross += (Double) row.get("bidAmt"); net += (Double) row.get("transAmount"); }
            Map<String, Object> u = st().user(r.q("prvdrId"));
            return m("amount", gross, "netAmount", net, "netAmt", net, "totalAmt", gross, "credits", u == null ? 0.0 : u.get("bidCredits"),
                    "bidCredits", u == null ? 0.0 : u.get("bidCredits"));
        });
        route("GET", "secure/api/mobile/gratification/getGrtfctn", r -> m("dataLst", earnings(r.q("prvdrId"), r.qb("tmFltr"))));
        route("GET", "secure/api/mobile/gratification/getPrvdrRfnd", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : st().transactions) {
                if (t.get("userId").equals(r.q("prvdrId")) && "Refund".equals(t.get("transType"))) {
                    out.add(m("id", st().nextId(), "amount", String.valueOf(t.get("amount")), "transAmount", t.get("amount"), "crTm", t.get("crTm"),
                            "crDt", t.get("crDt"), "credTyp", t.get("credTyp"), "transType", t.get("transType"), "entryType", t.get("entryType")));
                }
            }
            return m("dataLst", out);
        });

        // ---- J36 active flag
        route("GET", "secure/api/mobile/user/changeStatus", r -> {
            Map<String, Object> u = Accounts.own(r, r.q("userId"));
            if (u == null) return refuse(403, "Not your account");
            if (r.qb("statusFlag") && !"Verified".equals(u.get("govtIdSts"))) return m("responseCode", 400, "message", "Complete your ID verification first", "vendorStatus", false);
            u.put("vendorStatus", r.qb("statusFlag"));
            return m("message", r.qb("statusFlag") ? "You are now taking jobs" : "You are now offline", "vendorStatus", u.get("vendorStatus"));
        });
        route("GET", "secure/api/mobile/user/checkstatus", r -> {
            Map<String, Object> u = st().user(r.q("userId"));
            return u == null ? refuse(404, "User not found") : m("vendorStatus", u.get("vendorStatus"));
        });

        // ---- J40 merchant profile
        route("GET", "secure/api/mobile/merchant/profile/{id}", r -> {
            Map<String, Object> u = st().user(r.arg());
            if (u == null) return refuse(404, "Provider not found");
            Map<String, Object> own = gallery(r.arg(), null);
            return m("mrchntGlry", own.get("usrGlry"), "mrchntAwrd", own.get("usrAwrd"), "glryBnr", own.get("glryBnr"), "glryBnrSts", own.get("glryBnrSts"),
                    "feeds", st().feedsFor(r.arg()), "rating", st().rating(r.arg()), "mrchtImgURL", u.get("imgUrl"), "mrchtMobVrfd", u.get("mobVrfd"),
                    "verify", "Verified".equals(u.get("govtIdSts")), "govtIdSts", "Verified".equals(u.get("govtIdSts")), "mrchntGovtIdSts", "Verified".equals(u.get("govtIdSts")),
                    "policeVrfd", false, "name", u.get("name"));
        });
    }

    // ---------------------------------------------------------------- helpers

    private static Map<String, Object> proof(Map<String, Object> u) {
        return st().govtProofs.computeIfAbsent((String) u.get("id"), k -> m("id", k, "govtIdSts", "Pending", "govtIdVerified", false, "govtDcmntSts", "Pending"));
    }

    static String idProblem(String type, String no) {
        if (no == null || no.isBlank()) return "Enter your ID number";
        String t = type == null ? "" : type.toLowerCase();
        String n = no.replace(" ", "").toUpperCase();
        if (t.contains("aadha") && !n.matches("\\d{12}")) return "An Aadhaar number has 12 digits";
        if (t.contains("pan") && !n.matches("[A-Z]{5}\\d{4}[A-Z]")) return "Enter a valid PAN (e.g. ABCDE1234F)";
        if (n.length() < 6) return "Enter a valid ID number";
        return null;
    }

    /** Marks the partner verified once the ID number is well formed and a front image is on file. */
    private static void verify(Map<String, Object> u, Map<String, Object> g) {
        boolean ok = Accounts.app().get("autoVerifyPartners").getAsBoolean() && g.get("govtIdfrntImg") != null
                && idProblem((String) g.get("govtIdType"), (String) g.get("govtIdNo")) == null;
        String sts = ok ? "Verified" : g.get("govtIdfrntImg") == null ? "NotUploaded" : "Pending";
        g.put("govtIdSts", sts);
        g.put("govtDcmntSts", sts);
        g.put("govtIdVerified", ok);
        for (String k : new String[]{"govtIdType", "govtIdNo", "govtIdfrntImg", "govtIdbckImg"}) u.put(k, g.get(k));
        u.put("govtIdSts", sts);
        u.put("govtIdVerified", ok);
        u.put("govtIdUpld", String.valueOf(g.get("govtIdfrntImg") != null));
        if (ok && !Boolean.TRUE.equals(u.get("partnerWelcome"))) {
            u.put("partnerWelcome", true);
            u.put("vendorStatus", true);
            st().credit((String) u.get("id"), "BidCredits", "Welcome bid credits", Accounts.app().get("signupBidCredits").getAsDouble(), "Bonus");
            st().notify((String) u.get("id"), "verify", "You are verified", "Add your services to start getting leads", (String) u.get("id"));
        }
    }

    private static Object saveListing(BackendServer.Req r, Map<String, Object> l) {
        Map<String, Object> u = Accounts.own(r, r.s("userId"));
        if (u == null) return refuse(403, "Not your account");
        List<String> ids = BackendServer.Json.strings(r.body, "catIds");
        if (ids.isEmpty() && l != null) for (Object o : (List<?>) l.get("catIds")) ids.add((String) o);
        if (ids.isEmpty()) return refuse(400, "Choose at least one service");
        for (String id : ids) if (!st().nodes.containsKey(id)) return refuse(400, "Unknown service " + id);
        double lat = BackendServer.Json.d(r.body, "lat"), lng = BackendServer.Json.d(r.body, "lng");
        Map<String, Object> a = r.s("adrsId") == null ? null : st().addresses.get(r.s("adrsId"));
        if (lat == 0 && lng == 0 && a != null) { lat = (Double) a.get("lat"); lng = (Double) a.get("lng"); }
        if (lat == 0 && lng == 0 && l != null) { lat = (Double) l.get("lat"); lng = (Double) l.get("lng"); }
        JsonObject city = st().cityAt(lat, lng);
        if (city == null) return refuse(400, "Choose a place in a city we serve");
        if (l == null) {
            String id = st().nextId();
            l = m("id", id, "lstId", Integer.parseInt(id), "userId", u.get("id"), "blck", false, "lstngActv", true, "autoBid", false, "lstLctnRds", 25,
                    "bidPrices", new HashMap<String, Double>(), "crTm", Store.now());
            st().listings.put(id, l);
        }
        List<String> names = new ArrayList<>();
        for (String id : ids) names.add(st().name(id));
        String prnt = st().root(ids.get(0));
        l.put("catIds", ids);
        l.put("catNms", names);
        l.put("prntCatId", prnt);
        l.put("prntCatNm", st().name(prnt));
        l.put("lat", lat);
        l.put("lng", lng);
        l.put("city", city.get("ctyNm").getAsString());
        l.put("loc", m("type", "Point", "coordinates", List.of(lng, lat), "city", city.get("ctyNm").getAsString(), "place", r.s("lstAdrs")));
        for (String k : new String[]{"addressType", "endTime", "strtTime", "lstAdrs", "lstCntctNo", "lstDscrptn", "lstLocType", "lstTyp", "adrsId"}) {
            if (r.s(k) != null) l.put(k, r.s(k));
        }
        for (String k : new String[]{"strtTm", "endTm", "lstExpMn", "lstExpYr", "vstPrc"}) if (r.s(k) != null) l.put(k, (long) BackendServer.Json.d(r.body, k));
        if (r.body.has("days")) l.put("days", BackendServer.Json.strings(r.body, "days"));
        if (r.body.has("lstSkls")) l.put("lstSkls", BackendServer.Json.strings(r.body, "lstSkls"));
        u.put("lstngFlag", true);
        u.put("vendorStatusListing", true);
        return m("message", "Listing saved", "id", l.get("id"));
    }

    private static Map<String, Object> listingView(Map<String, Object> l) {
        Map<String, Object> v = new java.util.LinkedHashMap<>(l);
        v.remove("bidPrices");
        @SuppressWarnings("unchecked") Map<String, Double> prices = (Map<String, Double>) l.get("bidPrices");
        v.put("childTree", tree(st().nodes.get((String) l.get("prntCatId")), prices).get("childTree"));   // as ctgryTree's childTree: the parent's children
        v.put("lstngVrfy", "Verified".equals(st().user((String) l.get("userId")).get("govtIdSts")));
        v.put("buyNow", Store.flag(st().nodes.get((String) l.get("prntCatId")), "buyNow"));
        v.put("vendorStatusListing", !Boolean.TRUE.equals(l.get("blck")));
        return v;
    }

    /** A category subtree with bid price bounds (and the partner's own prices when given). */
    private static Map<String, Object> tree(JsonObject n, Map<String, Double> prices) {
        String id = n.get("id").getAsString();
        List<Map<String, Object>> kids = new ArrayList<>();
        for (JsonObject c : st().children(id)) kids.add(tree(c, prices));
        Double own = prices == null ? null : prices.get(id);
        return m("id", id, "ctgryNm", n.get("ctgryNm").getAsString(), "info", Store.str(n, "info"), "ctgryImgUrl", Store.str(n, "ctgryImgUrl"),
                "minBidPrice", n.has("minBidPrice") ? n.get("minBidPrice").getAsDouble() : 0.0, "maxBidPrice", n.has("maxBidPrice") ? n.get("maxBidPrice").getAsDouble() : 0.0,
                "bidPrice", own != null ? own : n.has("bidPrice") ? n.get("bidPrice").getAsDouble() : 0.0, "price", st().price(id), "unit", Store.str(n, "unit"),
                "active", prices == null || own != null || !kids.isEmpty(), "buyNow", Store.flag(st().nodes.get(st().root(id)), "buyNow"),
                "chldTree", !kids.isEmpty(), "childTree", kids);
    }

    private static void flatten(com.google.gson.JsonArray arr, List<JsonObject> out) {
        for (JsonElement e : arr) {
            JsonObject o = e.getAsJsonObject();
            out.add(o);
            if (o.has("childTree") && o.get("childTree").isJsonArray()) flatten(o.getAsJsonArray("childTree"), out);
        }
    }

    private static Map<String, Object> gallery(String userId, String message) {
        List<Map<String, Object>> g = st().gallery.getOrDefault(userId, List.of());
        Map<String, Object> bnr = st().banners.getOrDefault(userId, Map.of());
        return m("message", message, "usrGlry", g, "mrchntGlry", g, "usrAwrd", st().awards.getOrDefault(userId, List.of()),
                "glryBnr", bnr.get("glryBnr"), "glryBnrSts", bnr.get("glryBnrSts"));
    }

    private static String pictureStatus() { return Accounts.app().get("autoVerifyPartners").getAsBoolean() ? "Verified" : "Uploaded"; }

    private static Object addPicture(BackendServer.Req r, Map<String, List<Map<String, Object>>> lists, String message) {
        Map<String, Object> u = Accounts.own(r, r.part("userId"));
        if (u == null) return refuse(403, "Not your account");
        if (r.files.isEmpty()) return refuse(400, "Choose a picture");
        List<Map<String, Object>> g = lists.computeIfAbsent((String) u.get("id"), k -> new ArrayList<>());
        if (g.size() >= 20) return refuse(400, "You can upload only 20 images");
        String url = st().saveFile(r.files.get(0));
        String id = st().nextId();
        g.add(m("id", id, "imgId", id, "imgurl", url, "path", url, "glryImgSts", pictureStatus()));
        return gallery((String) u.get("id"), message);
    }

    private static Object removePicture(BackendServer.Req r, Map<String, List<Map<String, Object>>> lists, String message) {
        Map<String, Object> u = Accounts.own(r, r.q("userId"));
        if (u == null) return refuse(403, "Not your account");
        List<Map<String, Object>> g = lists.getOrDefault((String) u.get("id"), new ArrayList<>());
        if (!g.removeIf(x -> x.get("imgId").equals(r.q("imgId")))) return refuse(404, "No such picture");
        return gallery((String) u.get("id"), message);
    }

    /** Completed jobs of a provider with the commission taken (last 30 days when recent is set). */
    private static List<Map<String, Object>> earnings(String providerId, boolean recent) {
        List<Map<String, Object>> out = new ArrayList<>();
        double pct = Accounts.app().get("commissionPercent").getAsDouble();
        for (Map<String, Object> b : st().bids.values()) {
            if (!b.get("prvdrId").equals(providerId) || !"Completed".equals(b.get("bidSts"))) continue;
            long t = ((Number) b.getOrDefault("cmpltTm", 0L)).longValue();
            if (recent && t < System.currentTimeMillis() - 30L * 86_400_000L) continue;
            double amt = ((Number) b.get("bidAmt")).doubleValue(), cm = Math.round(amt * pct) / 100.0;
            out.add(m("id", b.get("id"), "bidId", b.get("id"), "srvcReqId", b.get("srvcReqId"), "amount", String.valueOf(amt), "bidAmt", amt, "srvcTax", cm,
                    "transAmount", amt - cm, "gst", 0.0, "crTm", Store.day(t), "crDt", Store.day(t), "credTyp", "Settlement", "transType", "Credit", "entryType", "Credit"));
        }
        return out;
    }

    /** Active, verified partners' listings for this category whose service radius covers the point. */
    static List<Map<String, Object>> listingsNear(String prntCatId, double lat, double lng) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> l : st().listings.values()) {
            Map<String, Object> p = st().user((String) l.get("userId"));
            if (Boolean.TRUE.equals(l.get("blck")) || !"Verified".equals(p.get("govtIdSts")) || !Boolean.TRUE.equals(p.get("vendorStatus"))) continue;
            if (prntCatId != null && !prntCatId.equals(l.get("prntCatId"))) continue;
            if (Store.km(lat, lng, (Double) l.get("lat"), (Double) l.get("lng")) > ((Number) l.get("lstLctnRds")).doubleValue()) continue;
            out.add(l);
        }
        return out;
    }
}
