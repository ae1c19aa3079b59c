/*
 * Robolectric tests for the account tab of the main screen. setUp signs a user in on a backend
 * started through TestSignIn and saves a lowercase name. Each test selects the account item in the
 * bottom navigation and idles the main looper so the tab is shown. One test waits for the profile
 * to load and follows the refer-and-earn row, and the other follows the upgrade button to the
 * subscription plans.
 */
package com.syrevo.app.android.fragments;

import static com.syrevo.app.android.activities.MainScreenTestSupport.startMain;
import static com.syrevo.app.android.activities.MainScreenTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.syrevo.app.android.TestSignIn;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.syrevo.app.android.R;
import com.syrevo.app.android.activities.MainActivity;
import com.syrevo.app.android.activities.MainScreenTestSupport;
import com.syrevo.app.android.activities.ReferAndEarnActivity;
import com.syrevo.app.android.activities.SubscriptionActivity;
import com.syrevo.app.android.databinding.HomeScreenBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The account tab shows the signed-in profile and its rows open their screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestSignIn.startBackend();
        TestSignIn.signIn("9876500064");
        // The name a new user saves on the add-profile screen after the OTP.
        TestSignIn.call("POST", "api/user/edit/user-profile/" + TestSignIn.userId, "{\"name\":\"ravi\"}");
    }

    @After
    public void tearDown() {
        TestSignIn.stopBackend();
    }

    @Test
    public void showsTheProfileAndOpensReferrals() throws Exception {
        MainActivity activity = startMain(null).get();
        HomeScreenBinding content = activity.binding.mainActivityLayout.mainActivityVpLayout;
        content.bottomNavigation.setSelectedItemId(R.id.nav_account);
        // Idling runs the tab switch posted by the navigation before any view is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View field = activity.findViewById(R.id.field_ll);
        TextView name = activity.findViewById(R.id.user_name);
        // Both conditions are needed, because the name can be filled only after the field row
        // appears.
        waitUntil(() -> field.getVisibility() == View.VISIBLE && name.getText().length() > 0);
        // The name was saved as "ravi" and the tab shows it as "Ravi".
        assertEquals("Ravi", name.getText().toString());

        activity.findViewById(R.id.referal_earn_cl).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Pops started intents until one targets ReferAndEarnActivity, skipping screens the main
        // screen opened on its own, and next ends as null if none matches.
        while (next != null && !ReferAndEarnActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(ReferAndEarnActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void upgradeOpensTheSubscriptionPlans() {
        MainActivity activity = startMain(null).get();
        activity.binding.mainActivityLayout.mainActivityVpLayout.bottomNavigation.setSelectedItemId(R.id.nav_account);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.upgrade_account).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Same search as above, this time for SubscriptionActivity.
        while (next != null && !SubscriptionActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(SubscriptionActivity.class.getName(), next.getComponent().getClassName());
    }
}
