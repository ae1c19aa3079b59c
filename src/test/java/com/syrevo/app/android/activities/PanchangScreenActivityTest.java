/*
 * Robolectric tests for the panchang screen against a local test backend started before each test
 * and stopped after it. Each test builds the activity, waits for the backend's answer to reach the
 * views, and then checks field texts. One test checks today's date and then a chosen date with the
 * detail buttons. The other picks a place and a date, then checks that sunrise is shown in that
 * place's local time.
 */
package com.syrevo.app.android.activities;

import static com.syrevo.app.android.activities.AstrologyTestSupport.pickDate;
import static com.syrevo.app.android.activities.AstrologyTestSupport.pickPlace;
import static com.syrevo.app.android.activities.AstrologyTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrevo.app.android.TestSignIn;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.syrevo.app.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Today's panchang on opening, another date on submit, and the detail buttons. */
@RunWith(RobolectricTestRunner.class)
public class PanchangScreenActivityTest {

    @Before
    public void setUp() throws Exception {
        // Every test talks to this backend, so it has to run before the activity is built.
        TestSignIn.startBackend();
    }

    @After
    public void tearDown() {
        // Stopping the backend here means one test's server state is never seen by the next test.
        TestSignIn.stopBackend();
    }

    private static String text(PanchangScreenActivity screen, int id) {
        // Each id passed here must be a TextView, or the cast fails.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void panchangOfTodayThenOfAChosenDate() throws Exception {
        // The free-services grid opens it with a bare intent.
        PanchangScreenActivity screen = Robolectric.buildActivity(PanchangScreenActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PanchangScreenActivity.class)).setup().get();
        // The content container stays hidden until the first answer arrives, so its visibility is
        // the signal that today's data has loaded.
        View content = screen.findViewById(R.id.cl_panchang);
        waitFor(() -> content.getVisibility() == View.VISIBLE);
        // Compares against today's day of the month in the JVM's default zone.
        assertEquals(String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH)), text(screen, R.id.text_date));

        screen.findViewById(R.id.tv_date).performClick();
        // 15 August 2024 fell on a Thursday, so the day-name check below also confirms the picker
        // took day, month and year in that order.
        pickDate(15, 8, 2024);
        screen.findViewById(R.id.submit_details).performClick();
        // Waits for the chosen date's answer to replace the day shown on opening.
        waitFor(() -> text(screen, R.id.text_date).equals("15"));
        assertEquals("Thursday", text(screen, R.id.text_day));
        assertTrue(text(screen, R.id.text_months).endsWith(", 2024"));
        // The rahu period is shown as a range written "start to end".
        assertTrue(text(screen, R.id.text_rahu_data).contains(" to "));

        screen.findViewById(R.id.btn_nakshatr).performClick();
        // The nakshatra button switches the detail header to the nakshatra label; the tithi title
        // still shows as "name : value".
        assertEquals(screen.getString(R.string.nakshatra), text(screen, R.id.tv_nakshatr));
        assertTrue(text(screen, R.id.text_tithi_titlename).contains(" : "));
    }

    @Test
    public void aPlaceOutsideIndiaGetsItsTimesInItsOwnZone() throws Exception {
        PanchangScreenActivity screen = Robolectric.buildActivity(PanchangScreenActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PanchangScreenActivity.class)).setup().get();
        screen.findViewById(R.id.tv_location).performClick();
        // The place must be picked before the date and the submit, because the request is built
        // from both.
        pickPlace(screen, "Dubai");
        screen.findViewById(R.id.tv_date).performClick();
        pickDate(15, 8, 2024);
        screen.findViewById(R.id.submit_details).performClick();
        // The year suffix only appears once the answer for the chosen date has been shown.
        waitFor(() -> text(screen, R.id.text_months).endsWith(", 2024"));
        // Dubai is 4 hours ahead of UTC: its sunrise that day is a little before 6, local time.
        assertTrue(text(screen, R.id.text_time_sunrise), text(screen, R.id.text_time_sunrise).startsWith("05:"));
    }
}
