package com.syrevo.app.android.liveAgora;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syrevo.app.android.model.AstrologerTokenListModel;
import com.syrevo.app.android.model.Data;
import com.syrevo.app.android.model.LiveSession;
import com.syrevo.app.android.model.LiveSessionModel;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.DateFormatter;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;

import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

/**
 * Area 07 test support: the backend stand-in, a user signed in through its OTP endpoints into the
 * app's preference keys, the live sessions as the backend lists them, the live chat's database
 * node of a session, an astrologer broadcasting on the Agora stand-in, and waiting for answers.
 */
public final class LiveTestSupport {
    public static final String CHAT_DB = "https://live-chat-db.example/";
    public static BackendServer server;
    public static int userId;

    private LiveTestSupport() {
    }

    public static void start(Application app, boolean signedIn) throws Exception {
        if (server == null || BackendServer.current() != server) server = BackendServer.start(0);
        BackendServer.reset();
        System.setProperty("app.backend.url", server.url());
        FirebaseDatabase.resetForTests();
        FirebaseAuth.resetForTests();
        FirebaseRemoteConfig.resetForTests();
        if (signedIn) signIn(app, "9876543210");
    }

    public static void finish() {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) d.dismiss();
        AppDialogs.INSTANCE.clearDialogReference();
        RtcEngine.destroy();
    }

    private static JsonObject call(String path, JsonObject body) throws Exception {
        Request.Builder req = new Request.Builder().url(server.url() + path);
        if (body != null) req.post(RequestBody.create(body.toString(), MediaType.get("application/json")));
        try (Response r = new OkHttpClient().newCall(req.build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    /** Signs the number in as the OTP screen does and stores what the app keeps of it. */
    public static void signIn(Application app, String mobile) throws Exception {
        JsonObject ask = new JsonObject();
        ask.addProperty("mobile", mobile);
        ask.addProperty("mobileCountryCode", "91");
        String requestUuid = call("user/loginSignUpByNumber", ask).getAsJsonObject("data").get("requestUuid").getAsString();
        JsonObject match = new JsonObject();
        match.addProperty("requestUuid", requestUuid);
        match.addProperty("verificationToken", BackendServer.otpFor(mobile));
        match.addProperty("mobileCountryCode", "91");
        match.addProperty("mobileNumber", mobile);
        JsonObject data = call("V2/user/matchOtp", match).getAsJsonObject("data");
        JsonObject tokens = data.getAsJsonObject("tokenDetails");
        JsonObject user = data.getAsJsonObject("userDto");
        userId = user.get("id").getAsInt();
        SharedPreferenceUtil prefs = new SharedPreferenceUtil(app);
        prefs.putString("token", "Bearer " + tokens.get("token").getAsString());
        prefs.putString("refresh_token", "Bearer " + tokens.get("refresh_token").getAsString());
        prefs.putString("user_id", String.valueOf(userId));
        prefs.putString("user_uuid_api", user.get("userUuid").getAsString());
        prefs.putString("user_name", "Ravi");
        prefs.putString("country_name", "India");
        prefs.putString("user_details", "{\"data\":{\"name\":\"Ravi\",\"dateOfBirth\":\"5-01-1990\",\"birthTime\":\"10:30 AM\","
                + "\"gender\":\"Male\",\"city\":\"Delhi\",\"lat\":28.61,\"lon\":77.2},\"isUserNameChanged\":true}");
        prefs.commit2();
    }

    /** The sessions live now, as the all-lives screen hands them to the live screen. */
    public static ArrayList<Data> liveNow() throws Exception {
        return new Gson().fromJson(call("api/astro/getAllAstrologerAgoraToken", null), AstrologerTokenListModel.class).getData();
    }

    /** Today's and tomorrow's sessions, the list the all-lives screen shows as upcoming. */
    public static ArrayList<LiveSession> upcoming() throws Exception {
        LiveSessionModel model = new Gson().fromJson(call("api/astro/v1/scheduled-astrologers/detail", null), LiveSessionModel.class);
        ArrayList<LiveSession> all = new ArrayList<>(model.getData().getToday());
        all.addAll(model.getData().getTomorrow());
        return all;
    }

    /** The live chat's node of a session: live_sessions_release/yyyy/MM/dd-MM-yyyy/astroId_sessionId. */
    public static DatabaseReference sessionRef(Data session) {
        String date = session.getLiveStreamSessonCreatedDate();
        return FirebaseDatabase.getInstance(CHAT_DB).getReference("live_sessions_release")
                .child(DateFormatter.INSTANCE.convertDateFormatLive(date, 0))
                .child(DateFormatter.INSTANCE.convertDateFormatLive(date, 1))
                .child(DateFormatter.INSTANCE.convertDateFormatLive(date, 3))
                .child(session.getAstrologerId() + "_" + session.getLiveStreamSessonId());
    }

    /** The astrologer going live: an engine of its own broadcasting video in the channel. */
    public static RtcEngine broadcast(Application app, String channel) throws Exception {
        RtcEngine host = RtcEngine.create(app, "astrologer", new IRtcEngineEventHandler() {
        });
        host.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
        host.enableVideo();
        host.joinChannel("astro-token", channel, "", 0);
        return host;
    }

    /** Idles the main looper until the condition holds (answers come on other threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("condition not met");
    }

    public static Object read(DatabaseReference ref) throws InterruptedException {
        AtomicReference<Object> value = new AtomicReference<>();
        AtomicReference<Boolean> done = new AtomicReference<>(false);
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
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
}
