/*
 * Robolectric tests for the kundli form, each run between starting and stopping the test backend.
 * The form is opened with a "type" extra of "Free" or "Paid" and filled through the shared date,
 * time and place pickers. The tests then read the intent that the submit button starts. On the
 * free path, the birth details travel as one JSON string extra, and the result activity is built
 * from that same intent so its chart pages can be checked once the backend answers. On the paid
 * path, the price stored in Firestore must appear on the button and carry through to checkout.
 */
package com.syrevo.app.android.activities;

import static com.syrevo.app.android.activities.AstrologyTestSupport.latestDialogText;
import static com.syrevo.app.android.activities.AstrologyTestSupport.pageText;
import static com.syrevo.app.android.activities.AstrologyTestSupport.pickDate;
import static com.syrevo.app.android.activities.AstrologyTestSupport.pickPlace;
import static com.syrevo.app.android.activities.AstrologyTestSupport.pickTime;
import static com.syrevo.app.android.activities.AstrologyTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.syrevo.app.android.TestSignIn;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.syrevo.app.android.R;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The kundli form, its chart tabs against the astrology stand-in, and the paid kundli. */
@RunWith(RobolectricTestRunner.class)
public class CheckKundliActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSignIn.startBackend();
    }

    @After
    public void tearDown() {
        TestSignIn.stopBackend();
    }

    private static CheckKundliActivity openForm(String type) {
        // As the free-services grid and the paid-services tab open it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckKundliActivity.class).putExtra("type", type);
        // setup() moves the activity through create, start and resume, so every view that
        // findViewById looks for already exists.
        return Robolectric.buildActivity(CheckKundliActivity.class, intent).setup().get();
    }

    /**
     * Fills the form with Asha, female, 7 March 1990, 09:30 and Pune. Each picker is opened by
     * clicking its text view before the helper answers it. The argument order of pickDate is day,
     * month, year, as the later checks of day 7, year 1990 and "07-03-1990" show.
     */
    private static void fillForm(CheckKundliActivity form) {
        ((EditText) form.findViewById(R.id.et_name)).setText("Asha");
        form.findViewById(R.id.rbtn_female).performClick();
        form.findViewById(R.id.tv_birthdate).performClick();
        pickDate(7, 3, 1990);
        form.findViewById(R.id.tv_birthTime).performClick();
        pickTime(9, 30);
        form.findViewById(R.id.tv_location).performClick();
        pickPlace(form, "Pune");
    }

    @Test
    public void freeKundliShowsTheChartTabsOfTheBirthDetails() throws Exception {
        CheckKundliActivity form = openForm("Free");
        fillForm(form);
        form.findViewById(R.id.submita).performClick();

        // Nothing is started for real; the shadow records the next intent the form fired.
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(CheckKundliActivityResult.class.getName(), next.getComponent().getClassName());
        JsonObject details = new Gson().fromJson(next.getStringExtra("match_making_details"), JsonObject.class);
        assertEquals(7, details.get("day").getAsInt());
        assertEquals(1990, details.get("year").getAsInt());
        assertEquals(9, details.get("hour").getAsInt());
        assertEquals(30, details.get("min").getAsInt());
        // The latitude of the picked place (Pune) is compared within 1e-4.
        assertEquals(18.5204, details.get("lat").getAsDouble(), 1e-4);

        // The result screen is built from the form's own intent, so it reads the same details
        // extra.
        CheckKundliActivityResult result = Robolectric.buildActivity(CheckKundliActivityResult.class, next).setup().get();
        // The pages fill in after the backend replies, so this polls until all four pages, found
        // by fragment tag, have text.
        waitFor(() -> !pageText(result, "f6", R.id.text_day_data).isEmpty()
                && !pageText(result, "f0", R.id.text_zodiacsign_data).isEmpty()
                && !pageText(result, "f5", R.id.text_body_manglikdosha).isEmpty()
                && !pageText(result, "f7", R.id.text_body_personal).isEmpty());
        // 7 March 1990 was a Wednesday.
        assertEquals("Wednesday", pageText(result, "f6", R.id.text_day_data));
        assertTrue(pageText(result, "f0", R.id.text_birth_place_data).startsWith("Pune"));
        assertTrue(pageText(result, "f5", R.id.text_body_manglikdosha).contains("Mars is in house"));
        // The chart is an ImageView on the page tagged "f1". Its drawable is set only after
        // loading, which is why the next line waits for it.
        ImageView chart = result.getSupportFragmentManager().findFragmentByTag("f1").getView().findViewById(R.id.wv_chart);
        waitFor(() -> chart.getDrawable() != null);
        assertNotNull(chart.getDrawable());
    }

    @Test
    public void aBirthTimeInTheMidnightHourShowsAsTwelveAM() throws Exception {
        CheckKundliActivity form = openForm("Free");
        fillForm(form);
        // Opening the time picker again replaces the 09:30 that fillForm chose.
        form.findViewById(R.id.tv_birthTime).performClick();
        pickTime(0, 15);
        // Hour 0 shows as 12 in the 12-hour label, so 00:15 becomes "12:15AM", while the details
        // sent below keep hour 0.
        assertEquals("12:15AM", ((TextView) form.findViewById(R.id.tv_birthTime)).getText().toString());
        form.findViewById(R.id.submita).performClick();

        JsonObject details = new Gson().fromJson(shadowOf(form).getNextStartedActivity().getStringExtra("match_making_details"), JsonObject.class);
        assertEquals(0, details.get("hour").getAsInt());
        assertEquals(15, details.get("min").getAsInt());
    }

    @Test
    public void paidKundliGoesToCheckoutWithItsPrice() throws Exception {
        TestSignIn.signIn("9876500010");
        // The price is written before the form opens, because the form reads it while starting.
        FirebaseFirestore.getInstance().collection("PremiumKundli").document("release").set(Map.of("price", 499));
        CheckKundliActivity form = openForm("Paid");
        TextView submit = form.findViewById(R.id.submita);
        // Filling and submitting wait until the button label shows 499, which means the price has
        // arrived.
        waitFor(() -> submit.getText().toString().contains("499"));
        fillForm(form);
        submit.performClick();

        Intent checkout = shadowOf(form).getNextStartedActivity();
        assertEquals("com.syrevo.app.android.activities.NewPaymentActivity", checkout.getComponent().getClassName());
        assertEquals(499, checkout.getIntExtra("kundliPrice", 0));
        assertEquals("ServicesPayment", checkout.getStringExtra("intentType"));
        // The birth date is sent zero-padded as day-month-year: 7 March 1990 becomes "07-03-1990".
        assertEquals("07-03-1990", checkout.getStringExtra("dob"));
        // The female choice is expected to map to 20. Because the default is 0, a missing extra
        // fails this check.
        assertEquals(20, checkout.getIntExtra("gender", 0));
    }

    @Test
    public void missingBirthDetailsAreRefused() {
        CheckKundliActivity form = openForm("Free");
        ((EditText) form.findViewById(R.id.et_name)).setText("Asha");
        form.findViewById(R.id.rbtn_female).performClick();
        form.findViewById(R.id.submita).performClick();

        assertNull(shadowOf(form).getNextStartedActivity());
        assertTrue(latestDialogText().contains(form.getString(R.string.dmsgfill)));
    }

    @Test
    public void aBirthPlaceOutsideIndiaSendsItsOwnTimeZone() throws Exception {
        CheckKundliActivity form = openForm("Free");
        fillForm(form);
        form.findViewById(R.id.tv_location).performClick();
        // Choosing Dubai replaces Pune. Its offset of UTC+4 is expected as tzone 4.0, not India's
        // offset.
        pickPlace(form, "Dubai");
        form.findViewById(R.id.submita).performClick();

        JsonObject details = new Gson().fromJson(shadowOf(form).getNextStartedActivity().getStringExtra("match_making_details"), JsonObject.class);
        assertEquals(4.0, details.get("tzone").getAsDouble(), 1e-9);
    }

    @Test
    public void aSavedProfileWithoutABirthDateStillOpensTheForm() {
        TestSignIn.signIn("9876500010");
        // The saved profile has an empty dateOfBirth. The form must still open, prefill the name
        // and leave the date field blank.
        StartTestSupport.savePref("user_details", "{\"data\":{\"name\":\"Ravi\",\"dateOfBirth\":\"\",\"gender\":\"Male\"},\"isUserNameChanged\":true}");
        CheckKundliActivity form = openForm("Free");

        assertEquals("Ravi", ((EditText) form.findViewById(R.id.et_name)).getText().toString());
        assertEquals("", ((TextView) form.findViewById(R.id.tv_birthdate)).getText().toString());
    }
}
