/*
 * Backend replacement (stand-in for the app's own server, which can't be had): shopping.
 * J5 cities, J6 home feed and search, J7 categories, J8 cart / popups / packages, J9 summary,
 * J12 offers and promo lists, J25 addresses and blocks, J10/J11 radius check and time slots, J28 offer zone.
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stub.backend.BackendServer.Json.m;
import static stub.backend.BackendServer.refuse;
import static stub.backend.BackendServer.route;

final class Shop {
    private Shop() {}

    private static Store st() { return BackendServer.store; }

    static void register() {
        // ---- J5 cities
        route("GET", "api/web/city/list", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement e : st().arr("cities")) {
                JsonObject c = e.getAsJsonObject();
                out.add(m("id", c.get("id"), "ctyNm", c.get("ctyNm"), "lat", c.get("lat"), "lng", c.get("lng")));
            }
            return m("cityList", out);
        });
        route("GET", "secure/api/mobile/conf", r -> {
            JsonObject c = r.q("ctyNm") != null ? st().city(r.q("ctyNm")) : null;
            if (c == null) c = st().cityAt(Double.parseDouble(r.q.getOrDefault("lat", "0")), Double.parseDouble(r.q.getOrDefault("lng", "0")));
            if (c == null) return m("responseCode", 201, "message", null);
            JsonObject app = Accounts.app();
            return m("ctyNm", c.get("ctyNm"), "lat", c.get("lat"), "lng", c.get("lng"), "skrPhn", app.get("skrPhn"), "landLine", app.get("landLine"));
        });

        // ---- J6 home
        route("GET", "api/mobile/home/cntnr", r -> {
            if (st().city(r.q("city")) == null) return refuse(201, "We are not in " + r.q("city") + " yet");
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement e : st().arr("homeContainers")) {
                JsonObject c = e.getAsJsonObject();
                Map<String, Object> v = new LinkedHashMap<>();
                c.entrySet().forEach(en -> { if (!en.getKey().equals("catIds")) v.put(en.getKey(), en.getValue()); });
                switch (c.get("cntrTyp").getAsInt()) {
                    case 1 -> v.put("topbanner", st().arr("banners"));
                    case 2 -> {
                        List<Map<String, Object>> cats = new ArrayList<>();
                        for (JsonElement id : c.getAsJsonArray("catIds")) cats.add(st().nodeView(st().nodes.get(id.getAsString())));
                        v.put("dataLst", cats);
                    }
                    case 3 -> v.put("dataLst", st().arr("groups"));
                    default -> { }
                }
                out.add(v);
            }
            if (r.q("userId") != null) {
                List<Map<String, Object>> track = new ArrayList<>();
                for (Map<String, Object> q : st().requests.values()) {
                    if (q.get("userId").equals(r.q("userId")) && List.of("New", "Accepted", "Ongoing").contains(q.get("reqSts"))) {
                        track.add(m("id", q.get("id"), "ctgryPrntNm", q.get("prntCatNm"), "buyNow", q.get("buyNow"), "reqSts", q.get("reqSts"),
                                "tmSlot", q.get("tmSlot"), "dteTm", q.get("dteTm"), "bidSts", q.get("bidSts")));
                    }
                }
                if (!track.isEmpty()) out.add(0, m("id", "track", "cntrTyp", 6, "subtyp", 1, "priority", 10, "actv", true, "heading", "Your bookings", "dataLst", track));
            }
            Map<String, Object> app = new LinkedHashMap<>();
            Accounts.app().entrySet().forEach(en -> { if (!en.getKey().equals("razorpayKeySecret")) app.put(en.getKey(), en.getValue()); });
            return m("dataLst", out, "app", app);
        });
        route("GET", "api/mobile/home/banner/viewBnr", r -> {
            List<String> slides = new ArrayList<>();
            for (JsonElement b : st().arr("banners")) slides.add(b.getAsJsonObject().get("bnrImage").getAsString());
            return m("bnrSlider", slides, "bnrImage", slides.isEmpty() ? null : slides.get(0), "mediaTyp", "3");   // the app's media types: 1 image, 2 video, 3 banner slider
        });
        route("GET", "api/mobile/home/group", r -> {
            for (JsonElement e : st().arr("groups")) {
                JsonObject g = e.getAsJsonObject();
                if (!g.get("id").getAsString().equals(r.q("id"))) continue;
                List<Map<String, Object>> out = new ArrayList<>();
                for (JsonElement id : g.getAsJsonArray("catIds")) out.add(st().nodeView(st().nodes.get(id.getAsString())));
                return m("dataLst", out, "ctgry", m("ctgryNm", g.get("grpNm")));
            }
            return refuse(404, "No such group");
        });
        route("GET", "api/mobile/srch", r -> {
            String txt = r.q("txt") == null ? "" : r.q("txt").trim().toLowerCase();
            List<Map<String, Object>> out = new ArrayList<>();
            if (!txt.isEmpty()) for (JsonObject n : st().nodes.values()) if (n.get("ctgryNm").getAsString().toLowerCase().contains(txt)) out.add(withRoot(n));
            return m("dataLst", out);
        });

        // ---- J7 categories
        route("GET", "secure/api/mobile/category/view/lvl2", r -> {
            String txt = r.q("rgxTxt") == null ? "" : r.q("rgxTxt").toLowerCase();
            List<Map<String, Object>> all = new ArrayList<>();
            for (JsonElement e : st().arr("categories")) {
                JsonObject n = e.getAsJsonObject();
                if (n.get("ctgryNm").getAsString().toLowerCase().contains(txt)) all.add(st().nodeView(n));
            }
            return m("dataLst", page(all, r.qi("page", 1), r.qi("size", 20)));
        });
        route("GET", "secure/api/mobile/category/view/categoryContent", r -> {
            JsonObject n = st().nodes.get(r.q("id"));
            if (n == null) return refuse(404, "No such category");
            JsonObject top = st().nodes.get(st().root(r.q("id")));
            return m("id", n.get("id"), "ctgryNm", n.get("ctgryNm"), "ctgryBnrUrl", top.get("ctgryBnrUrl"), "buyNow", Store.flag(top, "buyNow"),
                    "bidNow", Store.flag(top, "bidNow"), "minCart", Cart.minCart(top.get("id").getAsString()), "bulletHtml", top.get("bulletHtml"),
                    "popUpMsg", top.get("popUpMsg"), "categoryBuyPoints", top.get("buyPoints"), "categoryBidPoints", top.get("bidPoints"),
                    "categoryFlds", n.get("categoryFlds"));
        });
        route("GET", "secure/api/mobile/category/view/user/feed", r -> {
            List<Map<String, Object>> feeds = new ArrayList<>();
            for (Map<String, Object> f : st().feedbacks) if (st().root(String.valueOf(f.get("catId"))).equals(st().root(r.q.getOrDefault("id", "")))) feeds.add(f);
            double avg = feeds.stream().mapToDouble(f -> ((Number) f.get("rating")).doubleValue()).average().orElse(0);
            return m("feedRes", feeds, "count", feeds.size(), "avgRating", avg);
        });
        route("GET", "secure/api/mobile/promo/gridpromo", r -> {
            JsonObject best = null;
            for (JsonElement e : st().arr("promos")) {
                JsonObject p = e.getAsJsonObject();
                if (Store.flag(p, "shwOnGrd") && live(p) && forCategory(p, r.q("ctgryId")) && (best == null || p.get("disCndtn").getAsDouble() > best.get("disCndtn").getAsDouble())) best = p;
            }
            return best == null ? m("shwOnGrdTxt", null) : m("shwOnGrdTxt", best.get("shwOnGrdTxt"), "promoCode", best.get("promoCode"), "name", best.get("offerName"));
        });
        route("GET", "secure/api/mobile/category/view/dirct/child", r -> {
            String id = r.q("id");
            if (st().nodes.get(id) == null) return refuse(404, "No such category");
            String prnt = st().root(id);
            Map<String, Object> cart = Cart.of(Cart.owner(r, r.q("userId")), prnt, false);
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject c : st().children(id)) {
                Map<String, Object> v = st().nodeView(c);
                int q = Cart.qnt(cart, c.get("id").getAsString());
                v.put("qnt", q);
                v.put("cartId", cart == null ? null : cart.get("id"));
                v.put("totlPrice", q * st().price(c.get("id").getAsString()));
                v.put("type", q > 0 ? Cart.type(c) : null);   // the app keeps typed lines in its local cart
                out.add(v);
            }
            return m("dataLst", out, "cartId", cart == null ? null : cart.get("id"), "amount", cart == null ? 0.0 : Cart.amount(cart),
                    "qnt", cart == null ? 0 : Cart.count(cart), "totlQnt", cart == null ? 0 : Cart.count(cart),
                    "minCart", String.valueOf((int) Cart.minCart(prnt)), "buyNow", r.q("buyNow"), "tag", st().name(id));
        });

        // ---- J8 cart
        route("POST", "secure/api/mobile/cart/add", r -> {
            JsonObject n = st().nodes.get(r.s("catId"));
            if (n == null || !st().children(r.s("catId")).isEmpty() || Store.flag(n, "pack")) return refuse(400, "This service can't be added");
            String prnt = st().root(r.s("catId"));
            Map<String, Object> c = Cart.of(Cart.owner(r, r.s("userId")), prnt, true);
            c.put("buyNow", !"false".equals(r.s("buyNow")));
            if (r.s("city") != null) c.put("city", r.s("city"));
            Map<String, Object> it = Cart.item(c, r.s("catId"));
            int q = (Integer) it.get("qnt");
            if (q >= 1 && n.has("quantity") && !n.get("quantity").getAsBoolean()) return added(c, n, "Already in your cart");
            it.put("qnt", q + 1);
            c.remove("reminded");
            return added(c, n, "Added to cart");
        });
        route("POST", "secure/api/mobile/cart/remove", r -> {
            Map<String, Object> c = cart(r, r.s("cartId"));
            if (c == null) return refuse(404, "No such cart");
            Map<String, Object> it = Cart.items(c).get(r.s("catId"));
            if (it == null || (Integer) it.get("qnt") == 0) return refuse(400, "Not in your cart");
            it.put("qnt", (Integer) it.get("qnt") - 1);
            List<Map<String, Object>> pops = Cart.popups(it);
            if (pops.size() > (Integer) it.get("qnt")) pops.remove(pops.size() - 1);
            return m("catId", r.s("catId"), "catNm", st().name(r.s("catId")), "cartId", c.get("id"), "catQnt", it.get("qnt"),
                    "qnt", Cart.count(c), "amount", Cart.amount(c));
        });
        route("POST", "secure/api/mobile/cart/update/popup", r -> {
            Map<String, Object> c = cart(r, r.s("cartId"));
            JsonObject n = st().nodes.get(r.s("catId"));
            if (c == null || n == null) return refuse(404, "No such cart or service");
            List<Map<String, Object>> flds = new ArrayList<>();
            JsonArray sent = r.body.has("categoryFlds") ? r.body.getAsJsonArray("categoryFlds") : new JsonArray();
            if (n.has("categoryFlds")) {
                for (JsonElement f : n.getAsJsonArray("categoryFlds")) {
                    JsonObject def = f.getAsJsonObject();
                    String value = null;
                    for (JsonElement s : sent) if (def.get("id").getAsString().equals(Store.str(s.getAsJsonObject(), "id"))) value = Store.str(s.getAsJsonObject(), "value");
                    List<String> options = new ArrayList<>();
                    def.getAsJsonArray("options").forEach(o -> options.add(o.getAsString()));
                    if (value == null || !options.contains(value)) return refuse(400, "Choose " + def.get("label").getAsString());
                    flds.add(m("id", def.get("id").getAsString(), "lable", def.get("label").getAsString(), "value", value));
                }
            }
            Map<String, Object> it = Cart.item(c, r.s("catId"));
            String popUpId = st().nextId();
            Cart.popups(it).add(m("popUpId", popUpId, "categoryFlds", flds));
            if (Cart.popups(it).size() > (Integer) it.get("qnt")) it.put("qnt", Cart.popups(it).size());
            return popupReply(c, r.s("catId"), popUpId);
        });
        route("POST", "secure/api/mobile/cart/ctgry/remove", r -> {
            Map<String, Object> c = cart(r, r.s("cartId"));
            Map<String, Object> it = c == null ? null : Cart.items(c).get(r.s("catId"));
            if (it == null || !Cart.popups(it).removeIf(p -> p.get("popUpId").equals(r.s("popUpId")))) return refuse(404, "No such choice in your cart");
            it.put("qnt", Math.max(0, (Integer) it.get("qnt") - 1));
            return popupReply(c, r.s("catId"), r.s("popUpId"));
        });
        route("POST", "secure/api/mobile/cart/ctgry/desc", r -> {
            Map<String, Object> c = cart(r, r.s("cartId"));
            Map<String, Object> it = c == null ? null : Cart.items(c).get(r.s("catId"));
            if (it == null) return refuse(404, "Not in your cart");
            it.put("dscrbMr", r.s("dscrbMr"));
            return m("message", "Description saved");
        });
        route("GET", "secure/api/mobile/cart/fetchpkgoptn", r -> {
            JsonObject n = st().nodes.get(r.q("id"));
            if (n == null || !Store.flag(n, "pack")) return refuse(404, "No such package");
            Map<String, Object> c = cart(r, r.q("cartId"));
            Map<String, Object> inst = c == null || r.q("pkgSnglId") == null ? null : Cart.pkgs(c).get(r.q("pkgSnglId"));
            @SuppressWarnings("unchecked") List<Map<String, Object>> groups = Cart.groups(r.q("id"), inst == null ? null : (List<String>) inst.get("options"));
            double price = Cart.price(groups);
            // id: the app keeps it as the package instance (pkgSnglId) it edits and sends back
            return m("id", inst != null ? inst.get("pkgSnglId") : r.q("id"), "price", price, "totlPrice", price, "discntPrcntg", "0", "data", groups);
        });
        route("POST", "secure/api/mobile/cart/addpkg", r -> savePackage(r, null));
        route("POST", "secure/api/mobile/cart/updatepkg", r -> savePackage(r, r.s("pkgSnglId")));
        route("POST", "secure/api/mobile/cart/editpkgoptn", r -> {
            Map<String, Object> c = cart(r, r.s("cartId"));
            String pkgId = r.s("pkgId") != null ? r.s("pkgId") : r.s("catId");
            if (c == null) return refuse(404, "No such cart");
            List<Map<String, Object>> singles = new ArrayList<>();
            double sum = 0;
            for (Map<String, Object> p : Cart.pkgs(c).values()) {
                if (!p.get("catId").equals(pkgId)) continue;
                singles.add(m("pkgSnglId", p.get("pkgSnglId"), "pkgSnglPrice", p.get("price")));
                sum += (Double) p.get("price");
            }
            return m("pkgId", pkgId, "pkgData", m("pckgImgUrl", Store.str(st().nodes.get(pkgId), "pckgImgUrl"), "pkgLst", singles, "pkgPrice", sum, "pkgQty", singles.size()));
        });
        route("POST", "secure/api/mobile/cart/snglpkg/remove", r -> {
            Map<String, Object> c = cart(r, r.s("cartId"));
            if (c == null || Cart.pkgs(c).remove(r.s("pkgSnglId")) == null) return refuse(404, "No such package in your cart");
            return pkgList(c, r.s("pkgId"), r.s("childCatId"));
        });
        route("POST", "secure/api/mobile/cart/pkg/lst", r -> {
            Map<String, Object> c = cart(r, r.s("cartId"));
            return c == null ? refuse(404, "No such cart") : pkgList(c, r.s("pkgId"), r.s("childCatId"));
        });
        route("POST", "secure/api/mobile/listing/pckg", r -> {
            JsonObject n = st().nodes.get(r.s("id"));
            if (n == null || !Store.flag(n, "pack")) return refuse(404, "No such package");
            JsonObject sent = new JsonObject();   // pckg: the app's option groups as JSON text, with select flags
            if (r.s("pckg") != null) sent.add("data", com.google.gson.JsonParser.parseString(r.s("pckg")));
            List<String> ids = Cart.chosen(sent);
            List<Map<String, Object>> groups = Cart.groups(r.s("id"), ids);
            double single = Cart.price(groups);
            int qty = Math.max(1, (int) BackendServer.Json.d(r.body, "pkgQty"));
            return m("singlePrice", single, "singleTotlPrice", single, "singleDiscntPrice", single, "price", single * qty,
                    "totlPrice", single * qty, "discntPrice", single * qty, "discntPrcntg", 0, "unit", Store.str(n, "unit"));
        });

        // ---- J9 summary
        route("GET", "secure/api/mobile/cart/summary/{id}", r -> {
            Map<String, Object> c = st().carts.get(r.arg());
            if (c == null) {   // the app may pass its user id: take that user's latest open cart
                for (Map<String, Object> x : st().carts.values()) if (x.get("owner").equals(r.arg()) && x.get("srvcReqId") == null) c = x;
            }
            if (c == null || !ownsCart(r, c)) return refuse(404, "Your cart is empty");
            double amount = Cart.amount(c);
            String prnt = (String) c.get("prntId");
            return m("amount", amount, "minCart", Cart.minCart(prnt), "totlQnt", Cart.count(c), "message", amount < Cart.minCart(prnt)
                            ? "Add services worth Rs " + (int) (Cart.minCart(prnt) - amount) + " more to book" : "Success",
                    "data", m("catId", prnt, "catNm", c.get("prntNm"), "price", amount, "quantity", String.valueOf(Cart.count(c)),
                            "info", Store.str(st().nodes.get(prnt), "info"), "infoCheck", false, "childSummary", Cart.summary(c)));
        });

        // ---- J12 offers
        route("GET", "secure/api/mobile/promo/availoffers", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement e : st().arr("promos")) {
                JsonObject p = e.getAsJsonObject();
                if (!live(p) || !forCity(p, r.q("city")) || (r.q("ctgryId") != null && !forCategory(p, r.q("ctgryId")))) continue;
                String ot = p.get("ordrType").getAsString();
                if (r.q("buyNow") != null && !ot.equals("both") && !ot.equals(r.qb("buyNow") ? "buy" : "bid")) continue;
                out.add(offer(p, r.q("userId")));
            }
            return m("dataLst", out);
        });
        route("GET", "secure/api/mobile/promo/list", r -> {
            Map<String, Object> req = st().requests.get(r.q("srvcReqId"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement e : st().arr("promos")) {
                JsonObject p = e.getAsJsonObject();
                if (!live(p)) continue;
                double amount = req == null ? 0 : Orders.payable(req, r.q("bid"));
                boolean ok = req == null || Orders.promoProblem(p, r.q("userId"), req, amount) == null;
                if (!ok) continue;
                out.add(m("promoCode", p.get("promoCode"), "offerName", p.get("offerName"), "promoLbl", p.get("dscrptn"),
                        "promoLbl2", "Valid till " + Store.day(p.get("endTm").getAsLong()), "amount", req == null ? 0.0 : Orders.discount(p, amount),
                        "trmsAndCndtns", p.get("trmsAndCndtns")));
            }
            return m("promoLists", out);
        });
        route("GET", "secure/api/mobile/promo/offerzone", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement e : st().arr("promos")) {
                JsonObject p = e.getAsJsonObject();
                if (!Store.flag(p, "ofrZn") || !live(p) || !forCity(p, r.q("city"))) continue;
                out.add(m("id", p.get("id"), "promoCode", p.get("promoCode"), "bnrUrl", p.get("bnrUrl"), "popUpMsg", p.get("dscrptn"),
                        "trmsAndCndtns", p.get("trmsAndCndtns"), "ctgryObj", ctgryObj(p)));
            }
            return m("dataLst", out);
        });

        // ---- J25 addresses and blocks
        route("POST", "secure/api/mobile/user/address/add", r -> {
            Map<String, Object> u = Accounts.own(r, r.s("userId"));
            if (u == null) return refuse(403, "Not your account");
            String problem = addressProblem(r.body);
            if (problem != null) return refuse(400, problem);
            String id = st().nextId();
            Map<String, Object> a = m("id", id, "addressId", Integer.parseInt(id), "userId", u.get("id"));
            fillAddress(a, r.body);
            st().addresses.put(id, a);
            return m("message", "Address saved", "id", id);
        });
        route("POST", "secure/api/mobile/user/update/address", r -> {
            Map<String, Object> a = address(r);
            if (a == null) return refuse(404, "No such address");
            String problem = addressProblem(r.body);
            if (problem != null) return refuse(400, problem);
            fillAddress(a, r.body);
            return m("message", "Address updated", "id", a.get("id"));
        });
        route("POST", "secure/api/mobile/user/delete/address", r -> {
            Map<String, Object> a = address(r);
            if (a == null) return refuse(404, "No such address");
            st().addresses.remove((String) a.get("id"));
            return m("message", "Address deleted");
        });
        route("GET", "secure/api/mobile/user/address/list", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : st().addresses.values()) {
                if (a.get("userId").equals(r.q("userId")) && (r.q("city") == null || r.q("city").equalsIgnoreCase(String.valueOf(a.get("city"))))) out.add(a);
            }
            return m("dataLst", out);
        });
        route("GET", "api/web/block/viewbycity", r -> {
            JsonObject c = st().city(r.q("ctyNm"));
            if (c == null) c = st().cityAt(Double.parseDouble(r.q.getOrDefault("lat", "0")), Double.parseDouble(r.q.getOrDefault("lng", "0")));
            if (c == null) return refuse(404, "We don't serve this city yet");
            Map<String, Object> a = r.q("adrsId") == null ? null : st().addresses.get(r.q("adrsId"));
            @SuppressWarnings("unchecked") List<String> chosen = a == null ? List.of() : (List<String>) a.getOrDefault("blckIds", List.of());
            List<Map<String, Object>> areas = new ArrayList<>();
            // a customer's spinner (usr=false) opens on a "choose block" entry at position 0
            if (!"true".equals(r.q("usr"))) areas.add(m("id", "", "areaNm", "Choose block", "selected", false));
            for (JsonElement b : c.getAsJsonArray("blocks")) {
                String id = b.getAsJsonObject().get("id").getAsString();
                areas.add(m("id", id, "areaNm", b.getAsJsonObject().get("areaNm").getAsString(), "selected", chosen.contains(id)));
            }
            // with adrsId, "id" is the block saved with that address (the app preselects it)
            return m("id", a != null && a.get("blckId") != null ? a.get("blckId") : c.get("id"), "city", c.get("ctyNm"), "state", c.get("state"), "country", c.get("country"), "pincode", c.get("pincode"),
                    "place", c.get("ctyNm"), "dataLst", areas);
        });
        route("POST", "secure/api/mobile/listing/vrfyRadius", r -> {
            double lat = BackendServer.Json.d(r.body, "lat"), lng = BackendServer.Json.d(r.body, "lng");
            Map<String, Object> a = st().addresses.get(r.s("adrsId") != null ? r.s("adrsId") : r.s("id"));
            if (lat == 0 && lng == 0 && a != null) { lat = (Double) a.get("lat"); lng = (Double) a.get("lng"); }
            if (st().cityAt(lat, lng) == null) return refuse(400, "Sorry, we don't serve this location yet");
            String prnt = r.s("catPrntId");
            if (prnt == null) {
                Map<String, Object> c = st().carts.get(r.s("cartId"));
                prnt = c != null ? (String) c.get("prntId") : null;
            }
            List<Map<String, Object>> near = new ArrayList<>();
            for (Map<String, Object> l : Partners.listingsNear(prnt, lat, lng)) {
                Map<String, Object> p = st().user((String) l.get("userId"));
                near.add(m("drctLstngId", l.get("id"), "id", p.get("id"), "govtIdNm", p.get("name"), "govtIdPic", p.get("imgUrl"),
                        "rating", (int) Math.round(st().rating((String) p.get("id")))));
            }
            return m("dataLst", near, "message", near.isEmpty() ? "Your request will go to all providers in the city" : "Providers near you");
        });

        // ---- J10 / J11 / J17 slots
        route("GET", "secure/api/mobile/slot/buy", r -> m("dataLst", days("buy", r.q("time"))));
        route("GET", "secure/api/mobile/slot/bid", r -> m("dataLst", days("bid", r.q("time"))));
        route("GET", "secure/api/mobile/slots/{id}", r -> {
            Map<String, Object> q = st().requests.get(r.arg());
            boolean buy = q == null || Boolean.TRUE.equals(q.get("buyNow"));
            return m("dataLst", days(buy ? "buy" : "bid", null));
        });
    }

    // ---------------------------------------------------------------- helpers

    private static List<Map<String, Object>> page(List<Map<String, Object>> all, int page, int size) {
        size = Math.max(1, size);
        int from = Math.min(all.size(), (Math.max(1, page) - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static Map<String, Object> withRoot(JsonObject n) {
        Map<String, Object> v = st().nodeView(n);
        String root = st().root(n.get("id").getAsString());
        JsonObject top = st().nodes.get(root);
        v.put("prntCatId", root);
        v.put("prntCatNm", st().name(root));
        v.put("ctgryPrntId", root);   // the app's search opens the result's top category by these two
        v.put("ctgryPrntNm", st().name(root));
        v.put("buyNow", Store.flag(top, "buyNow"));
        v.put("buyNowApplicable", Store.flag(top, "buyNow"));
        v.putIfAbsent("ctgryImgUrl", top.get("ctgryImgUrl"));
        return v;
    }

    private static boolean ownsCart(BackendServer.Req r, Map<String, Object> c) {
        return c.get("owner").equals(r.user != null ? r.user.get("id") : "guest:" + r.token);
    }

    private static Map<String, Object> cart(BackendServer.Req r, String cartId) {
        Map<String, Object> c = cartId == null ? null : st().carts.get(cartId);
        return c != null && ownsCart(r, c) && c.get("srvcReqId") == null ? c : null;
    }

    private static Map<String, Object> added(Map<String, Object> c, JsonObject n, String message) {
        String id = n.get("id").getAsString();
        int q = Cart.qnt(c, id);
        return m("message", message, "cartId", c.get("id"), "id", id, "ctgryId", id, "ctgryNm", n.get("ctgryNm").getAsString(),
                "ctgryImgUrl", Store.str(n, "ctgryImgUrl"), "type", Cart.type(n), "repairflg", Store.flag(n, "repairflg"),
                "buyNow", String.valueOf(c.get("buyNow")), "price", st().price(id), "totlPrice", q * st().price(id), "catQnt", q,
                "qnt", Cart.count(c), "amount", Cart.amount(c), "categoryFlds", n.get("categoryFlds"),
                "responseCode", "popup".equals(Cart.type(n)) ? 201 : 200);   // 201: the app asks for the popup choices
    }

    private static Map<String, Object> popupReply(Map<String, Object> c, String catId, String popUpId) {
        return m("catId", catId, "cartId", c.get("id"), "amount", Cart.amount(c), "qnt", Cart.count(c), "catQnt", Cart.qnt(c, catId),
                "type", Cart.type(st().nodes.get(catId)), "popUpId", popUpId);
    }

    /** addpkg / updatepkg: a package instance with the options the app selected (defaults if none). */
    private static Object savePackage(BackendServer.Req r, String pkgSnglId) {
        String pkgId = r.s("pkgId") != null ? r.s("pkgId") : r.s("catId");   // catId: the package's sub-category
        JsonObject n = pkgId == null ? null : st().nodes.get(pkgId);
        if (n == null || !Store.flag(n, "pack")) return refuse(404, "No such package");
        Map<String, Object> c = r.s("cartId") != null ? cart(r, r.s("cartId")) : Cart.of(Cart.owner(r, r.s("userId")), st().root(pkgId), true);
        if (c == null) return refuse(404, "No such cart");
        List<String> chosen = Cart.chosen(r.body);
        List<Map<String, Object>> groups = Cart.groups(pkgId, chosen);
        String problem = Cart.checkChoice(groups);
        if (problem != null) return refuse(400, problem);
        if (pkgSnglId != null && !Cart.pkgs(c).containsKey(pkgSnglId)) return refuse(404, "No such package in your cart");
        String id = pkgSnglId != null ? pkgSnglId : st().nextId();
        List<String> ids = new ArrayList<>();
        for (Map<String, Object> g : groups) for (Object o : (List<?>) g.get("catList")) if ((Boolean) ((Map<?, ?>) o).get("select")) ids.add((String) ((Map<?, ?>) o).get("id"));
        Cart.pkgs(c).put(id, m("pkgSnglId", id, "catId", pkgId, "options", ids, "price", Cart.price(groups)));
        Map<String, Object> out = added(c, n, pkgSnglId == null ? "Package added" : "Package updated");
        out.put("pkgId", pkgId);
        out.put("pkgSnglId", id);
        out.put("pkgQnt", Cart.qnt(c, pkgId));
        out.put("price", Cart.price(groups));
        out.put("type", "pkg");
        return out;
    }

    private static Map<String, Object> pkgList(Map<String, Object> c, String pkgId, String childCatId) {
        String id = pkgId != null ? pkgId : childCatId;
        return m("cartId", c.get("id"), "pkgId", id, "childCatId", childCatId, "pkgOptnLst", Cart.instances(c, id),
                "pkgQnt", Cart.qnt(c, id), "qnt", Cart.count(c), "amount", Cart.amount(c));
    }

    static boolean live(JsonObject p) {
        long now = System.currentTimeMillis();
        return Store.flag(p, "active") && p.get("strtTm").getAsLong() <= now && now <= p.get("endTm").getAsLong();
    }

    static boolean forCity(JsonObject p, String city) {
        JsonArray cities = p.getAsJsonArray("city");
        if (cities.isEmpty() || city == null) return true;
        for (JsonElement c : cities) if (c.getAsString().equalsIgnoreCase(city)) return true;
        return false;
    }

    static boolean forCategory(JsonObject p, String catId) {
        JsonArray ids = p.getAsJsonArray("catIds");
        if (ids.isEmpty()) return true;
        String root = catId == null ? null : st().root(catId);
        for (JsonElement c : ids) if (c.getAsString().equals(root)) return true;
        return false;
    }

    private static List<Map<String, Object>> ctgryObj(JsonObject p) {
        List<Map<String, Object>> out = new ArrayList<>();
        JsonArray ids = p.getAsJsonArray("catIds");
        for (JsonElement e : st().arr("categories")) {
            JsonObject n = e.getAsJsonObject();
            if (ids.isEmpty() || ids.contains(n.get("id"))) {
                out.add(m("catId", n.get("id"), "catNm", n.get("ctgryNm"), "iconUrl", n.get("ctgryIconUrl"), "buyNow", Store.flag(n, "buyNow"), "bidNow", Store.flag(n, "bidNow")));
            }
        }
        return out;
    }

    private static Map<String, Object> offer(JsonObject p, String userId) {
        Map<String, Object> v = new LinkedHashMap<>();
        p.entrySet().forEach(e -> v.put(e.getKey(), e.getValue()));
        v.put("ctgryObj", ctgryObj(p));
        v.put("strtTmDsply", Store.day(p.get("strtTm").getAsLong()));
        v.put("endTmDsply", Store.day(p.get("endTm").getAsLong()));
        v.put("validity", p.get("endTm").getAsLong());
        v.put("used", st().promoUse.getOrDefault(userId + "|" + p.get("promoCode").getAsString(), 0));
        v.put("popUpMsg", p.get("dscrptn"));
        // the offers strip (PromoCodesAdapter) reads the amount and its kind as credit / creditType
        v.put("credit", p.get("disCndtn").getAsDouble());
        v.put("creditType", "percent".equals(p.get("codeType").getAsString()) ? "Percentage" : "Flat");
        v.put("mxmCreditAmt", p.has("mxmDiscount") ? p.get("mxmDiscount").getAsDouble() : null);
        v.put("creditMessage", p.get("offerName"));
        return v;
    }

    private static String addressProblem(JsonObject b) {
        if (BackendServer.Json.s(b, "houseNo") == null) return "Enter your house or flat number";
        double lat = BackendServer.Json.d(b, "lat"), lng = BackendServer.Json.d(b, "lng");
        if (st().city(BackendServer.Json.s(b, "city")) == null && st().cityAt(lat, lng) == null) return "Sorry, we don't serve this location yet";
        return null;
    }

    private static void fillAddress(Map<String, Object> a, JsonObject b) {
        for (String k : new String[]{"houseNo", "landmark", "city", "state", "country", "pinCode", "place", "addressType", "block", "blckId"}) {
            if (BackendServer.Json.s(b, k) != null) a.put(k, BackendServer.Json.s(b, k));
        }
        double lat = BackendServer.Json.d(b, "lat"), lng = BackendServer.Json.d(b, "lng");
        if (lat != 0 || lng != 0) { a.put("lat", lat); a.put("lng", lng); }
        a.putIfAbsent("lat", 0.0);
        a.putIfAbsent("lng", 0.0);
        if (a.get("city") == null && st().cityAt(lat, lng) != null) a.put("city", st().cityAt(lat, lng).get("ctyNm").getAsString());
        if (b.has("blckIds")) a.put("blckIds", BackendServer.Json.strings(b, "blckIds"));
        a.put("lstngAdrs", BackendServer.Json.b(b, "lstngAdrs"));
    }

    private static Map<String, Object> address(BackendServer.Req r) {
        for (String k : new String[]{"id", "adrsId", "addressId"}) {
            Map<String, Object> a = r.s(k) == null ? null : st().addresses.get(r.s(k));
            if (a != null && r.user != null && a.get("userId").equals(r.user.get("id"))) return a;
        }
        return null;
    }

    /** The bookable days from the given time (epoch ms, default now) with their free slots. */
    static List<Map<String, Object>> days(String kind, String time) {
        JsonObject ts = st().cat.getAsJsonObject("timeSlots");
        long now = System.currentTimeMillis();
        long from = time == null ? now : Math.max(now, Long.parseLong(time));
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(from);
        cal.set(Calendar.HOUR_OF_DAY, 0); cal.set(Calendar.MINUTE, 0); cal.set(Calendar.SECOND, 0); cal.set(Calendar.MILLISECOND, 0);
        List<Map<String, Object>> out = new ArrayList<>();
        for (int d = 0; d < ts.get("days").getAsInt(); d++) {
            long dayStart = cal.getTimeInMillis();
            List<String> labels = new ArrayList<>();
            List<Map<String, Object>> slots = new ArrayList<>();
            for (JsonElement s : ts.getAsJsonArray(kind)) {
                long t = dayStart + s.getAsJsonObject().get("hour").getAsLong() * 3600_000L;
                if (t < now + 2 * 3600_000L) continue;   // two hours' notice
                labels.add(s.getAsJsonObject().get("label").getAsString());
                slots.add(m("dsplyTime", s.getAsJsonObject().get("label").getAsString(), "time", t - dayStart, "date", dayStart));   // time: offset the app adds to date
            }
            if (!slots.isEmpty()) {
                out.add(m("date", dayStart, "dateEpoc", dayStart, "dates", Store.day(dayStart),
                        "dsplyDate", new java.text.SimpleDateFormat("EEE").format(new java.util.Date(dayStart)),
                        "dsplyDte", cal.get(Calendar.DAY_OF_MONTH), "slot", labels, "tmSlots", slots));
            }
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        return out;
    }
}
