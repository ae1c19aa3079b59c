/*
 * Sends a chat_accepted push through FirebaseNotificationService and runs the IncomingCallService
 * it starts. The phone is first set to silent, and the test checks that the ringer becomes normal
 * and the device vibrates. After 41 s of looper time the silent mode must be back. The second test
 * starts the service twice with the same intent, as a repeated push does. The mode restored must
 * still be the silent mode from before the first start.
 */
package com.syrevo.app.android.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Vibrator;

import com.google.firebase.messaging.RemoteMessage;
import com.syrevo.app.android.activities.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The accept push of a chat rings (even on silent) and vibrates, and stops ringing after 40 s. */
@RunWith(RobolectricTestRunner.class)
public class IncomingCallServiceTest {

    @Test
    public void anAcceptedChatPushRingsUntilFortySecondsPass() {
        Context app = RuntimeEnvironment.getApplication();
        AudioManager audio = app.getSystemService(AudioManager.class);
        // Starting on silent lets the test see the ringer switched to normal and then restored.
        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        Bundle push = new Bundle();
        push.putString("data", "{\"notificationType\":\"chat_accepted\",\"astrologerId\":\"105\",\"astroName\":\"Asha\",\"message\":\"accepted\"}");
        Robolectric.buildService(FirebaseNotificationService.class).create().get().onMessageReceived(new RemoteMessage(push));
        // The push must start IncomingCallService, and the test reuses that same intent below.
        Intent ringer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(IncomingCallService.class.getName(), ringer.getComponent().getClassName());

        IncomingCallService service = Robolectric.buildService(IncomingCallService.class, ringer)
                .create().startCommand(0, 1).get();
        // The foreground notification is a call-category notification whose full-screen intent
        // opens MainActivity.
        Notification call = shadowOf(service).getLastForegroundNotification();
        assertEquals("call", call.category);
        assertEquals(MainActivity.class.getName(),
                shadowOf(call.fullScreenIntent).getSavedIntent().getComponent().getClassName());
        // The service forces the ringer to normal even though the phone was silent.
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
        assertTrue(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());

        // 41 s is just past the 40 s ringing limit, after which the earlier silent mode is put
        // back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(41));
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
    }

    @Test
    public void aSecondAcceptWhileRingingStillGivesTheSilentModeBack() {
        Context app = RuntimeEnvironment.getApplication();
        AudioManager audio = app.getSystemService(AudioManager.class);
        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        Bundle push = new Bundle();
        push.putString("data", "{\"notificationType\":\"chat_accepted\",\"astrologerId\":\"105\",\"astroName\":\"Asha\",\"message\":\"accepted\"}");
        // The same push as the first test, so the service gets the same intent.
        Robolectric.buildService(FirebaseNotificationService.class).create().get().onMessageReceived(new RemoteMessage(push));
        Intent ringer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();

        // The same accept reaches the running service twice, as a repeated push does.
        Robolectric.buildService(IncomingCallService.class, ringer).create().startCommand(0, 1).startCommand(0, 2);
        // Still normal while ringing after the second start.
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(41));
        // Silent comes back, so the second start did not record the normal mode it found as the
        // one to restore.
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
    }
}
