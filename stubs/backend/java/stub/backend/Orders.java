/*
 * Backend replacement (stand-in for the app's own server, which can't be had): requests and bookings.
 * J10/J11 create a request from the cart, J12 apply / remove promo codes by their rules,
 * J13/J14 cash orders, payment orders and their verification (nothing is paid without a verify call),
 * J15-J20 requests, quotes, accepting, cancelling, rescheduling, history and feedback,
 * J37/J38 the partner's side of the same records: leads, quotes, job start OTP, job code, completion.
 *
 * A request goes to the partners whose listings cover its category and place as a lead (a bid
 * record with bidSts "New"). Bid now: partners quote ("Applied"), the customer accepts one
 * ("Accepted", the others "Rejected"). Buy now: once the order is placed (cash) or paid, the
 * first partner to accept the lead gets it. Accepting makes a start OTP (strtJbCd) that the
 * customer gives the partner to start the job, and a job code (jbCd) that both see when the
 * partner closes the job (the app sends no code back with the completion).
 */
package stub.backend;

import com.google.gson.JsonObject;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;

import static stub.backend.BackendServer.Json.m;
import static stub.backend.BackendServer.refuse;
import static stub.backend.BackendServer.route;

public final class Orders {
    private Orders() {}

    private static Store st() { return BackendServer.store; }

    static final List<String> OPEN = List.of("New", "Accepted", "Ongoing");

