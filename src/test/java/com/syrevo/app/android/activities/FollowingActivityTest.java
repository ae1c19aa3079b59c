/*
 * Tests the followed-astrologers list for a user signed in during setUp. The follow is made
 * through the backend API before the screen opens, so the first load shows it. Unfollowing from
 * the row must empty both the list and the server's follower list. With nothing followed, the
 * empty message shows and the list is hidden.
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

/** The followed astrologers, opened from the account tab; unfollow from the list. */
@RunWith(RobolectricTestRunner.class)
public class FollowingActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSignIn.startBackend();
        TestSignIn.signIn("9876500022");
    }

    @After
    public void tearDown() {
        TestSignIn.stopBackend();
    }

    @Test
    public void listsFollowedAstrologersAndUnfollows() throws Exception {
        // The user follows astrologer 102 on the server before the activity loads its list.
        call("POST", "api/user/follow/astrologer", "{\"userId\":\"" + TestSignIn.userId + "\",\"followingUserId\":\"102\"}");
        FollowingActivity activity = Robolectric.buildActivity(FollowingActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.following_rv);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        View row = MainScreenTestSupport.row(list, 0);
        assertEquals("Meera Iyer", ((TextView) row.findViewById(R.id.tv_astro_name)).getText().toString());

        row.findViewById(R.id.tv_following).performClick();
        // After the unfollow click, the row disappears and the empty message becomes visible.
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.following_tv).getVisibility());
        // The server must also report no followed astrologers for this user.
        assertTrue(call("GET", "api/astro/follower/user/" + TestSignIn.userId + "/0/20", null)
                .getAsJsonArray("data").isEmpty());
    }

    @Test
    public void nothingFollowedShowsTheEmptyState() throws Exception {
        FollowingActivity activity = Robolectric.buildActivity(FollowingActivity.class).setup().get();
        // Waits until the server has answered the follower request, so the empty state comes from
        // a real reply and not from the first layout.
        waitUntil(() -> MainScreenTestSupport.served("GET /api/astro/follower/user/"));
        waitUntil(() -> activity.findViewById(R.id.following_tv).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.following_rv).getVisibility());
    }
}
