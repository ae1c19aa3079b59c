/*
 * Tests the cashback claim screen against the backend that OrderFlowSupport starts and stops
 * around each test. For the member cases, memberWithACompletedCall places a real call order over
 * HTTP using the saved token, completes it on the server, and then sets the local premium flag.
 * The claim is then made from the first list row. The tests check the wallet gain, the empty state
 * and the toast, or, when the server has gone, that no progress dialog is left open. Without the
 * premium flag the screen offers the plans and never asks for the claim list.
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
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syrevo.app.android.OrderFlowSupport;
import com.syrevo.app.android.R;
import com.syrevo.app.android.TestSignIn;
import com.syrevo.app.android.liveAgora.ApplicationClass;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.PaidPlans;
import server.Store;

/** Claiming the cashback of a member's paid consultation into the wallet. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationClass.class)
public class ClaimCashbackActivityTest {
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
     * Sends a JSON POST authorized with the saved "token" preference (an empty string if it is
     * unset) and parses the reply as a JSON object. The response is closed by try-with-resources,
     * and a body that is not an object throws.
     */
    private JsonObject post(String path, JsonObject body) throws Exception {
        Request req = new Request.Builder().url(server.url() + path)
                .header("Authorization", new SharedPreferenceUtil(app).getString("token", ""))
                .post(RequestBody.create(body.toString(), MediaType.get("application/json"))).build();
        try (Response r = new OkHttpClient().newCall(req).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    /** A paid Gold plan (10% cashback), made by the test, and the test as the astrologer (a 2-minute call). */
    private void memberWithACompletedCall() throws Exception {
        PaidPlans.activate(server.store(), userId, 2);
        // The wallet is given a balance before the call order is created.
        server.store().grantReward(userId, 500);
        // The astrologer is set online before the call is requested.
        server.store().setOnline(OrderFlowSupport.ASTRO, true);
        JsonObject call = new JsonObject();
        call.addProperty("toUserId", String.valueOf(OrderFlowSupport.ASTRO));
        post("api/call/v2/create", call);
        Store.Order order = server.store().latestOrder(userId);
        // The order this call produced is completed on the server with 120, the two minutes named
        // above.
        server.store().completeOrder(order.id, 120);
        SharedPreferenceUtil prefs = new SharedPreferenceUtil(app);
        // This local flag marks the user as a member. The non-member test leaves it unset and gets
        // the plans prompt instead.
        prefs.putBoolean("premium_plan_status", true);
        prefs.save();
    }

    @Test
    public void memberClaimsTheCashbackOfACall() throws Exception {
        memberWithACompletedCall();
        // The balance is read before the claim so that only the cashback is measured.
        double before = server.store().balanceOf(userId);
        Store.Order order = server.store().latestOrder(userId);
        // As the account tab's "Cashback" row opens it.
        ClaimCashbackActivity a = Robolectric.buildActivity(ClaimCashbackActivity.class,
                new Intent(app, ClaimCashbackActivity.class)).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_cashback);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        // The list is measured and laid out at 1000x2000 so that its first row exists as a child
        // view; otherwise getChildAt(0) would be null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        rv.getChildAt(0).findViewById(R.id.tv_claim_cashback).performClick();

        await(() -> rv.getAdapter().getItemCount() == 0);
        // Expects a gain of 10% of the order amount within 0.01. For example, an order of 40 with
        // a balance of 500 should end at 504.0.
        assertEquals(before + order.amount * 0.10, server.store().balanceOf(userId), 0.01);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_no_cashback).getVisibility());
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(" coins added to your wallet"));
    }

    @Test
    public void claimThatCannotReachTheServerClosesTheProgressDialog() throws Exception {
        memberWithACompletedCall();
        ClaimCashbackActivity a = Robolectric.buildActivity(ClaimCashbackActivity.class,
                new Intent(app, ClaimCashbackActivity.class)).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_cashback);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        // The connection is lost before the claim is sent.
        TestSignIn.stopBackend();
        rv.getChildAt(0).findViewById(R.id.tv_claim_cashback).performClick();

        // Waits for the error dialog, which is recognized by its tv_desc view.
        await(() -> OrderFlowSupport.latestDialog() != null && OrderFlowSupport.latestDialog().isShowing()
                && OrderFlowSupport.latestDialog().findViewById(R.id.tv_desc) != null);
        // Any dialog that holds a progress bar must no longer be showing.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(R.id.progress_bar) != null) assertFalse(d.isShowing());
        }
    }

    @Test
    public void nonMemberIsSentToThePlans() throws Exception {
        ClaimCashbackActivity a = Robolectric.buildActivity(ClaimCashbackActivity.class,
                new Intent(app, ClaimCashbackActivity.class)).setup().get();
        View prompt = a.findViewById(R.id.tv_subscription_status);
        assertEquals(View.VISIBLE, prompt.getVisibility());
        prompt.performClick();
        Intent next = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(SubscriptionActivity.class.getName(), next.getComponent().getClassName());
        // No request the server saw may name getClaimListByUser, so the list is never fetched for
        // a non-member.
        for (String r : server.requests()) if (r.contains("getClaimListByUser")) throw new AssertionError(r);
    }
}
