/*
 * Stand-in for the app's backend: the wallet (balance = credits minus debits of the ledger),
 * recharge plans and orders, premium plans and cashback claims, kundli/puja purchases, the spin
 * wheel, and the PayPal checkout page. There is no payment gateway here: every payment ends unpaid
 * (failed, or cancelled when the app reports a cancel); no payment credits coins or activates a plan.
 */
package server;

import static server.BackendServer.m;
import static server.BackendServer.page;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import server.BackendServer.Raw;
import server.BackendServer.Req;
import server.Store.Recharge;
import server.Store.ServiceOrder;
import server.Store.User;

final class WalletRoutes {
    private WalletRoutes() {
    }

    static void register(BackendServer s) {
        s.get("/api/astro/v1/wallet/details/{user_id}", WalletRoutes::balance);
        s.get("/api/user/v1/wallet/transactions/{userId}", WalletRoutes::transactions);
        s.get("/api/astro/v1/payment/wallet/product/list", WalletRoutes::plans);
        s.post("/api/astro/v1/payment/wallet/recharge/create", r -> createRecharge(r, "PAYU"));
        s.post("/api/razorpay/order/create", r -> createRecharge(r, "RAZORPAY"));
        s.post("/api/astro/payment/wallet/recharge/create", WalletRoutes::paypalResult);
        s.post("/api/astro/v1/payment/wallet/recharge/update", r -> settleRecharge(r, r.num("orderId", -1)));
        s.patch("/api/razorpay/order/update", r -> settleRecharge(r, r.num("orderId", -1)));
        s.post("/api/astro/payment/wallet/recharge/cancel", WalletRoutes::cancelRecharge);
        s.get("/api/astro/v1/wallet/recharge/history/{userId}", WalletRoutes::rechargeHistory);
        s.get("/api/astro/getActivePaymentGateWay", r -> {
            Map<String, Object> out = m("success", true);
            r.st.obj("paymentGateway").entrySet().forEach(e -> out.put(e.getKey(), BackendServer.GSON.fromJson(e.getValue(), Object.class)));
            out.put("gatewayId", r.st.obj("paymentGateway").get("gatewayId").getAsInt());
            return out;
        });
        s.get("/api/leo/premium_plan/list", WalletRoutes::premiumPlans);
        s.post("/api/leo/premium_plan/purchase", WalletRoutes::buyPremium);
        s.post("/api/razorpay/premium_plan/purchase", WalletRoutes::buyPremium);
        s.post("/api/leo/premium_plan/purchase/update/status", WalletRoutes::settlePremium);
        s.patch("/api/razorpay/premium_plan/purchase/update/status", WalletRoutes::settlePremium);
        s.get("/api/leo/premium_plan/getActivePlanDetailsByUser/{session_id}", WalletRoutes::activePremium);
        s.get("/api/leo/premium_plan/getClaimListByUser/{userId}", WalletRoutes::cashbackList);
        s.post("/api/leo/premium_plan/addClaimCoinsInUserWallet", WalletRoutes::claimCashback);
        s.post("/api/razorpay/save-kundli-order-details", r -> serviceOrder(r, "kundli", true));
        s.post("/api/razorpay/save-puja-order-details", r -> serviceOrder(r, "puja", true));
        s.post("/api/user/save-kundli-order-details", r -> serviceOrder(r, "kundli", false));
        s.post("/api/user/save-puja-order-details", r -> serviceOrder(r, "puja", false));
        s.patch("/api/razorpay/update-kundli-order-details", WalletRoutes::settleServiceOrder);
        s.patch("/api/razorpay/update-puja-order-details", WalletRoutes::settleServiceOrder);
        s.get("/api/user/getKundliOrders/{userId}", r -> serviceOrders(r, "kundli"));
        s.get("/api/user/getPujaOrders/{userId}", r -> serviceOrders(r, "puja"));
        s.get("/api/user/spin_and_win_details/{userId}", WalletRoutes::spinDetails);
        s.put("/api/user/save/spin_and_win_details", WalletRoutes::spinWin);
        s.get("/paypal/create/order", WalletRoutes::paypalPage);
        s.get("/paypal/redirectPage", r -> html("<h3>PayPal checkout</h3><p>Payment " + esc(r.arg("status", "")) + ".</p>"));
    }

