/*
 * Stand-in for the app's backend: consultation orders (chat, phone-bridge call, video call, live
 * voice call), their deductions and histories, chat channels, and gifts sent in live sessions.
 * Refusals (astrologer busy or offline, user busy, low balance) answer HTTP 200 with success:false.
 */
package server;

import static server.BackendServer.m;
import static server.BackendServer.page;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import server.BackendServer.Req;
import server.Store.Astro;
import server.Store.Order;
import server.Store.Refusal;
import server.Store.User;

final class OrderRoutes {
    private OrderRoutes() {
    }

    static void register(BackendServer s) {
        s.post("/api/sendBird/v1/chat/create", r -> chatStart(r, false));
        s.post("/api/sendBird/freechat/create", r -> chatStart(r, true));
        s.post("/api/sendBird/v1/deductAmount", OrderRoutes::chatEnd);
        s.post("/api/sendBird/deductAmountInFreeOrder", OrderRoutes::chatEnd);
        s.post("/api/sendBird/sendNotificationToAstrologer/{channelUrl}/{accepted}", OrderRoutes::userAnswer);
        s.post("/api/sendBird/sendNotificationToAstroForChatQueue", OrderRoutes::queueNotice);
        s.get("/api/sendBird/history/user/{user_id}", OrderRoutes::chatChannels);
        s.delete("/api/sendBird/deleteChatChannel", OrderRoutes::deleteChannel);
        s.get("/api/sendBird/getAllChatOrders/user/{orderType}/{userId}", r -> history(r, "chat", r.var("orderType")));
        s.get("/api/call/getAllUserCallOrders/{userId}", r -> history(r, "call", r.arg("type", "all")));
        s.get("/api/call/getAllCallOrders/user/{orderType}/{userId}", OrderRoutes::callOrders);
        s.get("/api/sendBird/getChatOrders/user/{orderType}/{userId}", OrderRoutes::chatOrders);
        s.get("/api/videocall/v1/getAllVideoCallOrdersByStatus/user/{orderType}/{userId}", r -> history(r, "video", r.var("orderType")));
        s.post("/api/call/v2/create", r -> callStart(r, "PAID"));
        s.post("/api/call/free/create", r -> callStart(r, "FREE"));
        s.post("/api/call/personal-consultant/create", r -> callStart(r, "PERSONAL_CONSULTATION"));
        s.post("/api/call/emergency/create", r -> callStart(r, "EMERGENCY_CALL"));
        s.post("/api/call/callToAstrologer", OrderRoutes::callRequest);
        s.post("/api/videocall/v1/order/create", r -> videoStart(r, false));
        s.post("/api/videocall/personal-consultant/order/create", r -> videoStart(r, true));
        s.post("/api/videocall/v1/order/deductAmount", OrderRoutes::orderEnd);
        s.post("/api/videocall/personal-consultant/order/deductAmount", OrderRoutes::orderEnd);
        s.get("/api/leo/getLatestUserOrder/{userId}", OrderRoutes::latest);
        s.post("/api/leo/v1/liveOrder/create", OrderRoutes::liveStart);
        s.get("/api/leo/liveOrder/list-by-sessionId/{session_id}", OrderRoutes::liveQueue);
        s.post("/api/leo/v1/liveOrder/deductAmount", OrderRoutes::orderEnd);
        s.get("/api/leo/liveOrder/history/user/{user_id}", OrderRoutes::liveHistory);
        s.post("/api/astro/v1/send-gift/transaction/details", OrderRoutes::liveGift);
        s.get("/api/astro/gift-transaction/{astrologer_id}/{liveStreamSessionId}", OrderRoutes::sessionGifts);
        s.get("/api/astro/v1/user-gift-transaction/{userId}/{pageCount}/{itemCount}", OrderRoutes::giftSessions);
    }

    /** The astrologer of an order request: the body's id, else the astroUuid header. */
    private static Astro target(Req r, String idField) {
        Astro a = r.st.astro(r.num(idField, -1));
        if (a != null) return a;
        String uuid = r.header("astroUuid");
        for (Astro x : r.st.astros.values()) if (x.uuid.equals(uuid)) return x;
        throw new BackendServer.Fail(404, "Astrologer not found");
    }

    private static Map<String, Object> refusal(Refusal f, Map<String, Object> shape) {
        shape.put("success", false);
        shape.put("message", f.getMessage());
        shape.put("busyInOrder", f.astroBusy);
        shape.put("userBusyInOrder", f.userBusy);
        return shape;
    }

