package com.syrevo.app.android.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

/** Area 01 test help: the backend stand-in, waiting for answers, started screens, dialogs. */
final class StartTestSupport {
    private StartTestSupport() {
    }

    /** Starts the backend on a free port, points the app at it and empties the Firebase stand-ins. */
    static BackendServer startBackend() {
        BackendServer backend;
        try {
            backend = BackendServer.start(0);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        System.setProperty("app.backend.url", backend.url());
        // A device always has an ANDROID_ID (the login sends it as deviceId); Robolectric's has none.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        FirebaseDatabase.resetForTests();
        FirebaseFirestore.resetForTests();
        FirebaseAuth.resetForTests();
        FirebaseRemoteConfig.resetForTests();
        FirebaseMessaging.resetForTests();
        forgetDialogs();
        return backend;
    }

    /**
     * AppDialogs and DialogBoxErrorJ show nothing while their one kept dialog is showing; a dialog
     * an earlier test left open (on a screen now gone) is forgotten.
     */
    private static void forgetDialogs() {
        for (Class<?> holder : new Class<?>[] {com.syrevo.app.android.utilities.AppDialogs.class,
                com.syrevo.app.android.utilities.DialogBoxErrorJ.class}) {
            try {
                java.lang.reflect.Field field = holder.getDeclaredField("dialogE");
                field.setAccessible(true);
                field.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }

    static SharedPreferenceUtil prefs() {
        return new SharedPreferenceUtil(RuntimeEnvironment.getApplication());
    }

    /** Saves one preference (each SharedPreferenceUtil stages on its own editor). */
    static void savePref(String key, String value) {
        SharedPreferenceUtil prefs = prefs();
        prefs.putString(key, value);
        prefs.commit2();
    }

    /** Runs the main looper until the condition holds (answers come from the backend's threads). */
    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** The next started activity of the given class; others started on the way are skipped. */
    static Intent nextStarted(Class<? extends Activity> cls) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(cls.getName())) {
                return intent;
            }
        }
        return null;
    }

    /** Waits until an activity of the given class has been started and returns its intent. */
    static Intent awaitStarted(Class<? extends Activity> cls) {
        Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = nextStarted(cls)) != null);
        return found[0];
    }

    /** The texts of the dialog shown last, or an empty list. */
    static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> texts = new ArrayList<>();
        if (dialog != null && dialog.isShowing()) collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    static void collect(View view, List<String> texts) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /**
     * A signed-in user, the way the OTP screen leaves one: the backend's login and OTP answers, and
     * the preference keys OtpVerifyCallback writes. Returns the user id.
     */
    static String signIn(BackendServer backend, String phone) throws Exception {
        OkHttpClient http = new OkHttpClient();
        String base = backend.url();
        RequestBody form = RequestBody.create("mobile=" + phone + "&mobileCountryCode=91",
                MediaType.get("application/x-www-form-urlencoded"));
        JsonObject sent = post(http, base + "user/loginSignUpByNumber", form);
        String uuid = sent.getAsJsonObject("data").get("requestUuid").getAsString();
        RequestBody match = RequestBody.create("{\"requestUuid\":\"" + uuid + "\",\"verificationToken\":\""
                + BackendServer.otpFor(phone) + "\",\"mobileCountryCode\":\"91\",\"mobileNumber\":\"" + phone + "\"}",
                MediaType.get("application/json"));
        JsonObject data = post(http, base + "V2/user/matchOtp", match).getAsJsonObject("data");
        JsonObject token = data.getAsJsonObject("tokenDetails");
        String userId = token.get("userId").getAsString();
        SharedPreferenceUtil prefs = prefs();
        prefs.putString("user_id", userId);
        prefs.putString("token", "Bearer " + token.get("token").getAsString());
        prefs.putString("refresh_token", "Bearer " + token.get("refresh_token").getAsString());
        prefs.putString("user_uuid_api", data.getAsJsonObject("userDto").get("userUuid").getAsString());
        prefs.putString("mobileNumber", phone);
        prefs.putString("country_code", "91");
        prefs.putBoolean("from_welcome", true);
        prefs.putBoolean("welcome_screen", true);
        prefs.commit2();
        return userId;
    }

    private static JsonObject post(OkHttpClient http, String url, RequestBody body) throws Exception {
        try (okhttp3.Response response = http.newCall(new Request.Builder().url(url).post(body).build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
