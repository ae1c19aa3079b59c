/*
 * Tests AllReviewActivity against a backend that TestSignIn starts and signs into before each
 * test, and stops after it. open() passes only the astrologer id. One test checks the loaded rows,
 * the masked reviewer name and the paging flag. The other checks that an unknown id shows an error
 * dialog and leaves the list empty.
 */
package com.syrevo.app.android.activities;

import static com.syrevo.app.android.activities.MainScreenTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrevo.app.android.TestSignIn;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowDialog;

/** All reviews of an astrologer, opened from the profile's "view all" with the astrologer's id. */
@RunWith(RobolectricTestRunner.class)
public class AllReviewActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSignIn.startBackend();
        TestSignIn.signIn("9876500020");
    }

    @After
    public void tearDown() {
        TestSignIn.stopBackend();
    }

    private AllReviewActivity open(String astrologerId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllReviewActivity.class)
                .putExtra("astrologerId", astrologerId);
        return Robolectric.buildActivity(AllReviewActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheReviewsWithMaskedNames() throws Exception {
        AllReviewActivity activity = open("101");
        RecyclerView list = activity.findViewById(R.id.review_rv_activity);
        // Polls until the backend's two reviews for "101" are in the adapter.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        View row = MainScreenTestSupport.row(list, 0);
        String name = ((TextView) row.findViewById(R.id.tv_user_name)).getText().toString();
        // The name must be seven characters ending in four asterisks, that is three shown
        // characters and then the mask. The actual name is the failure message.
        assertTrue(name, name.endsWith("****") && name.length() == 7);
        // The expected text comes from the activity's review list, not a fixed string.
        assertEquals(activity.getReviewList().get(0).getDescription(),
                ((TextView) row.findViewById(R.id.tv_review)).getText().toString());
        // Fewer than a page: no further page is asked for.
        assertTrue(activity.isLastPage());
    }

    @Test
    public void anUnknownAstrologerShowsTheServerErrorAndNoRows() throws Exception {
        AllReviewActivity activity = open("999");
        // Wait for the reviews request for "999", then for the error dialog; the list must remain
        // empty.
        waitUntil(() -> MainScreenTestSupport.served("GET /api/astro/v3/reviews/user/999"));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.review_rv_activity)).getAdapter().getItemCount());
    }
}
