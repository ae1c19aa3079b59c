package com.syrevo.app.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.syrevo.app.android.activities.EmergencyCallActivity;
import com.syrevo.app.android.activities.LoginSignUpActivity;
import com.syrevo.app.android.liveAgora.ApplicationClass;
import com.syrevo.app.android.services.FirebaseNotificationService;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

/**
 * A screen built on BaseActivity, under the real ApplicationClass, shows the dialogs the order
 * flows open: the progress dialog while the wallet is checked (then the proceed dialog), and the
 * login-required dialog when the session has expired as the user answers the astrologer's accepted
 * chat.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationClass.class)
public class BaseActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestSignIn.startBackend();
        TestSignIn.signIn("9876543210");
        TestSignIn.server.store().grantReward(TestSignIn.userId, 1000);
        // What the astrologer's profile stores before its emergency-call button opens this screen.
        SharedPreferenceUtil prefs = new SharedPreferenceUtil(app);
        prefs.putString("country_name", "India");
        prefs.putString("astro_uuid_api", "astro-105-rohan");
        prefs.putString("astrologer_name", "Rohan Kulkarni");
        prefs.putString("astrologer_image", "");
        prefs.putInt("astrologer_price_int", 30);
        prefs.save();
    }

    @After
    public void tearDown() {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) d.dismiss();
        AppDialogs.INSTANCE.clearDialogReference();
    }

    @Test
    public void orderFlowShowsProgressWhileTheWalletIsCheckedThenTheProceedDialog() throws Exception {
        assertTrue(app instanceof ApplicationClass);
        EmergencyCallActivity activity = open();

        // The wallet request is on its way: the progress dialog went up first.
        Dialog progress = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.findViewById(R.id.progress_bar) != null) progress = d;
        assertNotNull(progress);

        await(() -> latest() != null && latest().findViewById(R.id.tv_proceed_button) != null);
        // The spinner is not taken down by the wallet answer: it stays under the proceed dialog
        // until the order's own answer dismisses it.
        Dialog proceed = latest();
        assertNotSame(progress, proceed);
        assertTrue(proceed.isShowing());
        assertEquals("Rohan Kulkarni", ((TextView) proceed.findViewById(R.id.tv_astro_name)).getText().toString());
        assertEquals(activity.getString(R.string.proceed_for_call),
                ((TextView) proceed.findViewById(R.id.tv_proceed_button)).getText().toString());
    }

    @Test
    public void expiredSessionWhileAnsweringTheAstrologerAsksToLogInAgain() throws Exception {
        EmergencyCallActivity activity = open();
        await(() -> latest() != null && latest().findViewById(R.id.tv_proceed_button) != null);
        latest().dismiss();
        SharedPreferenceUtil prefs = new SharedPreferenceUtil(app);
        prefs.putString("ORDER_ID", "5001");
        prefs.putString("CHANNEL_URL", "channel-5001");
        prefs.putBoolean("ORDER_IN_QUEUE", false);
        prefs.save();
        BackendServer.expireTokens();

        // The astrologer accepts: the push reaches the open screen, which asks the user.
        Bundle push = new Bundle();
        push.putString("data", "{\"notificationType\":\"chat_accepted\",\"astrologerId\":\"105\",\"channelName\":\"\","
                + "\"astroName\":\"Rohan Kulkarni\",\"astroImageUrl\":\"\",\"sessionId\":\"\",\"agoraToken\":\"\","
                + "\"sessionIdCreatedDate\":\"\",\"message\":\"Rohan Kulkarni accepted your chat\"}");
        Robolectric.buildService(FirebaseNotificationService.class).create().get().onMessageReceived(new RemoteMessage(push));
        await(() -> latest() != null && latest().findViewById(R.id.btn_accept) != null);
        latest().findViewById(R.id.btn_accept).performClick();

        // The server refuses the expired session: the user is asked to log in again.
        await(() -> latest() != null && latest().findViewById(R.id.tv_desc) != null
                && activity.getString(R.string.unauthorized).equals(((TextView) latest().findViewById(R.id.tv_desc)).getText().toString()));
        latest().findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginSignUpActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra(activity.getString(R.string.token_expired), false));
        assertEquals("", new SharedPreferenceUtil(app).getString("user_id", ""));
    }

    private EmergencyCallActivity open() {
        Intent intent = new Intent(app, EmergencyCallActivity.class).putExtra("astrologerId", "105");
        return Robolectric.buildActivity(EmergencyCallActivity.class, intent).setup().get();
    }

    private static Dialog latest() {
        return ShadowDialog.getLatestDialog();
    }

    /** Idles the main looper until the condition holds (backend answers come on other threads). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("condition not met");
    }
}
