/*
 * Drives MainActivity under Robolectric through the chat and call order dialogs, then checks the
 * results in the backend's order store and in the realtime database paths the app writes and
 * watches. setUp signs a user in through OrderFlowSupport.start and grants 1000 in reward balance.
 * It then stores an astrologer profile priced at 30 per minute and only after that builds the
 * activity. Each step waits with await, which idles the main looper until the next dialog or
 * record appears, because network answers come on other threads. tearDown dismisses dialogs left
 * open so the next test's latestDialog does not see them.
 */
package com.syrevo.app.android;

import static com.syrevo.app.android.OrderFlowSupport.chooseGender;
import static com.syrevo.app.android.OrderFlowSupport.ASTRO;
import static com.syrevo.app.android.OrderFlowSupport.await;
import static com.syrevo.app.android.OrderFlowSupport.latestDialog;
import static com.syrevo.app.android.OrderFlowSupport.read;
import static com.syrevo.app.android.TestSignIn.server;
import static com.syrevo.app.android.TestSignIn.userId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.syrevo.app.android.activities.ChatRequestActivity;
import com.syrevo.app.android.activities.MainActivity;
import com.syrevo.app.android.liveAgora.ApplicationClass;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/**
 * A chat ordered from the main screen (wallet check, proceed dialog, birth-details form, order),
 * the waiting queue when the astrologer is busy, and the astrologer's answer; a phone call ordered
 * the same way through the phone-number sheet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationClass.class)
public class ConsultationOrderTest {
    private Application app;
    /**
     * Built fresh in setUp for each test; the tests call its order entry point checkWalletBalance
     * directly instead of tapping a profile's buttons.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        OrderFlowSupport.start(app);
        // The 1000 lets the wallet check at 30 per minute reach the proceed dialog;
        // lowBalanceOpensTheRechargePrompt raises the price to get the recharge prompt instead.
        server.store().grantReward(userId, 1000);
        // Stored as the profile screen stores it before its order buttons run, so the order
        // screens find the astrologer id, name and price.
        OrderFlowSupport.viewAstrologer(app, 30);
        main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        // Runs what setup() posted to the main looper, so each test starts from a settled screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        // Dismisses every shown dialog and clears AppDialogs' kept reference, so neither leaks
        // into the next test.
        OrderFlowSupport.finish();
    }

    /** The chat button's call (price, busy minutes, available, order again, type), then Proceed. */
    private Dialog orderChatUpToForm(boolean available) throws Exception {
        // Arguments: price 30, 5 busy minutes, availability, order again false, type chat; the 5
        // is what the queue dialog later shows as the wait.
        main.checkWalletBalance(30, 5, available, false, "chat");
        // The proceed dialog is told apart by its button, because the recharge prompt is also a
        // dialog.
        await(() -> latestDialog() != null && latestDialog().findViewById(R.id.tv_proceed_button) != null);
        latestDialog().findViewById(R.id.tv_proceed_button).performClick();
        await(() -> latestDialog() != null && latestDialog().findViewById(R.id.tv_submit_details) != null);
        // Reports the spinner's shown choice to its listener as a tap would; the rest of the form
        // keeps what it shows for the stored profile.
        Dialog form = chooseGender(latestDialog());
        return form;
    }

    @Test
    public void chatOrderIsCreatedAndRequestWrittenForTheAstrologer() throws Exception {
        Dialog form = orderChatUpToForm(true);
        form.findViewById(R.id.tv_submit_details).performClick();
        // Waits for the backend to record the order; its type must match the button used.
        await(() -> server.store().latestOrder(userId) != null);
        assertEquals("chat", server.store().latestOrder(userId).type);
        // read waits itself and throws InterruptedException, which a BooleanSupplier cannot throw,
        // so it is wrapped.
        await(() -> {
            try {
                return read("chat_request/" + ASTRO) != null;
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        // The request node is keyed by the astrologer id, not the order id, and its chat field
        // carries the status.
        assertEquals("chat_initiated", ((Map<?, ?>) read("chat_request/" + ASTRO)).get("chat"));
    }

    @Test
    public void formWithEmptyNameIsRefused() throws Exception {
        Dialog form = orderChatUpToForm(true);
        // "For someone else" clears the form, so its fields are checked
        form.findViewById(R.id.rb_check_another).performClick();
        // With the fields cleared by the "for someone else" choice, submitting must be refused.
        form.findViewById(R.id.tv_submit_details).performClick();
        // A single idle is used rather than await, since the refusal is expected without any
        // backend answer.
        shadowOf(Looper.getMainLooper()).idle();
        TextView message = latestDialog().findViewById(R.id.tv_desc);
        assertEquals(app.getString(R.string.dmsgfill), message.getText().toString());
        // No order may reach the backend for a refused form.
        assertNull(server.store().latestOrder(userId));
    }

    @Test
    public void lowBalanceOpensTheRechargePrompt() throws Exception {
        // The stored price and the checked price are both 400; against the 1000 granted in setUp
        // the check answers with the recharge prompt.
        OrderFlowSupport.viewAstrologer(app, 400);
        main.checkWalletBalance(400, 0, true, false, "chat");
        await(() -> latestDialog() != null && latestDialog().findViewById(R.id.recharge_button) != null);
        // The prompt has no Proceed button, so the flow cannot go on to the form.
        assertNull(latestDialog().findViewById(R.id.tv_proceed_button));
    }

    @Test
    public void busyAstrologerQueueIsJoinedAndItsAcceptanceOpensTheRequestScreen() throws Exception {
        // available false makes the same submit offer the queue instead of placing an order.
        Dialog form = orderChatUpToForm(false);
        form.findViewById(R.id.tv_submit_details).performClick();
        await(() -> latestDialog() != null && latestDialog().findViewById(R.id.btn_yes) != null);
        TextView waitText = latestDialog().findViewById(R.id.tv_description);
        // The shown wait is the 5 busy minutes passed to checkWalletBalance, formatted into
        // wait_time_for_queue.
        assertEquals(String.format(app.getString(R.string.wait_time_for_queue), 5), waitText.getText().toString());
        latestDialog().findViewById(R.id.btn_yes).performClick();
        await(() -> "You are added in queue".equals(ShadowToast.getTextOfLatestToast()));

        // Joining writes two mirrored entries: one under the astrologer keyed by user, one under
        // the user keyed by astrologer.
        Map<?, ?> astroSide = (Map<?, ?>) read("orders_queue/astrologers/" + ASTRO + "/" + userId);
        assertEquals("Ravi", astroSide.get("userName"));
        // Read as Number and then longValue, so the check holds whichever numeric type the
        // database returns.
        assertEquals(5L, ((Number) astroSide.get("waitTime")).longValue());
        assertNotNull(read("orders_queue/users/" + userId + "/" + ASTRO));
        // The waiting list shows the one queue entry once the activity has picked it up.
        await(() -> main.getWaitingListAdapter() != null && main.getWaitingListAdapter().getItemCount() == 1);

        // The astrologer takes the queued order
        Map<String, Object> accepted = new HashMap<>();
        accepted.put("acceptedByAstrologer", true);
        accepted.put("orderId", "555");
        // The acceptance goes into the user-side queue entry, with order id 555, as the
        // astrologer's side would write it.
        FirebaseDatabase.getInstance(OrderFlowSupport.DB).getReference("orders_queue").child("users")
                .child(String.valueOf(userId)).child(String.valueOf(ASTRO)).updateChildren(accepted);
        // Advances the main looper clock by one second so posted and delayed work after the
        // listener fires can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Started from main, so main's shadow is read; other activities it started are skipped.
        Intent started = nextStarted(ChatRequestActivity.class);
        assertEquals("chat_accepted_by_astrologer", started.getStringExtra("status"));
        assertNotNull(started.getSerializableExtra("queueData"));
    }

    @Test
    public void astrologerAcceptingInTheDatabaseOpensTheRequestScreen() throws Exception {
        Dialog form = orderChatUpToForm(true);
        form.findViewById(R.id.tv_submit_details).performClick();
        await(() -> server.store().latestOrder(userId) != null);
        String orderId = String.valueOf(server.store().latestOrder(userId).id);
        // Waits until the activity has stored this order's id under ORDER_ID, so the answer is
        // written to the chat/<orderId> node it uses.
        await(() -> orderId.equals(main.getSharedPreferenceUtil().getString("ORDER_ID", "")));
        Map<String, Object> answer = new HashMap<>();
        answer.put("chat", "chat_accepted_by_astrologer");
        FirebaseDatabase.getInstance(OrderFlowSupport.DB).getReference("chat").child(orderId).setValue(answer);
        // Eleven seconds of looper time let delayed steps after the answer run before the started
        // activities are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        // The application's shadow is read here, and the loop skips activities started before
        // ChatRequestActivity.
        Intent started = shadowOf(app).getNextStartedActivity();
        while (started != null && !ChatRequestActivity.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(started);
        assertEquals("chat_accepted_by_astrologer", started.getStringExtra("status"));
    }

    @Test
    public void callOrderGoesToTheGivenNumberAndShowsAsTheCurrentOrder() throws Exception {
        // The call button's call, Proceed, the phone-number sheet, then the birth-details form
        main.checkWalletBalance(30, 0, true, false, "call");
        await(() -> latestDialog() != null && latestDialog().findViewById(R.id.tv_proceed_button) != null);
        latestDialog().findViewById(R.id.tv_proceed_button).performClick();
        await(() -> latestDialog() != null && latestDialog().findViewById(R.id.submit_number) != null);
        ((EditText) latestDialog().findViewById(R.id.number_field)).setText("9123456780");
        // For a call, Proceed first opens the phone-number sheet; the number entered there is what
        // the order carries as mobileNumber.
        latestDialog().findViewById(R.id.submit_number).performClick();
        await(() -> latestDialog() != null && latestDialog().findViewById(R.id.tv_submit_details) != null);
        Dialog form = chooseGender(latestDialog());
        form.findViewById(R.id.tv_submit_details).performClick();
        // The toast marks the call as placed, and the order is read only after it.
        await(() -> "Call Initiated".equals(ShadowToast.getTextOfLatestToast()));

        Store.Order order = server.store().latestOrder(userId);
        assertEquals("call", order.type);
        assertEquals("PAID", order.deductionType);
        assertEquals("9123456780", order.details.get("mobileNumber"));
        // The current-order card on the main screen shows the stored astrologer name and the order
        // type formatted into order_type_queue.
        View current = main.findViewById(R.id.waiting_list_view_current);
        assertEquals(View.VISIBLE, current.getVisibility());
        assertEquals("Rohan Kulkarni", ((TextView) current.findViewById(R.id.tv_astro_name)).getText().toString());
        assertEquals(String.format(app.getString(R.string.order_type_queue), "call"),
                ((TextView) current.findViewById(R.id.tv_order_type)).getText().toString());
    }

    /**
     * Drains main's started-intent queue until one targets cls; intents for other classes are
     * consumed, and an empty queue fails the test.
     */
    private Intent nextStarted(Class<?> cls) {
        Intent i;
        while ((i = shadowOf(main).getNextStartedActivity()) != null) {
            if (cls.getName().equals(i.getComponent().getClassName())) return i;
        }
        throw new AssertionError(cls.getSimpleName() + " not started");
    }
}
