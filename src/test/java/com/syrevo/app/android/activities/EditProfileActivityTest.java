package com.syrevo.app.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.syrevo.app.android.OrderFlowSupport;
import com.syrevo.app.android.R;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 65: the profile editor loads the profile, refuses an empty name and saves a new one. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest {

    @Before
    public void setUp() throws Exception {
        OrderFlowSupport.start(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        OrderFlowSupport.finish();
    }

    private EditProfileActivity openLoaded() throws InterruptedException {
        ActivityController<EditProfileActivity> c = Robolectric.buildActivity(EditProfileActivity.class).setup();
        EditProfileActivity activity = c.get();
        TextView mobile = activity.findViewById(R.id.tv_mobile_field);
        OrderFlowSupport.await(() -> mobile.getText().length() > 0);
        return activity;
    }

    @Test
    public void anEmptyNameIsRefused() throws Exception {
        EditProfileActivity activity = openLoaded();
        EditText name = activity.findViewById(R.id.tv_name_field);
        name.setEnabled(true);
        name.setText("");
        activity.findViewById(R.id.submit_profile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, activity.isFinishing());
        assertTrue(OrderFlowSupport.latestDialog() != null);
    }

    @Test
    public void aSavedNameIsStoredAndTheEditorReturnsOk() throws Exception {
        EditProfileActivity activity = openLoaded();
        EditText name = activity.findViewById(R.id.tv_name_field);
        name.setEnabled(true);
        name.setText("suresh");
        activity.findViewById(R.id.submit_profile).performClick();
        SharedPreferenceUtil prefs = new SharedPreferenceUtil(RuntimeEnvironment.getApplication());
        OrderFlowSupport.await(() -> "Suresh".equals(prefs.getString("user_name", "")));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1600));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
