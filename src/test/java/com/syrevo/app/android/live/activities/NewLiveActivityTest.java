/*
 * Walks the older live flow end to end under the live Application. The older list's single current
 * tile starts the gate, MainActivity; the gate starts RoleActivity and finishes; RoleActivity then
 * starts NewLiveActivity in the audience role. Each hop builds the next activity from the Intent
 * the previous one started, captured by next. setUp signs in a user with a profile and grants the
 * audio and storage permissions. tearDown dismisses shown dialogs and destroys the RTC engine so
 * nothing carries into the next test. The second test checks that the same path leaves exactly one
 * network callback registered.
 */
package com.syrevo.app.android.live.activities;

import static com.syrevo.app.android.OrderFlowSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.R;
import com.syrevo.app.android.activities.LiveSessionActivity;
import com.syrevo.app.android.live.fragment.NewChatFragment;
import com.syrevo.app.android.liveAgora.ApplicationClass;
import com.syrevo.app.android.liveAgora.LiveTestSupport;
import com.syrevo.app.android.model.Data;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The older live stack, reached from the older live list (LiveSessionActivity): its gate
 * checks the astrologer is broadcasting, RoleActivity opens the viewer as audience, and the viewer
 * shows the host's video with the older chat fragment.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationClass.class)
public class NewLiveActivityTest {
    /**
     * The Application Robolectric builds from the ApplicationClass named in Config. It is used by
     * setUp, by the broadcast and for the connectivity lookup.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        LiveTestSupport.start(app);
        // Granted before any activity is built, so permission checks made during each setup()
        // already see them.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        LiveTestSupport.finish();
    }

    /**
     * Polls until the activity has started something. getNextStartedActivity consumes the intent,
     * so the one-element array keeps the value the lambda saw when it returned true. A later call
     * returns the next intent started, not the same one.
     */
    private static Intent next(Activity from) throws Exception {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void aLiveTileOfTheOlderListOpensTheOlderViewerWithTheHostsVideo() throws Exception {
        LiveSessionActivity list = tapTheLiveTileOfTheOlderList();

        // The tile starts the gate with the tapped session serialized under "pojo_data". Its
        // astrologer id, 101, is also the channel the test broadcasts on later.
        Intent gate = next(list);
        assertEquals(MainActivity.class.getName(), gate.getComponent().getClassName());
        Data session = (Data) gate.getSerializableExtra("pojo_data");
        assertEquals("101", session.getAstrologerId());

        // Built from the captured intent, so the gate receives exactly the extras the list sent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, gate).setup().get();
        // The astrologer data arrives asynchronously. Only after it is set does the one-second
        // idle run the main-looper work due in that window, after which the next start is polled.
        await(() -> main.getAstroData() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent role = next(main);
        assertEquals(RoleActivity.class.getName(), role.getComponent().getClassName());
        // The gate finishes itself when it hands over to RoleActivity.
        assertTrue(main.isFinishing());

        RoleActivity roleActivity = Robolectric.buildActivity(RoleActivity.class, role).setup().get();
        Intent viewer = next(roleActivity);
        assertEquals(NewLiveActivity.class.getName(), viewer.getComponent().getClassName());
        // With a default of -1, a missing extra fails the comparison instead of matching some role
        // value.
        assertEquals(io.agora.rtc.Constants.CLIENT_ROLE_AUDIENCE, viewer.getIntExtra("key_client_role", -1));

        NewLiveActivity live = Robolectric.buildActivity(NewLiveActivity.class, viewer).setup().get();
        // The attached chat fragment marks the point from which the viewer is set up and the test
        // can act.
        await(() -> live.getSupportFragmentManager().findFragmentById(R.id.chat_layout) instanceof NewChatFragment);
        ViewGroup grid = live.findViewById(R.id.live_video_grid_layout);
        // No remote video yet; the grid gains a child only once a broadcaster joins the channel.
        assertEquals(0, grid.getChildCount());
        // The gate set the channel to the astrologer's id; the astrologer goes on camera there.
        LiveTestSupport.broadcast(app, "101");
        // One broadcaster in the channel yields exactly one child in the grid.
        await(() -> grid.getChildCount() == 1);
    }

    @Test
    public void theGateAndTheViewerLeaveOneNetworkCallbackRegistered() throws Exception {
        LiveSessionActivity list = tapTheLiveTileOfTheOlderList();

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next(list)).setup().get();
        await(() -> main.getAstroData() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        RoleActivity roleActivity = Robolectric.buildActivity(RoleActivity.class, next(main)).setup().get();
        Robolectric.buildActivity(NewLiveActivity.class, next(roleActivity)).setup().get();

        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Counted after the gate, RoleActivity and the viewer have all run setup; exactly one
        // callback must remain registered across them.
        assertEquals(1, shadowOf(manager).getNetworkCallbacks().size());
    }

    /** Opens the older live list and taps its one current live tile. */
    private static LiveSessionActivity tapTheLiveTileOfTheOlderList() throws Exception {
        LiveSessionActivity list = Robolectric.buildActivity(LiveSessionActivity.class).setup().get();
        RecyclerView current = list.findViewById(R.id.rv_current_live);
        // The adapter is set and filled only after the list loads from the backend, so the wait is
        // for exactly one current live session.
        await(() -> current.getAdapter() != null && current.getAdapter().getItemCount() == 1);
        // An explicit measure and layout, 1080 wide and at most 1920 tall, makes the RecyclerView
        // bind its rows. findViewHolderForAdapterPosition returns null for a position that has no
        // laid-out holder.
        current.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        current.layout(0, 0, 1080, current.getMeasuredHeight());
        current.findViewHolderForAdapterPosition(0).itemView.performClick();
        return list;
    }
}
