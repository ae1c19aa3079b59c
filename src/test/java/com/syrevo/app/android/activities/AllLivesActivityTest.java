/*
 * Robolectric tests for AllLivesActivity, run under ApplicationClass, with LiveTestSupport started
 * before each test and finished after it. open() launches the screen with a paid order kind. It
 * waits until the current list holds one session and the upcoming list holds as many as
 * LiveTestSupport.upcoming() returns. Each test then lays out a row with row(), clicks it and
 * checks the intent the screen started.
 */
package com.syrevo.app.android.activities;

import static com.syrevo.app.android.OrderFlowSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.R;
import com.syrevo.app.android.liveAgora.ApplicationClass;
import com.syrevo.app.android.liveAgora.LiveTestSupport;
import com.syrevo.app.android.liveAgora.activities.NewLiveActivity;
import com.syrevo.app.android.model.Data;
import com.syrevo.app.android.model.LiveSession;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The live sessions list (live now and upcoming) opened from "see all". */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationClass.class)
public class AllLivesActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Must run before open(), because open() and the tests read their upcoming sessions from
        // LiveTestSupport; it is paired with LiveTestSupport.finish() in tearDown.
        LiveTestSupport.start(app);
    }

    @After
    public void tearDown() {
        LiveTestSupport.finish();
    }

    /**
     * RecyclerView creates view holders only during layout. So the list is measured at exactly
     * 1080 wide and at most 1920 tall, then laid out at its measured height. A position that does
     * not fit in that height has no holder, and reading itemView then throws a
     * NullPointerException.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private AllLivesActivity open() throws Exception {
        // The order kind is set here so the first test can check that the live screen receives the
        // same "paid" value.
        Intent intent = new Intent(app, AllLivesActivity.class).putExtra("orderDeductType", "paid");
        AllLivesActivity activity = Robolectric.buildActivity(AllLivesActivity.class, intent).setup().get();
        int upcoming = LiveTestSupport.upcoming().size();
        RecyclerView current = activity.findViewById(R.id.rv_current_live);
        RecyclerView next = activity.findViewById(R.id.rv_upcoming_live);
        // await polls because both lists fill asynchronously. The upcoming count is read from
        // LiveTestSupport so it is not hard-coded.
        await(() -> current.getAdapter().getItemCount() == 1 && next.getAdapter().getItemCount() == upcoming);
        return activity;
    }

    @Test
    public void aLiveTileOpensTheLiveScreenAtThatSession() throws Exception {
        AllLivesActivity activity = open();
        row(activity.findViewById(R.id.rv_current_live), 0).performClick();
        // The previews hold the engine; it is released first and the live screen opens after.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // A one-element array lets the lambda store the started intent, since a lambda can only
        // capture effectively final locals.
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(NewLiveActivity.class.getName(), started[0].getComponent().getClassName());
        @SuppressWarnings("unchecked")
        ArrayList<Data> sessions = (ArrayList<Data>) started[0].getSerializableExtra("pojo_data_list");
        // The tapped tile is position 0, so the list handed over must start with astrologer "101"
        // and carry position 0.
        assertEquals("101", sessions.get(0).getAstrologerId());
        assertEquals(0, started[0].getIntExtra("pojo_data_list_position", -1));
        assertEquals("paid", started[0].getStringExtra("orderDeductType"));
    }

    @Test
    public void anUpcomingSessionOpensItsDetails() throws Exception {
        AllLivesActivity activity = open();
        LiveSession first = LiveTestSupport.upcoming().get(0);
        // The click goes to the profile image inside the row, not to the row itself, because that
        // image is what opens the details.
        row(activity.findViewById(R.id.rv_upcoming_live), 0).findViewById(R.id.iv_astro_profile).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(UpComingSessionDetails.class.getName(), details.getComponent().getClassName());
        assertEquals(first.getId(), ((LiveSession) details.getSerializableExtra("upcoming_session_data")).getId());
    }
}
