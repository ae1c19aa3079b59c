package com.syrevo.app.android.chat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.internal.loopback.LoopbackChat;
import com.syrevo.app.android.TestSignIn;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;

/**
 * Test support for the chat screens: the backend stand-in with a signed-in user (TestSignIn), a
 * chat order created on it and stored in the preference keys the order flow writes, the astrologer
 * on the chat service stand-in, and waiting for answers on the main looper.
 */
public final class ChatTestSupport {
    public static final String DB = "https://realtime-db.example/";
    public static final int ASTRO = 105;
    public static final String ASTRO_UUID = "astro-105-rohan";
    public static int orderId;
    public static String channelUrl;
    public static String userUuid;

    private ChatTestSupport() {
    }

    /**
     * The backend stand-in and a signed-in user (TestSignIn) with the name and country the chat
     * screens read, and the astrologer on a fresh chat service stand-in.
     */
    public static void start(Application app) throws Exception {
        TestSignIn.startBackend();
        // A session left by an earlier test is closed, so the screen connects afresh.
        if (SendbirdChat.isInitialized()) SendbirdChat.requireChatMain(true).disconnect(null);
        LoopbackChat.reset();
        LoopbackChat.registerUser(ASTRO_UUID, "Rohan Kulkarni");
        TestSignIn.signIn("9876543216");
        SharedPreferenceUtil prefs = new SharedPreferenceUtil(app);
        prefs.putString("user_name", "Ravi");
        prefs.putString("country_code", "91");
        prefs.putString("country_name", "India");
        prefs.save();
    }

    public static void finish() {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) d.dismiss();
        AppDialogs.INSTANCE.clearDialogReference();
    }

    /**
     * Creates a paid chat order with the astrologer on the backend (the user gets the balance for
     * it) and stores it as the order flow does: the order keys of ChatStartCallback, the
     * astrologer and minutes of the proceed dialog, and the start time ChatResponseCallback writes
     * when the user takes the accepted chat. secondsAgo moves that start into the past.
     */
    public static void startChatOrder(Application app, int secondsAgo) throws Exception {
        TestSignIn.server.store().grantReward(TestSignIn.userId, 600);
        JsonObject order = TestSignIn.call("POST", "api/sendBird/v1/chat/create", "{\"toUserId\":" + ASTRO + "}");
        orderId = order.get("orderId").getAsInt();
        channelUrl = order.get("channelUrl").getAsString();
        userUuid = order.get("userUUId").getAsString();
        TestSignIn.server.store().acceptOrder(orderId);
        SharedPreferenceUtil prefs = new SharedPreferenceUtil(app);
        prefs.putString("ORDER_ID", String.valueOf(orderId));
        prefs.putString("CHANNEL_URL", channelUrl);
        prefs.putString("USER_ACCESS_TOKEN", order.get("userAccessToken").getAsString());
        prefs.putString("USER_UUID", userUuid);
        prefs.putString("chat_astrologer_id", String.valueOf(ASTRO));
        prefs.putString("chat_astrologer_name", "Rohan Kulkarni");
        prefs.putString("chat_astrologer_image", "");
        prefs.putString("order_deduction_type", "paid");
        prefs.putInt("MAX_MINUTES", 10);
        prefs.putLong("chat_start_time_user", System.currentTimeMillis() - secondsAgo * 1000L);
        prefs.putBoolean("first_time_details_message_user", true);
        prefs.save();
    }

    /** Idles the main looper until the condition holds (answers come on other threads too). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("condition not met");
    }

    /** Lays the list out on a phone-sized area, so its rows are bound and can be clicked. */
    public static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }
}
