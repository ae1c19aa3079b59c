package com.syrevo.app.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syrevo.app.android.liveAgora.ApplicationClass;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.BackendServer;

import org.robolectric.shadows.ShadowDialog;

/**
 * Area 05 test support: the backend stand-in, a user signed in through its OTP endpoints and the
 * app's own preference keys, the astrologer's profile keys the order screens read, and waiting for
 * the answers that arrive on the main looper.
 */
public final class OrderFlowSupport {
    public static final String DB = "https://realtime-db.example/";
    public static final int ASTRO = 105;
    public static BackendServer server;
    public static int userId;

    private OrderFlowSupport() {
    }

    public static void start(Application app) throws Exception {
        if (server == null || BackendServer.current() != server) server = BackendServer.start(0);
        BackendServer.reset();
        System.setProperty("app.backend.url", server.url());
        FirebaseDatabase.resetForTests();
        // The SDK start-up (Firestore for the chat log) runs 1 s after the process starts, before
        // any user reaches an order: run it now as DelayedStartupCheck would.
        if (app instanceof ApplicationClass && ApplicationClass.getStartupTriggered((ApplicationClass) app).compareAndSet(false, true)) {
            ((ApplicationClass) app).runStartup();
        }
        signIn(app, "9876543210");
    }

    public static void finish() {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) d.dismiss();
        AppDialogs.INSTANCE.clearDialogReference();
    }

    private static JsonObject post(String path, JsonObject body) throws Exception {
        Request req = new Request.Builder().url(server.url() + path)
                .post(RequestBody.create(body.toString(), MediaType.get("application/json"))).build();
        try (Response r = new OkHttpClient().newCall(req).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    /** Signs the number in as the OTP screen does and stores what the app keeps of it. */
    public static void signIn(Application app, String mobile) throws Exception {
        JsonObject ask = new JsonObject();
        ask.addProperty("mobile", mobile);
        ask.addProperty("mobileCountryCode", "91");
        String requestUuid = post("user/loginSignUpByNumber", ask).getAsJsonObject("data").get("requestUuid").getAsString();
        JsonObject match = new JsonObject();
        match.addProperty("requestUuid", requestUuid);
        match.addProperty("verificationToken", BackendServer.otpFor(mobile));
        match.addProperty("mobileCountryCode", "91");
        match.addProperty("mobileNumber", mobile);
        JsonObject data = post("V2/user/matchOtp", match).getAsJsonObject("data");
        JsonObject tokens = data.getAsJsonObject("tokenDetails");
        JsonObject user = data.getAsJsonObject("userDto");
        userId = user.get("id").getAsInt();
        // The profile the stored user_details describe (name already given) is on the backend too.
        server.store().userByPhone(mobile).name = "Ravi";
        server.store().userByPhone(mobile).nameChanged = true;
        SharedPreferenceUtil prefs = new SharedPreferenceUtil(app);
        prefs.putString("token", "Bearer " + tokens.get("token").getAsString());
        prefs.putString("refresh_token", "Bearer " + tokens.get("refresh_token").getAsString());
        prefs.putString("user_id", String.valueOf(userId));
        prefs.putString("user_uuid_api", user.get("userUuid").getAsString());
        prefs.putString("user_name", "Ravi");
        prefs.putString("mobileNumber", mobile);
        prefs.putString("country_name", "India");
        prefs.putString("user_details", "{\"data\":{\"name\":\"Ravi\",\"dateOfBirth\":\"5-01-1990\",\"birthTime\":\"10:30 AM\","
                + "\"gender\":\"Male\",\"city\":\"Delhi\",\"lat\":28.61,\"lon\":77.2},\"isUserNameChanged\":true}");
        prefs.commit2();
    }

    /** What the astrologer's profile stores before its order buttons run (price per minute). */
    public static void viewAstrologer(Application app, int price) {
        SharedPreferenceUtil prefs = new SharedPreferenceUtil(app);
        prefs.putString("astrologer_id", String.valueOf(ASTRO));
        prefs.putString("astro_uuid_api", "astro-105-rohan");
        prefs.putString("astrologer_name", "Rohan Kulkarni");
        prefs.putString("astrologer_image", "");
        prefs.putInt("astrologer_price_int", price);
        prefs.putString("astrologer_screen", "AstrologerDetail");
        prefs.commit2();
    }

    /** Idles the main looper until the condition holds (network answers come on other threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("condition not met");
    }

    /** The value at a path of the database the order screens and listeners share. */
    public static Object read(String path) throws InterruptedException {
        AtomicReference<Object> value = new AtomicReference<>();
        AtomicReference<Boolean> done = new AtomicReference<>(false);
        FirebaseDatabase.getInstance(DB).getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value.set(snapshot.getValue());
                done.set(true);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                done.set(true);
            }
        });
        await(done::get);
        return value.get();
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }
}
