/*
 * Robolectric tests of love matching against a local backend started and stopped around each test.
 * The form collects a name, date, time and place for each person through pickers from
 * AstrologyTestSupport. It then starts LoveMatchResultActivity with the details as a JSON extra,
 * which the test parses with Gson. The result screen's pager holds the birth details as page "f0"
 * and the match result as "f1", and both fill asynchronously from the backend. The other tests
 * show that an incomplete form starts nothing and shows the dmsgfill dialog.
 */
package com.syrevo.app.android.activities;

import static com.syrevo.app.android.activities.AstrologyTestSupport.latestDialogText;
import static com.syrevo.app.android.activities.AstrologyTestSupport.pageText;
import static com.syrevo.app.android.activities.AstrologyTestSupport.pickDate;
import static com.syrevo.app.android.activities.AstrologyTestSupport.pickPlace;
import static com.syrevo.app.android.activities.AstrologyTestSupport.pickTime;
import static com.syrevo.app.android.activities.AstrologyTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.syrevo.app.android.TestSignIn;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.syrevo.app.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Two people's birth details, then the match's birth and result tabs. */
@RunWith(RobolectricTestRunner.class)
public class LoveMatchActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSignIn.startBackend();
    }

    @After
    public void tearDown() {
        TestSignIn.stopBackend();
    }

    private static LoveMatchActivity openForm() {
        // Built fresh each time with an explicit Intent, so no saved profile is passed in through
        // extras.
        return Robolectric.buildActivity(LoveMatchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoveMatchActivity.class)).setup().get();
    }

    @Test
    public void twoBirthChartsGiveTheMatchReport() throws Exception {
        LoveMatchActivity form = openForm();
        ((EditText) form.findViewById(R.id.male_name_field)).setText("Ravi");
        form.findViewById(R.id.male_birthdate_field).performClick();
        pickDate(12, 8, 1988);
        form.findViewById(R.id.male_time_field).performClick();
        pickTime(6, 15);
        form.findViewById(R.id.male_birthlocation_field).performClick();
        // pickPlace chooses the city through the form's place search, which fills in its
        // coordinates.
        pickPlace(form, "Jaipur");
        ((EditText) form.findViewById(R.id.female_name_field)).setText("Meera");
        form.findViewById(R.id.female_birthdate_field).performClick();
        pickDate(3, 1, 1991);
        form.findViewById(R.id.female_time_field).performClick();
        pickTime(18, 45);
        form.findViewById(R.id.female_birthlocation_field).performClick();
        pickPlace(form, "Kochi");
        // Only submits once both people's fields are filled.
        form.findViewById(R.id.startBtn).performClick();

        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(LoveMatchResultActivity.class.getName(), next.getComponent().getClassName());
        // All of the form's values travel in one JSON string under match_making_details.
        JsonObject details = new Gson().fromJson(next.getStringExtra("match_making_details"), JsonObject.class);
        // The latitude comes from the place picked, Jaipur's 26.9124. The tolerance is 1e-4, which
        // allows for floating-point rounding.
        assertEquals(26.9124, details.get("m_lat").getAsDouble(), 1e-4);
        assertEquals(9.9312, details.get("f_lat").getAsDouble(), 1e-4);
        // pickTime(18, 45) is stored as hour 18, so hours are kept in 24-hour form.
        assertEquals(18, details.get("f_hour").getAsInt());

        LoveMatchResultActivity result = Robolectric.buildActivity(LoveMatchResultActivity.class, next).setup().get();
        // Both pages must have loaded before anything is read, because each is filled by its own
        // backend response.
        waitFor(() -> !pageText(result, "f0", R.id.text_janam_rashi_data).isEmpty()
                && !pageText(result, "f1", R.id.text_total_match_result).isEmpty());
        assertEquals("Ravi", pageText(result, "f0", R.id.text_male));
        // The birth place text begins with the chosen city, and more text may follow it.
        assertTrue(pageText(result, "f0", R.id.text_birth_place_data).startsWith("Jaipur"));
        // The total is shown out of 36 points, for example "24/36".
        assertTrue(pageText(result, "f1", R.id.text_total_match_result).endsWith("/36"));
        assertTrue(pageText(result, "f1", R.id.text_body_conclusion).contains("of 36 points"));
    }

    @Test
    public void theSecondPersonsDetailsAreNeeded() {
        LoveMatchActivity form = openForm();
        ((EditText) form.findViewById(R.id.male_name_field)).setText("Ravi");
        form.findViewById(R.id.male_birthdate_field).performClick();
        pickDate(12, 8, 1988);
        // Only the first person's name and date are filled before submitting.
        form.findViewById(R.id.startBtn).performClick();

        // No activity is started for an incomplete form.
        assertNull(shadowOf(form).getNextStartedActivity());
        assertTrue(latestDialogText().contains(form.getString(R.string.dmsgfill)));
    }

    @Test
    public void aSignedInUserWithoutASavedProfileCanStillUseTheForm() {
        // Signing in without saving a profile leaves the form empty, so submitting it must still
        // show the fill-in message rather than fail.
        TestSignIn.signIn("9876500010");
        LoveMatchActivity form = openForm();
        form.findViewById(R.id.startBtn).performClick();

        assertTrue(latestDialogText().contains(form.getString(R.string.dmsgfill)));
    }
}
