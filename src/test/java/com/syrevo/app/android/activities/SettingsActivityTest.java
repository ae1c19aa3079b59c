/*
 * Checks that each of the four policy rows on the settings screen starts the terms page and
 * passes, in the "setting" extra, the page that row names.
 */
package com.syrevo.app.android.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.syrevo.app.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The settings rows open the terms page on the page each row names. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void eachRowOpensItsPolicyPage() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The rows and page names are parallel arrays: the row at each index must lead to the page
        // at the same index.
        int[] rows = {R.id.cl_terms_conditions, R.id.cl_privacy_policy, R.id.cl_pricing_policy, R.id.cl_refund_policy};
        String[] pages = {"terms", "privacy", "pricing", "refund"};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            // Taking the next started activity removes it from the queue, so each pass sees only
            // the intent its own click produced.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(TermsAndConditionsActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(pages[i], next.getStringExtra("setting"));
        }
    }
}
