package com.syrevo.app.android;

import android.provider.Settings;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;

import java.io.IOException;
import java.io.UncheckedIOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

/**
 * The tests' one backend start and sign-in: the backend stand-in, started (or the running one
 * reused) with its seed data reloaded and the app pointed at it, the Firebase stand-ins emptied,
 * and a user signed in through the backend's login and OTP routes as the OTP screen signs one in,
 * the session kept under the app's own preference keys.
 */
public final class TestSignIn {
    public static BackendServer server;
    /** The signed-in user's id and access token ("Bearer ..."), as the app stores them. */
    public static int userId;
    public static String token = "";

    private static final OkHttpClient HTTP = new OkHttpClient();

    private TestSignIn() {
    }

    /**
     * Starts the backend stand-in on a free port (or reuses the running one) with its seed data
     * reloaded, points the app at it, empties the Firebase stand-ins and forgets the dialog a
     * screen of an earlier test kept open.
     */
    public static BackendServer startBackend() {
        try {
            if (server == null || BackendServer.current() != server) server = BackendServer.start(0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        BackendServer.reset();
        System.setProperty("app.backend.url", server.url());
        token = "";
        // A device always has an ANDROID_ID (the login sends it as deviceId); Robolectric's has none.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        FirebaseDatabase.resetForTests();
        FirebaseFirestore.resetForTests();
        FirebaseAuth.resetForTests();
        FirebaseRemoteConfig.resetForTests();
        FirebaseMessaging.resetForTests();
        forgetDialogs();
        return server;
    }

    public static void stopBackend() {
        if (server != null) server.stop();
        server = null;
    }

    /**
     * AppDialogs and DialogBoxError show nothing while their one kept dialog is showing; a dialog
     * an earlier test left open (on a screen now gone) is forgotten.
     */
    private static void forgetDialogs() {
        for (Class<?> holder : new Class<?>[] {com.syrevo.app.android.utilities.AppDialogs.class,
                com.syrevo.app.android.utilities.DialogBoxError.class}) {
            try {
                java.lang.reflect.Field field = holder.getDeclaredField("dialogE");
                field.setAccessible(true);
                field.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Signs the phone number in (the OTP from the stand-in) and stores the session as the OTP
     * screen does: user_id, token, refresh_token and user_uuid_api. Returns the user id.
     */
    public static int signIn(String phone) {
        token = "";
        JsonObject sent = call("POST", "user/loginSignUpByNumber",
                "{\"mobile\":\"" + phone + "\",\"mobileCountryCode\":\"91\",\"country\":\"India\"}");
        String requestUuid = sent.getAsJsonObject("data").get("requestUuid").getAsString();
        JsonObject data = call("POST", "V2/user/matchOtp",
                "{\"requestUuid\":\"" + requestUuid + "\",\"verificationToken\":\"" + BackendServer.otpFor(phone)
                        + "\",\"mobileCountryCode\":\"91\",\"mobileNumber\":\"" + phone + "\"}").getAsJsonObject("data");
        JsonObject tokens = data.getAsJsonObject("tokenDetails");
        userId = data.getAsJsonObject("userDto").get("id").getAsInt();
        token = "Bearer " + tokens.get("token").getAsString();
        SharedPreferenceUtil prefs = new SharedPreferenceUtil(RuntimeEnvironment.getApplication());
        prefs.putString("user_id", String.valueOf(userId));
        prefs.putString("token", token);
        prefs.putString("refresh_token", "Bearer " + tokens.get("refresh_token").getAsString());
        prefs.putString("user_uuid_api", data.getAsJsonObject("userDto").get("userUuid").getAsString());
        prefs.save();
        return userId;
    }

    /**
     * The profile of a signed-in user who has given name and birth details: the name Ravi on the
     * backend, and user_name, country_name and user_details as the app stores them.
     */
    public static void giveProfile(String phone) {
        server.store().userByPhone(phone).name = "Ravi";
        server.store().userByPhone(phone).nameChanged = true;
        SharedPreferenceUtil prefs = new SharedPreferenceUtil(RuntimeEnvironment.getApplication());
        prefs.putString("user_name", "Ravi");
        prefs.putString("country_name", "India");
        prefs.putString("user_details", "{\"data\":{\"name\":\"Ravi\",\"dateOfBirth\":\"5-01-1990\",\"birthTime\":\"10:30 AM\","
                + "\"gender\":\"Male\",\"city\":\"Delhi\",\"lat\":28.61,\"lon\":77.2},\"isUserNameChanged\":true}");
        prefs.save();
    }

    /** A request to the stand-in as the signed-in user (json null: no body); its JSON answer. */
    public static JsonObject call(String method, String path, String json) {
        RequestBody body = json == null ? null : RequestBody.create(json, MediaType.get("application/json"));
        Request request = new Request.Builder().url(server.url() + path).header("Authorization", token)
                .method(method, body).build();
        try (Response response = HTTP.newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
