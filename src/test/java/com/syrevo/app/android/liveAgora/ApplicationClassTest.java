/*
 * Checks the Application's process-start work and its order listeners against the Firebase
 * database, which is reset before each test. Each order test saves an id in shared preferences and
 * makes the app pick it up, through refreshOrderState or setAstrologerId. It then writes an answer
 * to the matching database node, advances the main looper eleven seconds, and searches the app's
 * started intents for ChatRequestActivity. The status extra of that intent carries the answer that
 * was written.
 */
package com.syrevo.app.android.liveAgora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.firebase.database.FirebaseDatabase;
import com.syrevo.app.android.activities.ChatRequestActivity;
import com.syrevo.app.android.activities.TermsAndConditionsActivity;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Process start and the order listeners the Application keeps. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationClassTest {
    private ApplicationClass app;

    @Before
    public void setUp() {
        // Clears database values and listeners left by an earlier test, so one test's answers
        // cannot reach another's listeners.
        FirebaseDatabase.resetForTests();
        app = (ApplicationClass) RuntimeEnvironment.getApplication();
    }

    /**
     * Drains the app's started-activity queue and returns the first ChatRequestActivity intent, or
     * null once the queue is empty. Intents skipped on the way are consumed.
     */
    private Intent nextStarted() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(ChatRequestActivity.class.getName())) {
                return intent;
            }
        }
        return null;
    }

    @Test
    public void processStartSetsUpTheAppAndRunsTheSdkStartLater() throws Exception {
        assertSame(app, ApplicationClass.context);
        // Polls up to 100 times at 30 ms each, about three seconds in all. Each round idles the
        // main looper so that work posted back to it from the startup can finish.
        for (int i = 0; i < 100 && ApplicationClass.getStartupResult(app) == null; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(ApplicationClass.getStartupResult(app));
        assertTrue(ApplicationClass.getStartupTriggered(app).get());
        // Starting an activity is what should make the app report itself as in the foreground.
        Robolectric.buildActivity(TermsAndConditionsActivity.class,
                new Intent(app, TermsAndConditionsActivity.class).putExtra("setting", "terms")).setup();
        assertTrue(app.isForeground());
    }

    @Test
    public void theAstrologersAnswerOnChatOfTheOrderOpensTheRequestScreen() {
        SharedPreferenceUtil prefs = new SharedPreferenceUtil(app);
        prefs.putString("ORDER_ID", "77");
        prefs.save();
        // The id is saved first because refreshOrderState reads it back from preferences.
        app.refreshOrderState();
        Map<String, Object> answer = new HashMap<>();
        answer.put("chat", "chat_accepted_by_astrologer");
        FirebaseDatabase.getInstance("https://realtime-db.example/").getReference("chat").child("77").setValue(answer);
        // Eleven seconds lets delayed main-looper work due within that time run. The status extra
        // then holds the "chat" value written to chat/77.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals("chat_accepted_by_astrologer", nextStarted().getStringExtra("status"));
    }

    @Test
    public void aLateAnswerToTheEarlierOrderOpensNothingOnceTheNextOrderListens() {
        SharedPreferenceUtil prefs = new SharedPreferenceUtil(app);
        prefs.putString("ORDER_ID", "77");
        prefs.save();
        app.refreshOrderState();
        prefs.putString("ORDER_ID", "78");
        prefs.save();
        // Re-reading with order 78 moves the listener off 77, so the later write to chat/77 must
        // start nothing.
        app.refreshOrderState();
        Map<String, Object> answer = new HashMap<>();
        answer.put("chat", "chat_accepted_by_astrologer");
        FirebaseDatabase.getInstance("https://realtime-db.example/").getReference("chat").child("77").setValue(answer);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertNull(nextStarted());
    }

    @Test
    public void theAstrologersAnswerOnVideoRequestOpensTheRequestScreen() {
        SharedPreferenceUtil prefs = new SharedPreferenceUtil(app);
        prefs.putString("video_all_order_id", "v9");
        prefs.save();
        // With the video order id already saved, setting astrologer 5 makes the app listen on
        // video_request/5.
        app.setAstrologerId("5");
        Map<String, Object> answer = new HashMap<>();
        answer.put("action", "video_rejected_by_astrologer");
        FirebaseDatabase.getInstance("https://realtime-db.example/").getReference("video_request").child("5").setValue(answer);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        // For video requests the status comes from the "action" field, not from "chat".
        assertEquals("video_rejected_by_astrologer", nextStarted().getStringExtra("status"));
    }
}
