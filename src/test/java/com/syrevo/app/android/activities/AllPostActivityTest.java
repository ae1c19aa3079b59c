/*
 * Tests AllPostActivity against a backend that TestSignIn starts and signs into before each test,
 * and stops after it. open() starts the screen with an astrologer id only. The tests wait for the
 * posts to load, then drive the report sheet from a row's report icon. They check, through
 * MainScreenTestSupport.served, which requests reached the backend and which toast appeared. An id
 * with no posts checks the error dialog and the empty list.
 */
package com.syrevo.app.android.activities;

import static com.syrevo.app.android.activities.MainScreenTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import com.syrevo.app.android.TestSignIn;
import android.app.Dialog;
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
import org.robolectric.shadows.ShadowToast;

/**
 * An astrologer's posts, opened from the profile's "view all" with the astrologer's id;
 * the post report starts from a post's report icon here.
 */
@RunWith(RobolectricTestRunner.class)
public class AllPostActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSignIn.startBackend();
        TestSignIn.signIn("9876500019");
    }

    @After
    public void tearDown() {
        TestSignIn.stopBackend();
    }

    private AllPostActivity open(String astrologerId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllPostActivity.class)
                .putExtra("astrologerId", astrologerId);
        return Robolectric.buildActivity(AllPostActivity.class, intent).setup().get();
    }

    @Test
    public void showsThePostsAndReportsOne() throws Exception {
        AllPostActivity activity = open("101");
        RecyclerView list = activity.findViewById(R.id.rvPost_activity);
        // waitUntil polls because the adapter is filled only after the backend answers. Astrologer
        // "101" is expected to have exactly two posts.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        View row = MainScreenTestSupport.row(list, 0);
        // The expected caption comes from the activity's own post list, so the check holds
        // whatever text the backend returns.
        assertEquals(activity.getPostList().get(0).getCaption(), ((TextView) row.findViewById(R.id.tv_caption)).getText().toString());

        row.findViewById(R.id.iv_report_post).performClick();
        // The report icon opens a dialog; the latest dialog is that sheet, where the second reason
        // is chosen before submitting.
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.rb_report_two).performClick();
        sheet.findViewById(R.id.report_button).performClick();
        // There are two waits: first the request reaches the backend, then the success toast
        // follows its answer.
        waitUntil(() -> MainScreenTestSupport.served("POST /api/astro/post/report"));
        waitUntil(() -> activity.getString(R.string.post_reported_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aReportWithoutAReasonIsRefused() throws Exception {
        AllPostActivity activity = open("101");
        RecyclerView list = activity.findViewById(R.id.rvPost_activity);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        MainScreenTestSupport.row(list, 1).findViewById(R.id.iv_report_post).performClick();
        // Submitting with no reason chosen. The toast is asserted with no wait, so the refusal
        // must happen within the click itself.
        ShadowDialog.getLatestDialog().findViewById(R.id.report_button).performClick();
        assertEquals(activity.getString(R.string.select_report_from_list), ShadowToast.getTextOfLatestToast());
        // Besides the toast, no report request may have reached the backend.
        assertEquals(false, MainScreenTestSupport.served("POST /api/astro/post/report"));
    }

    @Test
    public void anUnknownAstrologerShowsTheServerError() throws Exception {
        AllPostActivity activity = open("999");
        // First wait for the list request for "999" to be served, then for a showing dialog; the
        // adapter must stay at zero rows.
        waitUntil(() -> MainScreenTestSupport.served("GET /api/post/list/999/"));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rvPost_activity)).getAdapter().getItemCount());
    }
}
