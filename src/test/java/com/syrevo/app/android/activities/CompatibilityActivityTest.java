/*
 * Tests the sign-compatibility picker with the backend started and stopped around each test. Two
 * taps on the sign grid fill the male sign and then the female sign. The button then starts the
 * result activity for a result, and that activity is built from the same intent and shows the
 * report it receives. A single tap is refused with a dialog and no navigation.
 */
package com.syrevo.app.android.activities;

import static com.syrevo.app.android.activities.AstrologyTestSupport.latestDialogText;
import static com.syrevo.app.android.activities.AstrologyTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.syrevo.app.android.TestSignIn;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Two signs picked on the grid, then their compatibility report. */
@RunWith(RobolectricTestRunner.class)
public class CompatibilityActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSignIn.startBackend();
    }

    @After
    public void tearDown() {
        TestSignIn.stopBackend();
    }

    private static CompatibilityActivity openPicker() {
        CompatibilityActivity picker = Robolectric.buildActivity(CompatibilityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompatibilityActivity.class)).setup().get();
        // Idling the main looper lets the grid bind its rows; without it,
        // findViewHolderForAdapterPosition below can return null.
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    /**
     * Clicks the grid row at the given adapter position. Positions 0 and 4 give Aries and Leo.
     */
    private static void tapSign(CompatibilityActivity picker, int position) {
        RecyclerView grid = picker.findViewById(R.id.compatibility_rv);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void twoSignsGiveTheirCompatibilityReport() throws Exception {
        CompatibilityActivity picker = openPicker();
        tapSign(picker, 0);
        // The first tap fills male_sign and the second fills female_sign.
        tapSign(picker, 4);
        assertEquals("Aries", ((TextView) picker.findViewById(R.id.male_sign)).getText().toString());
        assertEquals("Leo", ((TextView) picker.findViewById(R.id.female_sign)).getText().toString());
        picker.findViewById(R.id.zodiac_btn).performClick();

        Intent next = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(CompatibilityResultActivity.class.getName(), next.getComponent().getClassName());
        CompatibilityResultActivity report = Robolectric.buildActivity(CompatibilityResultActivity.class, next).setup().get();
        View parent = report.findViewById(R.id.cl_parent);
        // The report layout becomes visible only once the response is shown, so this waits for it.
        waitFor(() -> parent.getVisibility() == View.VISIBLE);
        // Two fire signs four apart: the stand-in's 90 per cent.
        assertEquals("90%", ((TextView) report.findViewById(R.id.compat_percent_data)).getText().toString());
        assertTrue(((TextView) report.findViewById(R.id.compat_report_data)).getText().toString().startsWith("Aries"));
    }

    @Test
    public void oneSignIsNotEnough() {
        CompatibilityActivity picker = openPicker();
        tapSign(picker, 0);
        picker.findViewById(R.id.zodiac_btn).performClick();

        // With one sign, nothing is started for a result and the selectfill message is shown.
        assertNull(shadowOf(picker).getNextStartedActivityForResult());
        assertTrue(latestDialogText().contains(picker.getString(R.string.selectfill)));
    }
}
