/*
 * Tests the orders hub and the order lists it opens, running under the app's Application class
 * with OrderFlowSupport starting and stopping the backend around each test. Orders are first
 * created through the backend's HTTP routes via call, or directly in its store; screens are then
 * built from the intent that a hub row click records. Because lists fill asynchronously, each test
 * waits with await for an exact row count, and lays RecyclerViews out at a fixed size by hand so
 * that rows exist and scroll-to-end paging fires. The paging tests create 21 orders so that a
 * first page of 20 is followed by a second page of one, including when a refresh interrupts the
 * second page.
 */
package com.syrevo.app.android.activities;

import static com.syrevo.app.android.OrderFlowSupport.await;
import static com.syrevo.app.android.TestSignIn.call;
import static com.syrevo.app.android.TestSignIn.server;
import static com.syrevo.app.android.TestSignIn.userId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;

import com.syrevo.app.android.OrderFlowSupport;
import com.syrevo.app.android.R;
import com.syrevo.app.android.adapter.AstroGiftViewHolder;
import com.syrevo.app.android.fragments.OrderHistoryFragment;
import com.syrevo.app.android.fragments.OrdersHistoryFragment;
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
import org.robolectric.shadows.ShadowDialog;

/**
 * The orders hub opens each order screen, and the lists show the signed-in user's orders on the
 * backend stand-in (made here through its routes).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationClass.class)
public class MyOrdersActivityTest {
    /**
     * The test application, used for intents, string resources and preferences.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Starts the backend and signs in before each test, so userId and server refer to this
        // session.
        OrderFlowSupport.start(app);
    }

    @After
    public void tearDown() {
        OrderFlowSupport.finish();
    }

    /**
     * Builds a JSON object from alternating key and value arguments, turning every value into a
     * string, so json("giftId", 2) gives {"giftId":"2"}; an odd number of arguments fails on the
     * last key.
     */
    private static JsonObject json(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty((String) kv[i], String.valueOf(kv[i + 1]));
        return o;
    }

    /** Opens the screen of a hub row with the intent the hub sends, and waits for its list. */
    private <T extends Activity> T openFromHub(int rowId, Class<T> cls, int rvId, int rows) throws Exception {
        // A fresh hub is built, the row is clicked, and the intent it recorded becomes the start
        // intent of the target screen, so the screen sees exactly the hub's extras.
        MyOrdersActivity hub = Robolectric.buildActivity(MyOrdersActivity.class).setup().get();
        T screen = Robolectric.buildActivity(cls, clickRow(hub, rowId)).setup().get();
        RecyclerView rv = screen.findViewById(rvId);
        // Waits for an exact count, so a list that overshoots the expected rows also keeps waiting
        // until await gives up.
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows);
        return screen;
    }

    private Intent clickRow(MyOrdersActivity hub, int rowId) {
        // The click does not launch anything under Robolectric; the started intent is read back
        // from the hub's shadow, and each read consumes it.
        hub.findViewById(rowId).performClick();
        return shadowOf(hub).getNextStartedActivity();
    }

    @Test
    public void rowsOpenTheirOrderScreens() {
        MyOrdersActivity hub = Robolectric.buildActivity(MyOrdersActivity.class).setup().get();
        // The chat and video rows both open OrderHistoryActivity and differ only in the orderType
        // extra.
        Intent chat = clickRow(hub, R.id.cl_chat_orders);
        assertEquals(OrderHistoryActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("chat", chat.getStringExtra("orderType"));
        assertEquals("video", clickRow(hub, R.id.cl_video_orders).getStringExtra("orderType"));
        assertEquals(LiveCallOrdersActivity.class.getName(), clickRow(hub, R.id.cl_live_call_orders).getComponent().getClassName());
        assertEquals(LiveGiftsOrdersActivity.class.getName(), clickRow(hub, R.id.cl_live_gift_orders).getComponent().getClassName());
        assertEquals(PremiumKundliOrdersActivity.class.getName(), clickRow(hub, R.id.cl_premium_kundli_orders).getComponent().getClassName());
        assertEquals(OnlinePujaOrdersActivity.class.getName(), clickRow(hub, R.id.cl_online_puja_orders).getComponent().getClassName());
        assertEquals(ProfileGiftOrderActivity.class.getName(), clickRow(hub, R.id.cl_astro_profile_orders).getComponent().getClassName());
        assertEquals(LiveDarshanOrdersActivity.class.getName(), clickRow(hub, R.id.cl_live_darshan).getComponent().getClassName());
    }

    @Test
    public void historyWithoutOrdersShowsTheEmptyState() throws Exception {
        // A user with a balance who has viewed no astrologer yet (no stored price).
        server.store().grantReward(userId, 500);
        // As the video-call deduction push opens it.
        Intent intent = new Intent(app, OrderHistoryActivity.class).putExtra("orderType", "video");
        OrderHistoryActivity activity = Robolectric.buildActivity(OrderHistoryActivity.class, intent).setup().get();
        await(() -> {
            // "f0" is the tag ViewPager2's FragmentStateAdapter gives the page at position 0; the
            // page and its view may still be missing on early polls.
            Fragment page = activity.getSupportFragmentManager().findFragmentByTag("f0");
            return page != null && page.getView() != null
                    && page.getView().findViewById(R.id.tv_no_orders).getVisibility() == View.VISIBLE;
        });
        View page = activity.getSupportFragmentManager().findFragmentByTag("f0").getView();
        // The empty text follows the orderType extra: with "video" it is the no_video_orders
        // string.
        assertEquals(app.getString(R.string.no_video_orders), ((TextView) page.findViewById(R.id.tv_no_orders)).getText().toString());
    }

    @Test
    public void callHistoryListsACompletedCall() throws Exception {
        // Viewing an astrologer stores a price of 70, which the history screen must not act upon.
        OrderFlowSupport.viewAstrologer(app, 70);
        server.store().grantReward(userId, 500);
        server.store().setOnline(OrderFlowSupport.ASTRO, true);
        // A call is created to the astrologer, who is online and paid for with the granted
        // balance; the store's latest order for the user is that call, which is then completed
        // with 120.
        call("POST", "api/call/v2/create", json("toUserId", OrderFlowSupport.ASTRO).toString());
        server.store().completeOrder(server.store().latestOrder(userId).id, 120);
        MyOrdersActivity hub = Robolectric.buildActivity(MyOrdersActivity.class).setup().get();
        // Opening through the hub's call row gives the screen the same extras it receives in the
        // app.
        OrderHistoryActivity activity = Robolectric.buildActivity(OrderHistoryActivity.class, clickRow(hub, R.id.cl_call_orders)).setup().get();
        await(() -> {
            Fragment page = activity.getSupportFragmentManager().findFragmentByTag("f0");
            if (page == null || page.getView() == null) return false;
            RecyclerView rv = page.getView().findViewById(R.id.rv_orders_history);
            return rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1;
        });
        // The price the profile stored starts no consultation here: history shows no dialog and
        // stores the wallet's balance.
        JsonObject wallet = call("GET", "api/astro/v1/wallet/details/" + userId, null);
        // The stored wallet balance is expected to equal the sum of balance and pcCoins from the
        // wallet details route; equality on doubles holds because both values come from the same
        // answer.
        double balance = wallet.get("balance").getAsDouble() + wallet.get("pcCoins").getAsDouble();
        SharedPreferenceUtil prefs = new SharedPreferenceUtil(app);
        await(() -> prefs.getWalletBalance() == balance);
        // No dialog may be left showing, so the stored price did not start a consultation.
        for (Dialog shown : ShadowDialog.getShownDialogs()) assertFalse(shown.isShowing());
        OrderHistoryFragment page = (OrderHistoryFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
        RecyclerView rv = page.getView().findViewById(R.id.rv_orders_history);
        // Measuring and laying out at 1000 by 2000 creates the row views, and getChildAt(0) is the
        // first order's row.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 2000);
        View row = rv.getChildAt(0);
        // "Rate" on the completed call's row: the review sheet for that order's astrologer.
        row.findViewById(R.id.tv_review).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = OrderFlowSupport.latestDialog();
        assertTrue(sheet.isShowing());
        // The review sheet's name and prompt use the astrologer of the first order in the page's
        // list.
        assertEquals(page.getOrdersList().get(0).getAstrologerName(),
                ((TextView) sheet.findViewById(R.id.astro_name_tv)).getText().toString());
        // The sheet asks for a rating; nothing is sent before Submit.
        assertEquals("How was your consultation with " + page.getOrdersList().get(0).getAstrologerName() + "? Please rate it below.",
                ((TextView) sheet.findViewById(R.id.rating_info_tv)).getText().toString());
        // Dismissing the sheet leaves the details dialog, which the row click opens next, as the
        // latest dialog.
        sheet.dismiss();
        // Ordering again: the row's details, whose astrologer opens the astrologer's order screen.
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        OrderFlowSupport.latestDialog().findViewById(R.id.profile_container_cl).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AstrologerDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The details dialog's profile area opens the astrologer screen, with the id passed as a
        // string extra.
        assertEquals(String.valueOf(OrderFlowSupport.ASTRO), next.getStringExtra("astrologerId"));
    }

    @Test
    public void profileGiftOrdersShowTheGiftSentWithItsAstrologerAndPrice() throws Exception {
        server.store().grantReward(userId, 500);
        // A Diya (21 coins) sent from the astrologer's profile.
        call("PUT", "api/user/sendGiftToAstrologer", json("astrologerId", OrderFlowSupport.ASTRO, "giftId", 2).toString());
        // Waits for exactly one row, the gift just sent with giftId 2.
        ProfileGiftOrderActivity a = openFromHub(R.id.cl_astro_profile_orders, ProfileGiftOrderActivity.class, R.id.profile_gift_orders_rv, 1);
        RecyclerView rv = a.findViewById(R.id.profile_gift_orders_rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 2000);
        AstroGiftViewHolder row = (AstroGiftViewHolder) rv.findViewHolderForAdapterPosition(0);
        // The labels carry text before the values, so only their endings are compared: the
        // astrologer's name and the price 21 after its currency sign.
        assertTrue(row.getAstroName().getText().toString().endsWith("Rohan Kulkarni"));
        assertTrue(row.getGiftPrice().getText().toString().endsWith("\u20B921"));
    }

    @Test
    public void onlinePujaOrdersKeepTheFirstPageWhenTheNextLoads() throws Exception {
        // 21 puja orders: a first page of 20 and one more that scrolling to the end loads.
        for (int i = 0; i < 21; i++) call("POST", "api/user/save-puja-order-details", json("pujaName", "Puja " + i).toString());
        OnlinePujaOrdersActivity a = openFromHub(R.id.cl_online_puja_orders, OnlinePujaOrdersActivity.class, R.id.live_puja_orders_rv, 20);
        RecyclerView rv = a.findViewById(R.id.live_puja_orders_rv);
        // A list tall enough for every row shows its end, so the next page is requested.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        // A layout 100000 pixels tall shows the end of the list at once, and the paging listener
        // marks a load as in progress during this call.
        rv.layout(0, 0, 1000, 100000);
        assertTrue(OnlinePujaOrdersActivity.isLoading(a));
        await(() -> !OnlinePujaOrdersActivity.isLoading(a));
        assertEquals(21, rv.getAdapter().getItemCount());
        // The list runs newest first, so Puja 20 heads it and the next page appends Puja 0 at
        // index 20, while the first page is kept.
        assertEquals("Puja 20", OnlinePujaOrdersActivity.getOrdersList(a).get(0).getPujaName());
        assertEquals("Puja 0", OnlinePujaOrdersActivity.getOrdersList(a).get(20).getPujaName());
    }

    @Test
    public void onlinePujaOrdersPageAgainAfterARefreshDuringANextPage() throws Exception {
        for (int i = 0; i < 21; i++) call("POST", "api/user/save-puja-order-details", json("pujaName", "Puja " + i).toString());
        OnlinePujaOrdersActivity a = openFromHub(R.id.cl_online_puja_orders, OnlinePujaOrdersActivity.class, R.id.live_puja_orders_rv, 20);
        RecyclerView rv = a.findViewById(R.id.live_puja_orders_rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 100000);
        // Pull-to-refresh while the next page is still loading cancels that request.
        OnlinePujaOrdersActivity.refreshOrders(a);
        // Waits until the refresh has settled with at least the first page loaded.
        await(() -> !OnlinePujaOrdersActivity.isLoading(a) && OnlinePujaOrdersActivity.getOrdersList(a).size() >= 20);
        // A second layout triggers paging again from the refreshed list.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 100000);
        await(() -> !OnlinePujaOrdersActivity.isLoading(a) && OnlinePujaOrdersActivity.getOrdersList(a).size() == 21);
        // Ends with 21 rows and Puja 0 last, so the cancelled page added nothing and the repeated
        // page added exactly one row.
        assertEquals("Puja 0", OnlinePujaOrdersActivity.getOrdersList(a).get(20).getPujaName());
    }

    @Test
    public void missedCallsPageAgainAfterARefreshDuringANextPage() throws Exception {
        // 21 missed calls (ended after 0 s): a first page of 20 and one more.
        OrderFlowSupport.viewAstrologer(app, 70);
        server.store().grantReward(userId, 500);
        server.store().setOnline(OrderFlowSupport.ASTRO, true);
        // Each call is completed with 0, so all 21 appear as missed calls.
        for (int i = 0; i < 21; i++) {
            call("POST", "api/call/v2/create", json("toUserId", OrderFlowSupport.ASTRO).toString());
            server.store().completeOrder(server.store().latestOrder(userId).id, 0);
        }
        Intent intent = new Intent(app, OrderHistoryActivity.class).putExtra("orderType", "call");
        OrderHistoryActivity activity = Robolectric.buildActivity(OrderHistoryActivity.class, intent).setup().get();
        ((ViewPager2) activity.findViewById(R.id.vp_order_history)).setCurrentItem(2, false);
        await(() -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag("f2");
            return f != null && f.getView() != null && OrdersHistoryFragment.getOrdersList((OrdersHistoryFragment) f).size() == 20;
        });
        OrdersHistoryFragment page = (OrdersHistoryFragment) activity.getSupportFragmentManager().findFragmentByTag("f2");
        RecyclerView rv = page.getView().findViewById(R.id.rv_orders_history);
        // A list tall enough for every row shows its end, so the next page is requested.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 100000);
        // Laying out the tall list has started loading the second page.
        assertTrue(OrdersHistoryFragment.isLoading(page));
        // Pull-to-refresh on this tab while that page is still loading.
        OrderHistoryActivity.refreshCurrentTab(activity);
        await(() -> !OrdersHistoryFragment.isLoading(page) && OrdersHistoryFragment.getOrdersList(page).size() == 20);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 100000);
        await(() -> !OrdersHistoryFragment.isLoading(page) && OrdersHistoryFragment.getOrdersList(page).size() == 21);
    }

    @Test
    public void rechargeHistoryListsTheRechargeAndItsDetails() throws Exception {
        // Creating a recharge order for product 2 returns the transaction id that the details
        // dialog must show.
        String txn = call("POST", "api/razorpay/order/create", json("productId", 2).toString()).get("transactionId").getAsString();
        // As the account tab's "Payments" row opens it.
        RecyclerView rv = openRechargeHistoryWithOneRow();
        // Clicking the single recharge row opens its details dialog as the latest dialog.
        rv.getChildAt(0).performClick();
        Dialog details = OrderFlowSupport.latestDialog();
        assertEquals(txn, ((TextView) details.findViewById(R.id.tv_transaction_data)).getText().toString());
    }

    @Test
    public void rechargeDetailsShowTheAmountOfTheRowOutsideIndia() throws Exception {
        // A user signed in with a number outside India, as the OTP screen stores the symbol.
        SharedPreferenceUtil prefs = new SharedPreferenceUtil(app);
        // putString is followed by save, so the symbol is stored before the recharge is made and
        // the screen reads it.
        prefs.putString("symbol", "\ud83e\ude99");
        prefs.save();
        call("POST", "api/razorpay/order/create", json("productId", 2).toString());
        RecyclerView rv = openRechargeHistoryWithOneRow();
        String row = ((TextView) rv.getChildAt(0).findViewById(R.id.tv_recharge_amt)).getText().toString();
        rv.getChildAt(0).performClick();
        Dialog details = OrderFlowSupport.latestDialog();
        // The details dialog must show the same amount text as the row, whatever symbol formats
        // it.
        assertEquals(row, ((TextView) details.findViewById(R.id.tv_recharge_amt)).getText().toString());
    }

    /** Opens the recharge history and lays out its list once its one row has come. */
    private RecyclerView openRechargeHistoryWithOneRow() throws Exception {
        // Built with an explicit intent, as the account tab's Payments row sends it, then waits
        // for one row and lays the list out at 1000 by 2000 so that getChildAt(0) exists.
        RechargeHistoryActivity a = Robolectric.buildActivity(RechargeHistoryActivity.class,
                new Intent(app, RechargeHistoryActivity.class)).setup().get();
        RecyclerView rv = a.findViewById(R.id.recharge_order_rv);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 2000);
        return rv;
    }
}
