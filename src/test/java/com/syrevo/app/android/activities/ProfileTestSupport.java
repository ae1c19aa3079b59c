package com.syrevo.app.android.activities;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syrevo.app.android.utilities.AppDialogs;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

/**
 * The backend stand-in and a signed-in user for the area-04 tests (profile, posts, reviews,
 * following, blocked astrologers). The user signs in through the backend's OTP routes, and the
 * session goes under the preference keys the app reads.
 */
final class ProfileTestSupport {
    static BackendServer server;
    static String token = "";
    static int userId;

    private static final OkHttpClient HTTP = new OkHttpClient();

    private ProfileTestSupport() {
    }

    /** Starts the stand-in before any app class builds a client. */
    static void startBackend() throws IOException {
        server = BackendServer.start(0);
        System.setProperty("app.backend.url", server.url());
        // A dialog an earlier test left open would keep AppDialogs' shared slot busy.
        AppDialogs.INSTANCE.clearDialogReference();
    }

    static void stopBackend() {
        server.stop();
    }

    /** Signs the phone number in (OTP from the stand-in) and stores user_id, token and uuid. */
    static void signIn(String phone) throws IOException {
        JsonObject sent = call("POST", "user/loginSignUpByNumber",
                "{\"mobile\":\"" + phone + "\",\"mobileCountryCode\":\"91\",\"country\":\"India\"}");
        String requestUuid = sent.getAsJsonObject("data").get("requestUuid").getAsString();
        JsonObject data = call("POST", "V2/user/matchOtp",
                "{\"requestUuid\":\"" + requestUuid + "\",\"verificationToken\":\"" + BackendServer.otpFor(phone)
                        + "\",\"mobileCountryCode\":\"91\",\"mobileNumber\":\"" + phone + "\"}").getAsJsonObject("data");
        JsonObject tokens = data.getAsJsonObject("tokenDetails");
        token = "Bearer " + tokens.get("token").getAsString();
        userId = tokens.get("userId").getAsInt();
        prefs().edit()
                .putString("user_id", String.valueOf(userId))
                .putString("token", token)
                .putString("refresh_token", "Bearer " + tokens.get("refresh_token").getAsString())
                .putString("user_uuid_api", data.getAsJsonObject("userDto").get("userUuid").getAsString())
                .commit();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyAstrologer", Context.MODE_PRIVATE);
    }

    /** A request to the stand-in as the signed-in user, e.g. to follow an astrologer first. */
    static JsonObject call(String method, String path, String json) throws IOException {
        RequestBody body = json == null ? null : RequestBody.create(json, MediaType.get("application/json"));
        Request request = new Request.Builder().url(server.url() + path).header("Authorization", token)
                .method(method, body).build();
        try (Response response = HTTP.newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** Runs the main looper until the condition holds (answers arrive on OkHttp's threads). */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met within 5 s");
    }

    /** Lays the list out on a phone-sized area and returns the row at position. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** True once the stand-in has served a request whose "METHOD /path" starts with prefix. */
    static boolean served(String prefix) {
        return server.requests().stream().anyMatch(r -> r.startsWith(prefix));
    }
}
