/*
 * Tests the PayPal web checkout against the local backend, whose PayPal page never completes a
 * payment. The first test opens PaypalPaymentActivity with the extras the payment screen sends and
 * checks the URL it loads. It then fetches that page with OkHttp, pulls out the return address,
 * and replays it through the WebViewClient, checking that the activity finishes with the unpaid
 * result. The second test goes through NewPaymentActivity, hands back such a result, and checks
 * that the recharge is reported but no money is credited.
 */
package com.syrevo.app.android.activities;

import static com.syrevo.app.android.OrderFlowSupport.await;
import static com.syrevo.app.android.TestSignIn.server;
import static com.syrevo.app.android.TestSignIn.userId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.OrderFlowSupport;
import com.syrevo.app.android.R;
import com.syrevo.app.android.liveAgora.ApplicationClass;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The PayPal web checkout against the backend's PayPal page (which never takes a payment). */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationClass.class)
public class PaypalPaymentActivityTest {
    /**
     * Set before each test so both tests build their intents on the same application.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Starts the backend and the signed-in state that both tests rely on; finish() undoes this
        // after each test.
        OrderFlowSupport.start(app);
    }

    @After
    public void tearDown() {
        OrderFlowSupport.finish();
    }

    @Test
    public void pageReportsThePaymentNotCompleted() throws Exception {
        // As NewPaymentBaseActivity.openPaypalPayment sends it.
        Intent intent = new Intent(app, PaypalPaymentActivity.class).putExtra("amt", "100").putExtra("tax", "18.00")
                .putExtra("productId", "2").putExtra("productName", "Basic");
        PaypalPaymentActivity a = Robolectric.buildActivity(PaypalPaymentActivity.class, intent).setup().get();
        WebView web = a.findViewById(R.id.webview);
        // The shadow WebView only records the URLs it was asked to load, so the test reads the URL
        // from it instead of rendering the page.
        String url = shadowOf(web).getLastLoadedUrl();
        // Only productId and the signed-in user's id come from the request; the amount and tax
        // extras do not appear in the URL.
        assertEquals(server.url() + "paypal/create/order?paymentGatewayId=6&productId=2&userId=" + userId, url);

        // The page the WebView shows, and the return address it sends the WebView to.
        String page;
        // The page is fetched directly because the shadow WebView does not run it.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            page = r.body().string();
        }
        assertTrue(page.contains("Payment not completed."));
        // Captures the single-quoted argument of location.replace, which is where the page sends
        // the browser next.
        Matcher m = Pattern.compile("location.replace\\('([^']+)'\\)").matcher(page);
        assertTrue(m.find());
        // Reports the return address to the activity's WebViewClient as a navigation start, which
        // is what makes the activity finish.
        shadowOf(web).getWebViewClient().onPageStarted(web, m.group(1), null);

        assertTrue(a.isFinishing());
        ShadowActivity sa = shadowOf(a);
        // The payment screen tells this result apart by the result code 125.
        assertEquals(125, sa.getResultCode());
        assertEquals("40", sa.getResultIntent().getStringExtra("Paypal_Transaction_Status_Code"));
        // The request-type flag is checked as false, with true passed as the default, so a missing
        // extra fails the test.
        assertFalse(sa.getResultIntent().getBooleanExtra("paypal_req_type", true));
    }

    @Test
    public void checkoutReportsTheUnpaidPaypalResult() throws Exception {
        // The "Recharge" intent type makes the checkout list recharge plans.
        NewPaymentActivity a = Robolectric.buildActivity(NewPaymentActivity.class,
                new Intent(app, NewPaymentActivity.class).putExtra("intentType", "Recharge")).setup().get();
        await(() -> {
            RecyclerView rv = a.findViewById(R.id.recharge_plan_rv);
            // The adapter is set before the plans arrive, so the count of four is what shows the
            // list has loaded.
            return rv.getAdapter() != null && rv.getAdapter().getItemCount() == 4;
        });
        ((RadioButton) a.findViewById(R.id.paypal_rb)).setChecked(true);
        a.findViewById(R.id.proceed_mcv).performClick();
        // The PayPal screen has to be started for a result so that a result can be handed back
        // below.
        Intent paypal = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(PaypalPaymentActivity.class.getName(), paypal.getComponent().getClassName());
        // With no plan tapped, the request carries product id 1.
        assertEquals("1", paypal.getStringExtra("productId"));

        Intent result = new Intent().putExtra("paypal_req_type", false).putExtra("Paypal_id", "TXN1")
                .putExtra("Paypal_Transaction_Status_Code", "30");
        // Delivers the unpaid result as if PaypalPaymentActivity had returned it with result code
        // 125.
        shadowOf(a).receiveResult(paypal, 125, result);
        await(a::isFinishing);
        boolean reported = false;
        // Each recorded request begins with its method and path, so a prefix match finds the
        // report.
        for (String r : server.requests()) reported |= r.startsWith("POST /api/astro/payment/wallet/recharge/create");
        assertTrue(reported);
        // The recharge is reported but the balance stays at zero, because the payment never
        // completed.
        assertEquals(0.0, server.store().balanceOf(userId), 0.001);
    }
}
