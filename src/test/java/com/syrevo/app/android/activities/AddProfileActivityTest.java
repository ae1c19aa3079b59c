/*
 * Opens AddProfileActivity for a user signed in as the OTP screen signs one in. It checks that
 * saving a name stores it locally and on the backend before MainActivity starts, and that a blank
 * name is refused without a change on the backend. It also checks that a stopped backend brings up
 * the server-error dialog and that the place field goes through the Places autocomplete screen and
 * back. Each test starts the backend in setUp and stops it in tearDown.
 */
package com.syrevo.app.android.activities;

import static com.syrevo.app.android.activities.StartTestSupport.awaitStarted;
import static com.syrevo.app.android.activities.StartTestSupport.dialogTexts;
import static com.syrevo.app.android.activities.StartTestSupport.nextStarted;
import static com.syrevo.app.android.activities.StartTestSupport.prefs;
import static com.syrevo.app.android.activities.StartTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.syrevo.app.android.TestSignIn;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.syrevo.app.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** Add profile after sign-up, opened as the OTP screen's success dialog opens it. */
@RunWith(RobolectricTestRunner.class)
public class AddProfileActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // The signed-in user's backend name starts empty, which anEmptyNameIsRefused relies on.
        backend = TestSignIn.startBackend();
        StartTestSupport.signInFromOtpScreen("9876500031");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private AddProfileActivity open() {
        // An empty name extra, as for a user who has just signed up.
        return Robolectric.buildActivity(AddProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddProfileActivity.class).putExtra("name", ""))
                .setup().get();
    }

    @Test
    public void saveSendsTheNameAndOpensTheMainScreen() {
        AddProfileActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_name)).setText("Asha Rao");
        activity.findViewById(R.id.bt_save).performClick();
        // Waits for MainActivity to start, then checks both the local user_name and the backend
        // record.
        awaitStarted(MainActivity.class);
        assertEquals("Asha Rao", prefs().getString("user_name", ""));
        assertEquals("Asha Rao", backend.store().userByPhone("9876500031").name);
    }

    @Test
    public void anEmptyNameIsRefused() {
        AddProfileActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_name)).setText("   ");
        activity.findViewById(R.id.bt_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.nmae_msg_valid), ShadowToast.getTextOfLatestToast());
        // nextStarted gives null when no MainActivity was started.
        assertNull(nextStarted(MainActivity.class));
        assertEquals("", backend.store().userByPhone("9876500031").name);
    }

    @Test
    public void aSaveThatCannotReachTheServerShowsTheServerError() {
        AddProfileActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_name)).setText("Asha Rao");
        // Stopping the backend after the screen is open makes only the save request fail.
        backend.stop();
        activity.findViewById(R.id.bt_save).performClick();
        // The error comes in a dialog, found by its text among the shown dialogs.
        waitFor(() -> dialogTexts().contains(activity.getString(R.string.server_error)));
    }

    @Test
    public void thePlaceFieldOpensThePlaceSearchAndShowsThePickedPlace() {
        AddProfileActivity activity = open();
        activity.findViewById(R.id.et_location).performClick();
        // The tap starts the Places autocomplete screen; its intent is then used to build that
        // screen.
        Intent search = nextStarted(AutocompleteActivity.class);
        assertNotNull(search);
        AutocompleteActivity places = Robolectric.buildActivity(AutocompleteActivity.class, search).setup().get();
        // The suggestion list is found by walking the view tree.
        ListView list = findList(places.getWindow().getDecorView());
        // Picks the first suggestion, whose result is expected to name Mumbai.
        list.performItemClick(list.getChildAt(0), 0, 0);
        // Hands the autocomplete screen's result intent back to the activity as the answer to its
        // original request.
        shadowOf(activity).receiveResult(search, Activity.RESULT_OK, shadowOf(places).getResultIntent());
        waitFor(() -> ((TextView) activity.findViewById(R.id.et_location)).getText().length() > 0);
        assertTrue(((TextView) activity.findViewById(R.id.et_location)).getText().toString().contains("Mumbai"));
    }

    /**
     * Depth-first: returns the first ListView in child order, or null when the tree has none.
     */
    private static ListView findList(android.view.View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
