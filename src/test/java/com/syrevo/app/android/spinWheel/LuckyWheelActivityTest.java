/*
 * These Robolectric tests drive the lucky wheel screen against a backend started before each test,
 * with the user signed in under a fixed phone number, and stop it afterwards. Each test goes
 * through spin(), which launches the screen, presses play and runs the main looper until the spin
 * settles. The tests then read the balance of userId straight from the backend's store to see
 * whether a prize was credited. The three cases cover a first spin, a second spin on the same day,
 * and a spin made after the backend is stopped.
 */
package com.syrevo.app.android.spinWheel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.syrevo.app.android.TestSignIn;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.syrevo.app.android.R;
import com.syrevo.app.android.activities.AstrologyTestSupport;

import java.time.Duration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A spin lands on a prize, the win is saved on the backend and shown; one spin a day. */
@RunWith(RobolectricTestRunner.class)
public class LuckyWheelActivityTest {
    /**
     * Kept so that tests can read the stored balance of userId before and after a spin.
     */
    private BackendServer backend;
    private int userId;

    @Before
    public void setUp() throws Exception {
        backend = TestSignIn.startBackend();
        userId = TestSignIn.signIn("9876500059");
    }

    @After
    public void tearDown() {
        TestSignIn.stopBackend();
    }

    private LuckyWheelActivity spin() throws InterruptedException {
        // The home screen opens it with a bare intent.
        LuckyWheelActivity wheel = Robolectric.buildActivity(LuckyWheelActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LuckyWheelActivity.class)).setup().get();
        wheel.findViewById(R.id.play).performClick();
        // Five turns take about six seconds; then the claim goes to the backend.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        // The loop stops at whichever comes first: RESULT_OK, any shown dialog, or 100 rounds of
        // 10 ms sleeps, which is about one second. Sleeping lets a reply from another thread
        // arrive, and idle then runs whatever that reply posted to the main looper. When the
        // backend is down, neither condition may hold, so the loop can run all 100 rounds.
        for (int i = 0; i < 100 && shadowOf(wheel).getResultCode() != Activity.RESULT_OK && ShadowDialog.getShownDialogs().isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return wheel;
    }

    @Test
    public void theWinIsSavedAndShown() throws Exception {
        double before = backend.store().balanceOf(userId);
        LuckyWheelActivity wheel = spin();

        assertEquals(Activity.RESULT_OK, shadowOf(wheel).getResultCode());
        String shown = String.valueOf(((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_desc)).getText());
        // The \D* skips any currency sign or spacing before the digits, so "Congratulations! You
        // won ₹5" gives group 1 = "5".
        Matcher won = Pattern.compile("Congratulations! You won \\D*(\\d+)").matcher(shown);
        assertTrue(shown, won.find());
        int coins = Integer.parseInt(won.group(1));
        // The wheel only ever stops on the first three prizes.
        assertTrue(List.of(2, 5, 7).contains(coins));
        // The balance is a double, so it is compared with a 1e-9 tolerance.
        assertEquals(before + coins, backend.store().balanceOf(userId), 1e-9);
    }

    @Test
    public void aSecondSpinTheSameDayWinsNothing() throws Exception {
        spin();
        double afterFirst = backend.store().balanceOf(userId);
        // This clears the first spin's dialog, so the emptiness check at the end sees only what
        // the second spin showed.
        ShadowDialog.reset();
        spin();

        assertEquals(afterFirst, backend.store().balanceOf(userId), 1e-9);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void aClaimThatCannotReachTheBackendEnablesPlayAgain() throws Exception {
        // The backend is stopped after signIn in setUp, so the user is still signed in but the
        // claim request fails.
        TestSignIn.stopBackend();
        LuckyWheelActivity wheel = spin();

        assertTrue(wheel.findViewById(R.id.play).isEnabled());
    }
}
