/*
 * Stand-in for the app's backend: sign-in by phone and OTP, token refresh, the user profile and
 * the referral calls (auth host and /api/user, /api/astro/... base-relative paths).
 */
package server;

import static server.BackendServer.m;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.BackendServer.Fail;
import server.BackendServer.Part;
import server.BackendServer.Req;
import server.Store.Token;
import server.Store.User;

final class AuthRoutes {
    private AuthRoutes() {
    }

    static void register(BackendServer s) {
        s.post("/user/loginSignUpByNumber", AuthRoutes::loginSignUp);
        s.post("/V1/user/signUpByNumber", AuthRoutes::loginSignUp);
        s.post("/V1/loginByNumber", AuthRoutes::loginByNumber);
        s.post("/V2/user/matchOtp", AuthRoutes::matchOtp);
        s.post("/V2/user/askForOtp", AuthRoutes::askForOtp);
        s.post("/V1/user/forgotPassword", AuthRoutes::forgotPassword);
        s.post("/V1/user/updatePassword", AuthRoutes::updatePassword);
        s.get("/api/refreshToken", AuthRoutes::refresh);
        s.post("/api/user/saveOrUpdatePlayerId", AuthRoutes::savePlayerId);
        s.get("/api/user/user-profile/{user_id}", r -> profile(r, r.user(), "Profile fetched"));
        s.post("/api/user/edit/user-profile/{user_id}", AuthRoutes::editProfile);
        s.post("/api/user/v1/edit/user-image/{userId}", AuthRoutes::editImage);
        s.get("/api/user/offer", AuthRoutes::offers);
        // referral (relative to the Retrofit base URL .../api/)
        s.post("/api/astro/generate", AuthRoutes::generateReferral);
        s.post("/api/astro/validate", AuthRoutes::validateReferral);
        s.post("/api/astro/update/newUserId", AuthRoutes::validateReferral);
        s.post("/api/astro/total/recharge", AuthRoutes::referralRecharge);
        s.post("/api/astro/newUser/orderStatus", AuthRoutes::referralOrderStatus);
        s.get("/api/astro/user/referralHistory", AuthRoutes::referralHistory);
        s.get("/api/astro/user/referral/totalEarning", AuthRoutes::referralEarning);
        s.post("/api/astro/updateAstroUserAppVersion", r -> m("success", true, "message", "App version saved",
                "nextCallAvailableMin", 0, "nextChatAvailableMin", 0, "nextVideoCallAvailableMin", 0));
    }

    private static Map<String, Object> error(String code, String message) {
        return m("code", code, "message", message);
    }

    /** Sends an OTP; a new number becomes a new user (userSignUp true). */
    private static Object loginSignUp(Req r) {
        String mobile = Store.digits(r.arg("mobile"));
        String cc = Store.digits(r.arg("mobileCountryCode", "91"));
        if (mobile.length() < 6 || mobile.length() > 13) {
            return m("data", m("success", false, "message", "Please enter a valid mobile number", "mobile", mobile,
                    "userSignUp", false, "requestUuid", "", "staticOtpForInternationalUsers", "", "code", "400"),
                    "error", error("400", "Please enter a valid mobile number"));
        }
        Store.Otp otp = r.st.requestOtp(cc, mobile, r.arg("country", ""));
        // Numbers outside India get their code in the answer, which the app fills in itself.
        String staticOtp = cc.equals("91") ? "" : otp.code;
        return m("data", m("success", true, "message", "OTP sent to +" + cc + " " + mobile, "mobile", mobile,
                "userSignUp", otp.signUp, "requestUuid", otp.requestUuid, "staticOtpForInternationalUsers", staticOtp,
                "code", "200"), "error", error("", ""));
    }

