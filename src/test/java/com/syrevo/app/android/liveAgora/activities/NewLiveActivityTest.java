/*
 * Tests the newer live viewer, opened with the backend's list of current live sessions. open
 * builds it the way the all-lives list does and waits until the LiveChatFragment is attached, the
 * point from which each test acts. The tests cover a host's video appearing and leaving, following
 * the astrologer, the report sheet's validation and submission, the astrologer's leave message
 * closing the screen, and joining a session whose database node already says it has ended.
 */
package com.syrevo.app.android.liveAgora.activities;

import static com.syrevo.app.android.OrderFlowSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.syrevo.app.android.R;
import com.syrevo.app.android.liveAgora.ApplicationClass;
import com.syrevo.app.android.liveAgora.LiveTestSupport;
import com.syrevo.app.android.liveAgora.fragment.LiveChatFragment;
import com.syrevo.app.android.model.Data;

import io.agora.rtc2.RtcEngine;

import java.util.ArrayList;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Watching a live session as audience, following and reporting, and its end. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationClass.class)
public class NewLiveActivityTest {
    private Application app;
    /**
     * Fetched fresh in setUp. Index 0 is the session every test opens, broadcasts on or writes to.
     */
    private ArrayList<Data> sessions;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        LiveTestSupport.start(app);
        sessions = LiveTestSupport.liveNow();
    }

    @After
    public void tearDown() {
        LiveTestSupport.finish();
    }

    /** As the all-lives list opens it (AllLivesOpenLiveLambda). */
    private NewLiveActivity open() throws Exception {
        Intent intent = new Intent(app, NewLiveActivity.class).putExtra("pojo_data_list", sessions)
                .putExtra("pojo_data_list_position", 0).putExtra("orderDeductType", "paid");
        NewLiveActivity live = Robolectric.buildActivity(NewLiveActivity.class, intent).setup().get();
        // The chat fragment being attached marks the viewer as ready for the test's actions.
        await(() -> live.getSupportFragmentManager().findFragmentById(R.id.chat_layout) instanceof LiveChatFragment);
        return live;
    }

    @Test
    public void showsTheHostsVideoAndFollowsTheAstrologer() throws Exception {
        NewLiveActivity live = open();
        // The host joins the session's own channel name, so the viewer receives exactly one remote
        // video.
        RtcEngine host = LiveTestSupport.broadcast(app, sessions.get(0).getChannelName());
        await(() -> live.binding.liveVideoGridLayout.getChildCount() == 1);

        assertEquals(View.VISIBLE, live.binding.ivFollow.getVisibility());
        live.binding.ivFollow.performClick();
        // isFollowed turns true once the follow call completes. The icon is then hidden and a
        // toast names the astrologer.
        await(live::isFollowed);
        assertEquals(View.GONE, live.binding.ivFollow.getVisibility());
        assertEquals("You are now following Aarav Sharma", ShadowToast.getTextOfLatestToast());

        // The host leaving the channel must remove its tile from the grid.
        host.leaveChannel();
        await(() -> live.binding.liveVideoGridLayout.getChildCount() == 0);
    }

    @Test
    public void aReportNeedsAReasonAndThenReachesTheBackend() throws Exception {
        NewLiveActivity live = open();
        live.findViewById(R.id.iv_report).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Submitting with no reason checked shows the validation toast and leaves the sheet open.
        sheet.findViewById(R.id.report_button).performClick();
        assertEquals(app.getString(R.string.report_select_validation), ShadowToast.getTextOfLatestToast());
        ((RadioButton) sheet.findViewById(R.id.rb_report_one)).setChecked(true);
        sheet.findViewById(R.id.report_button).performClick();
        // Once the first reason is checked, the report goes to the backend. The thank-you toast
        // comes with the reply, and by then the sheet is closed.
        await(() -> "Thank you, your report has been submitted".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!sheet.isShowing());
    }

    @Test
    public void theAstrologerEndingTheLiveClosesTheScreen() throws Exception {
        NewLiveActivity live = open();
        // A message with this marker text in the session's user_messages is what ends the live
        // session for viewers.
        LiveTestSupport.sessionRef(sessions.get(0)).child("user_messages").push()
                .setValue(Map.of("message", "IS_ASTRO_LEAVE_CONFIRM", "user_id", "astro"));
        await(live::isFinishing);
        assertTrue(live.isLiveSessionEnded());
    }

    @Test
    public void joiningASessionAlreadyEndedLeavesAtOnce() throws Exception {
        // Written before the activity exists, so the viewer finds the ended flag as it joins.
        LiveTestSupport.sessionRef(sessions.get(0)).child("live_session_ended").setValue(Map.of("live_session_ended", "true"));
        // Unlike open, no position or deduct type is passed, only the session list.
        Intent intent = new Intent(app, NewLiveActivity.class).putExtra("pojo_data_list", sessions);
        NewLiveActivity live = Robolectric.buildActivity(NewLiveActivity.class, intent).setup().get();
        await(live::isFinishing);
        assertEquals("Please join again", ShadowToast.getTextOfLatestToast());
    }
}
