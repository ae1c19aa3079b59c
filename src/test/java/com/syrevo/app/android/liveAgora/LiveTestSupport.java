package com.syrevo.app.android.liveAgora;

import android.app.Application;
import android.app.Dialog;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.syrevo.app.android.TestSignIn;
import com.syrevo.app.android.model.AstrologerTokenListModel;
import com.syrevo.app.android.model.Data;
import com.syrevo.app.android.model.LiveSession;
import com.syrevo.app.android.model.LiveSessionModel;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.DateFormatter;

import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;

import java.util.ArrayList;

import org.robolectric.shadows.ShadowDialog;

/**
 * Test support for the live screens: the backend stand-in with a signed-in user (TestSignIn), the
 * live sessions as the backend lists them, the live chat's database node of a session, an
 * astrologer broadcasting on the Agora stand-in, and waiting for answers.
 */
public final class LiveTestSupport {
    public static final String CHAT_DB = "https://live-chat-db.example/";

    private LiveTestSupport() {
    }

    /** The backend stand-in and a signed-in user with a profile (TestSignIn). */
    public static void start(Application app) throws Exception {
        TestSignIn.startBackend();
        TestSignIn.signIn("9876543210");
        TestSignIn.giveProfile("9876543210");
    }

    public static void finish() {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) d.dismiss();
        AppDialogs.INSTANCE.clearDialogReference();
        RtcEngine.destroy();
    }

    /** The sessions live now, as the all-lives screen hands them to the live screen. */
    public static ArrayList<Data> liveNow() throws Exception {
        return new Gson().fromJson(TestSignIn.call("GET", "api/astro/getAllAstrologerAgoraToken", null), AstrologerTokenListModel.class).getData();
    }

    /** Today's and tomorrow's sessions, the list the all-lives screen shows as upcoming. */
    public static ArrayList<LiveSession> upcoming() throws Exception {
        LiveSessionModel model = new Gson().fromJson(TestSignIn.call("GET", "api/astro/v1/scheduled-astrologers/detail", null), LiveSessionModel.class);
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
}