    static void register() {
        // ---- J10 / J11 create a request (buy now or bid now), J15 convert a bid request to buy now
        route("POST", "secure/api/mobile/listing/rqust", r -> {
            Object out = saveRequest(r, null);
            return out instanceof Map<?, ?> q && q.containsKey("srvcReqId") ? pricing(castMap(q), null, "Request placed") : out;
        });
        route("POST", "secure/api/mobile/listing/cnvrt/leadrqst", r -> {
            Map<String, Object> old = r.s("id") == null ? null : st().requests.get(r.s("id"));
            if (r.s("id") != null && (old == null || !mine(r, old) || !"New".equals(old.get("reqSts")))) return refuse(400, "This request can't be converted");
            r.body.addProperty("buyNow", true);
            Object out = saveRequest(r, old);
            if (!(out instanceof Map<?, ?> q) || !q.containsKey("srvcReqId")) return out;
            Map<String, Object> reply = pricing(castMap(q), null, "Converted to a fixed-price booking");
            reply.put("id", q.get("id"));
            reply.put("bmCredits", st().wallet((String) q.get("userId")));
            return reply;
        });
        route("GET", "secure/api/mobile/listing/cnvrt/lead", r -> {
            Map<String, Object> q = st().requests.get(r.q("reqId"));
            if (q == null || !mine(r, q) || !"New".equals(q.get("reqSts")) || Boolean.TRUE.equals(q.get("buyNow"))) return refuse(400, "This request can't be converted");
            double sum = 0;
            for (Object id : (List<?>) q.get("catIds")) sum += st().price((String) id);
            q.put("buyNow", true);
            q.put("amount", sum);
            q.put("ordrPlcd", false);
            for (Map<String, Object> b : bidsOf(q)) if (List.of("New", "Applied").contains(b.get("bidSts"))) b.put("bidSts", "Cancelled");
            reprice(q);
            Map<String, Object> reply = pricing(q, null, "Converted to a fixed-price booking");
            reply.put("name", q.get("prntCatNm"));   // the parent category, which the app passes on to buy now
            reply.put("id", q.get("prntCatId"));
            return reply;
        });

        // ---- J15 the customer's requests and the quotes on them
        route("GET", "secure/api/mobile/listing/rqust", r -> m("dataLst", requestsOf(r.q("userId"), OPEN)));
        route("GET", "secure/api/mobile/listing/rqust/new", r -> m("dataLst", requestsOf(r.q("userId"), r.q("reqSts") == null ? OPEN : List.of(r.q("reqSts")))));
        route("GET", "secure/api/mobile/listing/rqust/history", r -> m("dataLst", requestsOf(r.q("userId"),
                r.q("reqSts") == null ? List.of("Completed", "Cancelled", "Expired") : List.of(r.q("reqSts")))));
        route("GET", "secure/api/mobile/listing/rqust/bids", r -> quotes(r, List.of("Applied", "Accepted", "Ongoing", "Completed")));
        route("GET", "secure/api/mobile/listing/rqust/bids/hstry", r -> quotes(r, null));
        route("POST", "secure/api/mobile/listing/acptbid", r -> {
            Map<String, Object> b = st().bids.get(r.s("bidId"));
            Map<String, Object> q = b == null ? null : st().requests.get((String) b.get("srvcReqId"));
            if (q == null || !mine(r, q)) return refuse(404, "No such quote");
            if (!"Applied".equals(b.get("bidSts")) || !"New".equals(q.get("reqSts"))) return refuse(400, "This quote can't be accepted now");
            for (Map<String, Object> o : bidsOf(q)) if (o != b && List.of("New", "Applied").contains(o.get("bidSts"))) o.put("bidSts", "Rejected");
            award(q, b);
            q.put("amount", b.get("bidAmt"));
            reprice(q);
            return m("message", "Quote accepted", "srvcReqId", q.get("id"), "bidId", b.get("id"), "jbCd", b.get("jbCd"));
        });
        route("GET", "secure/api/mobile/listing/bid/getAmount", r -> {
            Map<String, Object> q = st().requests.get(r.q("reqId"));
            if (q == null || !mine(r, q)) return refuse(404, "No such request");
            Map<String, Object> b = r.q("bidId") == null ? null : st().bids.get(r.q("bidId"));
            if (b != null && q.get("id").equals(b.get("srvcReqId"))) q.put("chosenBidId", b.get("id"));   // the quote the customer goes on to pay for
            Map<String, Object> reply = pricing(q, r.q("bidId"), "Success");
            reply.put("credits", st().wallet((String) q.get("userId")));
            reply.put("bmCredits", st().wallet((String) q.get("userId")));
            return reply;
        });

        // ---- J12 promo codes on a request (or on the accepted quote)
        route("POST", "secure/api/mobile/promo/apply", r -> {
            Map<String, Object> q = st().requests.get(r.s("srvcReqId"));
            if (q == null || !mine(r, q)) return refuse(404, "No such request");
            JsonObject p = st().promo(r.s("promoCode"));
            if (p == null) return refuse(400, "Invalid promo code");
            double amount = payable(q, r.s("bidId"));
            String problem = promoProblem(p, (String) q.get("userId"), q, amount);
            if (problem != null) return refuse(400, problem);
            Map<String, Object> target = r.s("bidId") != null && st().bids.containsKey(r.s("bidId")) ? st().bids.get(r.s("bidId")) : q;
            target.put("promoCode", p.get("promoCode").getAsString());
            target.put("discount", discount(p, amount));
            reprice(q);
            return pricing(q, r.s("bidId"), "Promo code applied");
        });
        route("POST", "secure/api/mobile/promo/remove/{id}", r -> {
            Map<String, Object> q = st().requests.get(r.arg());
            if (q == null || !mine(r, q)) return refuse(404, "No such request");
            q.put("promoCode", null);
            q.put("discount", 0.0);
            reprice(q);
            return pricing(q, null, "Promo code removed");
        });
        route("POST", "secure/api/mobile/promo/remove/bid/{id}", r -> {
            Map<String, Object> b = st().bids.get(r.arg());
            Map<String, Object> q = b == null ? null : st().requests.get((String) b.get("srvcReqId"));
            if (q == null || !mine(r, q)) return refuse(404, "No such quote");
            b.put("promoCode", null);
            b.put("discount", 0.0);
            return pricing(q, r.arg(), "Promo code removed");
        });

        // ---- J13 cash, J14 online payment orders and their verification
        route("POST", "secure/api/mobile/listing/placeOrdr", r -> {
            Map<String, Object> q = requestIn(r);
            if (q == null || !mine(r, q)) return refuse(404, "No such request");
            if (!OPEN.contains(q.get("reqSts"))) return refuse(400, "This request is closed");
            String bidId = r.s("bidId");
            JsonObject p = st().promo(promoOf(q, bidId));
            if (p != null && "online".equals(p.get("payType").getAsString()) && !"Paid".equals(q.get("paySts"))) return refuse(400, p.get("promoCode").getAsString() + " is valid only for online payment");
            if (!"Paid".equals(q.get("paySts"))) {   // after a verified online payment the app places the order too: it stays paid
                q.put("paySts", "Cash");
                q.put("payType", "Cash");
            }
            placed(q);
            return m("message", "Order placed", "srvcReqId", q.get("id"), "payType", q.get("payType"), "netAmt", payable(q, bidId) - discountOf(q, bidId));
        });
        route("POST", "secure/api/mobile/payment/credit/order", r -> {
            Map<String, Object> u = Accounts.own(r, r.s("userId"));
            if (u == null) return refuse(403, "Not your account");
            Map<String, Object> q = r.s("srvcReqId") == null ? null : st().requests.get(r.s("srvcReqId"));
            if (r.s("srvcReqId") != null && (q == null || !mine(r, q))) return refuse(404, "No such request");
            String bidId = q == null ? null : (String) (q.get("acptdBidId") != null ? q.get("acptdBidId") : q.get("chosenBidId"));
            double fare = q != null ? payable(q, bidId) - discountOf(q, bidId) : BackendServer.Json.d(r.body, "fare");
            if (fare <= 0 && q == null) return refuse(400, "Enter an amount");
            double fromWallet = Math.min(st().wallet((String) u.get("id")), Math.max(0, BackendServer.Json.d(r.body, "bmCredits")));
            fromWallet = Math.min(fromWallet, fare);
            String id = st().nextId();
            Map<String, Object> o = m("id", id, "orderId", Long.parseLong(id), "orderIdRzr", "order_" + id, "userId", u.get("id"),
                    "srvcReqId", q == null ? null : q.get("id"), "orderType", r.s("orderType"), "fare", fare - fromWallet, "walletUsed", fromWallet,
                    "paymentSrc", r.s("paymentSrc") != null ? r.s("paymentSrc") : Accounts.app().get("paymentGateway").getAsString(), "status", "created");   // the server picks the gateway
            o.put("checksumHash", sign(id + "|" + o.get("fare")));
            st().orders.put(id, o);
            if ((Double) o.get("fare") == 0) paid(o, "wallet");
            return m("message", "Order created", "id", id, "orderId", o.get("orderId"), "orderIdRzr", o.get("orderIdRzr"), "fare", o.get("fare"),
                    "checksumHash", o.get("checksumHash"), "paymentSrc", o.get("paymentSrc"), "creditPay", String.valueOf(fromWallet),
                    "leadId", q == null ? null : q.get("id"), "promoCode", q == null ? null : promoOf(q, bidId));
        });
        route("POST", "secure/api/mobile/payment/rzrvrfy", r -> {
            Map<String, Object> o = orderByRzr(r.s("razorpay_order_id"));
            if (o == null) return m("responseCode", 404, "message", "No such order", "verified", false);
            String pay = r.s("razorpay_payment_id");
            boolean ok = pay != null && sign(o.get("orderIdRzr") + "|" + pay).equals(r.s("razorpay_signature"));
            if (!ok) return m("responseCode", 400, "message", "Payment could not be verified", "verified", false);
            paid(o, "razorpay " + pay);
            return m("message", "Payment verified", "verified", true, "leadId", o.get("srvcReqId") == null ? null : Integer.parseInt((String) o.get("srvcReqId")));
        });
        route("POST", "secure/api/mobile/payment/success", r -> status(r));
        route("POST", "secure/api/mobile/payment/bidcreditsrzr", r -> status(r));
        route("POST", "secure/api/mobile/payment", r -> paytm(r));
        route("POST", "secure/api/mobile/payment/bidcredits", r -> paytm(r));

        // ---- J16 cancel
        route("GET", "secure/api/web/mobile/data/cnclRsn", r -> {
            JsonObject rs = st().cat.getAsJsonObject("cancelReasons");
            String key = r.q("bidSts") != null && r.q("reqSts") == null || "Rescheduled".equals(r.q("reqSts")) ? "partner" : r.qb("buyNow") ? "buyNow" : "bid";   // "Rescheduled": a partner declining a new time
            List<String> out = new ArrayList<>();
            rs.getAsJsonArray(key).forEach(e -> out.add(e.getAsString()));
            return m("data", m("rsns", out));
        });
        route("POST", "secure/api/mobile/listing/cncljob", r -> {
            Map<String, Object> q = requestIn(r);
            if (q == null || !mine(r, q)) return refuse(404, "No such request");
            if (!OPEN.contains(q.get("reqSts")) || "Ongoing".equals(q.get("reqSts"))) return refuse(400, "This booking can't be cancelled now");
            q.put("reqSts", "Cancelled");
            q.put("cnclRsn", r.s("cnclRsn"));
            q.put("cnclDesc", r.s("cnclDesc"));
            q.put("cnclBy", "customer");
            for (Map<String, Object> b : bidsOf(q)) {
                if (!OPEN.contains(b.get("bidSts")) && !"Applied".equals(b.get("bidSts"))) continue;
                if ("Accepted".equals(b.get("bidSts"))) st().notify((String) b.get("prvdrId"), "cancel", "Booking cancelled", "The customer cancelled " + q.get("prntCatNm"), (String) b.get("id"));
                b.put("bidSts", "Cancelled");
                b.put("cnclBy", "customer");
            }
            refundIfPaid(q);
            return m("message", "Booking cancelled", "srvcReqId", q.get("id"));
        });
        route("POST", "secure/api/mobile/listing/cnclbid", r -> {
            Map<String, Object> b = st().bids.get(r.s("bidId"));
            Map<String, Object> q = b == null ? null : st().requests.get((String) b.get("srvcReqId"));
            if (q == null) return refuse(404, "No such bid");
            boolean partner = r.user != null && r.user.get("id").equals(b.get("prvdrId"));
            if (!partner && !mine(r, q)) return refuse(403, "Not your booking");
            if (!List.of("New", "Applied", "Accepted").contains(b.get("bidSts"))) return refuse(400, "This can't be cancelled now");
            boolean wasAccepted = "Accepted".equals(b.get("bidSts"));
            b.put("bidSts", "Cancelled");
            b.put("cnclBy", partner ? "provider" : "customer");
            b.put("cnclRsn", r.s("cnclRsn"));
            if (wasAccepted) {   // back to open: the customer can take another quote, or the lead goes out again
                q.put("reqSts", "New");
                q.put("acptdBidId", null);
                for (Map<String, Object> o : bidsOf(q)) if ("Rejected".equals(o.get("bidSts"))) o.put("bidSts", Boolean.TRUE.equals(q.get("buyNow")) ? "New" : "Applied");
                st().notify(partner ? (String) q.get("userId") : (String) b.get("prvdrId"), "cancel", "Booking cancelled",
                        (partner ? "The provider" : "The customer") + " cancelled " + q.get("prntCatNm"), (String) q.get("id"));
            }
            return m("message", "Cancelled", "bidId", b.get("id"));
        });

        // ---- J17 reschedule
        route("POST", "secure/api/mobile/listingreschedule/reschedule", r -> {
            Map<String, Object> q = requestIn(r);
            if (q == null || !mine(r, q)) return refuse(404, "No such request");
            if (!List.of("New", "Accepted").contains(q.get("reqSts"))) return refuse(400, "This booking can't be rescheduled now");
            if (r.s("dtTm") == null && r.s("tmSlot") == null) return refuse(400, "Choose a new time");
            Map<String, Object> change = m("srvcReqId", q.get("id"), "bidId", q.get("acptdBidId"), "dteTm", r.s("dteTm"), "dtTm", (long) BackendServer.Json.d(r.body, "dtTm"),
                    "tmSlot", r.s("tmSlot"), "day", r.s("day"), "dsplyDate", r.s("dsplyDate"), "reqTyp", r.s("reqTyp"), "userId", q.get("userId"), "reqSts", "Pending");
            if (q.get("acptdBidId") == null) {
                applyTime(q, change);
                return m("message", "Booking rescheduled");
            }
            st().reschedules.put((String) q.get("id"), change);
            q.put("rchdlSts", true);
            st().bids.get((String) q.get("acptdBidId")).put("rchdlSts", true);
            st().notify((String) st().bids.get((String) q.get("acptdBidId")).get("prvdrId"), "reschedule", "Reschedule request",
                    "The customer asks to move the job to " + change.get("dteTm") + " " + change.get("tmSlot"), (String) q.get("acptdBidId"));
            return m("message", "Reschedule request sent to the provider");
        });
        route("GET", "secure/api/mobile/listingreschedule/reschedule", r -> {
            // the days a bid booking can move to (the app's RescheduleModel: date = day of month), with any pending change
            Map<String, Object> c = pendingChange(r.q("id"));
            List<Map<String, Object>> days = new ArrayList<>();
            for (Map<String, Object> d : Shop.days("bid", null)) days.add(m("date", String.valueOf(d.get("dsplyDte")), "dates", d.get("dates"), "dateEpoc", d.get("dateEpoc"), "slot", d.get("slot")));
            Map<String, Object> out = c == null ? m() : new java.util.LinkedHashMap<>(c);
            out.put("dataLst", days);
            return out;
        });
        route("GET", "secure/api/mobile/listingreschedule/acptRschdlReq", r -> {
            Map<String, Object> b = st().bids.get(r.q("bidId"));
            if (b == null || r.user == null || !r.user.get("id").equals(b.get("prvdrId"))) return refuse(404, "No such booking");
            Map<String, Object> q = st().requests.get((String) b.get("srvcReqId"));
            Map<String, Object> c = st().reschedules.remove((String) q.get("id"));
            if (c == null) return refuse(404, "No reschedule request");
            applyTime(q, c);
            st().notify((String) q.get("userId"), "reschedule", "Reschedule accepted", "Your booking moved to " + q.get("dteTm") + " " + q.get("tmSlot"), (String) q.get("id"));
            c.put("reqSts", "Accepted");
            c.put("message", "Reschedule accepted");
            return c;
        });
        route("POST", "secure/api/mobile/listingreschedule/cnclRschdlReq", r -> {
            String reqId = r.s("srvcReqId");
            if (reqId == null && r.s("bidId") != null && st().bids.containsKey(r.s("bidId"))) reqId = (String) st().bids.get(r.s("bidId")).get("srvcReqId");
            Map<String, Object> q = reqId == null ? null : st().requests.get(reqId);
            Map<String, Object> c = q == null ? null : st().reschedules.get(reqId);
            if (c == null) return refuse(404, "No reschedule request");
            Map<String, Object> b = st().bids.get((String) q.get("acptdBidId"));
            boolean partner = b != null && r.user != null && r.user.get("id").equals(b.get("prvdrId"));
            if (!partner && !mine(r, q)) return refuse(403, "Not your booking");
            st().reschedules.remove(reqId);
            q.put("rchdlSts", false);
            if (b != null) b.put("rchdlSts", false);
            st().notify(partner ? (String) q.get("userId") : (String) b.get("prvdrId"), "reschedule", "Reschedule declined", "The time stays " + q.get("dteTm") + " " + q.get("tmSlot"), reqId);
            c.put("reqSts", "Cancelled");
            c.put("cnclRsn", r.s("cnclRsn"));
            c.put("message", "Reschedule declined");
            return c;
        });

        // ---- J20 feedback
        route("POST", "secure/api/mobile/user/feedback", r -> {
            String reqId = r.s("srvcReqId") != null ? r.s("srvcReqId") : r.s("usrReqId");
            Map<String, Object> q = reqId == null ? null : st().requests.get(reqId);
            if (q == null || !mine(r, q)) return refuse(404, "No such booking");
            if (!"Completed".equals(q.get("reqSts"))) return refuse(400, "You can rate a job once it is completed");
            if (Boolean.TRUE.equals(q.get("feedBckSent"))) return refuse(400, "You have already rated this job");
            double rating = BackendServer.Json.d(r.body, "rating");
            if (rating < 1 || rating > 5) return refuse(400, "Choose a rating from 1 to 5");
            Map<String, Object> b = st().bids.get((String) q.get("acptdBidId"));
            Map<String, Object> prov = st().user((String) b.get("prvdrId"));
            Map<String, Object> f = m("id", st().nextId(), "srvcReqId", q.get("id"), "bidId", b.get("id"), "prvdrId", prov.get("id"), "prvdrNm", prov.get("name"),
                    "prvdrImgurl", prov.get("imgUrl"), "userId", q.get("userId"), "feedUserId", q.get("userId"), "usrNm", r.user.get("name"), "usrImgurl", r.user.get("imgUrl"),
                    "rating", rating, "comment", r.s("comment"), "recFlag", String.valueOf(BackendServer.Json.b(r.body, "recFlag")), "catId", q.get("prntCatId"),
                    "crTm", Store.now(), "tmstmp", String.valueOf(System.currentTimeMillis()));
            st().feedbacks.add(f);
            q.put("feedBckSent", true);
            return m("message", "Thanks for your feedback");
        });
        route("GET", "api/mobile/home/view/feed", r -> {
            Map<String, Object> due = null;
            for (Map<String, Object> q : st().requests.values()) {
                if (q.get("userId").equals(r.q("userId")) && "Completed".equals(q.get("reqSts")) && !Boolean.TRUE.equals(q.get("feedBckSent"))) due = q;
            }
            return due == null ? refuse(404, "Nothing to rate") : feedPrompt(due);
        });
        route("GET", "api/mobile/home/cncl/feed", r -> {
            Map<String, Object> q = st().requests.get(r.q("reqId"));
            return q == null ? refuse(404, "No such booking") : feedPrompt(q);
        });

        // ---- J37 / J38 the partner's leads
        route("GET", "secure/api/mobile/listing/leads", r -> leads(r, false));
        route("GET", "secure/api/mobile/listing/leads/hstry", r -> leads(r, true));
        route("GET", "secure/api/mobile/listing/aplybid", r -> {
            Map<String, Object> b = myLead(r, r.q("bidId"));
            if (b == null) return refuse(404, "No such lead");
            Map<String, Object> q = st().requests.get((String) b.get("srvcReqId"));
            if (!"New".equals(b.get("bidSts")) || !"New".equals(q.get("reqSts"))) return refuse(400, "This lead is closed");
            String problem = quote(b, q, Double.parseDouble(r.q.getOrDefault("bidAmt", "0")), Double.parseDouble(r.q.getOrDefault("visitCharge", "0")), r.qb("inspctnChrgs"));
            return problem != null ? refuse(problem.endsWith("buy credits.") ? 201 : 400, problem) : m("message", "Your quote was sent", "bidId", b.get("id"));   // 201: the app offers to buy credits
        });
        route("POST", "secure/api/mobile/listing/calgst", r -> {
            Map<String, Object> b = myLead(r, r.q("bidId"));
            if (b == null) return refuse(404, "No such lead");
            double amt = Double.parseDouble(r.q.getOrDefault("bidAmt", "0"));
            JsonObject app = Accounts.app();
            double gst = Math.round(amt * app.get("gstPercent").getAsDouble()) / 100.0;
            double cmsn = Math.round(amt * app.get("commissionPercent").getAsDouble()) / 100.0;
            return m("bidId", b.get("id"), "bidAmt", amt, "gstAmt", gst, "cmsn", cmsn, "amtPrvd", amt - cmsn);
        });
        route("GET", "secure/api/mobile/listing/acptlead", r -> {
            Map<String, Object> b = myLead(r, r.q("bidId"));
            if (b == null) return refuse(404, "No such lead");
            Map<String, Object> q = st().requests.get((String) b.get("srvcReqId"));
            if ("Accepted".equals(b.get("bidSts"))) return m("message", "Booking confirmed", "jbCd", 0);
            if (!"New".equals(b.get("bidSts")) || !"New".equals(q.get("reqSts")) || !Boolean.TRUE.equals(q.get("buyNow")) || !Boolean.TRUE.equals(q.get("ordrPlcd"))) {
                return refuse(400, "This lead is no longer available");
            }
            for (Map<String, Object> o : bidsOf(q)) if (o != b && "New".equals(o.get("bidSts"))) o.put("bidSts", "Rejected");
            b.put("bidAmt", q.get("amount"));
            award(q, b);
            return m("message", "Lead accepted", "bidId", b.get("id"));
        });
        route("POST", "secure/api/mobile/listing/rjctlead", r -> {
            Map<String, Object> b = myLead(r, r.s("bidId") != null ? r.s("bidId") : r.s("id"));
            if (b == null) return refuse(404, "No such lead");
            if (!"New".equals(b.get("bidSts"))) return refuse(400, "This lead is closed");
            b.put("bidSts", "Rejected");
            return m("message", "Lead declined");
        });
        route("GET", "secure/api/mobile/listing/strtjob", r -> {
            Map<String, Object> b = myLead(r, r.q("bidId"));
            if (b == null) return refuse(404, "No such job");
            if (!"Accepted".equals(b.get("bidSts"))) return refuse(400, "This job can't be started");
            if (!String.valueOf(b.get("strtJbCd")).equals(r.q("otp"))) return refuse(400, "Wrong OTP. Ask the customer for the start code.");
            Map<String, Object> q = st().requests.get((String) b.get("srvcReqId"));
            b.put("bidSts", "Ongoing");
            q.put("reqSts", "Ongoing");
            st().notify((String) q.get("userId"), "start", "Job started", b.get("prvdrNm") + " started your " + q.get("prntCatNm") + " job", (String) q.get("id"));
            return m("message", "Job started");
        });
        route("GET", "secure/api/mobile/listing/cmpltjob", r -> {
            Map<String, Object> b = myLead(r, r.q("bidId"));
            if (b == null) return refuse(404, "No such job");
            if (!"Ongoing".equals(b.get("bidSts"))) return refuse(400, "Start the job first");
            b.put("cmpltRqstd", true);
            st().notify((String) st().requests.get((String) b.get("srvcReqId")).get("userId"), "complete", "Job done?",
                    "Share the job code " + b.get("jbCd") + " with " + b.get("prvdrNm") + " once you are happy with the work", (String) b.get("srvcReqId"));
            return m("message", "Check the job code with the customer", "jbCd", b.get("jbCd"));   // JobCodeActivity shows it
        });
        route("POST", "secure/api/mobile/listing/vrfyCmpltjob", r -> {
            Map<String, Object> b = myLead(r, r.s("bidId"));
            if (b == null) return refuse(404, "No such job");
            if (!"Ongoing".equals(b.get("bidSts"))) return refuse(400, "This job is not in progress");
            Map<String, Object> q = st().requests.get((String) b.get("srvcReqId"));
            b.put("bidSts", "Completed");
            b.put("srvcPrvd", BackendServer.Json.strings(r.body, "srvcPrvd"));
            b.put("amtRcvd", r.s("amtRcvd"));
            b.put("cmpltTm", System.currentTimeMillis());
            q.put("reqSts", "Completed");
            if ("Cash".equals(q.get("paySts"))) q.put("paySts", "Paid");
            st().notify((String) q.get("userId"), "complete", "Job completed", "Rate " + b.get("prvdrNm") + " for your " + q.get("prntCatNm") + " job", (String) q.get("id"));
            return m("message", "Job completed");
        });
    }

