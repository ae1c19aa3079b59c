/*
 * Starts a fresh backend with a newly signed-in user before each test and stops it afterwards. The
 * single test switches the main screen's bottom navigation to the services tab, finds the
 * PaidServicesFragment among the activity's fragments, checks that its free-services grid holds
 * five entries, and clicks the first one to confirm that it starts HoroscopeActivity.
 */
package com.syrevo.app.android.fragments;

import static com.syrevo.app.android.activities.MainScreenTestSupport.row;
import static com.syrevo.app.android.activities.MainScreenTestSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.syrevo.app.android.TestSignIn;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.R;
import com.syrevo.app.android.activities.HoroscopeActivity;
import com.syrevo.app.android.activities.MainActivity;
import com.syrevo.app.android.activities.MainScreenTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The paid-services tab and its free-services grid. */
@RunWith(RobolectricTestRunner.class)
public class PaidServicesFragmentTest {

    @Before
    public void setUp() throws Exception {
        // Sign-in runs only after the backend has started, and tearDown stops that backend, so
        // every test begins with its own backend and session.
        TestSignIn.startBackend();
        TestSignIn.signIn("9876500212");
    }

    @After
    public void tearDown() {
        TestSignIn.stopBackend();
    }

    @Test
    public void theServicesTabOpensTheHoroscope() throws Exception {
        MainActivity activity = startMain(null).get();
        activity.binding.mainActivityLayout.mainActivityVpLayout.bottomNavigation.setSelectedItemId(R.id.nav_services);
        // Selecting the tab only queues the fragment switch. Idling the main looper runs it, so
        // the fragment's view exists before anything searches it.
        shadowOf(Looper.getMainLooper()).idle();
        PaidServicesFragment services = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Keeps the last match. If there is none, services stays null and requireView fails
            // the test with a NullPointerException.
            if (fragment instanceof PaidServicesFragment) services = (PaidServicesFragment) fragment;
        }
        RecyclerView grid = services.requireView().findViewById(R.id.rv_free_services);
        assertEquals(5, grid.getAdapter().getItemCount());
        // Position 0 is the first tile of the grid, and the test expects it to start
        // HoroscopeActivity.
        row(grid, 0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HoroscopeActivity.class.getName(), next.getComponent().getClassName());
    }
}
