/*
 * Stand-in for the app's backend: home content from the seed (banners, popups, blogs,
 * testimonials, gifts, first-order prices, app version), live sessions (live now, upcoming,
 * today/tomorrow, computed from the seed's start offsets), and the live darshan / mandir calls.
 */
package server;

import static server.BackendServer.m;
import static server.BackendServer.page;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.BackendServer.Req;
import server.Store.Astro;
import server.Store.User;

final class ContentRoutes {
    private ContentRoutes() {
    }

    static void register(BackendServer s) {
        s.get("/api/user/firstOrderPrice", r -> {
            Map<String, Object> out = m("success", true);
            r.st.obj("firstOrderPrice").entrySet().forEach(e -> out.put(e.getKey(), BackendServer.GSON.fromJson(e.getValue(), Object.class)));
            for (String k : new String[]{"firstOrderMinutes", "freeChatOrderMinutes", "freeCallOrderMinutes", "specialOfferPrice"}) {
                out.put(k, r.st.obj("firstOrderPrice").get(k).getAsInt());
            }
            return out;
        });
        s.get("/api/astro/getBanners", ContentRoutes::banners);
        s.get("/api/astro/getPopUps", r -> {
            List<Map<String, Object>> rows = AstrologerRoutes.seedList(r, "popups", "imageUrl");
            for (Map<String, Object> p : rows) p.putAll(m("imageName", "", "popUpStatus", true, "createdDate", "2024-01-01T00:00:00",
                    "popUpRedirectionId", ((Number) p.get("popUpRedirectionId")).intValue()));
            return m("success", true, "data", rows);
        });
        s.get("/api/astro/getBlogsAndNews", r -> {
            List<Map<String, Object>> rows = AstrologerRoutes.seedList(r, "blogs", "imageUrl");
            for (Map<String, Object> b : rows) {
                b.put("blogUrl", r.abs((String) b.get("blogUrl")));
                b.put("blogsAndNewsActive", true);
            }
            return m("success", true, "data", rows);
        });
        s.get("/api/astro/getTestimonials", r -> {
            List<Map<String, Object>> rows = AstrologerRoutes.seedList(r, "testimonials", "imageUrl");
            for (Map<String, Object> t : rows) {
                t.put("rating", ((Number) t.get("rating")).intValue());
                t.put("testimonialActive", true);
            }
            return m("success", true, "data", rows);
        });
        s.get("/api/astro/gifts", r -> m("success", true, "data", gifts(r, "gifts")));
        s.get("/api/astro/getAstroSkills", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonElement e : r.st.list("skills")) {
                JsonObject k = e.getAsJsonObject();
                rows.add(m("id", k.get("id").getAsInt(), "name", k.get("name").getAsString(),
                        "iconImageUrl", r.abs("media/skills/" + k.get("id").getAsInt() + ".png")));
            }
            return m("success", true, "data", rows);
        });
        s.get("/api/astro/getYouTubeVideos", r -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (JsonElement e : r.st.list("youtubeVideos")) {
                JsonObject v = e.getAsJsonObject();
                items.add(m("snippet", m("title", v.get("title").getAsString(),
                        "thumbnails", m("medium", m("url", r.abs(v.get("thumbnail").getAsString()))),
                        "resourceId", m("videoId", v.get("videoId").getAsString()))));
            }
            return m("items", items);
        });
        s.get("/api/astro/getApplicationVersion", r -> {
            JsonObject v = r.st.obj("appVersion");
            return m("success", true, "applicationVersion", m("id", v.get("id").getAsInt(), "versionName", v.get("versionName").getAsString(),
                    "forceUpdate", v.get("forceUpdate").getAsBoolean(), "maintenance", v.get("maintenance").getAsBoolean()));
        });
        s.get("/api/leo/astro/liveAndUpcomingList", ContentRoutes::liveSessions);
        s.get("/api/astro/v1/scheduled-astrologers/detail", ContentRoutes::liveSessions);
        s.get("/api/astro/getAllAstrologerAgoraToken", ContentRoutes::liveTokens);
        s.get("/blogs/{id}", r -> {
            for (Map<String, Object> b : AstrologerRoutes.seedList(r, "blogs", "imageUrl")) {
                if (String.valueOf(b.get("id")).equals(r.var("id"))) {
                    return WalletRoutes.html("<h2>" + WalletRoutes.esc((String) b.get("title")) + "</h2><p>"
                            + WalletRoutes.esc((String) b.get("description")) + "</p>");
                }
            }
            throw new BackendServer.Fail(404, "Blog not found");
        });
        s.get("/api/astro/live-darshan", ContentRoutes::darshan);
        s.get("/api/astro/mandir/music", ContentRoutes::music);
        s.get("/api/astro/mandir-gifts", r -> m("success", "true", "data", gifts(r, "mandirGifts")));
        s.post("/api/astro/mandir/send-gift/transaction/details", ContentRoutes::mandirGift);
        s.get("/api/user/mandir/gift/history/{userId}", ContentRoutes::mandirHistory);
    }

    private static Object banners(Req r) {
        List<Map<String, Object>> rows = AstrologerRoutes.seedList(r, "banners", "imageUrl");
        for (Map<String, Object> b : rows) {
            for (String k : new String[]{"bannerRedirectionId", "serialNumber", "rechargeNumber", "rs", "specialOfferCoins", "specialOfferPrice"}) {
                b.put(k, ((Number) b.get(k)).intValue());
            }
            b.putAll(m("bannerStatus", true, "imageName", "", "createdDate", "2024-01-01T00:00:00",
                    "startDateTime", Store.iso(r.st.epoch), "endDateTime", Store.iso(r.st.epoch + 30L * 86_400_000L)));
        }
        return m("success", true, "data", rows);
    }

    private static List<Map<String, Object>> gifts(Req r, String list) {
        List<Map<String, Object>> rows = AstrologerRoutes.seedList(r, list, "imageUrl");
        int order = 1;
        for (Map<String, Object> g : rows) {
            g.putAll(m("priceInCoins", ((Number) g.get("priceInCoins")).intValue(), "displayOrder", order++, "available", true,
                    "deleted", false, "createdDate", "2024-01-01T00:00:00", "updatedDate", "2024-01-01T00:00:00", "isSelected", false));
            g.putIfAbsent("mandirGiftType", "");
        }
        return rows;
    }

    // ---- live sessions ----------------------------------------------------------------------

    private static long start(Req r, JsonObject s) {
        return r.st.epoch + s.get("startsInMinutes").getAsLong() * 60_000L;
    }

    private static long end(Req r, JsonObject s) {
        return start(r, s) + s.get("durationMinutes").getAsLong() * 60_000L;
    }

    /** Whether a seed session of this astrologer is live at the server's current time. */
    static boolean isLive(Req r, String sessionId, int astroId) {
        for (JsonElement e : r.st.list("liveSessions")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("id").getAsString().equals(sessionId) && s.get("astrologerId").getAsInt() == astroId) {
                return start(r, s) <= r.st.now() && r.st.now() < end(r, s);
            }
        }
        return false;
    }

    private static Map<String, Object> session(Req r, JsonObject s) {
        Astro a = r.st.astros.get(s.get("astrologerId").getAsInt());
        String id = s.get("id").getAsString();
        boolean live = start(r, s) <= r.st.now() && r.st.now() < end(r, s);
        return m("id", id, "astrologerId", String.valueOf(a.id), "channelName", String.valueOf(a.id), "name", a.name, "type", "live",
                "startAt", Store.iso(start(r, s)), "startAtUTC", Store.iso(start(r, s)), "endAt", Store.iso(end(r, s)),
                "createdDate", Store.iso(r.st.epoch), "title", s.get("title").getAsString(), "liveTitle", s.get("title").getAsString(),
                "description", s.get("description").getAsString(), "liveImageUrl", r.abs(a.image), "largeImageUrl", r.abs(a.image),
                "astroImageUrl", r.abs(a.image), "astrogyanName", a.name, "astrologerAgoraToken", "agora-live-" + a.id + "-" + id,
                "agoraVoiceCallToken", "agora-voice-" + a.id + "-" + id, "liveStreamSessonId", id,
                "liveStreamSessonCreatedDate", Store.iso(start(r, s)), "uid", a.userId, "active", live, "typeDeepLink", "live");
    }

    private static Object liveSessions(Req r) {
        List<Map<String, Object>> current = new ArrayList<>(), upcoming = new ArrayList<>(), today = new ArrayList<>(),
                tomorrow = new ArrayList<>();
        long now = r.st.now();
        long dayStart = now - Math.floorMod(now, 86_400_000L);
        for (JsonElement e : r.st.list("liveSessions")) {
            JsonObject s = e.getAsJsonObject();
            if (end(r, s) <= now) continue;
            Map<String, Object> row = session(r, s);
            if (start(r, s) <= now) current.add(row);
            else upcoming.add(row);
            if (start(r, s) < dayStart + 86_400_000L) today.add(row);
            else if (start(r, s) < dayStart + 2 * 86_400_000L) tomorrow.add(row);
        }
        return m("success", "true", "message", "", "currentLive", current, "upcomingLive", upcoming,
                "data", m("today", today, "tomorrow", tomorrow));
    }

    private static Object liveTokens(Req r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement e : r.st.list("liveSessions")) {
            JsonObject s = e.getAsJsonObject();
            if (start(r, s) <= r.st.now() && r.st.now() < end(r, s)) rows.add(session(r, s));
        }
        return m("success", "true", "data", rows);
    }

    // ---- live darshan -----------------------------------------------------------------------

    private static Object darshan(Req r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        int darshanId = 1, imageId = 1;
        for (JsonElement e : r.st.list("darshan")) {
            JsonObject d = e.getAsJsonObject();
            List<Map<String, Object>> images = new ArrayList<>();
            for (JsonElement img : d.getAsJsonArray("images")) {
                images.add(m("id", imageId++, "darshanId", darshanId, "image", r.abs(img.getAsString()), "isEnable", true));
            }
            rows.add(m("title", d.get("title").getAsString(), "image", r.abs(d.get("image").getAsString()), "isEnable", true,
                    "weekDay", d.get("weekDay").getAsString(), "images", images, "isSelected", false));
            darshanId++;
        }
        return rows;
    }

    private static Object music(Req r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement e : r.st.list("aartiMusic")) {
            JsonObject a = e.getAsJsonObject();
            rows.add(m("id", a.get("id").getAsInt(), "title", a.get("title").getAsString(), "musicUrl", r.abs(a.get("music").getAsString()),
                    "musicDurationInSeconds", a.get("seconds").getAsInt(), "createdDate", "2024-01-01T00:00:00", "active", true,
                    "credit", a.get("credit").getAsString()));
        }
        return rows;
    }

    /** An offering in the live darshan: its price is debited. */
    private static Object mandirGift(Req r) {
        User u = r.user();
        JsonObject g = AstrologerRoutes.gift(r, "mandirGifts", r.num("mandirGiftItemId", r.num("giftItemId", -1)));
        if (g == null) return m("success", false, "message", "Offering not found");
        int price = g.get("priceInCoins").getAsInt();
        if (r.st.balance(u) < price) return m("success", false, "message", "Insufficient balance, please recharge");
        r.st.debit(u, price, "gift", "Live Darshan");
        AstrologerRoutes.recordGift(r, u, null, g, "mandir", r.arg("liveStreamSessonId", ""));
        return m("success", true, "message", g.get("name").getAsString() + " offered");
    }

    private static Object mandirHistory(Req r) {
        User u = r.userById("userId");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.GiftSend s : r.st.giftSends) {
            if (s.userId != u.id || !s.kind.equals("mandir")) continue;
            rows.add(0, m("astroName", "Live Darshan", "astroImageUrl", "", "giftImageUrl", r.abs(s.giftImage), "giftPrice", s.price,
                    "createdDate", Store.iso(s.created), "userName", u.name));
        }
        return page(rows, r.num("pageNo", 0), r.num("pageSize", 10));
    }
}
