/*
 * Robolectric tests of the wallet screen, each run against a test backend that
 * OrderFlowSupport.start brings up before the test and OrderFlowSupport.finish tears down after
 * it. Each test opens a fresh activity through open() and waits with await, because the screen
 * fills itself from server replies that arrive off the main thread. One test seeds rewards and
 * checks the first page of 20 rows, the balance, and that scrolling fetches the next page. The
 * other checks the empty state and that the recharge button opens checkout in recharge mode.
 */
package com.syrevo.app.android.activities;

import static com.syrevo.app.android.OrderFlowSupport.await;
import static com.syrevo.app.android.TestSignIn.server;
import static com.syrevo.app.android.TestSignIn.userId;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.OrderFlowSupport;
import com.syrevo.app.android.R;
import com.syrevo.app.android.liveAgora.ApplicationClass;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The wallet balance and its transactions, paged 20 at a time. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationClass.class)
public class MyWalletActivityTest {
    /**
     * Set in setUp from Robolectric; used to build intents and to start the shared order-flow
     * support.
     */
    private Application app;

    /**
     * Runs before every test, so each test starts from fresh backend state.
     */
    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        OrderFlowSupport.start(app);
    }

    /**
     * Pairs with start in setUp; without it a later test could see this test's server or data.
     */
    @After
    public void tearDown() {
        OrderFlowSupport.finish();
    }

    /**
     * setup() drives the activity through create, start and resume, so the returned instance is
     * already running and loading.
     */
    private MyWalletActivity open() {
        // As the account tab's "Wallet" row opens it.
        return Robolectric.buildActivity(MyWalletActivity.class, new Intent(app, MyWalletActivity.class)).setup().get();
    }

    @Test
    public void balanceAndTransactionsArePagedIn() throws Exception {
        // 25 grants of 2 give a balance of 25 × 2 = 50, shown as "₹50", and 25 transactions, which
        // is 5 more than the first page of 20 holds.
        for (int i = 0; i < 25; i++) server.store().grantReward(userId, 2);
        MyWalletActivity a = open();
        RecyclerView rv = a.findViewById(R.id.wallet_trans_rv);
        await(() -> rv.getAdapter().getItemCount() == 20);
        assertEquals("₹50", ((TextView) a.findViewById(R.id.balance_amt_tv)).getText().toString());
        // Scrolling to the end asks for the next page.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        // Until the list is measured and laid out it has no size, so the scroll below would have
        // nothing to move.
        rv.layout(0, 0, 1000, 20000);
        rv.scrollBy(0, 10);
        // The first page's 20 rows plus the 5 on the next page give 25.
        await(() -> rv.getAdapter().getItemCount() == 25);
        boolean paged = false;
        // Passes when any recorded request names this user's transactions path and asks for
        // pageNo=1, the page after the first.
        for (String r : server.requests()) paged |= r.contains("/wallet/transactions/" + userId) && r.contains("pageNo=1");
        assertEquals(true, paged);
    }

    @Test
    public void emptyWalletShowsTheEmptyStateAndOffersARecharge() throws Exception {
        MyWalletActivity a = open();
        // No rewards were granted, so the list has no rows and the no-data view must show.
        await(() -> a.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        assertEquals("₹0", ((TextView) a.findViewById(R.id.balance_amt_tv)).getText().toString());
        a.findViewById(R.id.recharge_tv).performClick();
        // Returns the intent that the recharge click started.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(NewPaymentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Recharge", next.getStringExtra("intentType"));
    }
}