    // ---------------------------------------------------------------- requests

    /** Open requests whose slot has passed without a provider expire, with their open leads. */
    static void expire() {
        long now = System.currentTimeMillis();
        for (Map<String, Object> q : st().requests.values()) {
            long at = (Long) q.get("dtTm");
            if (!"New".equals(q.get("reqSts")) || at <= 0 || at > now) continue;
            q.put("reqSts", "Expired");
            for (Map<String, Object> b : bidsOf(q)) if (List.of("New", "Applied").contains(b.get("bidSts"))) b.put("bidSts", "Expired");
            refundIfPaid(q);
        }
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> castMap(Map<?, ?> m) { return (Map<String, Object>) m; }

    static boolean mine(BackendServer.Req r, Map<String, Object> q) { return r.user != null && r.user.get("id").equals(q.get("userId")); }

    private static Map<String, Object> requestIn(BackendServer.Req r) {
        for (String k : new String[]{"srvcReqId", "usrReqId", "reqId", "id"}) {
            String v = r.s(k);
            if (v != null && st().requests.containsKey(v)) return st().requests.get(v);
        }
        String bid = r.s("bidId");
        return bid != null && st().bids.containsKey(bid) ? st().requests.get((String) st().bids.get(bid).get("srvcReqId")) : null;
    }

    /** Creates a request from the cart (or the sent categories), or converts `old` to buy now. */
    private static Object saveRequest(BackendServer.Req r, Map<String, Object> old) {
        Map<String, Object> u = r.user;
        if (u == null) return refuse(401, "Please log in");
        Map<String, Object> cart = r.s("cartId") == null ? null : st().carts.get(r.s("cartId"));
        if (cart != null && (!u.get("id").equals(cart.get("owner")) || cart.get("srvcReqId") != null)) cart = null;
        List<String> catIds = cart != null ? Cart.catIds(cart) : BackendServer.Json.strings(r.body, "catIds");
        if (catIds.isEmpty() && old != null) for (Object o : (List<?>) old.get("catIds")) catIds.add((String) o);
        if (catIds.isEmpty() && r.s("oldSrvcReqId") != null && st().requests.containsKey(r.s("oldSrvcReqId"))) {
            for (Object o : (List<?>) st().requests.get(r.s("oldSrvcReqId")).get("catIds")) catIds.add((String) o);
        }
        if (catIds.isEmpty()) return refuse(400, "Your cart is empty");
        for (String c : catIds) if (!st().nodes.containsKey(c)) return refuse(400, "Unknown service " + c);
        Map<String, Object> adr = r.s("adrsId") == null ? null : st().addresses.get(r.s("adrsId"));
        if (adr == null || !u.get("id").equals(adr.get("userId"))) return refuse(400, "Choose an address");
        if (st().cityAt((Double) adr.get("lat"), (Double) adr.get("lng")) == null && st().city((String) adr.get("city")) == null) return refuse(400, "Sorry, we don't serve this address yet");
        if (r.s("tmSlot") == null && r.s("dtTm") == null) return refuse(400, "Choose a date and time");
        boolean buyNow = BackendServer.Json.b(r.body, "buyNow");
        String prnt = st().root(catIds.get(0));
        double amount = cart != null ? Cart.amount(cart) : catIds.stream().mapToDouble(c -> st().price(c)).sum();
        if (buyNow && amount < Cart.minCart(prnt)) return refuse(400, "Minimum order for " + st().name(prnt) + " is Rs " + (int) Cart.minCart(prnt));
        Map<String, Object> q = old != null ? old : m("id", st().nextId());
        String id = (String) q.get("id");
        List<String> names = new ArrayList<>();
        for (String c : catIds) names.add(st().name(c));
        q.putAll(m("srvcReqId", Integer.parseInt(id), "usrReqId", id, "userId", u.get("id"), "name", u.get("name"), "catIds", catIds, "catNms", names,
                "prntCatId", prnt, "prntCatNm", st().name(prnt), "ctgryPrntNm", st().name(prnt), "ctgryPrntId", prnt,
                "ctgryImgUrl", Store.str(st().nodes.get(prnt), "ctgryImgUrl"), "cartId", cart == null ? null : cart.get("id"),
                "adrsId", adr.get("id"), "adrs", r.s("adrs") != null ? r.s("adrs") : adr.get("houseNo") + ", " + adr.get("city"), "city", adr.get("city"),
                "lat", adr.get("lat"), "lng", adr.get("lng"), "loc", m("type", "Point", "coordinates", List.of(adr.get("lng"), adr.get("lat")), "place", adr.get("city")),
                "dteTm", r.s("dteTm"), "tmSlot", r.s("tmSlot"), "dtTm", (long) BackendServer.Json.d(r.body, "dtTm"), "buyNow", buyNow,
                "drctBook", BackendServer.Json.b(r.body, "drctBook"), "drctLstngId", r.s("drctLstngId"), "dscrptn", r.s("dscrptn"), "catFlds", r.s("catFlds"),
                "amount", amount, "reqSts", "New", "paySts", "Unpaid", "ordrPlcd", !buyNow, "crTm", Store.now(), "tmstmp", String.valueOf(System.currentTimeMillis()),
                "feedBckSent", false, "rchdlSts", false));
        q.putIfAbsent("discount", 0.0);
        q.putIfAbsent("promoCode", null);
        if (cart != null) {
            q.put("ordrSumry", m("catId", prnt, "catNm", st().name(prnt), "cartId", cart.get("id"), "price", amount, "childSummary", Cart.summary(cart)));
            cart.put("srvcReqId", id);
        }
        if (old != null) for (Map<String, Object> b : bidsOf(q)) if (List.of("New", "Applied").contains(b.get("bidSts"))) b.put("bidSts", "Cancelled");
        reprice(q);
        st().requests.put(id, q);
        Map<String, Object> relisted = BackendServer.Json.b(r.body, "rlstFlag") ? st().requests.get(r.s("oldSrvcReqId")) : null;
        if (relisted != null && relisted != q && mine(r, relisted) && OPEN.contains(relisted.get("reqSts"))) relisted.put("reqSts", "Cancelled");   // re-listing replaces the old request
        if (!buyNow) dispatch(q);
        return q;
    }

    static List<Map<String, Object>> bidsOf(Map<String, Object> q) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : st().bids.values()) if (b.get("srvcReqId").equals(q.get("id"))) out.add(b);
        return out;
    }

    private static List<Map<String, Object>> requestsOf(String userId, List<String> states) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> q : st().requests.values()) {
            // the app's Accepted tab holds the started jobs too, which it calls "START"
            if (!q.get("userId").equals(userId) || states.stream().noneMatch(s -> s.equalsIgnoreCase((String) q.get("reqSts")) || "Accepted".equalsIgnoreCase(s) && "Ongoing".equals(q.get("reqSts")))) continue;
            Map<String, Object> v = new java.util.LinkedHashMap<>(q);
            if ("Ongoing".equals(q.get("reqSts"))) v.put("reqSts", "START");
            Map<String, Object> b = st().bids.get((String) q.get("acptdBidId"));
            if (b != null) { v.put("acptdBid", quoteView(b, true)); v.put("bidSts", ((Map<?, ?>) v.get("acptdBid")).get("bidSts")); v.put("jbCd", b.get("jbCd")); }
            Map<String, Object> l = b == null ? null : st().listings.get((String) b.get("lstId"));
            if (l != null) for (String k : new String[]{"lstExpYr", "lstExpMn"}) v.put(k, String.valueOf(l.getOrDefault(k, 0L)));   // the partner's experience, as whole-number text
            v.put("bidCount", (int) bidsOf(q).stream().filter(x -> "Applied".equals(x.get("bidSts"))).count());
            v.put("rchdlSts", st().reschedules.containsKey((String) q.get("id")));
            v.put("buyNowApplicable", !Boolean.TRUE.equals(q.get("buyNow")) && Store.flag(st().nodes.get((String) q.get("prntCatId")), "buyNow"));   // offers "convert to buy now"
            out.add(0, v);
        }
        return out;
    }

    /** The request's pricing: items or accepted quote, convenience charge, promo discount. */
    static void reprice(Map<String, Object> q) {
        double cnv = Boolean.TRUE.equals(q.get("buyNow")) ? Accounts.app().get("convenienceCharge").getAsDouble() : 0;
        q.put("cnvyncChrg", cnv);
        double total = (Double) q.get("amount") + cnv;
        q.put("totalAmt", total);
        q.put("netAmt", Math.max(0, total - (Double) q.get("discount")));
        q.put("netAmount", q.get("netAmt"));
    }

    /** What the customer owes before discount: the accepted (or named) quote, else the items. */
    static double payable(Map<String, Object> q, String bidId) {
        Map<String, Object> b = st().bids.get(bidId != null ? bidId : (String) q.get("acptdBidId"));
        double base = b != null && b.get("bidAmt") != null ? ((Number) b.get("bidAmt")).doubleValue() + ((Number) b.getOrDefault("vstPrc", 0.0)).doubleValue() : (Double) q.get("amount");
        return base + (Double) q.get("cnvyncChrg");
    }

    private static String promoOf(Map<String, Object> q, String bidId) {
        Map<String, Object> b = bidId == null ? null : st().bids.get(bidId);
        return b != null && b.get("promoCode") != null ? (String) b.get("promoCode") : (String) q.get("promoCode");
    }

    private static double discountOf(Map<String, Object> q, String bidId) {
        Map<String, Object> b = bidId == null ? null : st().bids.get(bidId);
        return b != null && b.get("promoCode") != null ? (Double) b.get("discount") : (Double) q.get("discount");
    }

    static Map<String, Object> pricing(Map<String, Object> q, String bidId, String message) {
        double amount = payable(q, bidId) - (Double) q.get("cnvyncChrg");
        double discount = discountOf(q, bidId);
        double total = amount + (Double) q.get("cnvyncChrg");
        double net = Math.max(0, total - discount);
        List<Map<String, Object>> lbl = new ArrayList<>();
        lbl.add(m("name", "Service total", "value", "Rs " + amount));
        if ((Double) q.get("cnvyncChrg") > 0) lbl.add(m("name", "Convenience charge", "value", "Rs " + q.get("cnvyncChrg")));
        if (discount > 0) lbl.add(m("name", "Discount (" + promoOf(q, bidId) + ")", "value", "- Rs " + discount));
        lbl.add(m("name", "Amount payable", "value", "Rs " + net));
        return m("message", message, "srvcReqId", q.get("id"), "reqId", Integer.parseInt((String) q.get("id")), "usrReqId", q.get("id"), "bidId", bidId,
                "amount", amount, "totalAmt", total, "cnvyncChrg", q.get("cnvyncChrg"), "discount", discount, "totlSvngs", discount, "netAmt", net, "netAmount", net,
                "cgst", 0.0, "igst", 0.0, "rfrlCrdts", 0.0, "rfrlCrdtsUsable", 0.0, "promoCode", promoOf(q, bidId), "payType", q.get("payType") != null ? q.get("payType") : payModeOf(st().promo(promoOf(q, bidId))),
                "catIds", q.get("catIds"), "catNms", q.get("catNms"), "buyNow", q.get("buyNow"), "lbl", lbl, "ordrSmry", q.get("ordrSumry"), "paySts", q.get("paySts"));
    }

    // ---------------------------------------------------------------- promo rules

    /** The pay mode an applied promo allows, as the payment summary reads payType: Online, Cash or "" (either). */
    static String payModeOf(JsonObject p) {
        String t = p == null ? "" : p.get("payType").getAsString();
        return t.equals("online") ? "Online" : t.equals("cash") ? "Cash" : "";
    }

    static String promoProblem(JsonObject p, String userId, Map<String, Object> q, double amount) {
        String code = p.get("promoCode").getAsString();
        if (!Shop.live(p)) return code + " has expired";
        if (!Shop.forCity(p, (String) q.get("city"))) return code + " is not valid in " + q.get("city");
        if (!Shop.forCategory(p, (String) q.get("prntCatId"))) return code + " is not valid for " + q.get("prntCatNm");
        String ot = p.get("ordrType").getAsString();
        if (!ot.equals("both") && !ot.equals(Boolean.TRUE.equals(q.get("buyNow")) ? "buy" : "bid")) return code + " is valid only for " + (ot.equals("buy") ? "fixed-price bookings" : "quotes");
        if (amount < p.get("mnmCartValue").getAsDouble()) return code + " needs a minimum order of Rs " + p.get("mnmCartValue").getAsInt();
        if (st().promoUse.getOrDefault(userId + "|" + code, 0) >= p.get("perUser").getAsInt()) return "You have already used " + code;
        return null;
    }

    static double discount(JsonObject p, double amount) {
        double d = "percent".equals(p.get("codeType").getAsString()) ? amount * p.get("disCndtn").getAsDouble() / 100 : p.get("disCndtn").getAsDouble();
        if (p.has("mxmDiscount")) d = Math.min(d, p.get("mxmDiscount").getAsDouble());
        return Math.round(Math.min(d, amount) * 100) / 100.0;
    }

    // ---------------------------------------------------------------- placing, paying

    /** The order is placed (cash, or paid online): count the promo, send buy-now leads out. */
    private static void placed(Map<String, Object> q) {
        String code = promoOf(q, (String) q.get("acptdBidId"));
        if (code != null && !Boolean.TRUE.equals(q.get("promoCounted"))) {
            st().promoUse.merge(q.get("userId") + "|" + code, 1, Integer::sum);
            q.put("promoCounted", true);
        }
        if (!Boolean.TRUE.equals(q.get("ordrPlcd"))) {
            q.put("ordrPlcd", true);
            dispatch(q);
        }
        st().notify((String) q.get("userId"), "order", "Booking placed", "Your " + q.get("prntCatNm") + " booking for " + q.get("dteTm") + " " + q.get("tmSlot") + " is placed", (String) q.get("id"));
    }

    private static void paid(Map<String, Object> o, String how) {
        if (!"created".equals(o.get("status"))) return;
        o.put("status", "paid");
        o.put("paidBy", how);
        String user = (String) o.get("userId");
        if ((Double) o.get("walletUsed") > 0) st().credit(user, "Cash", "Paid for booking " + o.get("srvcReqId"), -(Double) o.get("walletUsed"), "Booking");
        Map<String, Object> q = o.get("srvcReqId") == null ? null : st().requests.get((String) o.get("srvcReqId"));
        if (q != null) {
            q.put("paySts", "Paid");
            q.put("payType", "Online");
            q.put("paidAmount", (Double) o.get("fare") + (Double) o.get("walletUsed"));
            placed(q);
        } else {
            boolean partnerCredits = String.valueOf(o.get("orderType")).toLowerCase().contains("bid");
            st().credit(user, partnerCredits ? "BidCredits" : "Cash", partnerCredits ? "Bid credits bought" : "Wallet top-up", (Double) o.get("fare"), "Purchase");
        }
    }

    private static Map<String, Object> orderByRzr(String rzr) {
        for (Map<String, Object> o : st().orders.values()) if (o.get("orderIdRzr").equals(rzr)) return o;
        return null;
    }

    /** payment/success and bidcreditsrzr: the app reports success; the answer is what verification found. */
    private static Object status(BackendServer.Req r) {
        Map<String, Object> o = r.s("orderIdRzr") != null ? orderByRzr(r.s("orderIdRzr")) : st().orders.get(r.s("orderId"));
        if (o == null) return m("responseCode", 404, "message", "No such order", "verified", false);
        boolean ok = "paid".equals(o.get("status"));
        return m("responseCode", ok ? 200 : 400, "message", ok ? "Payment received" : "Payment not verified", "verified", ok,
                "leadId", o.get("srvcReqId") == null ? null : Integer.parseInt((String) o.get("srvcReqId")));
    }

    /** Paytm callback: paid only when the status, amount and our checksum all match. */
    private static Object paytm(BackendServer.Req r) {
        String id = r.s("ORDERID") != null ? r.s("ORDERID") : r.s("orderid") != null ? r.s("orderid") : r.s("ordrId");
        Map<String, Object> o = id == null ? null : st().orders.get(id);
        if (o == null) return refuse(404, "No such order");
        String status = r.s("STATUS") != null ? r.s("STATUS") : r.s("status");
        if (status == null && "01".equals(r.s("RESPCODE"))) status = "TXN_SUCCESS";   // the app forwards Paytm's RESPCODE, not its STATUS ("01" = success)
        String sum = r.s("CHECKSUMHASH") != null ? r.s("CHECKSUMHASH") : r.s("checksumhash");
        String amt = r.s("TXNAMOUNT") != null ? r.s("TXNAMOUNT") : r.s("txnamount");
        boolean ok = "TXN_SUCCESS".equals(status) && o.get("checksumHash").equals(sum) && amt != null && Double.parseDouble(amt) == (Double) o.get("fare");
        if (!ok) return refuse(400, "Payment failed");
        paid(o, "paytm " + r.s("TXNID"));
        return m("message", "Payment received", "srvcReqId", o.get("srvcReqId"));
    }

    /** HMAC-SHA256 with the catalogue's secret: Razorpay's signature of "order_id|payment_id". */
    public static String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(Accounts.app().get("razorpayKeySecret").getAsString().getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return HexFormat.of().formatHex(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void refundIfPaid(Map<String, Object> q) {
        if ("Paid".equals(q.get("paySts")) && q.get("paidAmount") != null) {
            st().credit((String) q.get("userId"), "Cash", "Refund for cancelled booking " + q.get("id"), (Double) q.get("paidAmount"), "Refund");
            q.put("paySts", "Refunded");
        }
    }

    // ---------------------------------------------------------------- leads and quotes

    /** Sends the request to matching partners as leads; auto-bidding listings quote at once. */
    static void dispatch(Map<String, Object> q) {
        for (Map<String, Object> l : Partners.listingsNear((String) q.get("prntCatId"), (Double) q.get("lat"), (Double) q.get("lng"))) {
            if (l.get("userId").equals(q.get("userId"))) continue;
            if (q.get("drctLstngId") != null && Boolean.TRUE.equals(q.get("drctBook")) && !q.get("drctLstngId").equals(l.get("id"))) continue;
            boolean already = bidsOf(q).stream().anyMatch(b -> b.get("prvdrId").equals(l.get("userId")) && !"Cancelled".equals(b.get("bidSts")));
            if (already) continue;
            Map<String, Object> p = st().user((String) l.get("userId"));
            String id = st().nextId();
            Map<String, Object> b = m("id", id, "bidId", id, "srvcReqId", q.get("id"), "usrReqId", q.get("id"), "prvdrId", p.get("id"), "mrchntId", p.get("id"),
                    "lstId", l.get("id"), "prvdrNm", p.get("name"), "mrchntNm", p.get("name"), "prvdrImgUrl", p.get("imgUrl"), "mrchntImg", p.get("imgUrl"),
                    "bidSts", "New", "buyNow", q.get("buyNow"), "crTm", Store.now(), "tmstmp", String.valueOf(System.currentTimeMillis()), "bidAmt", null, "vstPrc", 0.0,
                    "inspctnChrgs", false, "rchdlSts", false, "promoCode", null, "discount", 0.0);
            st().bids.put(id, b);
            st().notify((String) p.get("id"), "lead", "New lead", q.get("prntCatNm") + " in " + q.get("city") + " on " + q.get("dteTm") + " " + q.get("tmSlot"), id);
            if (!Boolean.TRUE.equals(q.get("buyNow")) && Boolean.TRUE.equals(l.get("autoBid"))) {
                @SuppressWarnings("unchecked") Map<String, Double> prices = (Map<String, Double>) l.get("bidPrices");
                double sum = 0;
                boolean all = prices != null;
                for (Object c : (List<?>) q.get("catIds")) { Double v = prices == null ? null : prices.get((String) c); all &= v != null; sum += v == null ? 0 : v; }
                if (all && sum > 0) quote(b, q, sum, 0, false);
            }
        }
    }

    /** A partner's quote on a lead; costs the catalogue's lead price in bid credits. */
    private static String quote(Map<String, Object> b, Map<String, Object> q, double amt, double visit, boolean inspection) {
        if (amt <= 0) return "Enter your price";
        double cost = Accounts.app().get("leadCreditCost").getAsDouble();
        String partner = (String) b.get("prvdrId");
        if (((Number) st().user(partner).get("bidCredits")).doubleValue() < cost) return "You need " + (int) cost + " bid credits to quote. Please buy credits.";
        st().credit(partner, "BidCredits", "Quote on request " + q.get("id"), -cost, "Bid");
        b.put("bidAmt", amt);
        b.put("vstPrc", visit);
        b.put("inspctnChrgs", inspection);
        b.put("bidSts", "Applied");
        b.put("dteTm", Store.now());
        st().notify((String) q.get("userId"), "bid", "New quote", b.get("prvdrNm") + " quoted Rs " + amt + " for " + q.get("prntCatNm"), (String) q.get("id"));
        return null;
    }

    /** The booking goes to this partner: codes for start and completion, both sides told. */
    private static void award(Map<String, Object> q, Map<String, Object> b) {
        b.put("bidSts", "Accepted");
        b.put("acptdTm", System.currentTimeMillis());
        b.put("strtJbCd", Integer.parseInt(st().code(4)));
        b.put("jbCd", Integer.parseInt(st().code(4)));
        q.put("reqSts", "Accepted");
        q.put("acptdBidId", b.get("id"));
        Map<String, Object> p = st().user((String) b.get("prvdrId"));
        st().notify((String) p.get("id"), "accept", "Booking confirmed", q.get("prntCatNm") + " on " + q.get("dteTm") + " " + q.get("tmSlot") + " at " + q.get("adrs"), (String) b.get("id"));
        st().notify((String) q.get("userId"), "accept", "Booking confirmed", p.get("name") + " will do your " + q.get("prntCatNm") + " job. Start code " + b.get("strtJbCd"), (String) q.get("id"));
    }

    private static Map<String, Object> myLead(BackendServer.Req r, String bidId) {
        Map<String, Object> b = bidId == null ? null : st().bids.get(bidId);
        return b != null && r.user != null && r.user.get("id").equals(b.get("prvdrId")) ? b : null;
    }

    /** A bid as the customer sees it (BidsCount); contact and codes only once it is theirs. */
    static Map<String, Object> quoteView(Map<String, Object> b, boolean accepted) {
        Map<String, Object> p = st().user((String) b.get("prvdrId"));
        Map<String, Object> v = new java.util.LinkedHashMap<>(b);
        if ("Ongoing".equals(b.get("bidSts"))) v.put("bidSts", "START");   // the app's word for a started job
        v.put("rating", st().rating((String) p.get("id")));
        v.put("userId", p.get("id"));
        v.put("name", p.get("name"));
        v.put("imgUrl", p.get("imgUrl"));
        if (accepted) { v.put("prvdrMbl", p.get("mobile")); v.put("mrchntMbl", p.get("mobile")); }
        else { v.remove("jbCd"); v.remove("strtJbCd"); }
        return v;
    }

    private static Object quotes(BackendServer.Req r, List<String> states) {
        Map<String, Object> q = st().requests.get(r.q("srvcReqId"));
        if (q == null || !mine(r, q)) return refuse(404, "No such request");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : bidsOf(q)) {
            if (b.get("bidAmt") == null && !"Accepted".equals(b.get("bidSts"))) continue;
            if (states != null && !states.contains(b.get("bidSts"))) continue;
            out.add(quoteView(b, b.get("id").equals(q.get("acptdBidId"))));
        }
        return m("dataLst", out);
    }

    /** A lead's states in the partner screens' words: not yet quoted, quoted, started. */
    static final Map<String, String> PARTNER_WORDS = Map.of("New", "Open", "Applied", "Submitted", "Ongoing", "START");

    /** Leads (open ones) or lead history (closed ones) of a partner, as BidModal rows. */
    private static Object leads(BackendServer.Req r, boolean history) {
        List<String> closed = List.of("Completed", "Cancelled", "Expired", "Rejected");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> b : st().bids.values()) {
            if (!b.get("prvdrId").equals(r.q("userId"))) continue;
            String sts = (String) b.get("bidSts");
            String asked = "Applied".equals(sts) ? "New" : sts;   // the new-leads tabs list quoted leads too
            if (history != closed.contains(sts) && (history || !asked.equalsIgnoreCase(r.q("bidSts")))) continue;   // the Completed / Cancelled lead tabs ask by name
            // the app's Accepted tabs hold the started jobs too, which it calls "START"
            if (r.q("bidSts") != null && !r.q("bidSts").equalsIgnoreCase(asked) && !("Accepted".equalsIgnoreCase(r.q("bidSts")) && "Ongoing".equals(sts))) continue;
            Map<String, Object> q = st().requests.get((String) b.get("srvcReqId"));
            if (!history && q.containsKey("buyNow") && r.q.containsKey("buyNow") && r.qb("buyNow") != (Boolean) q.get("buyNow")) continue;
            if (!history && "New".equals(asked) && (!"New".equals(q.get("reqSts")) || !Boolean.TRUE.equals(q.get("ordrPlcd")))) continue;
            long t = Long.parseLong((String) q.get("tmstmp"));
            long from = Long.parseLong(r.q.getOrDefault("from", "0")), to = Long.parseLong(r.q.getOrDefault("to", "0"));
            if (from > 0 && t < from || to > 0 && t > to + 86_400_000L) continue;
            boolean mineNow = List.of("Accepted", "Ongoing", "Completed").contains(sts);
            Map<String, Object> ch = "Accepted".equals(sts) ? st().reschedules.get((String) q.get("id")) : null;   // a pending reschedule: the partner is asked about the new time
            Map<String, Object> cust = st().user((String) q.get("userId"));
            JsonObject app = Accounts.app();
            rows.add(0, m("bidId", b.get("id"), "srvcReqId", q.get("id"), "usrReqId", q.get("id"), "sekrId", q.get("userId"), "prvdrId", b.get("prvdrId"),
                    "name", cust.get("name"), "mobile", mineNow ? cust.get("mobile") : null, "email", mineNow ? cust.get("email") : null, "imgUrl", cust.get("imgUrl"),
                    "adrs", mineNow ? q.get("adrs") : q.get("city"), "loc", q.get("loc"), "day", q.get("dteTm"), "dteTm", (ch != null ? ch : q).get("dteTm"), "tmSlot", (ch != null ? ch : q).get("tmSlot"),
                    "catIds", q.get("catIds"), "catNms", q.get("catNms"), "ctgryPrntNm", q.get("prntCatNm"), "dscrptn", q.get("dscrptn"), "catFlds", q.get("catFlds"),
                    "reqSts", q.get("reqSts"), "bidSts", ch != null ? "Rescheduled" : PARTNER_WORDS.getOrDefault(sts, sts), "buyNow", q.get("buyNow"), "drctBook", q.get("drctBook"), "paySts", q.get("paySts"),
                    "amount", q.get("amount"), "netAmount", q.get("netAmount"), "discount", q.get("discount"), "bidAmt", b.get("bidAmt"),
                    "vstPrc", String.valueOf(b.get("vstPrc")), "inspctnChrgs", b.get("inspctnChrgs"), "rchdlSts", b.get("rchdlSts"),
                    "minBid", minBid(q), "cnvyncChrg", q.get("cnvyncChrg"), "ordrSumry", q.get("ordrSumry"), "feedBckSent", q.get("feedBckSent"),
                    "rating", st().rating((String) b.get("prvdrId")), "cmsn", app.get("commissionPercent").getAsDouble(), "comision", app.get("commissionPercent").getAsInt(),
                    "gstPer", app.get("gstPercent").getAsInt(), "mnmBdCrDctn", app.get("leadCreditCost").getAsDouble()));
        }
        int size = Math.max(1, r.qi("size", 20)), page = Math.max(1, r.qi("page", 1));
        int from = Math.min(rows.size(), (page - 1) * size);
        return m("dataLst", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))), "count", rows.size(), "qnt", page + 1,   // qnt: the page the lists ask next
                "comision", Accounts.app().get("commissionPercent").getAsInt());
    }

    private static double minBid(Map<String, Object> q) {
        double sum = 0;
        for (Object c : (List<?>) q.get("catIds")) { JsonObject n = st().nodes.get((String) c); sum += n != null && n.has("minBidPrice") ? n.get("minBidPrice").getAsDouble() : 0; }
        return sum;
    }

    // ---------------------------------------------------------------- reschedule, feedback

    private static Map<String, Object> pendingChange(String id) {
        if (id == null) return null;
        if (st().reschedules.containsKey(id)) return st().reschedules.get(id);
        Map<String, Object> b = st().bids.get(id);
        return b == null ? null : st().reschedules.get((String) b.get("srvcReqId"));
    }

    private static void applyTime(Map<String, Object> q, Map<String, Object> c) {
        for (String k : new String[]{"dteTm", "dtTm", "tmSlot"}) if (c.get(k) != null && !Long.valueOf(0).equals(c.get(k))) q.put(k, c.get(k));
        q.put("rchdlSts", false);
        Map<String, Object> b = st().bids.get((String) q.get("acptdBidId"));
        if (b != null) b.put("rchdlSts", false);
    }

    private static Map<String, Object> feedPrompt(Map<String, Object> q) {
        Map<String, Object> b = st().bids.get((String) q.get("acptdBidId"));
        Map<String, Object> p = b == null ? null : st().user((String) b.get("prvdrId"));
        return m("id", q.get("id"), "srvcReqId", q.get("id"), "usrReqId", q.get("id"), "userId", q.get("userId"), "catNm", q.get("prntCatNm"),
                "bidId", b == null ? null : b.get("id"), "prvdrId", p == null ? null : p.get("id"), "prvdrNm", p == null ? null : p.get("name"),
                "name", p == null ? null : p.get("name"), "imgUrl", p == null ? null : p.get("imgUrl"));
    }
}
