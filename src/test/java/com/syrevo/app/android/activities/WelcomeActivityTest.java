/*
 * Robolectric tests drive the launcher activity through its start paths: a first run, a user
 * already signed in through the OTP flow, and a chat whose timer service is still running, plus
 * the service switches read from Firestore. setUp starts a backend through TestSignIn and tearDown
 * stops that same instance. Each test first prepares preferences, backend or Firestore state, then
 * calls launch(), then checks shared preferences or the next started activity through the
 * StartTestSupport helpers.
 */
package com.syrevo.app.android.activities;

import static com.syrevo.app.android.activities.StartTestSupport.awaitStarted;
import static com.syrevo.app.android.activities.StartTestSupport.nextStarted;
import static com.syrevo.app.android.activities.StartTestSupport.prefs;
import static com.syrevo.app.android.activities.StartTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.syrevo.app.android.TestSignIn;
import android.content.Intent;

import com.google.firebase.firestore.FirebaseFirestore;
import com.syrevo.app.android.chat.activity.NewChatActivity;
import com.syrevo.app.android.services.ChatEndService;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

/** The launcher routes a first run, a returning user and a chat still running. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    /**
     * Kept so tearDown stops the exact server instance that setUp started.
     */
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = TestSignIn.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static void launch() {
        // Uses the same MAIN action and LAUNCHER category as a real launcher tap, and setup()
        // takes the activity through create, start and resume, so the routing code runs as on a
        // cold start.
        Robolectric.buildActivity(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), WelcomeActivity.class)).setup();
    }

    @Test
    public void aFirstRunOpensTheLoginScreenAndIsRemembered() {
        launch();
        awaitStarted(LoginSignUpActivity.class);
        // The default of false makes this fail unless the first run actually wrote the
        // welcome_screen flag as true.
        assertTrue(prefs().getBoolean("welcome_screen", false));
        // The first-order prices and free minutes the user signing in next is offered.
        waitFor(() -> prefs().getInt("free_chat_order_minutes", 0) == 5);
        // Read with a default of 0, so the check fails if the price key was never written.
        assertEquals(5, prefs().getInt("first_order_price_chat", 0));
        // A first run must not also open the main screen, so nextStarted has to report no
        // MainActivity start.
        assertNull(nextStarted(MainActivity.class));
    }

    @Test
    public void aSignedInUserGoesToTheMainScreenAfterTheFirstOrderPrice() throws Exception {
        // Uses a phone number of its own, so the launch below finds this user signed in.
        StartTestSupport.signInFromOtpScreen("9876500051");
        launch();
        awaitStarted(MainActivity.class);
    }

    @Test
    public void theServiceSwitchesFromFirestoreAreKept() {
        // Every switch whose name contains "video" is set to false and every other one to true, so
        // a stored value can be told apart from a preference default.
        Map<String, Object> release = new HashMap<>();
        for (String k : new String[]{"chat service", "call service", "video service", "international chat service",
                "international call service", "international video service"}) {
            release.put(k, !k.contains("video"));
        }
        // set() is not awaited, so the waitFor below covers the delay before the launcher's copy
        // reaches preferences.
        FirebaseFirestore.getInstance().collection("FreeChatService").document("release").set(release);
        launch();
        waitFor(() -> prefs().getBoolean("free_chat_service", false));
        assertTrue(prefs().getBoolean("free_international_call_service", false));
        // Read with a default of true, so this passes only if Firestore's false was actually
        // stored.
        assertEquals(false, prefs().getBoolean("free_video_service", true));
    }

    @Test
    public void aChatStillRunningIsReopened() throws Exception {
        StartTestSupport.signInFromOtpScreen("9876500052");
        // The chat screen keeps its state and runs the chat timer service.
        prefs().putInt("time_consumed_new", 42);
        prefs().putBoolean("NEW_CHAT", true);
        prefs().save();
        // Starts the timer service directly with an order, 120000 left and the same 42 as
        // time_consumed_new, so isRunningChatService is already true when the launcher checks it.
        Robolectric.buildService(ChatEndService.class, new Intent(RuntimeEnvironment.getApplication(), ChatEndService.class)
                .putExtra("orderId", "1").putExtra("time_left", 120000L).putExtra("time_consumed", 42))
                .create().startCommand(0, 1);
        assertTrue(ChatEndService.isRunningChatService());
        launch();
        // With the service running, the launch must reopen the chat, and the extras show the saved
        // state was passed on to it.
        Intent chat = nextStarted(NewChatActivity.class);
        assertEquals(42, chat.getIntExtra("time_consumed", 0));
        assertTrue(chat.getBooleanExtra("NEW_CHAT", false));
    }
}
