/*
 * Stand-in for the app's backend: the in-memory state behind the local replacement server
 * (users, OTPs and tokens, astrologers from the seed, the wallet ledger, orders, recharges,
 * follows, blocks, reviews, gifts, referrals, premium plans). Also the hooks a test uses to play
 * the astrologer.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

import server.BackendServer.Fail;

public final class Store {
    static final String IN_PROGRESS = "in-progress", COMPLETED = "COMPLETED", MISSED = "missed";
    private static final SecureRandom RANDOM = new SecureRandom();

    JsonObject seed;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Otp> otps = new HashMap<>();             // requestUuid -> OTP request
    final Map<String, String> lastOtp = new HashMap<>();       // phone key -> last code sent
    final Map<String, Otp> matchedOtps = new HashMap<>();      // requestUuid -> matched OTP request
    final Map<String, Token> tokens = new HashMap<>();         // access token -> user
    final Map<String, Integer> refreshTokens = new HashMap<>(); // refresh token -> user id
    final Map<Integer, Astro> astros = new LinkedHashMap<>();
    final List<Txn> ledger = new ArrayList<>();
    final Map<Integer, Order> orders = new LinkedHashMap<>();
    final Map<Integer, Recharge> recharges = new LinkedHashMap<>();
    final Set<String> follows = new LinkedHashSet<>();          // "userId:astroId"
    final Map<String, String> blocks = new LinkedHashMap<>();   // "userId:astroId" -> reason
    final Set<String> likes = new LinkedHashSet<>();            // "userId:postId"
    final List<Map<String, Object>> reports = new ArrayList<>();
    final List<Map<String, Object>> notifyRequests = new ArrayList<>();
    final List<Map<String, Object>> notifications = new ArrayList<>();
    final List<GiftSend> giftSends = new ArrayList<>();
    final List<ServiceOrder> serviceOrders = new ArrayList<>();
    final Set<Integer> claimedOrders = new LinkedHashSet<>();    // order ids whose cashback was claimed
    final Map<String, Integer> referralCodes = new HashMap<>(); // code -> owner user id
    final Map<String, byte[]> uploads = new HashMap<>();        // /media/... -> bytes
    private int seq = 1000;
    /** When the state was (re)loaded: the seed's live-session times count from here. */
    long epoch;

    /** How long a phone-bridge call lasts before it completes itself (no client reports its end). */
    public volatile int callSeconds = 120;
    /** An order request the astrologer has not accepted within this time is missed. */
    public volatile int requestTimeoutSeconds = 300;

    Store(JsonObject seed) {
        reset(seed);
    }

    // ---- seed -------------------------------------------------------------------------------

    /**
     * Reads stubs/server/seed.json: from the system property backend.seed if set, else found by
     * walking up from the working directory and from the compiled classes' location.
     */
    public static JsonObject loadSeed() {
        try {
            String prop = System.getProperty("backend.seed");
            if (prop != null) return parse(Files.readString(Paths.get(prop)));
            for (Path start : new Path[]{Paths.get(System.getProperty("user.dir")), classDir()}) {
                for (Path p = start == null ? null : start.toAbsolutePath(); p != null; p = p.getParent()) {
                    Path f = p.resolve("stubs/server/seed.json");
                    if (Files.isRegularFile(f)) return parse(Files.readString(f));
                }
            }
            try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
                if (in != null) return parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("Backend stand-in: cannot read seed.json", e);
        }
        throw new IllegalStateException("Backend stand-in: stubs/server/seed.json not found (set -Dbackend.seed=...)");
    }

    private static Path classDir() {
        try {
            return Paths.get(Store.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        } catch (Exception e) {
            return null;
        }
    }

    private static JsonObject parse(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    synchronized void reset(JsonObject seed) {
        this.seed = seed;
        users.clear(); otps.clear(); lastOtp.clear(); matchedOtps.clear(); tokens.clear(); refreshTokens.clear();
        astros.clear(); ledger.clear(); orders.clear(); recharges.clear(); follows.clear();
        blocks.clear(); likes.clear(); reports.clear(); notifyRequests.clear(); notifications.clear();
        giftSends.clear(); serviceOrders.clear(); claimedOrders.clear(); referralCodes.clear(); uploads.clear();
        seq = 1000;
        epoch = System.currentTimeMillis();
        for (JsonElement e : seed.getAsJsonArray("astrologers")) {
            Astro a = new Astro(e.getAsJsonObject());
            astros.put(a.id, a);
        }
    }

    JsonArray list(String name) {
        JsonArray a = seed.getAsJsonArray(name);
        return a == null ? new JsonArray() : a;
    }

    JsonObject obj(String name) {
        JsonObject o = seed.getAsJsonObject(name);
        return o == null ? new JsonObject() : o;
    }

    int nextId() {
        return ++seq;
    }

    // ---- time -------------------------------------------------------------------------------

    long now() {
        return System.currentTimeMillis();
    }

    static String iso(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    /** Time-driven changes: phone calls complete themselves; unanswered requests become missed. */
    synchronized void tick() {
        long now = now();
        for (Order o : orders.values()) {
            if (!o.status.equals(IN_PROGRESS)) continue;
            long age = (now - o.created) / 1000;
            if (o.type.equals("call") && age >= Math.min(callSeconds, o.maxSeconds)) {
                finish(o, Math.min(callSeconds, o.maxSeconds), false);
            } else if ((o.type.equals("chat") || o.type.equals("video")) && o.accepted == 0 && age >= requestTimeoutSeconds) {
                o.status = MISSED;
                o.ended = now;
            } else if ((o.type.equals("chat") || o.type.equals("video")) && o.accepted > 0
                    && (now - o.accepted) / 1000 >= o.maxSeconds + 60) {
                finish(o, o.maxSeconds, false);
            }
        }
    }

    /** An astrologer by id, or by the user id of its account (the app sends either). */
    Astro astro(int id) {
        Astro a = astros.get(id);
        if (a == null) for (Astro x : astros.values()) if (x.userId == id) a = x;
        return a;
    }

    // ---- users, OTP, tokens -----------------------------------------------------------------

    static String phoneKey(String cc, String mobile) {
        return digits(cc) + ":" + digits(mobile);
    }

    static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    User findUser(String cc, String mobile) {
        for (User u : users.values()) if (phoneKey(u.cc, u.mobile).equals(phoneKey(cc, mobile))) return u;
        return null;
    }

    /** Creates the user on first login and sends a fresh random 6-digit OTP. */
    synchronized Otp requestOtp(String cc, String mobile, String country) {
        boolean signUp = false;
        User u = findUser(cc, mobile);
        if (u == null) {
            signUp = true;
            u = new User();
            u.id = nextId();
            u.uuid = UUID.randomUUID().toString();
            u.cc = digits(cc);
            u.mobile = digits(mobile);
            u.country = country == null ? "" : country;
            u.created = now();
            users.put(u.id, u);
        }
        Otp otp = new Otp();
        otp.requestUuid = UUID.randomUUID().toString();
        otp.userId = u.id;
        otp.code = String.format("%06d", RANDOM.nextInt(1_000_000));
        otp.expires = now() + 10 * 60_000L;
        otp.signUp = signUp || !u.verified;
        otps.put(otp.requestUuid, otp);
        lastOtp.put(phoneKey(u.cc, u.mobile), otp.code);
        lastOtp.put(":" + u.mobile, otp.code);
        if (Boolean.getBoolean("backend.printOtp")) System.out.println("OTP for +" + u.cc + " " + u.mobile + ": " + otp.code);
        return otp;
    }

    /** The OTP last sent to a phone: "9876543210", "919876543210" or "+91 98765 43210". */
    public synchronized String otpFor(String phone) {
        String d = digits(phone);
        String code = lastOtp.get(":" + d);
        if (code != null) return code;
        for (User u : users.values()) if ((u.cc + u.mobile).equals(d)) return lastOtp.get(":" + u.mobile);
        return null;
    }

    /** Checks the code of an OTP request; on success the request is used up and tokens issued. */
    synchronized User matchOtp(String requestUuid, String code, String cc, String mobile) {
        Otp otp = otps.get(requestUuid);
        if (otp == null) {
            User u = findUser(cc, mobile);
            for (Otp o : otps.values()) if (u != null && o.userId == u.id) otp = o;
        }
        if (otp == null || otp.expires < now()) throw new Fail(400, "OTP expired, please request a new one");
        if (!otp.code.equals(digits(code))) throw new Fail(400, "Invalid OTP");
        otps.remove(otp.requestUuid);
        matchedOtps.put(otp.requestUuid, otp);
        User u = users.get(otp.userId);
        u.verified = true;
        return u;
    }

    /** A new password for the user of a matched OTP request, once per request. */
    synchronized void updatePassword(String requestUuid, String code, String password) {
        Otp otp = matchedOtps.get(requestUuid);
        if (otp == null || !otp.code.equals(digits(code))) throw new Fail(400, "Please verify the OTP first");
        matchedOtps.remove(requestUuid);
        users.get(otp.userId).password = password;
    }

    synchronized Token issueTokens(User u) {
        Token t = new Token();
        t.userId = u.id;
        t.access = "at-" + UUID.randomUUID();
        t.refresh = "rt-" + UUID.randomUUID();
        t.expires = now() + 3600_000L;
        tokens.put(t.access, t);
        refreshTokens.put(t.refresh, u.id);
        return t;
    }

    static String bare(String header) {
        if (header == null) return "";
        String h = header.trim();
        return h.regionMatches(true, 0, "Bearer ", 0, 7) ? h.substring(7).trim() : h;
    }

    synchronized User userForToken(String header) {
        Token t = tokens.get(bare(header));
        if (t == null) throw new Fail(401, "Full authentication is required to access this resource");
        if (t.expires <= now()) throw new Fail(401, "Token expired");
        return users.get(t.userId);
    }

    /**
     * A new access token for a refresh token. The refresh token stays the same, because one of the
     * app's two refresh readers keeps the refresh token it already has.
     */
    synchronized Token refresh(String header) {
        String refresh = bare(header);
        Integer id = refreshTokens.get(refresh);
        if (id == null) throw new Fail(401, "Invalid refresh token");
        Token t = new Token();
        t.userId = id;
        t.access = "at-" + UUID.randomUUID();
        t.refresh = refresh;
        t.expires = now() + 3600_000L;
        tokens.put(t.access, t);
        return t;
    }

    /** Every access token issued so far now answers 401 (the refresh tokens stay valid). */
    public synchronized void expireTokens() {
        for (Token t : tokens.values()) t.expires = 0;
    }

    // ---- wallet -----------------------------------------------------------------------------

    double actual(User u) {
        double s = 0;
        for (Txn t : ledger) if (t.userId == u.id && t.coinType.equals("ACTUAL")) s += t.type.equals("cr") ? t.amount : -t.amount;
        return round(s);
    }

    double promo(User u) {
        double s = 0;
        for (Txn t : ledger) if (t.userId == u.id && t.coinType.equals("PROMO")) s += t.type.equals("cr") ? t.amount : -t.amount;
        return round(s);
    }

    double balance(User u) {
        return round(actual(u) + promo(u));
    }

    static double round(double d) {
        return Math.round(d * 100) / 100.0;
    }

    synchronized void credit(User u, double amount, boolean promoCoins, String source, String astroName) {
        if (amount <= 0) return;
        add(u, amount, "cr", promoCoins ? "PROMO" : "ACTUAL", source, astroName);
    }

    /** Debits up to the balance, promo coins after actual ones; returns what was taken. */
    synchronized double debit(User u, double amount, String source, String astroName) {
        double fromActual = Math.min(Math.max(0, actual(u)), amount);
        double fromPromo = Math.min(Math.max(0, promo(u)), amount - fromActual);
        if (fromActual > 0) add(u, fromActual, "dr", "ACTUAL", source, astroName);
        if (fromPromo > 0) add(u, fromPromo, "dr", "PROMO", source, astroName);
        return round(fromActual + fromPromo);
    }

    private void add(User u, double amount, String type, String coinType, String source, String astroName) {
        Txn t = new Txn();
        t.id = nextId();
        t.userId = u.id;
        t.amount = round(amount);
        t.type = type;
        t.coinType = coinType;
        t.source = source;
        t.astroName = astroName == null ? "" : astroName;
        t.created = now();
        ledger.add(t);
        t.actualAfter = actual(u);
        t.promoAfter = promo(u);
    }

    /** Test hook: credits coins to a user, as an admin reward (txnSource "reward"). */
    public synchronized void grantReward(int userId, double amount) {
        credit(users.get(userId), amount, false, "reward", "");
    }

    boolean hasRecharged(User u) {
        for (Recharge r : recharges.values()) if (r.userId == u.id && r.status.equals(COMPLETED)) return true;
        return false;
    }

    int completedRecharges(User u) {
        int n = 0;
        for (Recharge r : recharges.values()) if (r.userId == u.id && r.status.equals(COMPLETED)) n++;
        return n;
    }

    // ---- orders -----------------------------------------------------------------------------

    int paidOrders(User u) {
        int n = 0;
        for (Order o : orders.values()) if (o.userId == u.id && o.status.equals(COMPLETED) && !o.deductionType.equals("FREE")) n++;
        return n;
    }

    /** The orders the first- and second-order offers count: the completed paid ones and a used free one. */
    int ordersTaken(User u) {
        return paidOrders(u) + (u.freeUsed ? 1 : 0);
    }

    Order openOrderOfUser(User u) {
        for (Order o : orders.values()) if (o.userId == u.id && o.status.equals(IN_PROGRESS) && !o.type.equals("live")) return o;
        return null;
    }

    Order openOrderOfAstro(Astro a) {
        for (Order o : orders.values()) if (o.astroId == a.id && o.status.equals(IN_PROGRESS) && !o.type.equals("live")) return o;
        return null;
    }

    /** Seconds until the astrologer's current order ends at the latest (0 when free). */
    int busySeconds(Astro a) {
        Order o = openOrderOfAstro(a);
        if (o == null) return 0;
        long start = o.accepted > 0 ? o.accepted : o.created;
        return (int) Math.max(60, o.maxSeconds - (now() - start) / 1000);
    }

    /** Per-minute price for this user: first/second-order offer prices when the astrologer takes part. */
    double rateFor(User u, Astro a, String type) {
        JsonObject fp = obj("firstOrderPrice");
        int taken = ordersTaken(u);
        String key = type.equals("chat") ? "ChatOrderPrice" : type.equals("video") ? "VideoCallOrderPrice" : "CallOrderPrice";
        if (a.firstOrder && taken == 0 && fp.has(Character.toLowerCase(key.charAt(0)) + key.substring(1))) {
            return fp.get(Character.toLowerCase(key.charAt(0)) + key.substring(1)).getAsDouble();
        }
        if (a.firstOrder && taken == 1 && fp.has("second" + key)) return fp.get("second" + key).getAsDouble();
        return a.rate(type);
    }

    /**
     * Creates an order after the checks the app expects as HTTP 200 with success:false: the
     * astrologer offline or busy, the user in another order, or a balance below one minute.
     */
    synchronized Order createOrder(User u, Astro a, String type, String deductionType, double rate, int fixedMinutes) {
        if (u == null || a == null) throw new Fail(400, "Unknown user or astrologer");
        if (blocks.containsKey(u.id + ":" + a.id)) throw new Refusal("You have blocked this astrologer", false, false);
        Order mine = openOrderOfUser(u);
        if (mine != null) throw new Refusal("You already have an order in progress", false, true);
        if (openOrderOfAstro(a) != null) throw new Refusal(a.name + " is busy in another consultation", true, false);
        if (!a.online) throw new Refusal(a.name + " is offline right now", false, false);
        Order o = new Order();
        o.id = nextId();
        o.type = type;
        o.deductionType = deductionType;
        o.userId = u.id;
        o.astroId = a.id;
        o.rate = rate;
        o.created = now();
        o.status = IN_PROGRESS;
        if (deductionType.equals("FREE")) {
            JsonObject fp = obj("firstOrderPrice");
            String k = type.equals("chat") ? "freeChatOrderMinutes" : "freeCallOrderMinutes";
            o.maxSeconds = (fp.has(k) ? fp.get(k).getAsInt() : 5) * 60;
        } else if (fixedMinutes > 0) {
            if (balance(u) < rate) throw new Refusal("Insufficient balance, please recharge", false, false);
            o.maxSeconds = fixedMinutes * 60;
        } else {
            if (balance(u) < rate) throw new Refusal("Minimum balance of 1 minute (" + rate + ") is required to start", false, false);
            o.maxSeconds = (int) (balance(u) / rate) * 60;
            // The first-order offer price holds for the offer's minutes only.
            JsonObject fp = obj("firstOrderPrice");
            if (a.firstOrder && ordersTaken(u) == 0 && fp.has("firstOrderMinutes")) {
                o.maxSeconds = Math.min(o.maxSeconds, fp.get("firstOrderMinutes").getAsInt() * 60);
            }
        }
        o.fixedMinutes = fixedMinutes;
        orders.put(o.id, o);
        return o;
    }

    /** Ends an order and debits it: rate x started minutes (a package's price for fixed ones). */
    synchronized Order finish(Order o, int seconds, boolean byAstrologer) {
        if (o.status.equals(COMPLETED)) return o;
        User u = users.get(o.userId);
        Astro a = astros.get(o.astroId);
        o.durationSeconds = Math.max(0, Math.min(seconds, o.maxSeconds > 0 ? o.maxSeconds : seconds));
        // An order that ends before any time was used never took place: missed, nothing debited.
        o.status = o.durationSeconds > 0 ? COMPLETED : MISSED;
        o.ended = now();
        o.endedByAstrologer = byAstrologer;
        if (!o.deductionType.equals("FREE") && o.durationSeconds > 0) {
            double due = o.fixedMinutes > 0 ? o.rate : o.rate * Math.ceil(o.durationSeconds / 60.0);
            String source = o.type.equals("video") ? "videocall" : o.type.equals("live") ? "livecall"
                    : o.deductionType.equals("EMERGENCY_CALL") ? "emergency_call" : o.type;
            o.amount = debit(u, due, source, a == null ? "" : a.name);
        }
        if (a != null && o.durationSeconds > 0) a.completedOrders++;
        return o;
    }

    // ---- test hooks for playing the astrologer -----------------------------------------------

    /** The astrologer goes online or offline. */
    public synchronized void setOnline(int astroId, boolean online) {
        astros.get(astroId).online = online;
    }

    /** The astrologer accepts a chat/video request (the session clock starts). */
    public synchronized void acceptOrder(int orderId) {
        Order o = orders.get(orderId);
        if (o.accepted == 0) o.accepted = now();
    }

    /** The astrologer ends an order after the given seconds; the user is debited. */
    public synchronized void completeOrder(int orderId, int seconds) {
        finish(orders.get(orderId), seconds, true);
    }

    /** The newest order of a user (or null). */
    public synchronized Order latestOrder(int userId) {
        Order last = null;
        for (Order o : orders.values()) if (o.userId == userId) last = o;
        return last;
    }

    public synchronized User userByPhone(String phone) {
        String d = digits(phone);
        for (User u : users.values()) if (u.mobile.equals(d) || (u.cc + u.mobile).equals(d)) return u;
        return null;
    }

    public synchronized double balanceOf(int userId) {
        return balance(users.get(userId));
    }

    // ---- records ------------------------------------------------------------------------------

    public static final class User {
        public int id;
        public String uuid, cc = "", mobile = "", country = "", name = "", picture = "", fcmToken = "", devicePlayerId = "",
                stripeId = "", password = "";
        /** Profile fields the user has never sent are null, and answered as null. */
        public String email, gender, dob, birthTime, birthLocation, city;
        public double lat, lon;
        public int languageId = 1;
        public boolean verified, nameChanged, freeUsed;
        public long created, lastSpin;
        public String referralCode;
        public Integer referredBy;
        public Premium premium;
    }

    static final class Otp {
        String requestUuid, code;
        int userId;
        long expires;
        boolean signUp;
    }

    static final class Token {
        String access, refresh;
        int userId;
        long expires;
    }

    static final class Txn {
        int id, userId;
        double amount, actualAfter, promoAfter;
        String type, coinType, source, astroName;
        long created;
    }

    public static final class Order {
        public int id, userId, astroId, maxSeconds, durationSeconds, fixedMinutes;
        public String type, deductionType, status, channelUrl = "", agoraToken = "", channelName = "", liveSessionId = "";
        public double rate, amount;
        public long created, accepted, ended;
        public boolean rated, endedByAstrologer;
        public Map<String, String> details = new LinkedHashMap<>();
    }

    static final class Recharge {
        int id, userId, gatewayId;
        String productId, method, transactionId, token, status, kind = "wallet";
        double amount, coins, tax;
        long created;
    }

    static final class GiftSend {
        int id, userId, astroId, giftId, price;
        String kind, sessionId, giftName, giftImage;
        long created;
    }

    static final class ServiceOrder {
        int id, userId, gatewayId;
        String kind, name, status, transactionId, notes, dob, birthTime, birthPlace, gender, userName, razorPayOrderId;
        double amount, amountAfterTax, tax, taxPercentage;
        long created;
    }

    static final class Premium {
        String name;
        double amount, cashbackPercent, totalAfterTax;
        long started, expires;
    }

    /** An astrologer from the seed, with its live state. */
    public static final class Astro {
        final JsonObject seed;
        public final int id, userId;
        final String uuid, name, image, tag;
        public boolean online;
        final boolean chat, call, video, emergency, international, recommended, firstOrder, free;
        final double price, callPrice, videoPrice, emergencyRate, liveRate, discount;
        int followers, completedOrders;
        final List<Map<String, Object>> reviews = new ArrayList<>();

        Astro(JsonObject s) {
            seed = s;
            id = s.get("id").getAsInt();
            userId = s.get("userId").getAsInt();
            uuid = s.get("uuid").getAsString();
            name = s.get("firstName").getAsString();
            image = s.get("image").getAsString();
            tag = s.has("tag") ? s.get("tag").getAsString() : "";
            online = s.get("online").getAsBoolean();
            chat = flag(s, "chat");
            call = flag(s, "call");
            video = flag(s, "videoCall");
            emergency = flag(s, "emergencyCall");
            international = flag(s, "international");
            recommended = flag(s, "recommended");
            firstOrder = flag(s, "firstOrder");
            free = flag(s, "free");
            price = s.get("price").getAsDouble();
            callPrice = s.get("callPrice").getAsDouble();
            videoPrice = s.get("videoCallPrice").getAsDouble();
            emergencyRate = s.get("emergencyCallRate").getAsDouble();
            liveRate = s.get("callRateInLive").getAsDouble();
            discount = s.has("discountPercent") ? s.get("discountPercent").getAsDouble() : 0;
            followers = s.get("followers").getAsInt();
            completedOrders = s.get("completedOrders").getAsInt();
            for (JsonElement e : s.getAsJsonArray("reviews")) {
                JsonObject r = e.getAsJsonObject();
                reviews.add(BackendServer.m("userName", r.get("userName").getAsString(), "userImageURL", "",
                        "rating", r.get("rating").getAsInt(), "description", r.get("description").getAsString(),
                        "createdDate", r.get("createdDate").getAsString(), "astrologerResponse",
                        r.has("astrologerResponse") ? r.get("astrologerResponse").getAsString() : ""));
            }
        }

        boolean broadcast() {
            return flag(seed, "broadcast");
        }

        private static boolean flag(JsonObject s, String k) {
            return s.has(k) && s.get(k).getAsBoolean();
        }

        /** The price per minute after the astrologer's discount. */
        double rate(String type) {
            double base = type.equals("chat") ? price : type.equals("video") || type.equals("videocall") ? videoPrice
                    : type.equals("emergency") ? emergencyRate : type.equals("live") ? liveRate : callPrice;
            return round(base * (1 - discount / 100.0));
        }

        double before(String type) {
            return type.equals("chat") ? price : type.equals("video") || type.equals("videocall") ? videoPrice : callPrice;
        }

        boolean offers(String type) {
            return type.equals("chat") ? chat : type.equals("call") ? call : type.startsWith("video") ? video : true;
        }

        double rating() {
            if (reviews.isEmpty()) return 0;
            double s = 0;
            for (Map<String, Object> r : reviews) s += ((Number) r.get("rating")).doubleValue();
            return Math.round(s / reviews.size() * 10) / 10.0;
        }

        List<Integer> ids(String key) {
            List<Integer> out = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray(key)) out.add(e.getAsInt());
            return out;
        }
    }

    /** A business refusal: answered as HTTP 200 with success:false and the busy flags. */
    static final class Refusal extends RuntimeException {
        final boolean astroBusy, userBusy;

        Refusal(String message, boolean astroBusy, boolean userBusy) {
            super(message);
            this.astroBusy = astroBusy;
            this.userBusy = userBusy;
        }
    }
}
