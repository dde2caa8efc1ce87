/*
 * Backend replacement (stand-in for the app's own server, which can't be had): accounts.
 * J1 launch / device token / background cart ping, J2-J4 OTP and password login, reset, sign-up,
 * J24 profile, J22 notifications, J23 wallet and credits, J26 refunds, J41 logout.
 */
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stub.backend.BackendServer.Json.m;
import static stub.backend.BackendServer.error;
import static stub.backend.BackendServer.refuse;
import static stub.backend.BackendServer.route;

final class Accounts {
    private Accounts() {}

    private static Store st() { return BackendServer.store; }

    static String signIn(Map<String, Object> u) {
        String token = st().newSession((String) u.get("id"));
        u.put("token", token);
        return token;
    }

    static void register() {
        // ---- J1 start
        route("POST", "app", r -> {
            Store s = st();
            JsonElement notice = s.cat.getAsJsonObject("app").get("notice");
            if (notice != null && !notice.isJsonNull()) return refuse(403, notice.getAsString());   // e.g. a service notice
            String id = r.s("id");
            Map<String, Object> u = s.user(id);
            if (id != null && (u == null || u.get("token") == null || !s.validToken((String) u.get("token")))) {
                return error(400, m("message", "Session expired, please log in again"));
            }
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : s.cat.getAsJsonObject("app").entrySet()) {
                if (!e.getKey().equals("razorpayKeySecret")) out.put(e.getKey(), e.getValue());
            }
            out.put("baseUrl", s.base + "user/");
            out.put("token", u != null ? u.get("token") : s.newSession(null));
            if (u != null) {
                if (r.s("dvcTkn") != null) u.put("dvcTkn", r.s("dvcTkn"));
                out.put("id", u.get("id"));
                out.put("user", s.userView(u));
            }
            return out;
        });
        route("POST", "api/mobile/dvctkn", r -> {
            Map<String, Object> u = st().user(r.s("userId"));
            if (u == null) return refuse(404, "Unknown user");
            u.put("dvcTkn", r.s("dvcTkn"));
            return m("message", "Device token saved");
        });
        route("GET", "secure/api/web/merchant/ntfy/cart", r -> {
            for (Map<String, Object> c : st().carts.values()) {
                if (r.q("id") != null && r.q("id").equals(c.get("owner")) && Cart.count(c) > 0 && !Boolean.TRUE.equals(c.get("reminded"))) {
                    c.put("reminded", true);
                    st().notify(r.q("id"), "cart", "Your cart is waiting", "You left " + c.get("prntNm") + " services in your cart", (String) c.get("id"));
                }
            }
            return m("message", "Success");
        });