    /** Resend: a new OTP for a number that has asked for one, in loginSignUp's shape. */
    private static Object askForOtp(Req r) {
        String mobile = Store.digits(r.arg("mobileNumber"));
        String cc = Store.digits(r.arg("mobileCountryCode", "91"));
        User u = r.st.findUser(cc, mobile);
        if (u == null) {
            return m("data", null, "error", error("400", "Please enter your mobile number again"));
        }
        Store.Otp otp = r.st.requestOtp(cc, mobile, u.country);
        String staticOtp = cc.equals("91") ? "" : otp.code;
        return m("data", m("success", true, "message", "OTP sent to +" + cc + " " + mobile, "mobile", mobile,
                "userSignUp", otp.signUp, "requestUuid", otp.requestUuid, "staticOtpForInternationalUsers", staticOtp,
                "code", "200"), "error", error("", ""));
    }

    /** Forgotten password: an OTP to a registered number; data.uuid is the request id. */
    private static Object forgotPassword(Req r) {
        String mobile = Store.digits(r.arg("mobile"));
        String cc = Store.digits(r.arg("mobileCountryCode", "91"));
        User u = r.st.findUser(cc, mobile);
        if (u == null) throw new Fail(404, "No account with this mobile number");
        Store.Otp otp = r.st.requestOtp(cc, mobile, u.country);
        return m("data", m("uuid", otp.requestUuid, "otherRef", "", "otp", "", "message", "OTP sent to +" + cc + " " + mobile));
    }

    /** Sets a new password after the OTP of that request was matched. */
    private static Object updatePassword(Req r) {
        String password = r.arg("newPassword", "");
        if (!password.equals(r.arg("confirmPassword", ""))) throw new Fail(400, "Passwords do not match");
        if (password.length() < 6) throw new Fail(400, "Password must have at least 6 characters");
        r.st.updatePassword(r.arg("requestUuid", ""), r.arg("verificationToken", ""), password);
        return m("data", m("success", true, "message", "Password updated"));
    }

    private static Object loginByNumber(Req r) {
        String mobile = Store.digits(r.arg("mobile"));
        String cc = Store.digits(r.arg("mobileCountryCode", "91"));
        if (mobile.length() < 6) {
            return m("data", null, "error", error("400", "Please enter a valid mobile number"));
        }
        Store.Otp otp = r.st.requestOtp(cc, mobile, "");
        return m("data", m("success", true, "message", "OTP sent", "mobile", mobile, "requestUuid", otp.requestUuid,
                "uuid", otp.requestUuid, "token", "", "refresh_token", "", "type", "Bearer", "expire_in", 0, "userId", 0,
                "error", error("", "")), "error", error("", ""));
    }

    /** A wrong, partial or expired code is refused with HTTP 400 and the reason in message. */
    private static Object matchOtp(Req r) {
        User u = r.st.matchOtp(r.arg("requestUuid", ""), r.arg("verificationToken", ""), r.arg("mobileCountryCode", ""),
                r.arg("mobileNumber", ""));
        Token t = r.st.issueTokens(u);
        return m("data", m("success", true, "message", "OTP verified", "mobile", u.mobile, "requestUuid", r.arg("requestUuid", ""),
                "tokenDetails", tokenDetails(t), "userDto", userDto(u)), "error", error("", ""));
    }

    private static Map<String, Object> tokenDetails(Token t) {
        return m("token", t.access, "refresh_token", t.refresh, "userId", t.userId, "type", "Bearer",
                "expire_in", 3600, "success", true);
    }

    private static Map<String, Object> userDto(User u) {
        String created = Store.iso(u.created);
        return m("id", u.id, "name", u.name, "mobileNumber", u.mobile, "mobileCountryCode", u.cc, "userUuid", u.uuid,
                "accountStatusId", 1, "astrologer", false, "createdAt", created, "updatedAt", created, "emailVerified", false,
                "mobileVerified", true, "password", "", "passwordChangeRequested", false, "rquestUuid", "");
    }