    // ---- chat -------------------------------------------------------------------------------

    private static Object chatStart(Req r, boolean free) {
        User u = r.user();
        Astro a = target(r, "toUserId");
        Map<String, Object> shape = m("orderId", 0, "channelUrl", "", "userAccessToken", "", "astroAccessToken", "",
                "userSessionToken", "", "astroUUID", a.uuid, "userUUId", u.uuid);
        Order o;
        try {
            if (!a.chat) throw new Refusal(a.name + " does not take chats", false, false);
            if (free && (u.freeUsed || !a.free)) throw new Refusal("Your free consultation is already used", false, false);
            o = r.st.createOrder(u, a, "chat", free ? "FREE" : "PAID", free ? 0 : r.st.rateFor(u, a, "chat"), 0);
        } catch (Refusal f) {
            return refusal(f, shape);
        }
        if (free) u.freeUsed = true;
        o.channelUrl = "sendbird_group_channel_" + o.id + "_" + UUID.randomUUID().toString().substring(0, 8);
        o.agoraToken = "ut-" + UUID.randomUUID();
        shape.putAll(m("success", true, "message", "Chat request sent to " + a.name, "orderId", o.id, "channelUrl", o.channelUrl,
                "userAccessToken", o.agoraToken, "astroAccessToken", "at-" + a.uuid, "userSessionToken", "st-" + UUID.randomUUID(),
                "busyInOrder", false, "userBusyInOrder", false, "maxDuration", o.maxSeconds, "price", o.rate));
        return shape;
    }

    private static Order ownOrder(Req r, User u, String field) {
        Order o = r.st.orders.get(r.num(field, -1));
        if (o == null || o.userId != u.id) throw new BackendServer.Fail(404, "Order not found");
        return o;
    }

    /** The user ends a chat after chatDuration seconds: price x started minutes is debited. */
    private static Object chatEnd(Req r) {
        User u = r.user();
        Order o = ownOrder(r, u, "orderId");
        r.st.finish(o, r.num("chatDuration", 0), "true".equalsIgnoreCase(r.arg("chatEndByAstrologer", "false")));
        return m("success", true, "message", "Chat ended, " + o.amount + " deducted", "amount", o.amount);
    }

    /** The user's answer after the astrologer accepted: "accepted" starts the session. */
    private static Object userAnswer(Req r) {
        User u = r.user();
        Order o = ownOrder(r, u, "orderId");
        String answer = r.var("accepted").toLowerCase();
        if (answer.startsWith("accept")) {
            if (o.accepted == 0) o.accepted = r.st.now();
        } else if (o.status.equals(Store.IN_PROGRESS)) {
            o.status = Store.MISSED;
            o.ended = r.st.now();
        }
        r.st.notifications.add(m("to", o.astroId, "orderId", o.id, "channelUrl", r.var("channelUrl"), "event", answer));
        return m("success", true, "message", "Astrologer notified");
    }

    private static Object queueNotice(Req r) {
        User u = r.user();
        Astro a = target(r, "astrologerId");
        r.st.notifications.add(m("to", a.id, "userId", u.id, "event", "queue"));
        return m("success", true, "message", "Astrologer notified");
    }