        // ---- J2 / J3 login, OTP, reset
        route("POST", "api/mobile/login", r -> {
            Store s = st();
            String mobile = Store.digits(r.s("mobile"));
            if (mobile.length() != 10) return refuse(400, "Enter a valid 10-digit mobile number");
            Map<String, Object> u = s.user(s.userByMobile.get(mobile));
            String pass = r.s("pass");
            if (pass != null) {
                if (u == null || !pass.equals(s.passwords.get((String) u.get("id")))) {
                    return error(401, m("message", "Invalid mobile number or password"));
                }
                if (Boolean.TRUE.equals(u.get("blck"))) return m("responseCode", 403, "message", "Account blocked", "popUpMsg", "Your account is blocked. Please contact support.");
                signIn(u);
                Map<String, Object> v = s.userView(u);
                if (!s.profileComplete(u)) v.put("responseCode", 201);
                return v;
            }
            if (u == null) {
                u = s.newUser(mobile);
                s.sendOtp(u);
                return new BackendServer.Res(201, m("responseCode", 201, "message", "OTP sent", "id", u.get("id"), "mobile", mobile));
            }
            if (Boolean.TRUE.equals(u.get("blck"))) return error(400, m("message", "Your account is blocked. Please contact support."));
            s.sendOtp(u);
            if (!s.profileComplete(u)) return error(401, m("message", "OTP sent", "id", u.get("id"), "mobile", mobile));
            return m("message", "OTP sent", "id", u.get("id"), "mobile", mobile);
        });
        route("POST", "api/mobile/user/vrfyotp", r -> {
            Store s = st();
            Map<String, Object> u = s.user(r.s("id"));
            if (u == null) return refuse(400, "Unknown user");
            String code = s.otps.get((String) u.get("id"));
            if (code == null || !code.equals(r.s("otp"))) return refuse(400, "Invalid OTP");
            s.otps.remove((String) u.get("id"));
            u.put("mobVrfd", true);
            if (r.s("dvcTkn") != null) u.put("dvcTkn", r.s("dvcTkn"));
            if (st().resetAsked.remove((String) u.get("id"))) st().resetAllowed.add((String) u.get("id"));
            signIn(u);
            if (!s.profileComplete(u)) {
                return error(401, m("responseCode", 201, "message", "Complete your profile", "id", u.get("id"), "mobile", u.get("mobile")));
            }
            return s.userView(u);
        });
        route("POST", "api/mobile/user/resend", r -> {
            Map<String, Object> u = st().user(r.s("id"));
            if (u == null) return refuse(400, "Unknown user");
            st().sendOtp(u);
            return m("message", "OTP sent again", "id", u.get("id"));
        });
        route("GET", "api/mobile/user/reset/password", r -> {
            Map<String, Object> u = st().user(st().userByMobile.get(Store.digits(r.q("mobile"))));
            if (u == null) return refuse(400, "No account with this mobile number");
            if (Boolean.TRUE.equals(u.get("blck"))) return refuse(403, "<p>Your account is blocked. Please contact support.</p>");
            st().resetAsked.add((String) u.get("id"));
            st().sendOtp(u);
            return m("message", "OTP sent", "id", u.get("id"));
        });
        route("POST", "api/mobile/user/pass", r -> {
            String id = r.s("id") != null ? r.s("id") : r.s("userId");
            if (id == null || !st().resetAllowed.remove(id)) return refuse(403, "Verify the OTP first");
            if (r.s("pass") == null) return refuse(400, "Enter a password");
            st().passwords.put(id, r.s("pass"));
            return m("message", "Password changed");
        });

