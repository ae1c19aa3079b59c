/*
 * Tests ChatRequestActivity and MainActivity's reaction to an astrologer's answer, running under
 * ApplicationClass with OrderFlowSupport started before each test and finished after it. setUp
 * stores chat order "77" and video order "88" in prefs and writes chat node "77" to the database.
 * Each test then opens the request screen with a status extra, or posts a push on EventBus. It
 * checks the dialog text, the database node, the prefs keys, the ring player or the started
 * screen.
 */
package com.syrevo.app.android.activities;

import static com.syrevo.app.android.OrderFlowSupport.latestDialog;
import static com.syrevo.app.android.OrderFlowSupport.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.firebase.database.FirebaseDatabase;
import com.syrevo.app.android.OrderFlowSupport;
import com.syrevo.app.android.R;
import com.syrevo.app.android.liveAgora.ApplicationClass;
import com.syrevo.app.android.liveAgora.video.VideoCallActivity;
import com.syrevo.app.android.model.FirebaseNotificationModel;
import com.syrevo.app.android.model.QueueItemModel;
import com.syrevo.app.android.utilities.AlertPlayer;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;

import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The astrologer's answer, from the database (the request screen) or from a push. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationClass.class)
public class ChatRequestActivityTest {
    private Application app;
    /**
     * Kept as a field so the tests can read the keys that the request screen writes.
     */
    private SharedPreferenceUtil prefs;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        OrderFlowSupport.start(app);
        OrderFlowSupport.viewAstrologer(app, 30);
        prefs = new SharedPreferenceUtil(app);
        // The order ids are stored and saved before any screen is built, because the screens read
        // them while they start.
        prefs.putString("ORDER_ID", "77");
        prefs.putString("video_all_order_id", "88");
        prefs.putBoolean("ORDER_IN_QUEUE", false);
        prefs.save();
        // Seeds the chat node that the rejection cases must delete; read("chat/77") returns null
        // once it is removed.
        FirebaseDatabase.getInstance(OrderFlowSupport.DB).getReference("chat").child("77")
                .setValue(Collections.singletonMap("chat", "chat_initiated"));
        // Idling lets the database write and any listeners finish before the test body runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        OrderFlowSupport.finish();
    }

    @Test
    public void rejectedChatIsToldAndItsRequestRemoved() throws Exception {
        // The status extra selects the case the screen handles: rejected, accepted chat, or
        // accepted video.
        Intent intent = new Intent(app, ChatRequestActivity.class).putExtra("status", "chat_rejected_by_astrologer");
        Robolectric.buildActivity(ChatRequestActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        TextView message = latestDialog().findViewById(R.id.tv_message);
        assertEquals("Your chat has been rejected.", message.getText().toString());
        assertNull(read("chat/77"));
        // A rejection also records the cancelled chat order id under its own key.
        assertEquals("77", prefs.getString("CHAT_REQUEST_CANCEL_ORDER_ID", ""));
    }

    @Test
    public void rejectedChatClearsTheMainScreensOrderCard() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        ((ApplicationClass) app).getCurrentOrder().setValue(new QueueItemModel(0, 0, "chat", null, 0L, null, null, null,
                "", "", "", "", "", "", "", "", "", "105", "Rohan Kulkarni", "", null));
        shadowOf(Looper.getMainLooper()).idle();
        View card = main.binding.mainActivityLayout.mainActivityVpLayout.waitingListViewCurrent.getRoot();
        assertEquals(View.VISIBLE, card.getVisibility());

        Intent intent = new Intent(app, ChatRequestActivity.class).putExtra("status", "chat_rejected_by_astrologer");
        Robolectric.buildActivity(ChatRequestActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The rejection hides the card and clears the current order.
        assertEquals(View.GONE, card.getVisibility());
        assertNull(((ApplicationClass) app).getCurrentOrder().getValue());
        // The floating buttons go back to their place in the layout, off the hidden list.
        View buttons = main.binding.mainActivityLayout.mainActivityVpLayout.clCcBtnLavOrdReq;
        // NO_ID means the buttons are no longer anchored to any view.
        assertEquals(View.NO_ID, ((CoordinatorLayout.LayoutParams) buttons.getLayoutParams()).getAnchorId());
    }

    @Test
    public void aSecondAcceptedChatStopsTheFirstRing() {
        Uri ring = Uri.parse("android.resource://" + app.getPackageName() + "/raw/landline_phone_ring");
        // Registers the ring resource with ShadowMediaPlayer, with a duration of 30000 ms and no
        // preparation delay, so the player can start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, ring), new ShadowMediaPlayer.MediaInfo(30000, 0));
        Intent intent = new Intent(app, ChatRequestActivity.class).putExtra("status", "chat_accepted_by_astrologer");
        Robolectric.buildActivity(ChatRequestActivity.class, intent).setup();
        MediaPlayer first = AlertPlayer.getMediaPlayer();
        assertTrue(first.isPlaying());
        // A second accepted screen must stop the first player, leaving it in state END, and play a
        // new one.
        Robolectric.buildActivity(ChatRequestActivity.class, intent).setup();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(AlertPlayer.getMediaPlayer().isPlaying());
    }

    @Test
    public void acceptedVideoCallOpensTheCallScreen() {
        Intent intent = new Intent(app, ChatRequestActivity.class).putExtra("status", "video_accepted_by_astrologer");
        ChatRequestActivity screen = Robolectric.buildActivity(ChatRequestActivity.class, intent).setup().get();
        // An accepted video call starts VideoCallActivity during setup, and the video order id
        // "88" is copied to the dialog's order key.
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoCallActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("88", prefs.getString("VIDEO_CALL_REQUEST_DIALOG_ORDER_ID", ""));
    }

    @Test
    public void chatRejectedPushShowsTheMessageOnTheOpenScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        // The push travels over EventBus while MainActivity is open. Its message appears in the
        // latest dialog, and chat node "77" is removed here too.
        EventBus.getDefault().post(new FirebaseNotificationModel("chat_rejected", "105", "", "", "", "", "", "",
                "Starvane", "Astrologer is busy, please try later", false));
        shadowOf(Looper.getMainLooper()).idle();
        TextView message = latestDialog().findViewById(R.id.tv_message);
        assertEquals("Astrologer is busy, please try later", message.getText().toString());
        assertNull(read("chat/77"));
        assertNotNull(main);
    }
}
