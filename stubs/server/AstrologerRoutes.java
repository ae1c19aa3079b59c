/*
 * Stand-in for the app's backend: astrologer lists (filtered, sorted, paged from the seed),
 * details, photos, posts, reviews, skills/languages, and the user's follows, blocks, reports,
 * notify-me requests and profile gifts.
 */
package server;

import static server.BackendServer.m;
import static server.BackendServer.page;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import server.BackendServer.Fail;
import server.BackendServer.Req;
import server.Store.Astro;
import server.Store.User;

/**
 * Binds the backend's astrologer paths to static handlers that read path variables, query and body
 * values through Req and the shared Store in r.st, and answer with objects built by m or page. The
 * list, recommended and freeList routes filter the Store's astrologers, turn each into the row
 * built by item and cut a page with page. Follows and likes are kept as strings of a user id and a
 * target id joined by a colon in sets of the Store. Blocks use the same keys in a map that holds
 * the message, and following and blockedList recover the astrologer id from after the colon. A
 * profile gift checks the balance, debits it and records a GiftSend, which giftHistory lists in
 * the reverse of recorded order.
 */
final class AstrologerRoutes {
    private AstrologerRoutes() {
    }

    static void register(BackendServer s) {
        s.get("/api/astro/v3/availablility/{orderType}", r -> list(r, false));
        s.get("/api/astro/international/{orderType}/list", r -> list(r, true));
        s.get("/api/astro/astrologers/recommended/list", AstrologerRoutes::recommended);
        s.get("/api/profile/selected/astrologers/recommended/list", AstrologerRoutes::selectedRecommended);
        s.get("/api/astro/free/{type}/list", AstrologerRoutes::freeList);
        s.get("/api/profile/free/astrologers/list", AstrologerRoutes::freeByCategory);
        s.get("/api/profile/free/chat/category", r -> m("success", true, "freeChatDesign", true,
                "categories", seedList(r, "freeChatCategories", "image")));
        s.get("/api/profile/astrologer/{astrologer_id}", AstrologerRoutes::details);
        s.get("/api/profile/nextAvailableTime/{astrologerId}", AstrologerRoutes::nextAvailable);
        s.get("/api/profile/astrologer/price/{astrologerId}", AstrologerRoutes::status);
        s.get("/api/profile/astrologer/status/{astrologerId}", AstrologerRoutes::status);
        s.get("/astrologer/getAstrologerPhotos/{astrologer_id}", AstrologerRoutes::photos);
        s.get("/api/astro/getSkillsandLanguageList", AstrologerRoutes::skillsAndLanguages);
        s.get("/api/astro/skills", AstrologerRoutes::skillsAndLanguages);
        s.get("/api/astro/v3/reviews/user/{astrologerId}", AstrologerRoutes::reviews);
        s.post("/api/reviews/v1/order/{type}", AstrologerRoutes::addReview);
        s.get("/api/post/list/{astrologer_id}/{user_id}", AstrologerRoutes::posts);
        s.post("/api/astro/post/like-unlike/{code}", AstrologerRoutes::likePost);
        s.post("/api/user/{follow_unfollow}/astrologer", AstrologerRoutes::follow);
        s.get("/api/astro/follower/user/{user_id}/{page}/{itemCount}", AstrologerRoutes::following);
        s.post("/api/user/block-unblock/astro", AstrologerRoutes::block);
        s.get("/api/user/block-unblock/astro/list/by-userId/{userId}", AstrologerRoutes::blockedList);
        s.get("/api/user/check-status/block-unblock", AstrologerRoutes::blockStatus);
        s.post("/api/user/user-to-astro-report", r -> report(r, "astrologer"));
        s.post("/api/astro/post/report", r -> report(r, "post"));
        s.post("/api/astro/astrologer/report", r -> report(r, "live"));
        s.post("/api/user/report", r -> report(r, "user"));
        s.post("/api/leo/userNotify", AstrologerRoutes::notifyMe);
        s.put("/api/user/sendGiftToAstrologer", AstrologerRoutes::sendGift);
        s.get("/api/user/gift/astroProfile/user/{userId}", AstrologerRoutes::giftHistory);
    }