        // ---- J4 sign-up
        BackendServer.Handler reg = r -> {
            Store s = st();
            Map<String, Object> u = r.s("id") != null ? s.user(r.s("id")) : s.user(s.userByMobile.get(Store.digits(r.s("mobile"))));
            if (u != null && s.profileComplete(u) && Boolean.TRUE.equals(u.get("mobVrfd"))) {
                return refuse(400, "This mobile number is already registered. Please log in.");
            }
            if (r.s("name") == null) return refuse(400, "Enter your name");
            boolean fresh = u == null;
            if (fresh) {
                if (Store.digits(r.s("mobile")).length() != 10) return refuse(400, "Enter a valid 10-digit mobile number");
                u = s.newUser(r.s("mobile"));
            }
            for (String k : new String[]{"name", "email", "gender", "uuid", "lgnTyp", "profileImg"}) if (r.s(k) != null) u.put(k, r.s(k));
            if (r.s("dvcTkn") != null) u.put("dvcTkn", r.s("dvcTkn"));
            String ref = r.s("rfrlCd");
            if (ref != null && u.get("referredBy") == null) {
                for (Map<String, Object> o : s.users.values()) {
                    if (ref.equalsIgnoreCase(String.valueOf(o.get("rfrlCd"))) && o != u) {
                        u.put("referredBy", o.get("id"));
                        s.credit((String) u.get("id"), "Referral", "Referral bonus", 50, "Referral");
                        s.credit((String) o.get("id"), "Referral", "Friend joined with your code", 50, "Referral");
                    }
                }
            }
            if (Boolean.TRUE.equals(u.get("mobVrfd"))) {   // the number was verified before the name came: signed in
                signIn(u);
                return s.userView(u);
            }
            s.sendOtp(u);
            return m("responseCode", fresh ? 201 : 200, "message", "OTP sent to " + u.get("mobile"), "id", u.get("id"), "mobile", u.get("mobile"));
        };
        route("POST", "api/mobile/user/reg", reg);
        // the sign-up form (name, mobile; a social sign-up's id): the number gets a code to verify
        route("POST", "api/mobile/user/otp", r -> {
            Map<String, Object> social = r.s("id") != null ? st().user(r.s("id")) : null;
            String mobile = Store.digits(r.s("mobile"));
            if (social != null && Store.digits((String) social.get("mobile")).isEmpty() && mobile.length() == 10 && !st().userByMobile.containsKey(mobile)) {
                social.put("mobile", mobile);
                st().userByMobile.put(mobile, (String) social.get("id"));
            }
            return reg.handle(r);
        });
        route("POST", "api/mobile/user/userdetails", r -> {
            Store s = st();
            Map<String, Object> u = null;
            for (Map<String, Object> o : s.users.values()) {
                if ((r.s("uuid") != null && r.s("uuid").equals(o.get("uuid"))) || (r.s("email") != null && r.s("email").equalsIgnoreCase(String.valueOf(o.get("email"))))) u = o;
            }
            if (u != null && s.profileComplete(u) && Boolean.TRUE.equals(u.get("mobVrfd"))) {
                signIn(u);
                return s.userView(u);
            }
            if (u == null) { u = s.newUser(""); s.userByMobile.remove(""); }
            for (String k : new String[]{"name", "email", "uuid", "lgnTyp", "profileImg"}) if (r.s(k) != null) u.put(k, r.s(k));
            return m("responseCode", 201, "message", "Complete your sign-up", "id", u.get("id"), "name", u.get("name"),
                    "email", u.get("email"), "uuid", u.get("uuid"), "lgnTyp", u.get("lgnTyp"));
        });

        // ---- J41 logout
        route("POST", "secure/api/mobile/logout", r -> {
            st().sessions.remove(r.token);
            if (r.user != null) r.user.put("token", null);
            return m("message", "Logged out");
        });

