/*
 * Robolectric tests of the offers screen, opened directly with an explicit intent against the
 * backend that OrderFlowSupport starts and finishes around each test. One test stores a profile
 * price in shared preferences before opening the screen and checks the formatted description. It
 * also checks that each button starts the expected screen. The other test clears user_id and
 * checks that buying a plan sends the user to login instead.
 */
package com.syrevo.app.android.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.syrevo.app.android.OrderFlowSupport;
import com.syrevo.app.android.R;
import com.syrevo.app.android.liveAgora.ApplicationClass;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The offers screen (no caller in the app; opened as any screen is). */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationClass.class)
public class OffersActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        OrderFlowSupport.start(app);
    }

    @After
    public void tearDown() {
        OrderFlowSupport.finish();
    }

    /**
     * setup() runs create, start and resume, so the views and click handlers are in place when it
     * returns.
     */
    private OffersActivity open() {
        return Robolectric.buildActivity(OffersActivity.class, new Intent(app, OffersActivity.class)).setup().get();
    }

    @Test
    public void signedInUserBuysAPlanThroughThePlansScreen() {
        SharedPreferenceUtil prefs = new SharedPreferenceUtil(app);
        // Stored before the screen opens, because the screen reads the price while it builds its
        // text.
        prefs.putInt("complete_profile_price", 25);
        prefs.save();
        OffersActivity a = open();
        String desc = ((TextView) a.findViewById(R.id.tv_profile_desc)).getText().toString();
        // The description is the string resource formatted with the price first and the currency
        // sign second.
        assertEquals(String.format(a.getString(R.string.profile_complete_desc_text), 25, "₹"), desc);
        a.findViewById(R.id.bt_buy_plan).performClick();
        // getNextStartedActivity returns the intent the click started, so each button is checked
        // on its own.
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.bt_complete_profile).performClick();
        assertEquals(EditProfileActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedOutUserIsSentToLogin() {
        SharedPreferenceUtil prefs = new SharedPreferenceUtil(app);
        // An empty user_id is how these tests mark a signed-out user.
        prefs.putString("user_id", "");
        prefs.save();
        OffersActivity a = open();
        a.findViewById(R.id.bt_buy_plan).performClick();
        assertEquals(LoginSignUpActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
