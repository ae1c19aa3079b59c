/*
 * Drives the video call end to end under Robolectric against the test backend. Each test starts
 * the order flow support, funds the test user with 1000 and grants camera and microphone, then
 * tears both the support and the RTC engine down. The first test places a video order from
 * MainActivity and waits for the server-side request. It then opens VideoCallActivity, joins a
 * second RTC engine as the astrologer and checks the billed duration after ending. The other tests
 * cover a failed request and taps made while offline.
 */
package com.syrevo.app.android.liveAgora.video;

import static com.syrevo.app.android.OrderFlowSupport.ASTRO;
import static com.syrevo.app.android.OrderFlowSupport.await;
import static com.syrevo.app.android.OrderFlowSupport.latestDialog;
import static com.syrevo.app.android.OrderFlowSupport.read;
import static com.syrevo.app.android.TestSignIn.server;
import static com.syrevo.app.android.TestSignIn.userId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.FrameLayout;

import com.syrevo.app.android.OrderFlowSupport;
import com.syrevo.app.android.R;
import com.syrevo.app.android.TestSignIn;
import com.syrevo.app.android.activities.MainActivity;
import com.syrevo.app.android.liveAgora.ApplicationClass;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;

import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;

import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** A video call ordered from the main screen, then the call screen itself. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationClass.class)
public class VideoCallActivityTest {
    /**
     * Replaced in every setUp with the Robolectric application, so no test sees another test's
     * state through it.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Must run before the store calls below, since they read the backend through
        // TestSignIn.server.
        OrderFlowSupport.start(app);
        // Funds the user with 1000 so the video order is not refused for a low balance.
        server.store().grantReward(userId, 1000);
        OrderFlowSupport.viewAstrologer(app, 40);
        // Without these grants the call screen cannot start the camera or microphone.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() {
        OrderFlowSupport.finish();
        // Runs after the support teardown so that no RTC engine from this test is still there when
        // the next test creates one.
        RtcEngine.destroy();
    }

    @Test
    public void videoCallJoinsTheAstrologerCountsTimeAndSettles() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        main.startVideoCall("videocall", false);
        // The proceed button shows that the confirmation dialog has finished inflating, not just
        // that some dialog is up.
        await(() -> latestDialog() != null && latestDialog().findViewById(R.id.tv_proceed_button) != null);
        latestDialog().findViewById(R.id.tv_proceed_button).performClick();
        await(() -> server.store().latestOrder(userId) != null);
        Store.Order order = server.store().latestOrder(userId);
        assertEquals("video", order.type);
        // Polls the astrologer's video_request node until the app has written the video_initiated
        // action.
        await(() -> {
            try {
                Object request = read("video_request/" + ASTRO);
                return request != null && "video_initiated".equals(((Map<?, ?>) request).get("action"));
            } catch (InterruptedException e) {
                // read can throw InterruptedException, which this lambda cannot pass on, so it is
                // rethrown unchecked.
                throw new RuntimeException(e);
            }
        });

        // The astrologer accepted: the call screen opens as ChatRequestActivity opens it
        VideoCallActivity call = Robolectric.buildActivity(VideoCallActivity.class, new Intent(app, VideoCallActivity.class))
                .setup().get();
        // The channel the call screen joined; the astrologer engine must use the same name, or no
        // remote video arrives.
        String channel = new SharedPreferenceUtil(app).getString("video_channel_name", "");
        // A second engine plays the astrologer: it broadcasts with video on and joins that channel
        // with uid 0.
        RtcEngine astrologer = RtcEngine.create(app, "astrologer", new IRtcEngineEventHandler() {
        });
        astrologer.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
        astrologer.enableVideo();
        astrologer.joinChannel("astro-token", channel, "", 0);
        FrameLayout remote = call.findViewById(R.id.remote_video_view_container);
        // One child in the remote container means the call screen has attached the astrologer's
        // video view.
        await(() -> remote.getChildCount() == 1);

        // Advances 61 s of looper time so the screen's call timer passes a full minute before the
        // end tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        call.findViewById(R.id.video_chat_end_call_iv).performClick();
        await(call::isFinishing);
        // The screen reports the finished order back to its caller with RESULT_OK and the order id
        // as a string.
        assertEquals(Activity.RESULT_OK, shadowOf(call).getResultCode());
        assertEquals(String.valueOf(order.id), shadowOf(call).getResultIntent().getStringExtra("orderId"));
        int seconds = server.store().latestOrder(userId).durationSeconds;
        // Of the 61 s advanced, the call counts either 60 or 61 depending on when its timer
        // started, so both are accepted.
        assertTrue("settled " + seconds + " s", seconds == 60 || seconds == 61);
    }

    @Test
    public void aVideoCallRequestThatCannotConnectClearsTheProgressAndSaysSo() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        // Stopping the backend before the request makes the video call request fail.
        TestSignIn.stopBackend();
        main.createVideoCall(false);
        // Captured right after the request starts, so this is the progress dialog the request
        // shows.
        Dialog progress = latestDialog();
        await(() -> "Video call request failed".equals(ShadowToast.getTextOfLatestToast()));
        // On failure the request must both show the toast and dismiss its progress dialog.
        assertFalse(progress.isShowing());
    }

    @Test
    public void aCallScreenReopenedOfflineForALeftOrderIgnoresTheCallButtons() throws Exception {
        // Order 77 is stored as both the current order and the order whose channel was left.
        SharedPreferenceUtil prefs = new SharedPreferenceUtil(app);
        prefs.putString("video_all_order_id", "77");
        prefs.putString("video_call_channel_left_order_id", "77");
        prefs.save();
        // With the network marked inactive before setup, the screen opens offline and shows the
        // no-internet toast.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);

        Intent intent = new Intent(app, VideoCallActivity.class).putExtra("time_consumed", 30);
        VideoCallActivity call = Robolectric.buildActivity(VideoCallActivity.class, intent).setup().get();
        assertEquals(app.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
        // The camera and mic taps must be ignored for the left order: neither may finish the
        // screen.
        call.findViewById(R.id.video_chat_camera_iv).performClick();
        call.findViewById(R.id.video_chat_mic_iv).performClick();
        assertFalse(call.isFinishing());
    }

    @Test
    public void anEndTappedOfflineCanBeTappedAgain() throws Exception {
        SharedPreferenceUtil prefs = new SharedPreferenceUtil(app);
        // Order 78 is not marked as left, so the screen opens as a normal live call.
        prefs.putString("video_all_order_id", "78");
        prefs.save();
        VideoCallActivity call = Robolectric.buildActivity(VideoCallActivity.class, new Intent(app, VideoCallActivity.class))
                .setup().get();
        // The network goes down only after setup, so only the end tap meets the offline check.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        call.findViewById(R.id.video_chat_end_call_iv).performClick();
        assertEquals(app.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
        // After the offline refusal the end button stays enabled so the user can tap it again.
        assertTrue(call.findViewById(R.id.video_chat_end_call_iv).isEnabled());
    }
}
