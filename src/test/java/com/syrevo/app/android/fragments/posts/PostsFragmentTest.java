package com.syrevo.app.android.fragments.posts;

import static com.syrevo.app.android.activities.MainScreenTestSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.syrevo.app.android.TestSignIn;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.R;
import com.syrevo.app.android.activities.MainActivity;
import com.syrevo.app.android.activities.MainScreenTestSupport;
import com.syrevo.app.android.fragments.posts.adapter.PostsAdapter;
import com.syrevo.app.android.fragments.posts.bottomSheet.FullScreenPostBottomSheet;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The posts tab (the centre of the bottom bar) and the full-screen post sheet. */
@RunWith(RobolectricTestRunner.class)
public class PostsFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestSignIn.startBackend();
        TestSignIn.signIn("9876500213");
    }

    @After
    public void tearDown() {
        TestSignIn.stopBackend();
    }

    @Test
    public void theCentreTabListsPostsAndOpensTheSheet() throws Exception {
        MainActivity activity = startMain(null).get();
        activity.binding.mainActivityLayout.mainActivityVpLayout.fab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PostsFragment posts = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PostsFragment) posts = (PostsFragment) fragment;
        }
        RecyclerView list = posts.requireView().findViewById(R.id.rvPosts);
        // All five tabs are made and resumed with the main screen (offscreen limit 4), so the
        // posts' one-second placeholder has run its course by the time the centre tab is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, posts.requireView().findViewById(R.id.svShimmer).getVisibility());
        assertEquals(View.GONE, posts.requireView().findViewById(R.id.pbProgress).getVisibility());
        assertEquals(5, list.getAdapter().getItemCount());

        PostsAdapter.onPostImageClick((PostsAdapter) list.getAdapter(), 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(posts.getChildFragmentManager().findFragmentByTag("FullScreenBottomSheet") instanceof FullScreenPostBottomSheet);
    }

    @Test
    public void theCentreTabShowsItsList() throws Exception {
        MainActivity activity = startMain(null).get();
        activity.binding.mainActivityLayout.mainActivityVpLayout.fab.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // The list and every view above it, the tab's own root included, are visible.
        assertTrue(activity.findViewById(R.id.rvPosts).isShown());
    }
}
