/*
 * Tests the walkthrough screen, which leads to the login screen. Pressing "next" moves the pager
 * from page 0 to page 2, where the label changes to "done". One more press starts login with
 * from_welcome set, saves the same flag in preferences, and finishes the walkthrough. Pressing
 * "skip" starts login straight away.
 */
package com.syrevo.app.android.activities;

import static com.syrevo.app.android.activities.StartTestSupport.nextStarted;
import static com.syrevo.app.android.activities.StartTestSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.syrevo.app.android.TestSignIn;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.syrevo.app.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

/** The walkthrough pages lead to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class WalkThroughActivityTest {
    /**
     * Kept so the backend started for each test can be stopped after it.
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

    /**
     * Builds a fresh walkthrough each time, so every test starts on page 0.
     */
    private static WalkThroughActivity open() {
        return Robolectric.buildActivity(WalkThroughActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WalkThroughActivity.class)).setup().get();
    }

    @Test
    public void nextGoesThroughThePagesThenOpensLogin() {
        WalkThroughActivity activity = open();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        TextView next = activity.findViewById(R.id.next_tv);
        next.performClick();
        next.performClick();
        // Idling lets the pager finish moving before its position is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Two presses from page 0 reach page 2, where the label turns to "done".
        assertEquals(2, pager.getCurrentItem());
        assertEquals(activity.getString(R.string.done), next.getText().toString());
        next.performClick();
        Intent login = nextStarted(LoginSignUpActivity.class);
        // The intent extra and the preference both have to say the user came from the welcome
        // flow.
        assertTrue(login.getBooleanExtra("from_welcome", false));
        assertTrue(prefs().getBoolean("from_welcome", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void skipOpensLoginAtOnce() {
        WalkThroughActivity activity = open();
        activity.findViewById(R.id.skip_tv).performClick();
        // Skip gives login the same from_welcome extra that finishing the pages does.
        assertTrue(nextStarted(LoginSignUpActivity.class).getBooleanExtra("from_welcome", false));
    }
}
