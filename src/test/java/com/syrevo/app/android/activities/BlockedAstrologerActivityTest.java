/*
 * Tests BlockedAstrologerActivity against a backend that TestSignIn starts and signs into. Each
 * test first blocks astrologer "104" through a direct backend call, then opens the screen and
 * waits for that one row. It taps the row's following control to unblock and expects the list to
 * empty. The second test first invalidates the tokens, to check that the session is refreshed and
 * the unblock is retried.
 */
package com.syrevo.app.android.activities;

import static com.syrevo.app.android.TestSignIn.call;
import static com.syrevo.app.android.activities.MainScreenTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrevo.app.android.TestSignIn;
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

import server.BackendServer;

/** The blocked astrologers, opened from the account tab; unblock from the list. */
@RunWith(RobolectricTestRunner.class)
public class BlockedAstrologerActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSignIn.startBackend();
        TestSignIn.signIn("9876500023");
    }

    @After
    public void tearDown() {
        TestSignIn.stopBackend();
    }

    @Test
    public void listsBlockedAstrologersAndUnblocks() throws Exception {
        // The block is made through the backend before the screen exists, so the list has exactly
        // one entry when it loads.
        call("POST", "api/user/block-unblock/astro?block=true",
                "{\"astroId\":\"104\",\"userId\":\"" + TestSignIn.userId + "\",\"message\":\"rude\"}");
        BlockedAstrologerActivity activity = Robolectric.buildActivity(BlockedAstrologerActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_blocked_astro);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        View row = MainScreenTestSupport.row(list, 0);
        assertEquals("Ananya Das", ((TextView) row.findViewById(R.id.tv_astro_name)).getText().toString());

        // In this list the row's following control performs the unblock.
        row.findViewById(R.id.tv_following).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        // Once the list is empty, the empty-state text is shown, and the backend confirms that no
        // block remains.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_blocked).getVisibility());
        assertTrue(call("GET", "api/user/block-unblock/astro/list/by-userId/" + TestSignIn.userId, null)
                .getAsJsonArray("data").isEmpty());
    }

    @Test
    public void anExpiredSessionIsRefreshedAndTheUnblockRetried() throws Exception {
        call("POST", "api/user/block-unblock/astro?block=true",
                "{\"astroId\":\"104\",\"userId\":\"" + TestSignIn.userId + "\",\"message\":\"\"}");
        BlockedAstrologerActivity activity = Robolectric.buildActivity(BlockedAstrologerActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_blocked_astro);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);

        // With the tokens expired, the unblock can succeed only if the app first calls the refresh
        // endpoint and then retries, which the last two checks confirm.
        BackendServer.expireTokens();
        MainScreenTestSupport.row(list, 0).findViewById(R.id.tv_following).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(MainScreenTestSupport.served("GET /api/refreshToken"));
    }
}
