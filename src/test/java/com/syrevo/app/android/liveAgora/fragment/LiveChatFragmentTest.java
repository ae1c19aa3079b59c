/*
 * Tests the chat inside the newer live viewer against the test server and the session's database
 * node. open can credit the wallet first, then opens NewLiveActivity for the first live session
 * and waits for both the LiveChatFragment and the stored wallet balance to match the credit. The
 * tests cover a message stored under the session and listed in the chat, a gift charged to the
 * wallet and recorded by name, a gift refused on an empty wallet, a call request that creates a
 * live order and joins the call queue, and the call sheet with a rate below one.
 */
package com.syrevo.app.android.liveAgora.fragment;

import static com.syrevo.app.android.OrderFlowSupport.await;
import static com.syrevo.app.android.OrderFlowSupport.read;
import static com.syrevo.app.android.TestSignIn.server;
import static com.syrevo.app.android.TestSignIn.userId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DatabaseReference;
import com.syrevo.app.android.R;
import com.syrevo.app.android.liveAgora.ApplicationClass;
import com.syrevo.app.android.liveAgora.LiveTestSupport;
import com.syrevo.app.android.liveAgora.activities.NewLiveActivity;
import com.syrevo.app.android.model.Data;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

/** The live chat inside the live screen: messages, gifts and a call with the astrologer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationClass.class)
public class LiveChatFragmentTest {
    private Application app;
    private Data session;
    /**
     * Set by open; each test calls open before using it.
     */
    private LiveChatFragment chat;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        LiveTestSupport.start(app);
        session = LiveTestSupport.liveNow().get(0);
    }

    @After
    public void tearDown() {
        LiveTestSupport.finish();
    }

    private NewLiveActivity open(double wallet) throws Exception {
        // Zero skips the grant, so the wallet starts empty; a positive amount is credited on the
        // server before the screen loads.
        if (wallet > 0) server.store().grantReward(userId, wallet);
        ArrayList<Data> sessions = new ArrayList<>();
        sessions.add(session);
        Intent intent = new Intent(app, NewLiveActivity.class).putExtra("pojo_data_list", sessions);
        NewLiveActivity live = Robolectric.buildActivity(NewLiveActivity.class, intent).setup().get();
        SharedPreferenceUtil prefs = new SharedPreferenceUtil(app);
        // Waiting for the stored balance to equal the credit ensures the app has fetched the
        // wallet. With a wallet of 0, it must read exactly 0.0.
        await(() -> live.getSupportFragmentManager().findFragmentById(R.id.chat_layout) instanceof LiveChatFragment
                && prefs.getWalletBalance() == wallet);
        chat = (LiveChatFragment) live.getSupportFragmentManager().findFragmentById(R.id.chat_layout);
        return live;
    }

    /**
     * Measures and lays out the list 1080 wide so position 0 gets a bound holder. With no rows,
     * findViewHolderForAdapterPosition returns null and reading itemView throws.
     */
    private static View firstRow(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void aMessageIsStoredUnderTheSessionAndShownInTheChat() throws Exception {
        open(0);
        DatabaseReference messages = LiveTestSupport.sessionRef(session).child("user_messages");
        // Joining writes the viewer's "Logged_IN" entry first.
        await(() -> chat.binding.rvLiveMessages.getAdapter().getItemCount() == 1);

        // Tapping the message field opens the input dialog that holds chat_input and chat_fab.
        chat.binding.tvMessage.performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.chat_input)).setText("hello astro");
        input.findViewById(R.id.chat_fab).performClick();

        // Two rows: the viewer's login entry plus the new message.
        await(() -> chat.binding.rvLiveMessages.getAdapter().getItemCount() == 2);
        @SuppressWarnings("unchecked")
        Map<String, Map<String, Object>> stored = (Map<String, Map<String, Object>>) read(messages);
        boolean found = false;
        for (Map<String, Object> m : stored.values()) {
            // The stored text carries a leading space and the user id is stored as a string, so
            // both comparisons include that. The |= keeps found true once any entry has matched.
            found |= " hello astro".equals(m.get("message")) && String.valueOf(userId).equals(m.get("user_id"))
                    && "Ravi".equals(m.get("user_name"));
        }
        assertTrue(found);
        // Sending also closes the input dialog.
        assertTrue(!input.isShowing());
    }

    @Test
    public void aGiftIsPaidFromTheWalletAndShownUnderItsName() throws Exception {
        NewLiveActivity live = open(500);
        chat.binding.ivGift.performClick();
        // The gift sheet is a dialog; the wait is until one exists that holds the product pager.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.pager_product_category) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Shows the currency symbol followed by 500.0, the amount credited in open.
        assertEquals(chat.getPaymentSymbol() + "500.0", ((TextView) sheet.findViewById(R.id.txt_coi)).getText().toString());
        // The first gift in the pager; the test expects it to cost 10 and be named Rose.
        firstRow(sheet.findViewById(R.id.pager_product_category)).performClick();
        sheet.findViewById(R.id.txt_send).performClick();
        // 500 - 10 = 490. The server balance changes first, and the stored copy in preferences
        // follows it.
        await(() -> server.store().balanceOf(userId) == 490.0);
        await(() -> new SharedPreferenceUtil(app).getWalletBalance() == 490.0);
        // The gift is recorded under its own name and picture, and the sender's banner names it.
        @SuppressWarnings("unchecked")
        Map<String, Map<String, Object>> sent = (Map<String, Map<String, Object>>) read(
                LiveTestSupport.sessionRef(session).child("user_who_sent_gifts"));
        // Only one gift was sent, so the first value under user_who_sent_gifts is that gift.
        Map<String, Object> gift = sent.values().iterator().next();
        assertEquals("Rose", gift.get("gift_name"));
        assertTrue(String.valueOf(gift.get("gift_pic")).endsWith("/media/gifts/rose.png"));
        await(() -> "You have sent a Rose".equals(live.getBinding().tvOwnMessage.getText().toString()));
    }

    @Test
    public void aGiftWithoutBalanceIsRefused() throws Exception {
        open(0);
        chat.binding.ivGift.performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.pager_product_category) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        firstRow(sheet.findViewById(R.id.pager_product_category)).performClick();
        sheet.findViewById(R.id.txt_send).performClick();
        // The refusal opens a new dialog, so the wait is until the latest dialog is no longer the
        // gift sheet.
        await(() -> ShadowDialog.getLatestDialog() != sheet);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_message);
        assertEquals(app.getString(R.string.insufficient_balance_msg), message.getText().toString());
        // The balance is still exactly 0.0, so nothing was charged.
        assertEquals(0.0, server.store().balanceOf(userId), 0.0);
    }

    @Test
    public void aCallRequestJoinsTheAstrologersQueue() throws Exception {
        // Granted before open, since the call request is expected to need the microphone.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        open(500);
        // The astrologer opens call requests.
        LiveTestSupport.sessionRef(session).child("voice_call_status").setValue(Map.of("voice_call_status", true));
        await(() -> chat.binding.rlLiveCall.getVisibility() == View.VISIBLE);

        chat.binding.rlLiveCall.performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        // The name field is prefilled with the signed-in user's profile name.
        assertEquals("Ravi", ((EditText) details.findViewById(R.id.etEnterName)).getText().toString());
        details.findViewById(R.id.tv_start).performClick();

        await(() -> server.store().latestOrder(userId) != null);
        Store.Order order = server.store().latestOrder(userId);
        assertEquals("live", order.type);
        // "1" is the live session id of the first session that the backend lists.
        assertEquals("1", order.liveSessionId);
        DatabaseReference queue = LiveTestSupport.sessionRef(session).child("user_voice_call");
        // read can throw the checked InterruptedException, which await's lambda cannot throw, so
        // it is wrapped in a RuntimeException.
        await(() -> {
            try {
                return read(queue) != null;
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        // After the request joins the queue, the call button becomes INVISIBLE rather than GONE.
        await(() -> chat.binding.rlLiveCall.getVisibility() == View.INVISIBLE);
    }

    @Test
    public void aLiveCallPriceBelowOneStillOpensTheCallSheet() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        NewLiveActivity live = open(500);
        // The astrologer's live call rate as its profile gives it, here below one coin a minute.
        await(() -> live.getCallPrice() == 20.0);
        // Half a coin a minute: a rate below one.
        live.setCallRateInLive(0.5);
        LiveTestSupport.sessionRef(session).child("voice_call_status").setValue(Map.of("voice_call_status", true));
        await(() -> chat.binding.rlLiveCall.getVisibility() == View.VISIBLE);

        chat.binding.rlLiveCall.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // With a rate below one, the maximum duration shows "N/a" instead of a number, and the
        // sheet still opens.
        assertEquals("N/a", chat.detailsDialogBinding.tvMaxDuration.getText().toString());
    }
}