        // ---- J24 profile
        route("GET", "secure/api/mobile/user/{id}", r -> {
            Map<String, Object> u = st().user(r.arg());
            if (u == null) return refuse(404, "User not found");
            Map<String, Object> v = st().userView(u);
            if (r.user == null || !r.user.get("id").equals(u.get("id"))) v.remove("token");
            v.put("rating", st().rating((String) u.get("id")));
            v.put("ratingCount", st().feedsFor((String) u.get("id")).size());
            return v;
        });
        route("POST", "secure/api/mobile/user/update/profile", r -> {
            Map<String, Object> u = own(r, r.s("id"));
            if (u == null) return refuse(403, "Not your profile");
            String mobile = Store.digits(r.s("mobile"));
            if (!mobile.isEmpty() && !mobile.equals(u.get("mobile"))) {
                if (st().userByMobile.containsKey(mobile)) return refuse(400, "This mobile number is used by another account");
                st().userByMobile.remove((String) u.get("mobile"));
                st().userByMobile.put(mobile, (String) u.get("id"));
                u.put("mobile", mobile);
            }
            if (r.s("name") != null && r.s("name").isBlank()) return refuse(400, "Enter your name");
            for (String k : new String[]{"name", "email", "gender", "dob", "upiId"}) if (r.s(k) != null) u.put(k, r.s(k));
            return st().userView(u);
        });
        route("POST", "secure/api/mobile/user/upload/image", r -> {
            Map<String, Object> u = own(r, r.part("id"));
            if (u == null) return refuse(403, "Not your profile");
            if (r.files.isEmpty()) return refuse(400, "No image");
            String url = st().saveFile(r.files.get(0));
            u.put("imgUrl", url);
            u.put("profileImg", url);
            return m("message", "Profile picture updated", "imgurl", url);
        });
        route("GET", "secure/api/mobile/user/usrfeed/{id}", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> f : st().feedsFor(r.arg())) {
                out.add(m("comment", f.get("comment"), "crTm", f.get("crTm"), "rating", f.get("rating"), "reqId", Integer.parseInt((String) f.get("srvcReqId")),
                        "prvdrNm", f.get("usrNm"), "prvdrImgurl", f.get("usrImgurl")));
            }
            return m("dataLst", out);
        });
        route("GET", "secure/api/mobile/user/optin", r -> {
            Map<String, Object> u = own(r, r.q("userId"));
            if (u == null) return refuse(403, "Not your profile");
            u.put("optIn", r.qb("flag"));
            return m("message", r.qb("flag") ? "WhatsApp updates on" : "WhatsApp updates off");
        });
        route("GET", "secure/api/mobile/user/validatevpa", r -> {
            String vpa = r.q("vpa");
            boolean ok = vpa != null && vpa.matches("[A-Za-z0-9.\\-_]{2,256}@[A-Za-z]{2,64}");
            return m("responseCode", ok ? 200 : 400, "message", ok ? "VPA is valid" : "Invalid UPI id", "success", ok, "vpa", vpa,
                    "customer_name", ok && r.user != null ? r.user.get("name") : null);
        });

        // ---- J22 notifications
        route("GET", "secure/api/web/merchant/ntfy/count/{id}", r -> counts(r.arg()));
        route("GET", "secure/api/web/merchant/ntfy/fetch/{id}", r -> {
            List<Map<String, Object>> mine = mine(r.arg());
            int size = Math.max(1, r.qi("size", 20)), page = Math.max(1, r.qi("page", 1));
            int from = Math.min(mine.size(), (page - 1) * size), to = Math.min(mine.size(), from + size);
            Map<String, Object> out = counts(r.arg());
            out.put("dataLst", new ArrayList<>(mine.subList(from, to)));
            return out;
        });
        route("GET", "secure/api/web/merchant/ntfy/update/{id}", r -> {
            String owner = null;
            for (Map<String, Object> n : st().notifications) if (n.get("id").equals(r.arg())) { n.put("read", true); owner = (String) n.get("rcvrId"); }
            if (owner == null) return refuse(404, "No such notification");
            return counts(owner);
        });
        // the app's delivery receipt for a push (FirebaseRegistrar.registerDevice, with the push's noti_id)
        route("GET", "secure/api/web/merchant/ntfy/receive/{id}", r -> {
            for (Map<String, Object> n : st().notifications) if (n.get("id").equals(r.arg())) { n.put("ntfyStatus", "Delivered"); return m("message", "Delivered"); }
            return refuse(404, "No such notification");
        });
        route("GET", "secure/api/web/merchant/ntfy/readAll/{id}", r -> {
            for (Map<String, Object> n : mine(r.arg())) n.put("read", true);
            return counts(r.arg());
        });
        // J21 chat: the messages live in the app's realtime database; this only notifies the receiver
        route("POST", "secure/api/web/merchant/ntfy/send/chat", r -> {
            if (r.user == null || st().user(r.s("receiverId")) == null) return refuse(404, "Unknown receiver");
            st().notify(r.s("receiverId"), "chat", "Message from " + r.user.get("name"), r.s("msg"), r.s("usrReqId") != null ? r.s("usrReqId") : r.s("reqstId"));
            return m("message", "Sent");
        });

        // ---- J23 wallet and credits
        route("GET", "secure/api/mobile/user/wallet/{id}", r -> {
            Map<String, Object> u = st().user(r.arg());
            if (u == null) return refuse(404, "User not found");
            double w = st().wallet(r.arg());
            return m("bmCredits", w, "credits", w, "promoCredits", 0.0, "rfrlCrdts", u.getOrDefault("rfrlCrdts", 0.0), "bidCredits", u.get("bidCredits"));
        });
        route("GET", "secure/api/mobile/user/bidcredits/{id}", r -> {
            Map<String, Object> u = st().user(r.arg());
            if (u == null) return refuse(404, "User not found");
            return m("bidCredits", u.get("bidCredits"), "credits", u.get("bidCredits"));
        });
        route("GET", "secure/api/mobile/user/trans/{id}", r -> {
            Map<String, Object> u = st().user(r.arg());
            if (u == null) return refuse(404, "User not found");
            String typ = r.q("credTyp") == null ? "Cash" : r.q("credTyp");
            Map<String, List<Map<String, Object>>> byDay = new LinkedHashMap<>();
            List<Map<String, Object>> all = new ArrayList<>(st().transactions);
            java.util.Collections.reverse(all);
            for (Map<String, Object> t : all) {
                if (r.arg().equals(t.get("userId")) && typ.equalsIgnoreCase((String) t.get("credTyp"))) {
                    byDay.computeIfAbsent((String) t.get("crDt"), k -> new ArrayList<>()).add(t);
                }
            }
            List<Map<String, Object>> days = new ArrayList<>();
            byDay.forEach((d, ts) -> days.add(m("crTm", d, "trans", ts)));
            double balance = "BidCredits".equalsIgnoreCase(typ) ? ((Number) u.get("bidCredits")).doubleValue()
                    : "Referral".equalsIgnoreCase(typ) ? ((Number) u.getOrDefault("rfrlCrdts", 0.0)).doubleValue() : st().wallet(r.arg());
            return m("balance", balance, "dataLst", days);
        });

        // ---- J26 refunds
        route("GET", "secure/api/mobile/refund/fetch", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> f : st().refunds) if (f.get("userId").equals(r.q("userId"))) out.add(f);
            return m("dataLst", out, "count", out.size());
        });
        route("POST", "secure/api/mobile/refund/initiaterefund", r -> {
            Map<String, Object> u = own(r, r.q("userId"));
            if (u == null) return refuse(403, "Not your account");
            if (st().banks.get((String) u.get("id")) == null) return refuse(400, "Add your bank account first");
            double w = st().wallet((String) u.get("id"));
            if (w <= 0) return refuse(400, "No balance to refund");
            st().credit((String) u.get("id"), "Cash", "Refund to bank", -w, "Refund");
            long t = System.currentTimeMillis();
            st().refunds.add(m("id", st().nextId(), "userId", u.get("id"), "userName", u.get("name"), "userMbl", u.get("mobile"),
                    "transAmount", w, "netAmt", (int) w, "refundSts", "Initiated", "orderId", "RF" + t, "crTm", Store.now(), "tmstmp", t, "updtdTm", t));
            return m("message", "Refund of Rs " + w + " initiated");
        });
    }

    /** The user named by id, if the caller's token belongs to that user. */
    static Map<String, Object> own(BackendServer.Req r, String id) {
        return r.user != null && r.user.get("id").equals(id) ? r.user : null;
    }

    private static List<Map<String, Object>> mine(String userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = st().notifications.size() - 1; i >= 0; i--) {
            Map<String, Object> n = st().notifications.get(i);
            if (n.get("rcvrId").equals(userId)) out.add(n);
        }
        return out;
    }

    private static Map<String, Object> counts(String userId) {
        List<Map<String, Object>> mine = mine(userId);
        long unread = mine.stream().filter(n -> !Boolean.TRUE.equals(n.get("read"))).count();
        return m("ntfyCount", (int) unread, "count", mine.size());
    }

    static JsonObject app() { return st().cat.getAsJsonObject("app"); }
}
