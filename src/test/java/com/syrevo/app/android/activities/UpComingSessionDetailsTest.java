/*
 * Tests the upcoming-session details screen with sessions supplied by LiveTestSupport. The first
 * test opens session "2" and checks the name and description shown. It then checks that sharing
 * starts a chooser whose text ends with the session link, and that tapping the avatar opens
 * astrologer 104's profile. The second test removes the start time from a session by a round trip
 * through Gson and checks that the screen stays open with an empty timer.
 */
package com.syrevo.app.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.syrevo.app.android.R;
import com.syrevo.app.android.liveAgora.ApplicationClass;
import com.syrevo.app.android.liveAgora.LiveTestSupport;
import com.syrevo.app.android.model.LiveSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** An upcoming session's details, shared and leading to the astrologer's profile. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationClass.class)
public class UpComingSessionDetailsTest {
    /**
     * Set before each test and used as the context for the intents.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Prepares the live-session data that upcoming() returns; finish() undoes this after each
        // test.
        LiveTestSupport.start(app);
    }

    @After
    public void tearDown() {
        LiveTestSupport.finish();
    }

    @Test
    public void showsTheSessionSharesItAndOpensTheProfile() throws Exception {
        LiveSession session = null;
        // Keeps the session with id "2"; if none matches, session stays null and the screen gets
        // no session data.
        for (LiveSession s : LiveTestSupport.upcoming()) if (s.getId().equals("2")) session = s;
        Intent intent = new Intent(app, UpComingSessionDetails.class).putExtra("upcoming_session_data", session);
        UpComingSessionDetails activity = Robolectric.buildActivity(UpComingSessionDetails.class, intent).setup().get();
        assertEquals("Ananya Das", ((TextView) activity.findViewById(R.id.tv_astro_name)).getText().toString());
        assertEquals("Ask your love questions live", ((TextView) activity.findViewById(R.id.tv_description)).getText().toString());

        activity.findViewById(R.id.mc_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text ends with the session's id as the liveSession value.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("liveSession=2"));

        activity.findViewById(R.id.iv_astro_circle).performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(AstrologerDetailsActivity.class.getName(), profile.getComponent().getClassName());
        // The profile intent carries the astrologer's id as a string.
        assertEquals("104", profile.getStringExtra("astrologerId"));
    }

    @Test
    public void aSessionWithoutAStartTimeShowsWithAnEmptyTime() throws Exception {
        Gson gson = new Gson();
        // Serialising the session to a JSON tree lets one field be dropped before it is turned
        // back into a LiveSession.
        JsonObject json = gson.toJsonTree(LiveTestSupport.upcoming().get(0)).getAsJsonObject();
        // Without the "startAtUTC" key, the deserialised session's start time stays unset.
        json.remove("startAtUTC");
        Intent intent = new Intent(app, UpComingSessionDetails.class)
                .putExtra("upcoming_session_data", gson.fromJson(json, LiveSession.class));
        UpComingSessionDetails activity = Robolectric.buildActivity(UpComingSessionDetails.class, intent).setup().get();
        assertFalse(activity.isFinishing());
        // An unset start time gives an empty timer text rather than closing the screen.
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_timer)).getText().toString());
    }
}
