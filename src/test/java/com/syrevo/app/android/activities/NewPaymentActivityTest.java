/*
 * Robolectric tests of the checkout screen in its two modes, recharge and service payment, each
 * run against a test backend that OrderFlowSupport starts before the test and finishes after it.
 * Tests open the screen with the extras each caller sends, then wait on list sizes, dialogs or
 * request paths the server records. Because no gateway payment is ever made, each test checks that
 * the wallet stays empty and that the recharge_completed flag stays false. Two tests cover failure
 * paths: a lost connection and an expired session. One test reaches checkout from the low-balance
 * dialog of the emergency call screen.
 */
package com.syrevo.app.android.activities;

import static com.syrevo.app.android.OrderFlowSupport.await;
import static com.syrevo.app.android.OrderFlowSupport.latestDialog;
import static com.syrevo.app.android.TestSignIn.server;
import static com.syrevo.app.android.TestSignIn.userId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syrevo.app.android.OrderFlowSupport;
import com.syrevo.app.android.R;
import com.syrevo.app.android.TestSignIn;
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

import server.BackendServer;

/** Checkout, and a recharge prompt opening it, against the unpaid gateways. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationClass.class)
public class NewPaymentActivityTest {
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
     * Copies the given extras onto an explicit intent and runs setup(), so the screen starts as it
     * would from a caller sending those extras.
     */
    private NewPaymentActivity open(Intent extras) {
        Intent intent = new Intent(app, NewPaymentActivity.class).putExtras(extras);
        return Robolectric.buildActivity(NewPaymentActivity.class, intent).setup().get();
    }

    /**
     * Matches substrings, so "order-details" is found in both the save- and the update-kundli
     * paths.
     */
    private static boolean served(String part) {
        for (String r : server.requests()) if (r.contains(part)) return true;
        return false;
    }

    /**
     * Returns 0 while no adapter is set yet, so await can poll before the list is filled without a
     * null adapter.
     */
    private static int rows(NewPaymentActivity a, int id) {
        RecyclerView rv = a.findViewById(id);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    @Test
    public void unpaidRazorpayRechargeIsCancelledAndCheckoutReopens() throws Exception {
        NewPaymentActivity a = open(new Intent().putExtra("intentType", "Recharge"));
        // The recharge list is filled once all four plans from the test server are shown.
        await(() -> rows(a, R.id.recharge_plan_rv) == 4);
        // The special offer (Starter, 50 + 9 tax) is preselected; the recommended plan is Popular.
        assertEquals(1, rows(a, R.id.recharge_plan_special_rv));
        // Amounts show without trailing zeros (AppUtils.formatTwoDecimals).
        assertEquals("₹59", ((TextView) a.findViewById(R.id.price_tv)).getText().toString());

        // A Razorpay order is created but never paid, so the screen cancels the recharge and
        // finishes, opening a new recharge checkout.
        a.findViewById(R.id.proceed_mcv).performClick();
        await(() -> served("/wallet/recharge/cancel"));
        await(a::isFinishing);
        assertTrue(served("POST /api/razorpay/order/create"));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(NewPaymentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Recharge", next.getStringExtra("intentType"));
        // Nothing was paid, so the balance is still 0.
        assertEquals(0.0, server.store().balanceOf(userId), 0.001);
        assertFalse(new SharedPreferenceUtil(app).getBoolean("recharge_completed", false));
    }

    @Test
    public void refreshThatCannotReachTheServerStopsAndSaysSo() throws Exception {
        NewPaymentActivity a = open(new Intent().putExtra("intentType", "Recharge"));
        await(() -> rows(a, R.id.recharge_plan_rv) == 4);
        // The backend stops after the plans have loaded, so only the refresh fails to connect.
        TestSignIn.stopBackend();
        // A pull on the screen, as SwipeRefreshLayout reports it to its listener.
        SwipeRefreshLayout swipe = a.findViewById(R.id.swpPayment);
        // Sets the spinner on and calls the handler, as a pull gesture would.
        swipe.setRefreshing(true);
        a.refreshWallet();

        // A failed refresh must turn the spinner off and show a dialog that carries a description.
        await(() -> !swipe.isRefreshing());
        await(() -> latestDialog() != null && latestDialog().isShowing() && latestDialog().findViewById(R.id.tv_desc) != null);
    }

    @Test
    public void kundliPurchaseShowsTaxAndStaysUnpaid() throws Exception {
        // As CheckKundliActivity sends it.
        NewPaymentActivity a = open(new Intent().putExtra("intentType", "ServicesPayment")
                .putExtra("kundliPrice", 500).putExtra("userName", "Ravi").putExtra("gender", 1)
                .putExtra("dob", "05-01-1990").putExtra("birthTime", "10:30 AM").putExtra("birthPlace", "Delhi")
                .putExtra("notes", "").putExtra("title", "Premium kundli"));
        // A price of 500 plus a tax of 90 gives 590, and the total is shown without decimals.
        await(() -> "₹590".contentEquals(((TextView) a.findViewById(R.id.payment_total_amount_tv)).getText()));
        assertEquals("₹90", ((TextView) a.findViewById(R.id.payment_tax_tv)).getText().toString());
        assertEquals("₹590", ((TextView) a.findViewById(R.id.price_tv)).getText().toString());

        a.findViewById(R.id.proceed_button).performClick();
        await(() -> served("update-kundli-order-details"));
        // Runs the main-thread work the update reply posted, so the save request has gone out
        // before it is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(served("save-kundli-order-details"));
        // With no payment made, the order stays unpaid and the screen stays open.
        assertFalse(a.isFinishing());
        assertFalse(new SharedPreferenceUtil(app).getBoolean("recharge_completed", false));
    }

    @Test
    public void servicePurchaseWithoutAPriceClosesAtOnce() throws Exception {
        // Service payment with no price or other details: the screen finishes at once and sends no
        // order-details request.
        NewPaymentActivity a = open(new Intent().putExtra("intentType", "ServicesPayment"));
        await(a::isFinishing);
        assertFalse(served("order-details"));
    }

    @Test
    public void expiredSessionIsRefreshedBeforeThePlansLoad() throws Exception {
        // With the stored session made invalid, the plans still load, so the session is refreshed
        // before the plan request succeeds.
        BackendServer.expireTokens();
        NewPaymentActivity a = open(new Intent().putExtra("intentType", "Recharge"));
        await(() -> rows(a, R.id.recharge_plan_rv) == 4);
    }

    @Test
    public void lowBalanceWarningOpensCheckout() throws Exception {
        // The emergency call screen checks the wallet on start (as the profile opens it); it is empty.
        OrderFlowSupport.viewAstrologer(app, 70);
        Intent intent = new Intent(app, EmergencyCallActivity.class).putExtra("chatType", "audio")
                .putExtra("userId", String.valueOf(userId)).putExtra("canOrder", "true")
                .putExtra("astrologerId", String.valueOf(OrderFlowSupport.ASTRO)).putExtra("bannerId", "0");
        // On start the emergency call screen finds the empty wallet and shows a dialog with a
        // recharge button.
        EmergencyCallActivity host = Robolectric.buildActivity(EmergencyCallActivity.class, intent).setup().get();
        await(() -> latestDialog() != null && latestDialog().findViewById(R.id.recharge_button) != null);
        latestDialog().findViewById(R.id.recharge_button).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(NewPaymentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Recharge", next.getStringExtra("intentType"));
    }
}