    /** 401 recovery: a new access token for the refresh token (both reader shapes are sent). */
    private static Object refresh(Req r) {
        Token t = r.st.refresh(r.header("Authorization"));
        Map<String, Object> out = tokenDetails(t);
        out.put("data", List.of(m("token", "Bearer " + t.access, "refresh_token", "Bearer " + t.refresh)));
        return out;
    }

    private static Object savePlayerId(Req r) {
        User u = r.user();
        u.devicePlayerId = r.arg("devicePlayerId", u.devicePlayerId);
        u.fcmToken = r.arg("fcmToken", u.fcmToken);
        return profile(r, u, "Player id saved");
    }

    static Map<String, Object> userData(Req r, User u) {
        return m("id", u.id, "userId", u.id, "userUuid", u.uuid, "name", u.name, "email", u.email, "gender", u.gender,
                "dateOfBirth", u.dob, "birthTime", u.birthTime, "birthLocation", u.birthLocation, "city", u.city,
                "lat", u.lat, "lon", u.lon, "country", u.country, "mobileNumber", u.mobile, "languageId", u.languageId,
                "profilePictureUrl", r.abs(u.picture), "fcmToken", u.fcmToken, "devicePlayerId", u.devicePlayerId,
                "stripeId", u.stripeId, "premiumPlanActive", u.premium != null && u.premium.expires > r.st.now());
    }

    /** UserProfileModel: note "Success" with a capital S, compared with "true" by the app. */
    static Map<String, Object> profile(Req r, User u, String message) {
        int paid = r.st.ordersTaken(u);
        return m("Success", "true", "success", true, "message", message, "data", userData(r, u), "error", error("", ""),
                "checkFirstOrderOrNot", paid == 0, "checkSecondOrderOrNot", paid == 1, "isUserNameChanged", u.nameChanged);
    }

    private static Object editProfile(Req r) {
        User u = r.user();
        String name = r.b("name");
        if (name != null && !name.trim().isEmpty() && !name.trim().equals(u.name)) {
            u.name = name.trim();
            u.nameChanged = true;
        }
        u.email = val(r, "email", u.email);
        u.gender = val(r, "gender", u.gender);
        u.dob = val(r, "dateOfBirth", u.dob);
        u.birthTime = val(r, "birthTime", u.birthTime);
        u.birthLocation = val(r, "birthLocation", u.birthLocation);
        u.city = val(r, "city", u.city);
        u.country = val(r, "country", u.country);
        u.lat = r.dbl("lat", u.lat);
        u.lon = r.dbl("lon", u.lon);
        u.languageId = r.num("languageId", u.languageId);
        u.picture = val(r, "profilePictureUrl", u.picture);
        // A complete profile earns the seed's profile-completion coins once.
        boolean complete = !u.name.isEmpty() && filled(u.dob) && filled(u.gender) && filled(u.birthLocation);
        boolean rewarded = r.st.ledger.stream().anyMatch(t -> t.userId == u.id && t.source.equals("profile_complete"));
        if (complete && !rewarded) {
            r.st.credit(u, r.st.obj("offers").get("profileComplete").getAsDouble(), true, "profile_complete", "");
        }
        return profile(r, u, "Profile updated successfully");
    }

    private static boolean filled(String s) {
        return s != null && !s.isEmpty();
    }

    private static String val(Req r, String key, String old) {
        String v = r.b(key);
        return v == null ? old : v;
    }

    /** Stores the single uploaded file and serves it back under /media/users/... */
    private static Object editImage(Req r) {
        User u = r.user();
        for (Part p : r.parts()) {
            if (p.filename == null || p.data.length == 0) continue;
            String path = "/media/users/" + u.id + "-" + r.st.nextId() + ".jpg";
            r.st.uploads.put(path, p.data);
            u.picture = path.substring(1);
            return m("success", true, "message", "Profile image updated", "profilePicUrl", r.abs(u.picture));
        }
        return m("success", false, "message", "No image received", "profilePicUrl", r.abs(u.picture));
    }

