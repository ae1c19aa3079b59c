/*
 * Tests the premium plans screen against the backend prepared by OrderFlowSupport. The first test
 * waits for three plans, checks that the first one is selected by default, and buys it through
 * checkout. The checkout answers unpaid, so the test then checks that the purchase and status
 * requests were made, that the screen restarts itself, and that no plan or recharge flag is saved.
 * The second test marks the user as already a member and checks that a warning dialog appears and
 * the proceed area is hidden.
 */
package com.syrevo.app.android.activities;

import static com.syrevo.app.android.OrderFlowSupport.await;
import static com.syrevo.app.android.TestSignIn.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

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

/** The premium plans and buying one through checkout (Razorpay, which answers unpaid). */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationClass.class)
public class SubscriptionActivityTest {
    /**
     * Set before each test; it also gives the tests their SharedPreferenceUtil.
     */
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
     * A request counts as served if its recorded "METHOD path" line contains the fragment
     * anywhere.
     */
    private static boolean served(String part) {
        for (String r : server.requests()) if (r.contains(part)) return true;
        return false;
    }

    @Test
    public void unpaidPlanPurchaseLeavesTheUserWithoutAPlan() throws Exception {
        // As the main screen's "plus" chip opens it.
        SubscriptionActivity a = Robolectric.buildActivity(SubscriptionActivity.class,
                new Intent(app, SubscriptionActivity.class)).setup().get();
        RecyclerView plans = a.findViewById(R.id.rv_subscription_plans);
        // The adapter is attached before the plans arrive, so only a count of three shows the list
        // has loaded.
        await(() -> plans.getAdapter() != null && plans.getAdapter().getItemCount() == 3);
        plans.measure(0, 0);
        // Without a measure and layout the RecyclerView creates no child views, and getChildAt(0)
        // would have nothing to return.
        plans.layout(0, 0, 1000, 2000);
        // No plan is named "recommended", so the first (Silver) is selected.
        RadioButton first = plans.getChildAt(0).findViewById(R.id.rb_plan_selected);
        assertTrue(first.isChecked());

        a.findViewById(R.id.proceed_button).performClick();
        // Waits for the status update that follows the unpaid checkout.
        await(() -> served("premium_plan/purchase/update/status"));
        await(a::isFinishing);
        assertTrue(served("POST /api/razorpay/premium_plan/purchase"));
        Intent next = shadowOf(a).getNextStartedActivity();
        // After the unpaid purchase the screen finishes and opens itself again.
        assertEquals(SubscriptionActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(new SharedPreferenceUtil(app).getBoolean("premium_plan_status", false));
        // Both flags are read with false as the default, so a missing key also passes.
        assertFalse(new SharedPreferenceUtil(app).getBoolean("recharge_completed", false));
    }

    @Test
    public void aMemberIsWarnedAndOffersNoPurchase() throws Exception {
        SharedPreferenceUtil prefs = new SharedPreferenceUtil(app);
        prefs.putBoolean("premium_plan_status", true);
        // The membership flag must be saved before the screen is built, because the screen reads
        // it when it opens.
        prefs.save();
        SubscriptionActivity a = Robolectric.buildActivity(SubscriptionActivity.class,
                new Intent(app, SubscriptionActivity.class)).setup().get();
        // The warning is a dialog that appears after the screen opens, so the test waits for it.
        await(() -> OrderFlowSupport.latestDialog() != null && OrderFlowSupport.latestDialog().isShowing());
        assertEquals(android.view.View.GONE, a.findViewById(R.id.subscription_proceed_container).getVisibility());
    }
}