    /** One row per astrologer the user has chatted with, newest first. */
    private static Object chatChannels(Req r) {
        User u = r.user();
        Map<Integer, Order> lastByAstro = new LinkedHashMap<>();
        for (Order o : r.st.orders.values()) {
            if (o.userId == u.id && o.type.equals("chat") && !o.details.containsKey("deleted")) {
                lastByAstro.remove(o.astroId);
                lastByAstro.put(o.astroId, o);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Order o : lastByAstro.values()) {
            Astro a = r.st.astros.get(o.astroId);
            rows.add(0, m("channelId", o.channelUrl, "toUserId", String.valueOf(a.id), "fromUserId", u.id, "astroName", a.name,
                    "astroImageUrl", r.abs(a.image), "astroUUID", a.uuid, "astroAccessToken", "at-" + a.uuid,
                    "userAccessToken", o.agoraToken, "userUUID", u.uuid, "userName", u.name, "userImageUrl", r.abs(u.picture),
                    "astrologerTag", a.tag, "busyTime", AstrologerRoutes.busyTime(r, a), "price", a.rate("chat"),
                    "chat", a.chat, "currentStatus", AstrologerRoutes.available(r, a), "isConnecting", false));
        }
        Map<String, Object> out = page(rows, r.num("page", 0), r.num("size", 10));
        out.put("sucess", "true");
        return out;
    }

    private static Object deleteChannel(Req r) {
        User u = r.user();
        String url = r.arg("channelUrl", "");
        int n = 0;
        for (Order o : r.st.orders.values()) {
            if (o.userId == u.id && o.channelUrl.equals(url)) {
                o.details.put("deleted", "true");
                n++;
            }
        }
        return m("success", n > 0, "message", n > 0 ? "Chat deleted" : "Chat not found", "profilePicUrl", "");
    }

    // ---- histories ----------------------------------------------------------------------------

    static boolean matches(Order o, String filter) {
        switch (filter == null ? "all" : filter.toLowerCase()) {
            case "completed": return o.status.equals(Store.COMPLETED);
            case "missed": return o.status.equals(Store.MISSED);
            case "progress": case "in-progress": case "inprogress": return o.status.equals(Store.IN_PROGRESS);
            default: return true;
        }
    }

    static Map<String, Object> historyRow(Req r, Order o) {
        Astro a = r.st.astros.get(o.astroId);
        return m("orderId", o.id, "astrologerId", a.id, "astrologerName", a.name, "astrologerImage", r.abs(a.image),
                "orderStatus", o.status, "deductionType", o.deductionType, "totalAmount", o.amount,
                "duration", String.valueOf(o.durationSeconds), "timeConsumed", String.valueOf(o.durationSeconds),
                "startTime", o.accepted > 0 ? Store.iso(o.accepted) : Store.iso(o.created),
                "endTime", o.ended > 0 ? Store.iso(o.ended) : "", "createdDate", Store.iso(o.created), "rated", o.rated,
                "price", o.rate, "type", o.type);
    }

    /** The user's orders of one type that pass the history filter, newest first. */
    private static List<Order> own(User u, Req r, String type, String filter) {
        List<Order> out = new ArrayList<>();
        for (Order o : r.st.orders.values()) {
            if (o.userId == u.id && o.type.equals(type) && matches(o, filter)) out.add(0, o);
        }
        return out;
    }

    private static Object history(Req r, String type, String filter) {
        User u = r.user();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Order o : own(u, r, type, filter)) rows.add(historyRow(r, o));
        return page(rows, r.num("pageNo", 0), r.num("pageSize", 10));
    }

