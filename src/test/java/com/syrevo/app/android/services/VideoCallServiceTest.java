package com.syrevo.app.android.services;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 72: the video-call service counts the time left down in its notification and stops at zero. */
@RunWith(RobolectricTestRunner.class)
public class VideoCallServiceTest {

    @Test
    public void countsTheTimeLeftDownAndStopsWhenItRunsOut() {
        Context app = RuntimeEnvironment.getApplication();
        // The extras VideoCallActivity sends when the call goes to the background.
        VideoCallService service = Robolectric.buildService(VideoCallService.class,
                new Intent(app, VideoCallService.class).putExtra("service_stop", false)
                        .putExtra("time_left", 30000).putExtra("time_consumed", 12).putExtra("orderId", "88"))
                .create().startCommand(0, 1).get();
        assertTrue(shadowOf(service).getLastForegroundNotification() != null);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
        String text = String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT));
        assertTrue(text, text.contains("It will automatically end in 00:2"));
        assertFalse(shadowOf(service).isStoppedBySelf());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(28));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
