/*
 * Backend replacement (stand-in for the app's own server, which can't be had): cart arithmetic.
 * A cart belongs to one user and one top-level category; it holds services with quantities,
 * popup choices and descriptions, and package instances with their chosen options. All sums
 * come from catalogue prices.
 */
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stub.backend.BackendServer.Json.m;

final class Cart {
    private Cart() {}

    private static Store st() { return BackendServer.store; }

    /** The open cart of this owner for a top-level category, made on first use when create is set. */
    static Map<String, Object> of(String owner, String prntId, boolean create) {
        for (Map<String, Object> c : st().carts.values()) {
            if (c.get("owner").equals(owner) && c.get("prntId").equals(prntId) && c.get("srvcReqId") == null) return c;
        }
        if (!create) return null;
        String id = st().nextId();
        Map<String, Object> c = m("id", id, "owner", owner, "prntId", prntId, "prntNm", st().name(prntId), "buyNow", true,
                "items", new LinkedHashMap<String, Map<String, Object>>(), "pkgs", new LinkedHashMap<String, Map<String, Object>>());
        st().carts.put(id, c);
        return c;
    }

    static String owner(BackendServer.Req r, String userId) {
        if (r.user != null) return (String) r.user.get("id");
        return userId != null && !userId.isEmpty() ? userId : "guest:" + r.token;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Map<String, Object>> items(Map<String, Object> c) { return (Map<String, Map<String, Object>>) c.get("items"); }

    @SuppressWarnings("unchecked")
    static Map<String, Map<String, Object>> pkgs(Map<String, Object> c) { return (Map<String, Map<String, Object>>) c.get("pkgs"); }

    static Map<String, Object> item(Map<String, Object> c, String catId) {
        return items(c).computeIfAbsent(catId, k -> m("catId", k, "qnt", 0, "popups", new ArrayList<Map<String, Object>>(), "dscrbMr", null));
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> popups(Map<String, Object> item) { return (List<Map<String, Object>>) item.get("popups"); }

    static int qnt(Map<String, Object> c, String catId) {
        if (c == null) return 0;
        Map<String, Object> it = items(c).get(catId);
        int n = it == null ? 0 : (Integer) it.get("qnt");
        for (Map<String, Object> p : pkgs(c).values()) if (p.get("catId").equals(catId)) n++;
        return n;
    }

    static int count(Map<String, Object> c) {
        int n = pkgs(c).size();
        for (Map<String, Object> it : items(c).values()) n += (Integer) it.get("qnt");
        return n;
    }

    static double amount(Map<String, Object> c) {
        double sum = 0;
        for (Map<String, Object> it : items(c).values()) sum += (Integer) it.get("qnt") * st().price((String) it.get("catId"));
        for (Map<String, Object> p : pkgs(c).values()) sum += (Double) p.get("price");
        return sum;
    }

    /** The kind of a line as the app's cart code reads it: qnty, empty (no quantity), desc, both, popup, pkg. */
    static String type(JsonObject n) {
        if (n == null) return null;
        if (Store.flag(n, "pack")) return "pkg";
        String t = Store.str(n, "type");
        return t != null ? t : n.has("quantity") && !n.get("quantity").getAsBoolean() ? "empty" : "qnty";
    }

    static double minCart(String prntId) {
        JsonObject n = st().nodes.get(prntId);
        return n != null && n.has("minCart") ? n.get("minCart").getAsDouble() : 0;
    }

    static List<String> catIds(Map<String, Object> c) {
        List<String> ids = new ArrayList<>();
        for (Map<String, Object> it : items(c).values()) if ((Integer) it.get("qnt") > 0) ids.add((String) it.get("catId"));
        for (Map<String, Object> p : pkgs(c).values()) if (!ids.contains((String) p.get("catId"))) ids.add((String) p.get("catId"));
        return ids;
    }

    // ---------------------------------------------------------------- packages

    /** The option groups of a package, with select set from the chosen option ids. */
    static List<Map<String, Object>> groups(String pkgId, List<String> chosen) {
        List<Map<String, Object>> out = new ArrayList<>();
        JsonObject n = st().nodes.get(pkgId);
        if (n == null || !n.has("pckgCtgryObj")) return out;
        for (JsonElement g : n.getAsJsonArray("pckgCtgryObj")) {
            List<Map<String, Object>> opts = new ArrayList<>();
            for (JsonElement o : g.getAsJsonObject().getAsJsonArray("catList")) {
                JsonObject op = o.getAsJsonObject();
                String id = op.get("id").getAsString();
                boolean sel = chosen == null ? op.get("dfltSlctn").getAsBoolean() : chosen.contains(id);
                opts.add(m("id", id, "ctgryNm", op.get("ctgryNm").getAsString(), "unit", Store.str(op, "unit"), "price", op.get("price").getAsDouble(),
                        "totlPrice", op.get("price").getAsDouble(), "dfltSlctn", sel, "select", sel));   // the app ticks by dfltSlctn
            }
            out.add(m("grpNm", g.getAsJsonObject().get("grpNm").getAsString(), "catList", opts));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static double price(List<Map<String, Object>> groups) {
        double sum = 0;
        for (Map<String, Object> g : groups) for (Map<String, Object> o : (List<Map<String, Object>>) g.get("catList")) if ((Boolean) o.get("select")) sum += (Double) o.get("price");
        return sum;
    }

    /** Option ids the app marked selected in a request's data list; null when it sent none. */
    static List<String> chosen(JsonObject body) {
        if (body == null || !body.has("data") || !body.get("data").isJsonArray()) return null;
        List<String> ids = new ArrayList<>();
        for (JsonElement g : body.getAsJsonArray("data")) {
            if (!g.getAsJsonObject().has("catList")) continue;
            for (JsonElement o : g.getAsJsonObject().getAsJsonArray("catList")) {
                JsonObject op = o.getAsJsonObject();
                if (Store.flag(op, "select") && op.has("id")) ids.add(op.get("id").getAsString());
            }
        }
        return ids.isEmpty() ? null : ids;
    }

    /** Null when each option group has exactly one choice, else what is wrong. */
    @SuppressWarnings("unchecked")
    static String checkChoice(List<Map<String, Object>> groups) {
        for (Map<String, Object> g : groups) {
            long n = ((List<Map<String, Object>>) g.get("catList")).stream().filter(o -> (Boolean) o.get("select")).count();
            if (n != 1) return "Choose one option in " + g.get("grpNm");
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> instances(Map<String, Object> c, String pkgId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : pkgs(c).values()) {
            if (pkgId != null && !p.get("catId").equals(pkgId)) continue;
            out.add(m("pkgSnglId", p.get("pkgSnglId"), "pkgSnglPrice", p.get("price"),
                    "pkgLstSngl", groups((String) p.get("catId"), (List<String>) p.get("options"))));
        }
        return out;
    }

    // ---------------------------------------------------------------- summary

    /** The cart as OrderSummary entries (services, then packages), as the summary screens read it. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> summary(Map<String, Object> c) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> it : items(c).values()) {
            int q = (Integer) it.get("qnt");
            if (q == 0) continue;
            String id = (String) it.get("catId");
            JsonObject n = st().nodes.get(id);
            Map<String, List<Map<String, Object>>> byLabel = new LinkedHashMap<>();
            for (Map<String, Object> p : popups(it)) {
                for (Map<String, Object> f : (List<Map<String, Object>>) p.get("categoryFlds")) {
                    List<Map<String, Object>> vals = byLabel.computeIfAbsent((String) f.get("lable"), k -> new ArrayList<>());
                    Map<String, Object> hit = vals.stream().filter(v -> v.get("value").equals(f.get("value"))).findFirst().orElse(null);
                    if (hit == null) vals.add(m("value", f.get("value"), "quan", 1, "popUpId", p.get("popUpId")));
                    else hit.put("quan", (Integer) hit.get("quan") + 1);
                }
            }
            List<Map<String, Object>> flds = new ArrayList<>();
            byLabel.forEach((label, vals) -> flds.add(m("label", label, "popUpQuan", vals)));
            out.add(m("catId", id, "catNm", st().name(id), "cartId", c.get("id"), "price", st().price(id), "bidprice", Store.str(n, "bidPrice"),
                    "quantity", String.valueOf(q), "unit", Store.str(n, "unit"), "info", Store.str(n, "info"), "type", type(n),
                    "dscrbMr", it.get("dscrbMr"), "repairflg", String.valueOf(Store.flag(n, "repairflg")), "catFldObjLst", flds));
        }
        Map<String, List<Map<String, Object>>> byPkg = new LinkedHashMap<>();
        for (Map<String, Object> p : pkgs(c).values()) byPkg.computeIfAbsent((String) p.get("catId"), k -> new ArrayList<>()).add(p);
        byPkg.forEach((pkgId, list) -> {
            JsonObject n = st().nodes.get(pkgId);
            double sum = list.stream().mapToDouble(p -> (Double) p.get("price")).sum();
            List<Map<String, Object>> singles = new ArrayList<>();
            for (Map<String, Object> p : list) {
                singles.add(m("pkgSnglId", p.get("pkgSnglId"), "pkgSnglPrice", p.get("price"), "pkgLstSngl", groups(pkgId, (List<String>) p.get("options"))));
            }
            // pkgLst: the package (its name, count and sum), holding its instances in its own pkgLst
            Map<String, Object> pkg = m("pkgId", pkgId, "pkgNm", st().name(pkgId), "pkgPrice", sum, "pkgQty", list.size(),
                    "pkgSnglStrikePrice", st().price(pkgId), "pckgImgUrl", Store.str(n, "pckgImgUrl"), "pkgLst", singles);
            out.add(m("catId", pkgId, "catNm", st().name(pkgId), "cartId", c.get("id"), "type", "pkg", "price", sum, "quantity", String.valueOf(list.size()),
                    "unit", Store.str(n, "unit"), "pckgImgUrl", Store.str(n, "pckgImgUrl"), "pkgLst", List.of(pkg)));
        });
        return out;
    }
}