    /** The union of what the wallet readers parse: balance/pcCoins and flags. */
    private static Object balance(Req r) {
        User u = r.user();
        int recharges = r.st.completedRecharges(u);
        int orders = r.st.ordersTaken(u);
        double total = r.st.balance(u);
        Map<String, Object> out = m("success", true, "message", "", "balance", r.st.actual(u), "pcCoins", r.st.promo(u),
                "firstRecharge", recharges == 0, "secondRecharge", recharges == 1, "firstOrder", orders == 0,
                "secondOrder", orders == 1);
        Store.Astro a = r.st.astro(r.num("astrologerId", -1));
        if (a != null) {
            // Minutes the balance buys with this astrologer, per consultation type.
            for (String t : new String[]{"chat", "call", "video"}) {
                double rate = r.st.rateFor(u, a, t);
                out.put(t + "MaxMinutes", rate <= 0 ? 0 : (int) (total / rate));
            }
        }
        return out;
    }

    private static Object transactions(Req r) {
        User u = r.user();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Txn t : r.st.ledger) {
            if (t.userId != u.id) continue;
            rows.add(0, m("id", t.id, "amount", t.amount, "astrologerName", t.astroName, "coinType", t.coinType,
                    "createdDate", Store.iso(t.created), "transactionType", t.type, "txnSource", t.source, "userWalletId", u.id,
                    "walletActualBalance", t.actualAfter, "walletPromoBalance", t.promoAfter));
        }
        int pageNo = r.num("pageNo", 0);
        Map<String, Object> p = page(rows, pageNo, r.num("pageSize", 10));
        int pages = (Integer) p.get("pageCount");
        return m("success", true, "actualBalance", r.st.actual(u), "promoBalance", r.st.promo(u), "walletTransaction", p.get("data"),
                "metaData", m("currentPage", pageNo, "nextPage", pageNo + 1 < pages ? pageNo + 1 : -1,
                        "previousPage", pageNo - 1, "totalPages", pages));
    }

    static JsonObject plan(Req r, String list, int id) {
        for (JsonElement e : r.st.list(list)) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    /** Recharge plans; the special-offer plan only until the first completed recharge. */
    private static Object plans(Req r) {
        User u = r.user();
        boolean first = r.st.completedRecharges(u) == 0;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement e : r.st.list("rechargePlans")) {
            JsonObject p = e.getAsJsonObject();
            boolean special = p.get("specialOffer").getAsBoolean();
            if (special && !first) continue;
            double amount = p.get("amount").getAsDouble(), tax = p.get("tax").getAsDouble();
            rows.add(m("id", p.get("id").getAsInt(), "name", p.get("name").getAsString(), "amount", amount,
                    "coins", p.get("coins").getAsInt(), "tax", tax, "totalAmountAfterTax", amount + tax, "active", true,
                    "recommendedPlan", p.get("recommendedPlan").getAsBoolean(), "specialOffer", special, "isSelect", false));
        }
        return m("success", "true", "message", "", "data", rows);
    }

    private static Map<String, Object> created(Recharge rc, String message) {
        return m("success", true, "message", message, "orderId", rc.id, "transactionId", rc.transactionId,
                "transToken", rc.token, "razorPayOrderId", "order_" + rc.transactionId);
    }

    private static Recharge newRecharge(Req r, User u, JsonObject plan, String method, String kind) {
        Recharge rc = new Recharge();
        rc.id = r.st.nextId();
        rc.userId = u.id;
        rc.kind = kind;
        rc.productId = plan.get("id").getAsString();
        rc.method = method;
        rc.gatewayId = r.num("paymentGatewayId", 0);
        rc.transactionId = "TXN" + rc.id + Long.toString(r.st.now() % 100000, 36).toUpperCase();
        rc.token = UUID.randomUUID().toString().replace("-", "");
        rc.status = "WAITING";
        double amount = plan.get("amount").getAsDouble();
        rc.tax = plan.has("tax") ? plan.get("tax").getAsDouble() : amount * plan.get("taxPercentage").getAsDouble() / 100;
        rc.amount = Store.round(amount + rc.tax);
        rc.coins = plan.has("coins") ? plan.get("coins").getAsDouble() : 0;
        rc.created = r.st.now();
        r.st.recharges.put(rc.id, rc);
        return rc;
    }

    private static Object createRecharge(Req r, String defaultMethod) {
        User u = r.user();
        JsonObject plan = plan(r, "rechargePlans", r.num("productId", -1));
        if (plan == null) return m("success", false, "message", "Plan not found", "orderId", 0);
        Recharge rc = newRecharge(r, u, plan, r.arg("paymentMethod", defaultMethod), "wallet");
        return created(rc, "Recharge order created");
    }

    /** The gateway's verdict on a recharge: no gateway confirms it, so the order fails and nothing is credited. */
    private static Object settleRecharge(Req r, int orderId) {
        User u = r.user();
        Recharge rc = r.st.recharges.get(orderId);
        if (rc == null || rc.userId != u.id || !rc.kind.equals("wallet")) return m("success", false, "message", "Order not found");
        if (!rc.status.equals("WAITING")) return m("success", rc.status.equals(Store.COMPLETED), "message", "Order already " + rc.status);
        return fail(rc);
    }

    private static Map<String, Object> fail(Recharge rc) {
        rc.status = "FAILED";
        return m("success", false, "message", "Payment was not received");
    }

    private static Object cancelRecharge(Req r) {
        User u = r.user();
        Recharge rc = r.st.recharges.get(r.num("orderId", -1));
        if (rc == null || rc.userId != u.id) return m("success", false, "message", "Order not found");
        if (rc.status.equals("WAITING")) rc.status = "CANCELLED";
        return m("success", true, "message", "Payment cancelled");
    }

    /**
     * The app reports the PayPal page's result (orderStatus 20 completed, 10 waiting, 30 cancelled,
     * 40 declined) with the transaction id in lower case, as it reads it from the page's address.
     */
    private static Object paypalResult(Req r) {
        User u = r.user();
        Recharge rc = null;
        for (Recharge x : r.st.recharges.values()) if (x.transactionId.equalsIgnoreCase(r.arg("transactionId", "")) && x.userId == u.id) rc = x;
        if (rc == null) {
            JsonObject plan = plan(r, "rechargePlans", r.num("productId", -1));
            if (plan == null) return m("success", false, "message", "Plan not found", "orderId", 0);
            rc = newRecharge(r, u, plan, "PAYPAL", "wallet");
        }
        Map<String, Object> out = created(rc, "");
        if (!rc.status.equals("WAITING")) return out;
        String status = r.arg("orderStatus", "10");
        if (status.equals("30")) rc.status = "CANCELLED";
        else if (!status.equals("10")) out.putAll(fail(rc));
        out.put("success", true);
        return out;
    }

    private static Object rechargeHistory(Req r) {
        User u = r.user();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Recharge rc : r.st.recharges.values()) {
            if (rc.userId != u.id || !rc.kind.equals("wallet")) continue;
            rows.add(0, m("amountPaid", rc.amount, "coins", rc.coins, "createdDate", Store.iso(rc.created), "orderStatus", rc.status,
                    "paymentMethod", rc.method, "transactionId", rc.transactionId));
        }
        int pageNo = r.num("pageNo", 0);
        Map<String, Object> p = page(rows, pageNo, r.num("pageSize", 10));
        return m("success", true, "message", "", "data", p.get("data"), "page", pageNo, "totleIteam", rows.size());
    }

    // ---- premium plans --------------------------------------------------------------------------

    private static Object premiumPlans(Req r) {
        r.user();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement e : r.st.list("subscriptionPlans")) {
            JsonObject p = e.getAsJsonObject();
            double amount = p.get("amount").getAsDouble(), pct = p.get("taxPercentage").getAsDouble();
            double tax = Store.round(amount * pct / 100);
            rows.add(m("id", p.get("id").getAsInt(), "name", p.get("name").getAsString(), "amount", amount, "tax", tax,
                    "taxPercentage", pct, "totalAmountAfterTax", Store.round(amount + tax), "cashbackPercentage", p.get("cashbackPercentage").getAsDouble(),
                    "validity", p.get("validity").getAsInt(), "createdDate", "2024-01-01T00:00:00"));
        }
        return m("success", true, "data", rows);
    }

    private static Object buyPremium(Req r) {
        User u = r.user();
        JsonObject plan = plan(r, "subscriptionPlans", r.num("premiumPlanId", -1));
        if (plan == null) return m("success", false, "message", "Plan not found", "orderId", 0);
        Recharge rc = newRecharge(r, u, plan, r.arg("paymentMethod", "RAZORPAY"), "premium");
        return created(rc, "Premium plan order created");
    }

    /** No gateway confirms the plan's payment: the order ends cancelled or failed, no plan is activated. */
    private static Object settlePremium(Req r) {
        User u = r.user();
        Recharge rc = null;
        for (Recharge x : r.st.recharges.values()) {
            if (x.userId == u.id && x.kind.equals("premium")
                    && (x.transactionId.equals(r.arg("transactionId", "")) || x.id == r.num("orderId", -1))) rc = x;
        }
        if (rc == null) return m("success", false, "message", "Order not found");
        if (!rc.status.equals("WAITING")) return m("success", rc.status.equals(Store.COMPLETED), "message", "Order already " + rc.status);
        String status = r.arg("status", "");
        rc.status = status.equals("30") || status.equalsIgnoreCase("cancelled") ? "CANCELLED" : "FAILED";
        return m("success", false, "message", "Payment was not received");
    }

    private static Object activePremium(Req r) {
        User u = r.user();
        Store.Premium p = u.premium;
        if (p == null || p.expires <= r.st.now()) return m("success", false, "message", "No active premium plan");
        return m("success", true, "message", "", "planName", p.name, "planExpiryDate", Store.iso(p.expires), "amount", p.amount,
                "cashBackPercentage", p.cashbackPercent, "totalAmountAfterTax", p.totalAfterTax);
    }

    /** Cashback: completed paid orders made while a premium plan was active, not yet claimed. */
    private static List<Map<String, Object>> claimable(Req r, User u) {
        List<Map<String, Object>> rows = new ArrayList<>();
        Store.Premium p = u.premium;
        if (p == null) return rows;
        for (Store.Order o : r.st.orders.values()) {
            if (o.userId != u.id || !o.status.equals(Store.COMPLETED) || o.amount <= 0 || o.created < p.started
                    || o.created > p.expires || r.st.claimedOrders.contains(o.id)) continue;
            Store.Astro a = r.st.astros.get(o.astroId);
            rows.add(m("id", o.id, "orderId", o.id, "orderDuration", o.durationSeconds, "spentCoins", o.amount,
                    "cashBackPercentage", p.cashbackPercent, "cashBackCoin", Store.round(o.amount * p.cashbackPercent / 100),
                    "astrologerProfileUrl", r.abs(a.image), "astrologerName", a.name, "createdDate", Store.iso(o.created), "type", o.type));
        }
        return rows;
    }

    private static Object cashbackList(Req r) {
        List<Map<String, Object>> rows = claimable(r, r.user());
        return m("success", true, "message", rows.isEmpty() ? "No cashback to claim" : "", "data", rows);
    }

    private static Object claimCashback(Req r) {
        User u = r.user();
        for (Map<String, Object> row : claimable(r, u)) {
            if (!row.get("id").equals(r.num("id", -1))) continue;
            double coins = (Double) row.get("cashBackCoin");
            r.st.claimedOrders.add((Integer) row.get("id"));
            r.st.credit(u, coins, true, "cashback_from_claim", (String) row.get("astrologerName"));
            return m("success", true, "message", coins + " coins added to your wallet", "data", claimable(r, u));
        }
        return m("success", false, "message", "Nothing to claim for this order", "data", claimable(r, u));
    }

    // ---- kundli and puja purchases ----------------------------------------------------------------

    private static Object serviceOrder(Req r, String kind, boolean razorpay) {
        User u = r.user();
        ServiceOrder so = new ServiceOrder();
        so.id = r.st.nextId();
        so.userId = u.id;
        so.kind = kind;
        JsonObject puja = puja(r, r.num("pujaId", -1));
        so.name = kind.equals("puja") ? (puja != null ? puja.get("name").getAsString() : r.arg("pujaName", "Puja"))
                : r.st.list("kundliProducts").get(0).getAsJsonObject().get("name").getAsString();
        so.amount = r.dbl("amount", puja != null ? Double.parseDouble(puja.get("price").getAsString().replaceAll("[^0-9.]", "")) : 0);
        so.taxPercentage = r.dbl("taxPercentage", 18);
        so.tax = r.dbl("tax", Store.round(so.amount * so.taxPercentage / 100));
        so.amountAfterTax = r.dbl("amountAfterTax", Store.round(so.amount + so.tax));
        so.notes = r.arg("notes", "");
        so.dob = r.arg("dob", "");
        so.birthTime = r.arg("birthTime", "");
        so.birthPlace = r.arg("birthPlace", "");
        so.gender = r.arg("gender", "");
        so.userName = r.arg("userName", u.name);
        so.gatewayId = r.num("paymentGatewayId", 4);
        so.transactionId = r.arg("transactionId", "SO" + so.id);
        so.razorPayOrderId = "order_SO" + so.id;
        so.created = r.st.now();
        // A status reported by the app needs the gateway's confirmation, which never comes.
        String reported = r.arg("paymentStatus", "");
        so.status = razorpay || reported.isEmpty() ? "WAITING" : "FAILED";
        r.st.serviceOrders.add(so);
        return m("success", true, "message", "Order saved", "orderId", so.id, "transactionId", so.transactionId,
                "transToken", "", "razorPayOrderId", so.razorPayOrderId);
    }

    /** A puja of the catalogue the backend publishes to the Realtime Database (seed.json's realtimeDatabase), by pid. */
    private static JsonObject puja(Req r, int pid) {
        for (Map.Entry<String, JsonElement> db : r.st.obj("realtimeDatabase").entrySet()) {
            JsonObject pujas = db.getValue().getAsJsonObject().getAsJsonObject("online_puja");
            if (pujas == null) continue;
            for (Map.Entry<String, JsonElement> e : pujas.entrySet()) {
                if (e.getValue().getAsJsonObject().get("pid").getAsInt() == pid) return e.getValue().getAsJsonObject();
            }
        }
        return null;
    }

    private static Object settleServiceOrder(Req r) {
        User u = r.user();
        for (ServiceOrder so : r.st.serviceOrders) {
            if (so.userId != u.id || so.id != r.num("orderId", -1)) continue;
            if (so.status.equals("WAITING")) so.status = "FAILED";
            boolean ok = so.status.equals(Store.COMPLETED);
            return m("success", ok, "message", ok ? "Payment received" : "Payment was not received");
        }
        return m("success", false, "message", "Order not found");
    }

    private static Object serviceOrders(Req r, String kind) {
        User u = r.user();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (ServiceOrder so : r.st.serviceOrders) {
            if (so.userId != u.id || !so.kind.equals(kind)) continue;
            rows.add(0, m("id", so.id, "userId", u.id, "userName", so.userName, "dateOfBirth", so.dob, "birthTime", so.birthTime,
                    "birthPlace", so.birthPlace, "gender", so.gender, "amount", so.amount, "amountAfterTax", so.amountAfterTax,
                    "tax", so.tax, "taxPercentage", so.taxPercentage, "createdDate", Store.iso(so.created), "notes", so.notes,
                    "paymentGatewayId", so.gatewayId, "paymentStatus", so.status, "pujaName", so.name, "revenueProductName", so.name,
                    "transactionId", so.transactionId, "agentStatus", so.status.equals(Store.COMPLETED) ? "ASSIGNED" : "PENDING"));
        }
        return page(rows, r.num("pageNo", 0), r.num("pageSize", 10));
    }

    // ---- spin wheel -------------------------------------------------------------------------------

    private static Object spinDetails(Req r) {
        User u = r.user();
        return m("success", true, "currentServerTime", Store.iso(r.st.now()), "lastOrderTime", u.lastSpin == 0 ? null : Store.iso(u.lastSpin));
    }

    /** Credits the coins won, once a day. */
    private static Object spinWin(Req r) {
        User u = r.user();
        if (u.lastSpin > 0 && r.st.now() - u.lastSpin < 86_400_000L) {
            return m("success", false, "message", "You can spin again tomorrow", "data", List.of());
        }
        double won = Math.max(0, Math.min(r.dbl("wonCoins", 0), 500));
        u.lastSpin = r.st.now();
        r.st.credit(u, won, true, "gaming", "");
        return m("success", true, "message", won > 0 ? "You won " + won + " coins" : "Better luck next time", "data", List.of());
    }

    // ---- PayPal checkout page ---------------------------------------------------------------------

    /**
     * The PayPal web checkout: it records the recharge, which (no gateway here) is declined, and
     * sends the WebView to paypal/redirectPage with the result: "failed", status code 40.
     */
    private static Object paypalPage(Req r) {
        User u = r.userById("userId");
        JsonObject plan = plan(r, "rechargePlans", r.num("productId", -1));
        if (plan == null) return html("<h3>PayPal checkout</h3><p>Unknown product.</p>");
        Recharge rc = newRecharge(r, u, plan, "PAYPAL", "wallet");
        rc.gatewayId = r.num("paymentGatewayId", 6);
        fail(rc);
        String target = r.base() + "paypal/redirectPage?transactionId=" + rc.transactionId + "&status=failed&amount=" + rc.amount + "&statusCode=40";
        return html("<h3>PayPal checkout</h3><p>Payment not completed.</p><meta http-equiv=\"refresh\" content=\"1;url=" + target
                + "\"><script>setTimeout(function(){location.replace('" + target + "');},500);</script><a href=\"" + target + "\">Return to app</a>");
    }

    static Raw html(String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>PayPal</title></head><body>" + body + "</body></html>";
        return new Raw(200, "text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