    /** The older call list (CallOrderModel): success as text, page holds the page count. */
    private static Object callOrders(Req r) {
        User u = r.user();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Order o : own(u, r, "call", r.var("orderType"))) {
            Map<String, Object> row = callData(r, o, u, r.st.astros.get(o.astroId));
            row.putAll(m("orderId", String.valueOf(o.id), "status", o.status, "duration", String.valueOf(o.durationSeconds),
                    "callerName", u.name, "createdAt", Store.iso(o.created),
                    "startTime", Store.iso(o.accepted > 0 ? o.accepted : o.created), "endTime", o.ended > 0 ? Store.iso(o.ended) : "",
                    "updatedAt", Store.iso(o.ended > 0 ? o.ended : o.created), "price", o.rate, "totalAmount", o.amount,
                    "israted", o.rated, "pcCoins", 0));
            rows.add(row);
        }
        Map<String, Object> out = page(rows, r.num("pageNo", 0), r.num("pageSize", 10));
        out.put("success", "true");
        out.put("page", out.remove("pageCount"));
        return out;
    }

    /** The older chat list (ChatOrderModel): success as text. */
    private static Object chatOrders(Req r) {
        User u = r.user();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Order o : own(u, r, "chat", r.var("orderType"))) {
            Astro a = r.st.astros.get(o.astroId);
            rows.add(m("id", o.id, "userId", u.id, "astrologerId", a.id, "astrologerName", a.name, "astroImageUrl", r.abs(a.image),
                    "orderStatus", o.status, "timeConsumed", String.valueOf(o.durationSeconds), "amountConsumed", o.amount,
                    "totalAmount", o.amount, "createdDate", Store.iso(o.created), "israted", o.rated, "pcCoins", 0));
        }
        Map<String, Object> out = page(rows, r.num("pageNo", 0), r.num("pageSize", 10));
        out.put("success", "true");
        return out;
    }

    private static Object latest(Req r) {
        User u = r.user();
        Map<Integer, Order> byAstro = new LinkedHashMap<>();
        for (Order o : r.st.orders.values()) {
            if (o.userId != u.id || o.type.equals("live")) continue;
            byAstro.remove(o.astroId);
            byAstro.put(o.astroId, o);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Order o : byAstro.values()) {
            Astro a = r.st.astros.get(o.astroId);
            rows.add(0, m("astroId", a.id, "astroName", a.name, "astroImageUrl", r.abs(a.image), "chatActive", a.chat,
                    "callActive", a.call, "orderDate", Store.iso(o.created), "type", o.type));
        }
        int limit = r.st.seed.get("latestOrderLimit").getAsInt();
        return m("success", true, "message", "", "data", rows.subList(0, Math.min(limit, rows.size())));
    }

    // ---- phone-bridge calls -------------------------------------------------------------------

    /** Personal-consultant package of an astrologer: {minutes, price} or null. */
    private static double[] pack(Astro a, String pcId) {
        for (com.google.gson.JsonElement e : a.seed.getAsJsonArray("personalConsultant")) {
            JsonObject pc = e.getAsJsonObject();
            if (pc.get("id").getAsString().equals(pcId)) {
                return new double[]{pc.get("timeInMinute").getAsDouble(), pc.get("coinsCharge").getAsDouble()};
            }
        }
        return null;
    }

    private static Object callStart(Req r, String deduction) {
        User u = r.user();
        Astro a = target(r, "toUserId");
        Map<String, Object> shape = m("data", callData(r, null, u, a), "busyInOrder", false, "userBusyInOrder", false);
        Order o;
        try {
            if (deduction.equals("EMERGENCY_CALL")) {
                if (!a.emergency) throw new Refusal(a.name + " does not take emergency calls", false, false);
                o = r.st.createOrder(u, a, "call", deduction, a.rate("emergency"), 0);
            } else if (deduction.equals("PERSONAL_CONSULTATION")) {
                double[] p = pack(a, r.arg("pcId", ""));
                if (p == null) throw new Refusal("Package not found", false, false);
                o = r.st.createOrder(u, a, "call", deduction, p[1], (int) p[0]);
            } else if (deduction.equals("FREE")) {
                if (u.freeUsed || !a.free) throw new Refusal("Your free consultation is already used", false, false);
                o = r.st.createOrder(u, a, "call", deduction, 0, 0);
                u.freeUsed = true;
            } else {
                if (!a.call) throw new Refusal(a.name + " does not take calls", false, false);
                o = r.st.createOrder(u, a, "call", deduction, r.st.rateFor(u, a, "call"), 0);
            }
        } catch (Refusal f) {
            return refusal(f, shape);
        }
        for (String k : new String[]{"name", "gender", "birthDate", "birthTime", "birthPlace", "reason", "mobileNumber"}) {
            o.details.put(k, r.arg(k, ""));
        }
        shape.put("data", callData(r, o, u, a));
        shape.put("success", true);
        shape.put("message", "Call Initiated");
        return shape;
    }

    /** CallData: the phone-bridge call record (the bridge itself is not part of this stand-in). */
    private static Map<String, Object> callData(Req r, Order o, User u, Astro a) {
        String sid = o == null ? "" : "CA" + Integer.toHexString(o.id * 7907);
        return m("sid", sid, "accountSid", "stand-in", "phoneNumberSid", "", "from", "+" + u.cc + u.mobile, "to", "astrologer-" + a.id,
                "status", o == null ? "" : "queued", "direction", "outbound-api", "startTime", o == null ? "" : Store.iso(o.created),
                "uri", "", "orderId", o == null ? 0 : o.id, "id", o == null ? 0 : o.id, "astrologerId", a.id,
                "astrologerName", a.name, "astrologerImage", r.abs(a.image), "userName", u.name, "userImageURL", r.abs(u.picture),
                "totalAmount", 0.0, "pcCoins", r.st.promo(u), "extraTalkDuration", 0,
                "totalUserCanTalkDuration", o == null ? 0 : o.maxSeconds, "userCanTalkDuration", o == null ? 0 : o.maxSeconds,
                "astrologerFeedBackedToUser", false, "israted", false);
    }

    /** Asks the astrologer to call back for an order; recorded as a notification. */
    private static Object callRequest(Req r) {
        Astro a = target(r, "astrologerId");
        r.st.notifications.add(m("to", a.id, "event", "call_request"));
        return m("success", true, "message", a.name + " has been asked to call you");
    }

    // ---- video calls ----------------------------------------------------------------------------

    private static Object videoStart(Req r, boolean pc) {
        User u = r.user();
        Astro a = target(r, "astrologerId");
        Map<String, Object> shape = m("agoraToken", "", "channelName", "", "orderId", 0);
        Order o;
        try {
            if (!a.video) throw new Refusal(a.name + " does not take video calls", false, false);
            if (pc) {
                double[] p = pack(a, r.arg("pcId", ""));
                if (p == null) throw new Refusal("Package not found", false, false);
                o = r.st.createOrder(u, a, "video", "PERSONAL_CONSULTATION", p[1], (int) p[0]);
            } else {
                o = r.st.createOrder(u, a, "video", "PAID", r.st.rateFor(u, a, "video"), 0);
            }
        } catch (Refusal f) {
            return refusal(f, shape);
        }
        o.channelName = "video_" + o.id;
        o.agoraToken = "agora-" + UUID.randomUUID();
        shape.putAll(m("success", true, "message", "Video call request sent to " + a.name, "agoraToken", o.agoraToken,
                "channelName", o.channelName, "orderId", o.id, "busyInOrder", false, "userBusyInOrder", false));
        return shape;
    }

    /** OrderData of the live/video models (all text except id). */
    private static Map<String, Object> orderData(Req r, Order o) {
        User u = r.st.users.get(o.userId);
        Astro a = r.st.astros.get(o.astroId);
        return m("id", o.id, "userId", String.valueOf(u.id), "astrologerId", String.valueOf(a.id), "status", o.status,
                "liveSessionId", o.liveSessionId, "timeConsumed", String.valueOf(o.durationSeconds),
                "talkDuration", String.valueOf(o.maxSeconds), "amount", String.valueOf(o.amount),
                "userName", o.details.getOrDefault("name", u.name), "astrologerName", a.name, "userProfilePicUrl", r.abs(u.picture),
                "userGender", o.details.getOrDefault("gender", ""), "birthDate", o.details.getOrDefault("birthDate", ""),
                "birthTime", o.details.getOrDefault("birthTime", ""), "birthPlace", o.details.getOrDefault("birthPlace", ""),
                "reason", o.details.getOrDefault("reason", ""), "startTime", Store.iso(o.accepted > 0 ? o.accepted : o.created));
    }

    /** Ends a video or live call after timeConsumed seconds and debits it. */
    private static Object orderEnd(Req r) {
        User u = r.user();
        Order o = ownOrder(r, u, "id");
        r.st.finish(o, r.num("timeConsumed", 0), "true".equalsIgnoreCase(r.arg("callEndByAstrologer", "false")));
        return m("success", true, "message", "Call ended, " + o.amount + " deducted", "data", orderData(r, o), "list", List.of());
    }

    // ---- live sessions ----------------------------------------------------------------------------

    /** Joins the voice-call queue of a live session; the balance must cover one minute. */
    private static Object liveStart(Req r) {
        User u = r.user();
        Astro a = target(r, "astrologerId");
        String session = r.arg("liveSessionId", "");
        Map<String, Object> fail = m("success", false, "list", List.of());
        if (!ContentRoutes.isLive(r, session, a.id)) return put(fail, "message", a.name + " is not live now");
        for (Order o : r.st.orders.values()) {
            if (o.userId == u.id && o.type.equals("live") && o.liveSessionId.equals(session) && o.status.equals(Store.IN_PROGRESS)) {
                return put(fail, "message", "You are already in the call queue");
            }
        }
        double rate = a.rate("live");
        if (r.st.balance(u) < rate) return put(fail, "message", "Insufficient balance, please recharge");
        Order o = new Order();
        o.id = r.st.nextId();
        o.type = "live";
        o.deductionType = "PAID";
        o.userId = u.id;
        o.astroId = a.id;
        o.rate = rate;
        o.created = r.st.now();
        o.accepted = o.created;
        o.status = Store.IN_PROGRESS;
        o.liveSessionId = session;
        o.maxSeconds = (int) (r.st.balance(u) / rate) * 60;
        for (String k : new String[]{"name", "gender", "birthDate", "birthTime", "birthPlace", "reason"}) o.details.put(k, r.arg(k, ""));
        r.st.orders.put(o.id, o);
        return m("success", true, "message", "You have joined the call queue", "data", orderData(r, o), "list", List.of());
    }

    private static Map<String, Object> put(Map<String, Object> map, String k, Object v) {
        map.put(k, v);
        return map;
    }

    private static Object liveQueue(Req r) {
        String session = r.var("session_id");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Order o : r.st.orders.values()) {
            if (o.type.equals("live") && o.liveSessionId.equals(session) && o.status.equals(Store.IN_PROGRESS)) rows.add(orderData(r, o));
        }
        return m("success", true, "message", rows.isEmpty() ? "No one in the queue" : "", "list", rows);
    }

    private static Object liveHistory(Req r) {
        User u = r.user();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Order o : r.st.orders.values()) {
            if (o.userId != u.id || !o.type.equals("live")) continue;
            Astro a = r.st.astros.get(o.astroId);
            rows.add(0, m("id", o.id, "userId", u.id, "userName", u.name, "userProfilePicUrl", r.abs(u.picture),
                    "astrologerId", a.id, "astrologerName", a.name, "astroProfilePicUrl", r.abs(a.image), "liveSessionId", o.liveSessionId,
                    "status", o.status, "amount", o.amount, "userActualCost", o.amount, "userPromoCost", 0.0,
                    "astrologerActualCost", 0, "astrologerPromoCost", 0, "totalAstroEarningInRuppess", 0,
                    "talkDuration", o.durationSeconds, "timeConsumed", String.valueOf(o.durationSeconds),
                    "createdDate", Store.iso(o.created), "callEndByAstrologer", o.endedByAstrologer,
                    "name", o.details.getOrDefault("name", ""), "gender", o.details.getOrDefault("gender", ""),
                    "birthDate", o.details.getOrDefault("birthDate", ""), "birthTime", o.details.getOrDefault("birthTime", ""),
                    "birthPlace", o.details.getOrDefault("birthPlace", ""), "reason", o.details.getOrDefault("reason", "")));
        }
        return page(rows, r.num("page", 0), r.num("size", 10));
    }

    /** A gift sent in a live session: its price is debited. */
    private static Object liveGift(Req r) {
        User u = r.user();
        Astro a = target(r, "receivedByUserId");
        JsonObject g = AstrologerRoutes.gift(r, "gifts", r.num("giftItemId", -1));
        if (g == null) return m("success", false, "message", "Gift not found");
        int price = g.get("priceInCoins").getAsInt();
        if (r.st.balance(u) < price) return m("success", false, "message", "Insufficient balance, please recharge");
        r.st.debit(u, price, "gift", a.name);
        AstrologerRoutes.recordGift(r, u, a, g, "live", r.arg("liveStreamSessonId", ""));
        return m("success", true, "message", g.get("name").getAsString() + " sent to " + a.name);
    }

    private static Object sessionGifts(Req r) {
        String session = r.var("liveStreamSessionId");
        int astroId = r.num("astrologer_id", -1);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.GiftSend s : r.st.giftSends) {
            if (!s.kind.equals("live") || s.astroId != astroId || !s.sessionId.equals(session)) continue;
            User u = r.st.users.get(s.userId);
            rows.add(m("id", s.id, "giftItemId", s.giftId, "giftName", s.giftName, "giftImage", r.abs(s.giftImage),
                    "totalCoins", s.price, "sentByUserId", u.id, "receivedByUserId", s.astroId, "userName", u.name,
                    "userImage", r.abs(u.picture), "astrologerName", r.st.astros.get(s.astroId).name, "sendFromFeatureId", 1));
        }
        return m("success", "true", "message", "", "usersData", rows);
    }

    /** The user's live-session gifts grouped per session, newest first. */
    private static Object giftSessions(Req r) {
        User u = r.user();
        Map<String, Map<String, Object>> bySession = new LinkedHashMap<>();
        for (Store.GiftSend s : r.st.giftSends) {
            if (s.userId != u.id || !s.kind.equals("live")) continue;
            Astro a = r.st.astros.get(s.astroId);
            Map<String, Object> row = bySession.computeIfAbsent(s.astroId + "/" + s.sessionId, k -> m("astrologerName", a.name,
                    "astrologerProfileUrl", r.abs(a.image), "sessionTime", Store.iso(s.created), "sessionTimeUTC", Store.iso(s.created),
                    "totalSpent", 0, "transactionDetails", new ArrayList<Map<String, Object>>()));
            row.put("totalSpent", (Integer) row.get("totalSpent") + s.price);
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> details = (List<Map<String, Object>>) row.get("transactionDetails");
            details.add(m("giftImage", r.abs(s.giftImage), "paidPriceInCoin", s.price));
        }
        List<Map<String, Object>> rows = new ArrayList<>(bySession.values());
        java.util.Collections.reverse(rows);
        return page(rows, r.num("pageCount", 0), r.num("itemCount", 10));
    }
}