    private static Object offers(Req r) {
        r.user();
        Map<String, Object> out = m("success", true);
        r.st.obj("offers").entrySet().forEach(e -> out.put(e.getKey(), e.getValue().getAsInt()));
        return out;
    }

    // ---- referral -----------------------------------------------------------------------------

    private static Map<String, Object> referral(boolean ok, String code, String message) {
        return m("success", ok, "referralCode", code == null ? "" : code, "message", message);
    }

    private static Object generateReferral(Req r) {
        User u = r.userById("userId");
        if (u.referralCode == null) {
            u.referralCode = "REF" + Integer.toString(u.id * 7919 + 1000, 36).toUpperCase();
            r.st.referralCodes.put(u.referralCode, u.id);
        }
        return referral(true, u.referralCode, "Referral code generated");
    }

    /** A new user enters a friend's code: both get the sign-up reward once. */
    private static Object validateReferral(Req r) {
        String code = r.arg("refCode", "").trim().toUpperCase();
        Integer owner = r.st.referralCodes.get(code);
        User newUser = r.st.users.get(r.num("newUserId", -1));
        if (owner == null) return referral(false, code, "Invalid referral code");
        if (newUser == null) return referral(true, code, "Referral code is valid");
        if (owner == newUser.id) return referral(false, code, "You cannot use your own referral code");
        if (newUser.referredBy != null) return referral(false, code, "A referral code was already applied");
        newUser.referredBy = owner;
        double reward = r.st.obj("referral").get("signupReward").getAsDouble();
        r.st.credit(r.st.users.get(owner), reward, true, "referral", "");
        r.st.credit(newUser, reward, true, "referral", "");
        return referral(true, code, "Referral applied");
    }

    /** The referred user's first recharge rewards the referrer once. */
    private static Object referralRecharge(Req r) {
        User newUser = r.userById("newUserId");
        User oldUser = r.st.users.get(r.num("oldUserId", newUser.referredBy == null ? -1 : newUser.referredBy));
        if (oldUser == null || newUser.referredBy == null || newUser.referredBy != oldUser.id) {
            return referral(false, "", "No referral between these users");
        }
        if (!r.st.hasRecharged(newUser)) return referral(false, "", "No recharge yet");
        boolean paid = r.st.ledger.stream().anyMatch(t -> t.userId == oldUser.id && t.source.equals("referral_first_recharge")
                && t.astroName.equals(String.valueOf(newUser.id)));
        if (paid) return referral(false, "", "Reward already given");
        r.st.credit(oldUser, r.st.obj("referral").get("firstRechargeReward").getAsDouble(), true, "referral_first_recharge",
                String.valueOf(newUser.id));
        return referral(true, "", "Referral reward credited");
    }

    private static Object referralOrderStatus(Req r) {
        User u = r.userById("newUserId");
        boolean ordered = r.st.paidOrders(u) > 0;
        return referral(ordered, "", ordered ? "Order completed" : "No completed order yet");
    }

    private static Object referralHistory(Req r) {
        User u = r.userById("userId");
        List<Map<String, Object>> list = new ArrayList<>();
        int done = 0;
        for (User other : r.st.users.values()) {
            if (other.referredBy == null || other.referredBy != u.id) continue;
            boolean deposit = r.st.hasRecharged(other);
            if (deposit) done++;
            String mob = other.mobile;
            String masked = mob.length() > 4 ? "X".repeat(mob.length() - 4) + mob.substring(mob.length() - 4) : mob;
            list.add(m("maskedMobile", masked, "signupDone", true, "depositDone", deposit));
        }
        return m("success", true, "referrals", list, "successfulReferralCount", done);
    }

    private static Object referralEarning(Req r) {
        User u = r.userById("userId");
        double sum = 0;
        for (Store.Txn t : r.st.ledger) if (t.userId == u.id && t.type.equals("cr") && t.source.startsWith("referral")) sum += t.amount;
        return m("success", true, "userReferralTotalEarning", Store.round(sum));
    }
}
