/*
 * Exercises LiveDarshanActivity against the test backend under Robolectric. Each test opens the
 * screen with currentScreen 2 through open() and reads its views through the TempleBinding
 * returned by getBinding. The local await advances the main looper until the deities, wallet
 * balance and gift list have arrived. The tests then check that a coin offering debits the
 * balance, that an unaffordable offering shows a dialog instead, and that two back presses return
 * currentScreen to the caller.
 */
package com.syrevo.app.android.liveDarshan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.syrevo.app.android.TestSignIn;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.OrderFlowSupport;
import com.syrevo.app.android.databinding.TempleBinding;
import com.syrevo.app.android.liveAgora.ApplicationClass;
import com.syrevo.app.android.liveDarshan.adapters.GiftAdapter;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The live darshan loads deities, offerings and the balance, and a paid offering debits it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationClass.class)
public class LiveDarshanActivityTest {
    /**
     * Set to the Robolectric application in every setUp.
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
     * Tries up to 200 times: each pass advances the main looper by 50 ms, then sleeps 10 ms of
     * real time. That is at most 10 s of looper time and about 2 s of sleeping. The real sleep
     * lets background network threads deliver their results. A condition still false after 200
     * passes fails the test.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("condition not met");
    }

    private LiveDarshanActivity open() {
        // currentScreen 2 is the value the back test expects to come back in the result intent.
        return Robolectric.buildActivity(LiveDarshanActivity.class,
                new Intent(app, LiveDarshanActivity.class).putExtra("currentScreen", 2)).setup().get();
    }

    @Test
    public void loadsTheTempleAndACoinOfferingDebitsTheWallet() throws Exception {
        // Grants the difference between the current balance and 100, so the balance is exactly
        // 100; a balance of 40, for example, gets a grant of 60.
        TestSignIn.server.store().grantReward(TestSignIn.userId, 100 - TestSignIn.server.store().balanceOf(TestSignIn.userId));
        LiveDarshanActivity activity = open();
        TempleBinding b = LiveDarshanActivity.getBinding(activity);
        // The seeded temple has three deities.
        await(() -> b.rvGodsTwo.getAdapter() != null && b.rvGodsTwo.getAdapter().getItemCount() == 3);
        // The toolbar wallet shows the 100 set above once the balance request returns.
        await(() -> b.tvToolbarWallet.getText().toString().contains("100"));
        // The gift list arrives and opens the thali panel (one thali in the seed).
        await(() -> b.rvCommon.getAdapter() instanceof GiftAdapter && b.rvCommon.getAdapter().getItemCount() == 1);

        // Switches the panel to the coin offerings; the await below waits for their list and the
        // gift name.
        b.fabCoins.performClick();
        await(() -> b.rvCommon.getAdapter().getItemCount() == 1 && b.tvGiftName.getText().length() > 0);
        // Without a measure and layout the RecyclerView binds no view holders, and
        // findViewHolderForAdapterPosition would return null.
        b.rvCommon.measure(0, 0);
        b.rvCommon.layout(0, 0, 1000, 1000);
        RecyclerView.ViewHolder coin = b.rvCommon.findViewHolderForAdapterPosition(0);
        coin.itemView.findViewById(com.syrevo.app.android.R.id.icCoin).performClick();
        // The coin offering costs 5, so the balance goes from 100 to 95 on the server.
        await(() -> TestSignIn.server.store().balanceOf(TestSignIn.userId) == 95);
    }

    @Test
    public void anOfferingAboveTheBalanceOpensTheLowBalanceDialog() throws Exception {
        // The balance is left as the seed has it, which is below the price of the first gift.
        double before = TestSignIn.server.store().balanceOf(TestSignIn.userId);
        LiveDarshanActivity activity = open();
        TempleBinding b = LiveDarshanActivity.getBinding(activity);
        await(() -> b.rvCommon.getAdapter() instanceof GiftAdapter && b.rvCommon.getAdapter().getItemCount() == 1);
        // Calls the listener for position 0 directly, so no layout of the gift list is needed.
        new GiftItemClickListener(activity).onValueSelected(0);
        // Lets the posted dialog show before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(OrderFlowSupport.latestDialog().isShowing());
        // The refused offering must leave the balance unchanged, within a 0.001 tolerance for the
        // double.
        assertEquals(before, TestSignIn.server.store().balanceOf(TestSignIn.userId), 0.001);
    }

    @Test
    public void backTwiceReturnsTheScreenItCameFrom() {
        LiveDarshanActivity activity = open();
        // Finishing takes two back presses.
        activity.getOnBackPressedDispatcher().onBackPressed();
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
        // The result carries back the same currentScreen value, 2, that open() passed in.
        assertEquals(2, shadowOf(activity).getResultIntent().getIntExtra("currentScreen", 0));
    }
}