    static Astro astro(Req r, String name) {
        Astro a = r.st.astro(r.num(name, -1));
        if (a == null) throw new Fail(404, "Astrologer not found");
        return a;
    }

    /** A seed list with its relative image field turned into an absolute imageUrl/image. */
    static List<Map<String, Object>> seedList(Req r, String name, String imageKey) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : r.st.list(name)) {
            Map<String, Object> item = m();
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                item.put(f.getKey(), BackendServer.GSON.fromJson(f.getValue(), Object.class));
            }
            if (item.containsKey("image")) item.put(imageKey, r.abs((String) item.remove("image")));
            if (item.get("id") instanceof Double) item.put("id", ((Double) item.get("id")).intValue());
            out.add(item);
        }
        return out;
    }

    static List<String> names(Req r, String seedList, List<Integer> ids) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : r.st.list(seedList)) {
            JsonObject o = e.getAsJsonObject();
            if (ids.contains(o.get("id").getAsInt())) out.add(o.get("name").getAsString());
        }
        return out;
    }

    /** Available = online and not in an order; a busy one reports seconds to wait in busyTime. */
    static boolean available(Req r, Astro a) {
        return a.online && r.st.openOrderOfAstro(a) == null;
    }

    /** Seconds as text; "0" when not busy (the app reads it as a number, and 0 hides the wait label). */
    static String busyTime(Req r, Astro a) {
        return String.valueOf(Math.max(0, r.st.busySeconds(a)));
    }

    /** One AstrologerData row of the lists. */
    static Map<String, Object> item(Req r, Astro a, String type) {
        List<String> langs = names(r, "languages", a.ids("languages"));
        List<String> specs = names(r, "specialities", a.ids("specialities"));
        boolean disc = a.discount > 0;
        return m("id", a.id, "userId", a.userId, "astrologerUuid", a.uuid, "firstName", a.name, "imageUrl", r.abs(a.image),
                "experience", a.seed.get("experience").getAsInt(), "language", langs, "languageString", String.join(", ", langs),
                "specialities", specs, "specialitiesString", String.join(", ", specs),
                "price", a.rate("chat"), "callPrice", a.rate("call"), "videoCallPrice", a.rate("video"),
                "beforeDiscountChatPrice", (int) a.before("chat"), "beforeDiscountCallPrice", (int) a.before("call"),
                "beforeDiscountVideoCallPrice", (int) a.before("video"), "onDiscount", disc, "discountPercent", a.discount,
                "discountRate", a.discount, "discountRateActive", disc, "discountRatePercentage", a.discount,
                "discountRateStartTime", "", "discountRateEndTime", "",
                "emergencyCallRate", a.emergencyRate, "emergencyCall", a.emergency,
                "chat", a.chat, "call", a.call, "videoCall", a.video, "broadcast", a.broadcast(), "currentStatus", available(r, a),
                "busyTime", busyTime(r, a), "astrologerTag", a.tag, "activeForUserFirstOrder", a.firstOrder,
                "aggregateRating", a.rating(), "rating", (int) Math.round(a.rating()), "followersCount", a.followers,
                "type", type == null ? "" : type);
    }

    private static Object list(Req r, boolean international) {
        String type = r.var("orderType");
        String search = r.q("search");
        String skill = r.q("skill");
        List<Integer> langs = ints(r.qs("language"));
        List<Integer> specs = ints(r.qs("specialities"));
        boolean onlineOnly = "true".equalsIgnoreCase(r.q("online"));
        List<Astro> found = new ArrayList<>();
        for (Astro a : r.st.astros.values()) {
            if (international && !a.international) continue;
            if (!a.offers(type)) continue;
            if (search != null && !search.isBlank() && !a.name.toLowerCase().contains(search.trim().toLowerCase())) continue;
            if (skill != null && !skill.isBlank() && !matchesSkill(r, a, skill)) continue;
            if (!langs.isEmpty() && a.ids("languages").stream().noneMatch(langs::contains)) continue;
            if (!specs.isEmpty() && a.ids("specialities").stream().noneMatch(specs::contains)) continue;
            if (onlineOnly && !available(r, a)) continue;
            found.add(a);
        }
        sort(r, found, type);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Astro a : found) rows.add(item(r, a, type));
        return page(rows, r.num("page", r.num("pageNo", 0)), r.num("pageSize", r.num("count", 20)));
    }

    private static boolean matchesSkill(Req r, Astro a, String skill) {
        for (String part : skill.split(",")) {
            String p = part.trim();
            if (p.isEmpty()) continue;
            if (a.ids("skills").stream().anyMatch(id -> String.valueOf(id).equals(p))) return true;
            if (names(r, "skills", a.ids("skills")).stream().anyMatch(n -> n.equalsIgnoreCase(p))) return true;
        }
        return false;
    }

    /** sort=price|rating with order 1 = high to low, 0 = low to high; by default available ones first. */
    private static void sort(Req r, List<Astro> list, String type) {
        String sort = r.q("sort");
        boolean desc = "1".equals(r.q("order"));
        Comparator<Astro> c;
        if ("price".equalsIgnoreCase(sort)) c = Comparator.comparingDouble(a -> a.rate(type));
        else if ("rating".equalsIgnoreCase(sort)) c = Comparator.comparingDouble(Astro::rating);
        else c = Comparator.comparingInt(a -> available(r, a) ? 0 : a.online ? 1 : 2);
        if (sort != null && !sort.isEmpty() && desc) c = c.reversed();
        list.sort(c);
    }

    static List<Integer> ints(List<String> values) {
        List<Integer> out = new ArrayList<>();
        for (String v : values) {
            for (String p : v.split(",")) {
                try {
                    out.add(Integer.parseInt(p.trim()));
                } catch (NumberFormatException ignored) {
                    // a non-numeric id matches nothing
                }
            }
        }
        return out;
    }

    private static Object recommended(Req r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Astro a : r.st.astros.values()) if (a.recommended) rows.add(item(r, a, "chat"));
        return page(rows, r.num("pageNo", 0), r.num("count", 20));
    }

    private static Object selectedRecommended(Req r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Astro a : r.st.astros.values()) {
            if (!a.recommended) continue;
            rows.add(m("astroId", a.id, "astroUuid", a.uuid, "firstName", a.name, "imageUrl", r.abs(a.image),
                    "chatPrice", a.rate("chat"), "beforeDiscountChatPrice", (int) a.before("chat"), "onDiscount", a.discount > 0,
                    "currentStatus", available(r, a), "isChatServiceActive", a.chat, "isAstrologerRecommended", true,
                    "isAstrologerActiveForUserFirstOrder", a.firstOrder));
        }
        return m("success", true, "data", rows);
    }

    private static Object freeList(Req r) {
        String type = r.var("type");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Astro a : r.st.astros.values()) if (a.free && a.offers(type)) rows.add(item(r, a, type));
        rows.sort(Comparator.comparing(row -> !(Boolean) row.get("currentStatus")));
        return page(rows, r.num("page", 0), r.num("pageSize", 20));
    }

    private static Object freeByCategory(Req r) {
        List<Integer> cats = ints(r.qs("freeChatCategory"));
        List<Map<String, Object>> rows = new ArrayList<>();
        int priority = 1;
        for (Astro a : r.st.astros.values()) {
            if (!a.free || (!cats.isEmpty() && a.ids("freeCategories").stream().noneMatch(cats::contains))) continue;
            rows.add(m("astroId", a.id, "astroUuid", a.uuid, "firstName", a.name, "imageUrl", r.abs(a.image),
                    "chatPrice", a.rate("chat"), "beforeDiscountChatPrice", (int) a.before("chat"), "onDiscount", a.discount > 0,
                    "currentStatus", available(r, a), "priority", priority++, "isAstrologerRecommended", a.recommended,
                    "isAstrologerActiveForUserFirstOrder", a.firstOrder, "isAstrologerActiveForFreeOrder", true,
                    "isChatServiceActive", a.chat, "lastFreeOrderTime", ""));
        }
        return m("success", true, "freeChatDesign", true, "data", rows);
    }

    /** AstrologerDetailsModel: "Success" with a capital S. */
    private static Object details(Req r) {
        Astro a = astro(r, "astrologer_id");
        String viewer = r.q("loggedInUserId");
        Map<String, Object> d = item(r, a, "");
        d.put("description", a.seed.get("description").getAsString());
        d.put("experience", String.valueOf(a.seed.get("experience").getAsInt()));
        d.put("astrologerSkillMap", names(r, "skills", a.ids("skills")));
        List<Map<String, Object>> specs = new ArrayList<>();
        for (Map<String, Object> sp : seedList(r, "specialities", "imageUrl")) {
            if (!a.ids("specialities").contains((Integer) sp.get("id"))) continue;
            sp.put("isChecked", false);
            sp.putIfAbsent("imageUrl", "");
            specs.add(sp);
        }
        d.put("specialitiesV1", specs);
        List<Map<String, Object>> pcs = new ArrayList<>();
        for (JsonElement e : a.seed.getAsJsonArray("personalConsultant")) {
            JsonObject pc = e.getAsJsonObject();
            pcs.add(m("id", pc.get("id").getAsString(), "coinsCharge", pc.get("coinsCharge").getAsString(),
                    "timeInMinute", pc.get("timeInMinute").getAsString(), "type", pc.get("type").getAsString(), "isSelected", false));
        }
        d.put("personalConsultant", pcs);
        d.put("callRateInLive", a.rate("live"));
        d.put("voiceCallServiceOnLive", true);
        d.put("active", a.online);
        d.put("completedOrder", a.completedOrders);
        d.put("followed", viewer != null && r.st.follows.contains(viewer + ":" + a.id));
        return m("Success", "true", "success", true, "data", d);
    }

    private static Object nextAvailable(Req r) {
        r.user();
        Astro a = astro(r, "astrologerId");
        int busy = r.st.busySeconds(a);
        // Only a busy astrologer has a known time; null clears the app's label.
        Integer min = busy > 0 ? (busy + 59) / 60 : null;
        return m("success", true, "message", "", "nextChatAvailableMin", a.chat ? min : null,
                "nextCallAvailableMin", a.call ? min : null, "nextVideoCallAvailableMin", a.video ? min : null);
    }

    private static Object status(Req r) {
        r.user();
        Astro a = astro(r, "astrologerId");
        return m("Success", true, "currentStatus", available(r, a), "chat", a.chat, "call", a.call, "videoCall", a.video,
                "emergencyCall", a.emergency, "price", a.rate("chat"), "callPrice", a.rate("call"),
                "videoCallPrice", a.rate("video"), "busyTime", busyTime(r, a));
    }

    private static Object photos(Req r) {
        Astro a = astro(r, "astrologer_id");
        List<String> urls = new ArrayList<>();
        for (JsonElement e : a.seed.getAsJsonArray("photos")) urls.add(r.abs(e.getAsString()));
        return m("success", true, "photoList", urls);
    }

    private static Object skillsAndLanguages(Req r) {
        return m("success", true, "languages", checkBoxes(r, "languages"), "specialities", checkBoxes(r, "specialities"),
                "skills", checkBoxes(r, "skills"));
    }

    private static List<Map<String, Object>> checkBoxes(Req r, String name) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : r.st.list(name)) {
            JsonObject o = e.getAsJsonObject();
            out.add(m("id", o.get("id").getAsInt(), "name", o.get("name").getAsString(), "isChecked", false,
                    "imageUrl", r.abs("media/" + name + "/" + o.get("id").getAsInt() + ".png")));
        }
        return out;
    }

    private static Object reviews(Req r) {
        Astro a = astro(r, "astrologerId");
        List<Map<String, Object>> newestFirst = new ArrayList<>(a.reviews);
        newestFirst.sort(Comparator.comparing(x -> String.valueOf(x.get("createdDate")), Comparator.reverseOrder()));
        int size = r.num("pageSize", 20);
        Map<String, Object> out = page(newestFirst, r.num("pageNo", 0), size);
        out.put("totalPages", out.get("pageCount"));
        out.put("aggregateRateData", m("ratingValue", a.rating(), "reviewCount", a.reviews.size()));
        return out;
    }

    /** Rates a completed order once; the astrologer's rating is recomputed from its reviews. */
    private static Object addReview(Req r) {
        User u = r.user();
        Store.Order o = r.st.orders.get(r.num("id", -1));
        if (o == null || o.userId != u.id) return m("success", false, "message", "Order not found");
        if (o.rated) return m("success", false, "message", "You have already rated this order");
        int rating = r.num("rating", 0);
        if (rating < 1 || rating > 5) return m("success", false, "message", "Please give a rating from 1 to 5");
        o.rated = true;
        r.st.astros.get(o.astroId).reviews.add(m("userName", u.name.isEmpty() ? "User" : u.name, "userImageURL", r.abs(u.picture),
                "rating", rating, "description", r.arg("description", ""), "createdDate", Store.iso(r.st.now()),
                "astrologerResponse", ""));
        return m("success", true, "message", "Thank you for your review");
    }

    private static Object posts(Req r) {
        Astro a = astro(r, "astrologer_id");
        String viewer = r.var("user_id");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement e : a.seed.getAsJsonArray("posts")) {
            JsonObject p = e.getAsJsonObject();
            int id = p.get("id").getAsInt();
            rows.add(m("id", id, "userId", a.userId, "caption", p.get("caption").getAsString(), "mediaUrl", r.abs(p.get("media").getAsString()),
                    "mimeType", p.get("mimeType").getAsString(), "postLiked", r.st.likes.contains(viewer + ":" + id),
                    "postTypeId", 1, "postUuid", "post-" + id, "createdDate", p.get("createdDate").getAsString(),
                    "updateDate", p.get("createdDate").getAsString(), "deleted", false));
        }
        Map<String, Object> out = page(rows, r.num("page", 0), r.num("size", 10));
        out.put("success", "true");
        return out;
    }

    private static Object likePost(Req r) {
        User u = r.user();
        String key = u.id + ":" + r.arg("postId", "");
        String code = r.var("code").toLowerCase();
        boolean like = code.equals("like") || code.equals("1") || (!code.equals("unlike") && !code.equals("0") && !r.st.likes.contains(key));
        if (like) r.st.likes.add(key);
        else r.st.likes.remove(key);
        return m("success", true, "message", like ? "Post liked" : "Post unliked");
    }

    private static Object follow(Req r) {
        User u = r.user();
        Astro a = astro(r, "followingUserId");
        String key = u.id + ":" + a.id;
        boolean follow = r.var("follow_unfollow").equalsIgnoreCase("follow");
        if (follow && r.st.follows.add(key)) a.followers++;
        if (!follow && r.st.follows.remove(key)) a.followers--;
        return m("success", true, "message", follow ? "You are now following " + a.name : "You unfollowed " + a.name);
    }

    private static Object following(Req r) {
        User u = r.user();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String f : r.st.follows) {
            if (!f.startsWith(u.id + ":")) continue;
            Astro a = r.st.astros.get(Integer.parseInt(f.substring(f.indexOf(':') + 1)));
            rows.add(m("followingUserId", a.id, "astrologerName", a.name, "astrologerImageURL", r.abs(a.image)));
        }
        Map<String, Object> out = page(rows, r.num("page", 0), r.num("itemCount", 10));
        out.put("success", "true");
        return out;
    }

    private static Map<String, Object> reportModel(boolean ok, String message, boolean blocked, int astroId, int userId, String text) {
        return m("success", ok, "message", message, "blocked", blocked, "code", 200, "data",
                m("astrologerId", astroId, "id", 0, "reportingMessage", text, "sessionId", "", "userId", userId));
    }

    private static Object block(Req r) {
        User u = r.user();
        Astro a = astro(r, "astroId");
        boolean block = !"false".equalsIgnoreCase(r.q("block"));
        if (block) r.st.blocks.put(u.id + ":" + a.id, r.arg("message", ""));
        else r.st.blocks.remove(u.id + ":" + a.id);
        return reportModel(true, block ? a.name + " is blocked" : a.name + " is unblocked", block, a.id, u.id, r.arg("message", ""));
    }

    private static Object blockedList(Req r) {
        User u = r.user();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String k : r.st.blocks.keySet()) {
            if (!k.startsWith(u.id + ":")) continue;
            Astro a = r.st.astros.get(Integer.parseInt(k.substring(k.indexOf(':') + 1)));
            rows.add(m("astroId", String.valueOf(a.id), "astroName", a.name, "astroImageUrl", r.abs(a.image)));
        }
        return m("success", true, "message", "", "data", rows);
    }

    private static Object blockStatus(Req r) {
        User u = r.user();
        Astro a = astro(r, "astroId");
        boolean blocked = r.st.blocks.containsKey(u.id + ":" + a.id);
        return reportModel(true, blocked ? "Blocked" : "Not blocked", blocked, a.id, u.id, "");
    }

    private static Object report(Req r, String kind) {
        User u = r.user();
        String text = r.arg("reportingMessage", r.arg("message", ""));
        int astroId = r.num("astroId", r.num("astrologerId", 0));
        r.st.reports.add(m("kind", kind, "userId", u.id, "astrologerId", astroId, "postId", r.arg("postId", ""),
                "message", text, "createdDate", Store.iso(r.st.now())));
        Map<String, Object> out = reportModel(true, "Thank you, your report has been submitted", false, astroId, u.id, text);
        ((Map<String, Object>) out.get("data")).put("id", r.st.reports.size());
        return out;
    }

    private static Object notifyMe(Req r) {
        User u = r.user();
        Astro a = astro(r, "astrologerId");
        boolean dup = r.st.notifyRequests.stream().anyMatch(n -> n.get("userId").equals(u.id) && n.get("astrologerId").equals(a.id));
        if (!dup) r.st.notifyRequests.add(m("userId", u.id, "astrologerId", a.id, "createdDate", Store.iso(r.st.now())));
        return m("success", true, "message", "We will notify you when " + a.name + " is online");
    }

    static JsonObject gift(Req r, String list, int id) {
        for (JsonElement e : r.st.list(list)) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    /** Sends a gift from the astrologer's profile: its price is debited. */
    private static Object sendGift(Req r) {
        User u = r.user();
        Astro a = astro(r, "astrologerId");
        JsonObject g = gift(r, "gifts", r.num("giftId", -1));
        if (g == null) return m("success", false, "message", "Gift not found");
        int price = g.get("priceInCoins").getAsInt();
        if (r.st.balance(u) < price) return m("success", false, "message", "Insufficient balance, please recharge");
        r.st.debit(u, price, "gift_profile", a.name);
        recordGift(r, u, a, g, "profile", "");
        // The profile screen stores the balance left from coinsRemaining and totalUserCoins.
        return m("success", true, "message", g.get("name").getAsString() + " sent to " + a.name,
                "coinsRemaining", r.st.balance(u), "totalUserCoins", (int) r.st.balance(u));
    }

    static Store.GiftSend recordGift(Req r, User u, Astro a, JsonObject g, String kind, String session) {
        Store.GiftSend s = new Store.GiftSend();
        s.id = r.st.nextId();
        s.userId = u.id;
        s.astroId = a == null ? 0 : a.id;
        s.giftId = g.get("id").getAsInt();
        s.price = g.get("priceInCoins").getAsInt();
        s.giftName = g.get("name").getAsString();
        s.giftImage = g.get("image").getAsString();
        s.kind = kind;
        s.sessionId = session;
        s.created = r.st.now();
        r.st.giftSends.add(s);
        return s;
    }

    private static Object giftHistory(Req r) {
        User u = r.user();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.GiftSend s : r.st.giftSends) {
            if (s.userId != u.id || !s.kind.equals("profile")) continue;
            Astro a = r.st.astros.get(s.astroId);
            rows.add(0, m("astroName", a.name, "astroImageUrl", r.abs(a.image), "giftImageUrl", r.abs(s.giftImage),
                    "giftPrice", s.price, "createdDate", Store.iso(s.created), "userName", u.name));
        }
        return page(rows, r.num("pageNo", 0), r.num("pageSize", 10));
    }
}
