/*
 * Creates a funded video order on the test backend, then runs VideoCallService with 30000 left and
 * 12 s consumed. The test advances the main looper and reads notification 1 to follow the
 * countdown. The text must reach 00:00 after 29 s, and the service must stop itself shortly after
 * with an automatic-end message. The order must then settle on the server as COMPLETED with the 12
 * s passed in.
 */
package com.syrevo.app.android.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.syrevo.app.android.OrderFlowSupport;
import com.syrevo.app.android.TestSignIn;
import com.syrevo.app.android.network.RetrofitClient;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;

import java.time.Duration;
import java.util.WeakHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The video-call service counts the time left down in its notification, stops at zero
 * and bills the call.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCallServiceTest {

    /**
     * Reads the body text of notification id 1, the notification the service keeps updating.
     */
    private static String text(NotificationManager manager) {
        return String.valueOf(shadowOf(manager).getNotification(1).extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    @Test
    public void countsTheTimeLeftDownStopsWhenItRunsOutAndBillsTheCall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OrderFlowSupport.start(app);
        // The 1000 reward lets the video order below be created.
        TestSignIn.server.store().grantReward(TestSignIn.userId, 1000);
        // The video order the call screen runs, made as BaseActivity makes it.
        SharedPreferenceUtil prefs = new SharedPreferenceUtil(app);
        WeakHashMap<String, String> order = new WeakHashMap<>();
        order.put("astrologerId", String.valueOf(OrderFlowSupport.ASTRO));
        // Sends the stored token and user id, as the app does, and keeps the new order id for the
        // service's extras.
        int orderId = RetrofitClient.createApi().videoCallCreate(prefs.getString("token", ""), prefs.getString("user_uuid_api", ""),
                "astro-105-rohan", "India", order).execute().body().getOrderId();
        // The extras VideoCallActivity sends when the call goes to the background.
        VideoCallService service = Robolectric.buildService(VideoCallService.class,
                new Intent(app, VideoCallService.class).putExtra("service_stop", false)
                        .putExtra("time_left", 30000).putExtra("time_consumed", 12).putExtra("orderId", String.valueOf(orderId)))
                .create().startCommand(0, 1).get();
        // The service must go into the foreground as soon as it starts.
        assertTrue(shadowOf(service).getLastForegroundNotification() != null);

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After 3 s of the 30 s countdown, 27 s are left, so the text reads 00:27 and begins with
        // 00:2.
        assertTrue(text(manager), text(manager).contains("It will automatically end in 00:2"));
        assertFalse(shadowOf(service).isStoppedBySelf());

        // 3 + 26 = 29 s have passed, so the text must show 00:00.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(26));
        assertTrue(text(manager), text(manager).endsWith("end in 00:00"));
        // The final tick past zero stops the service and replaces the countdown text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals("Video Call has been ended automatically due to no response", text(manager));
        OrderFlowSupport.await(() -> "COMPLETED".equals(TestSignIn.server.store().latestOrder(TestSignIn.userId).status));
        // The billed duration is the 12 s passed as time_consumed, not the 30 s counted down.
        assertEquals(12, TestSignIn.server.store().latestOrder(TestSignIn.userId).durationSeconds);
    }
}
