/*
 * Robolectric tests for the consultation chat screen, run under the app's ApplicationClass. setUp
 * signs a user in through ChatTestSupport, waits for the app's delayed start-up, and then creates
 * an accepted paid order. Each test opens the screen with NEW_CHAT and waits until the channel is
 * joined. Astrologer actions are injected through LoopbackChat and the Firebase realtime database.
 * The tests check history and live messages, send-button filtering, typing indicators, an ending
 * by the astrologer, and billing and review after the user ends the chat. tearDown dismisses any
 * dialog still showing and clears the AppDialogs reference.
 */
package com.syrevo.app.android.chat.activity;

import static com.syrevo.app.android.chat.ChatTestSupport.ASTRO_UUID;
import static com.syrevo.app.android.chat.ChatTestSupport.await;
import static com.syrevo.app.android.chat.ChatTestSupport.latestDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.syrevo.app.android.TestSignIn;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.database.FirebaseDatabase;
import com.sendbird.android.internal.loopback.LoopbackChat;
import com.sendbird.android.message.BaseMessage;
import com.syrevo.app.android.R;
import com.syrevo.app.android.chat.ChatTestSupport;
import com.syrevo.app.android.liveAgora.ApplicationClass;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/**
 * The consultation chat, opened as ChatResponseCallback opens it once the user takes the
 * chat the astrologer accepted (NEW_CHAT, with the order the order flow stored).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationClass.class)
public class NewChatActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ChatTestSupport.start(app);
        // The chat opens after the order flow, once the app's delayed SDK start-up (Firestore) ran.
        await(() -> ApplicationClass.getStartupResult((ApplicationClass) app) != null);
        // The chat began 95 seconds ago, so ending it now bills two started minutes.
        ChatTestSupport.startChatOrder(app, 95);
    }

    @After
    public void tearDown() {
        ChatTestSupport.finish();
    }

    /**
     * Opens the screen the way the accepted-chat flow does and returns only once getMChannel is
     * non-null, so no test acts before the channel is joined.
     */
    private NewChatActivity openAcceptedChat() throws Exception {
        Intent intent = new Intent(app, NewChatActivity.class).putExtra("NEW_CHAT", true);
        NewChatActivity chat = Robolectric.buildActivity(NewChatActivity.class, intent).setup().get();
        await(() -> chat.getMChannel() != null);
        return chat;
    }

    /**
     * Scans the adapter's current list, skipping null entries, for a message whose text matches
     * exactly.
     */
    private static boolean shows(NewChatActivity chat, String text) {
        for (BaseMessage m : chat.mChatAdapter.getCurrentList()) {
            if (m != null && text.equals(m.getMessage())) return true;
        }
        return false;
    }

    @Test
    public void chatShowsHistorySendsAndReceivesAndEndsWithTheBill() throws Exception {
        // Posted before the screen opens, so it has to arrive as channel history rather than as a
        // live event.
        LoopbackChat.postAsOtherSide(ChatTestSupport.channelUrl, ASTRO_UUID, "Namaste, how can I help?");
        // The user's details, as the order flow stores them for the chat's intro.
        SharedPreferenceUtil prefs = new SharedPreferenceUtil(app);
        prefs.putString("FIRST_CHAT_CONTENT", "Name: Ravi\nBirth Date: 5-01-1990");
        prefs.putString("FIRST_CHAT_CONTENT_JSON", "{\"Name\":\"Ravi\",\"Birth Date\":\"5-01-1990\"}");
        prefs.save();
        NewChatActivity chat = openAcceptedChat();
        await(() -> shows(chat, "Namaste, how can I help?"));
        // Only the three two-digit groups are matched, not a value, because the shown time keeps
        // changing.
        await(() -> chat.binding.chatTimer.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));

        chat.binding.chatChatBoxMessageEt.setText("Will I get the job?");
        chat.binding.chatChatBoxSendBtn.performClick();
        // The message must reach the channel with the user's UUID as sender, not just appear in
        // the local list.
        await(() -> LoopbackChat.messagesIn(ChatTestSupport.channelUrl).stream()
                .anyMatch(m -> "Will I get the job?".equals(m.getText()) && ChatTestSupport.userUuid.equals(m.getSenderId())));
        await(() -> shows(chat, "Will I get the job?"));
        // One intro, carrying the details, goes before the user's first question.
        List<LoopbackChat.StoredMessage> sent = LoopbackChat.messagesIn(ChatTestSupport.channelUrl).stream()
                .filter(m -> ChatTestSupport.userUuid.equals(m.getSenderId())).collect(Collectors.toList());
        // The user's first message is the intro, with fixed text and with data carrying the JSON
        // details stored above.
        assertEquals("User details were sent to astrologer.", sent.get(0).getText());
        assertTrue(sent.get(0).getData().contains("\"Name\":\"Ravi\""));
        // Counting copies of the intro text shows it was sent once, not before every message.
        assertEquals(1, sent.stream().filter(m -> m.getText().equals(sent.get(0).getText())).count());
        assertEquals("Will I get the job?", sent.get(sent.size() - 1).getText());

        LoopbackChat.postAsOtherSide(ChatTestSupport.channelUrl, ASTRO_UUID, "Yes, by March.");
        await(() -> shows(chat, "Yes, by March."));

        chat.binding.chatEndTv.performClick();
        // Ending the chat asks for confirmation, and btn_yes on the latest dialog confirms it.
        latestDialog().findViewById(R.id.btn_yes).performClick();
        await(() -> chat.binding.chatEndMessage.getVisibility() == View.VISIBLE);
        assertTrue(chat.binding.chatEndMessage.getText().toString(), chat.binding.chatEndMessage.getText().toString().contains("Your have ended your chat."));
        // The bill is checked on the server's own order. At 95 seconds, one full minute plus 35
        // seconds counts as two, so a rate of 15 gives an amount of 30.
        Store.Order order = TestSignIn.server.store().latestOrder(TestSignIn.userId);
        assertEquals("COMPLETED", order.status);
        assertTrue(order.durationSeconds >= 95);
        assertEquals(2 * order.rate, order.amount, 0.001);

        // Tapping the review prompt opens a bottom sheet.
        chat.binding.chatReviewLl.performClick();
        Dialog review = latestDialog();
        assertTrue(review instanceof BottomSheetDialog);
        assertTrue(review.isShowing());
        // The review sheet at the chat's end: the rating goes to the order's review and the prompt goes.
        ((RatingBar) review.findViewById(R.id.rating_rb)).setRating(5f);
        ((EditText) review.findViewById(R.id.comment_et)).setText("Very clear");
        review.findViewById(R.id.submit_review).performClick();
        // Submission is confirmed from the server's request log by method and path prefix, and
        // only then is the prompt expected to disappear.
        await(() -> TestSignIn.server.requests().stream().anyMatch(r -> r.startsWith("POST /api/reviews/v1/order/chat")));
        await(() -> chat.binding.chatReviewLl.getVisibility() == View.GONE);
    }

    @Test
    public void emptyAndContactMessagesAreNotSent() throws Exception {
        NewChatActivity chat = openAcceptedChat();
        // The button is disabled while the field is empty, and a click is still attempted to show
        // nothing gets sent anyway.
        assertFalse(chat.binding.chatChatBoxSendBtn.isEnabled());
        chat.binding.chatChatBoxSendBtn.performClick();
        // Idling runs any posted work before the channel is checked for messages.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(LoopbackChat.messagesIn(ChatTestSupport.channelUrl).isEmpty());

        chat.binding.chatChatBoxMessageEt.setText("call me on 9876543210");
        // Text that looks like a phone number enables the button but is blocked on send with a
        // toast.
        assertTrue(chat.binding.chatChatBoxSendBtn.isEnabled());
        chat.binding.chatChatBoxSendBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("does not allow user to share personal contact information"));
        assertTrue(LoopbackChat.messagesIn(ChatTestSupport.channelUrl).isEmpty());
        // The blocked text stays in the field so the user can edit it.
        assertEquals("call me on 9876543210", chat.binding.chatChatBoxMessageEt.getText().toString());
    }

    @Test
    public void astrologerEndingTheChatOffersRechargeOrChatAgain() throws Exception {
        NewChatActivity chat = openAcceptedChat();
        Map<String, Object> ended = new HashMap<>();
        ended.put("orderId", String.valueOf(ChatTestSupport.orderId));
        ended.put("chat", "ended_by_astrologer");
        // Writes chat/<orderId> in the realtime database with the order id as a string and the
        // status ended_by_astrologer, which is how the screen learns the astrologer ended the
        // chat.
        FirebaseDatabase.getInstance(ChatTestSupport.DB).getReference("chat")
                .child(String.valueOf(ChatTestSupport.orderId)).setValue(ended);
        await(() -> chat.binding.chatEndMessage.getVisibility() == View.VISIBLE);
        assertTrue(chat.binding.chatEndMessage.getText().toString().contains("ended from astrologer side"));
        Dialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's two choices are recharge and chat again.
        assertEquals(app.getString(R.string.recharge), ((TextView) dialog.findViewById(R.id.btn_yes)).getText().toString());
        assertEquals("Chat again", ((TextView) dialog.findViewById(R.id.btn_no)).getText().toString());
        // The recharge form shows the recharge offer (the user's country code is 91).
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.chat_dialog_offer_tv).getVisibility());
    }

    @Test
    public void theAstrologerTypingIsShownByName() throws Exception {
        NewChatActivity chat = openAcceptedChat();
        // The screen shows the typer by the name registered for this UUID in
        // ChatTestSupport.start.
        LoopbackChat.INSTANCE.setTyping(ChatTestSupport.channelUrl, ASTRO_UUID, true);
        await(() -> chat.binding.layoutGroupChatCurrentEvent.getVisibility() == View.VISIBLE);
        assertEquals("Rohan Kulkarni is typing", chat.binding.textGroupChatCurrentEvent.getText().toString());
    }

    @Test
    public void sendingADraftKeptOverALeaveEndsTyping() throws Exception {
        Intent intent = new Intent(app, NewChatActivity.class).putExtra("NEW_CHAT", true);
        // The controller is kept so the test can drive the lifecycle itself.
        ActivityController<NewChatActivity> screen = Robolectric.buildActivity(NewChatActivity.class, intent).setup();
        NewChatActivity chat = screen.get();
        await(() -> chat.getMChannel() != null);
        chat.binding.chatChatBoxMessageEt.setText("Will I get the job?");
        // The draft alone, before any send, starts a typing indicator on the channel.
        await(() -> !LoopbackChat.INSTANCE.typingUsers(ChatTestSupport.channelUrl, ASTRO_UUID).isEmpty());
        // The user leaves the app with the draft in the field and comes back to send it.
        screen.pause().stop().restart().start().resume();
        // Leaving the screen must clear the typing indicator even though the draft stays in the
        // field.
        await(() -> LoopbackChat.INSTANCE.typingUsers(ChatTestSupport.channelUrl, ASTRO_UUID).isEmpty());
        chat.binding.chatChatBoxSendBtn.performClick();
        await(() -> shows(chat, "Will I get the job?"));
        // Sending the kept draft empties the field and leaves no typing indicator behind.
        assertEquals("", chat.binding.chatChatBoxMessageEt.getText().toString());
        assertTrue(LoopbackChat.INSTANCE.typingUsers(ChatTestSupport.channelUrl, ASTRO_UUID).isEmpty());
    }
}
