/*
 * Tests the live gate, opened the way a list hands it sessions: a session list, position 0 and a
 * deduct type, with only RECORD_AUDIO granted. When the astrologer is broadcasting, the gate shows
 * their name, signs in anonymously through Firebase Auth, starts NewLiveActivity with the
 * astrologer details and the unchanged deduct type, and finishes. When the astrologer id is not
 * live, it shows the not-live toast, starts nothing and finishes.
 */
package com.syrevo.app.android.liveAgora.activities;

import static com.syrevo.app.android.OrderFlowSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;
import com.syrevo.app.android.R;
import com.syrevo.app.android.liveAgora.ApplicationClass;
import com.syrevo.app.android.liveAgora.LiveTestSupport;
import com.syrevo.app.android.model.AstrologerDetailsModel;
import com.syrevo.app.android.model.Data;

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
import org.robolectric.shadows.ShadowToast;

/** The live entry gate checks the microphone, the astrologer and signs in anonymously. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationClass.class)
public class MainActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        LiveTestSupport.start(app);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() {
        LiveTestSupport.finish();
    }

    /**
     * Runs the gate through setup(). Position 0 selects the first session of the list passed in.
     */
    private MainActivity open(ArrayList<Data> sessions) {
        Intent intent = new Intent(app, MainActivity.class).putExtra("pojo_data_list", sessions)
                .putExtra("pojo_data_list_position", 0).putExtra("orderDeductType", "paid");
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void aBroadcastingAstrologerOpensTheLiveScreenAfterAnonymousSignIn() throws Exception {
        MainActivity gate = open(LiveTestSupport.liveNow());
        // The name appears once the astrologer details have loaded, so it marks that fetch as
        // done.
        await(() -> gate.activityMainLiveBinding.tvAstroName.getText().toString().equals("Aarav Sharma"));
        // Advances the main looper 1100 ms so that delayed work due within that window runs before
        // the started intent is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Intent[] started = new Intent[1];
        // The array keeps the consumed intent the poll saw, since getNextStartedActivity returns
        // each intent only once.
        await(() -> (started[0] = shadowOf(gate).getNextStartedActivity()) != null);
        assertEquals(NewLiveActivity.class.getName(), started[0].getComponent().getClassName());
        AstrologerDetailsModel.Data astro = (AstrologerDetailsModel.Data) started[0].getSerializableExtra("key_astro_details");
        assertEquals("Aarav Sharma", astro.getFirstName());
        assertEquals("paid", started[0].getStringExtra("orderDeductType"));
        // A current user exists only if the anonymous sign-in completed.
        assertTrue(FirebaseAuth.getInstance().getCurrentUser() != null);
        assertTrue(gate.isFinishing());
    }

    @Test
    public void anAstrologerWhoIsNotLiveClosesTheGate() throws Exception {
        Data session = LiveTestSupport.liveNow().get(0);
        // The same live session but with astrologer id 102, which the test expects the gate's
        // check to report as not live.
        session.setAstrologerId("102");
        ArrayList<Data> sessions = new ArrayList<>();
        sessions.add(session);
        MainActivity gate = open(sessions);
        await(gate::isFinishing);
        assertEquals(app.getString(R.string.no_astro_live_msg), ShadowToast.getTextOfLatestToast());
        // Null here means the gate finished without handing over to any screen.
        assertEquals(null, shadowOf(gate).getNextStartedActivity());
    }
}
