/*
 * Tests the chat history screen that the account tab opens, running under the app's own
 * Application class against the chat backend that ChatTestSupport starts and finishes around each
 * test. One test creates a chat order, completes it on the server, and then follows its single row
 * through reopening and a long-press delete, checking the stored chat keys, the toast and the
 * empty state. A second screen opened afterwards shows the deletion persisted on the backend. The
 * other test opens the screen with no chats and expects only the empty and failed views.
 */
package com.syrevo.app.android.activities;

import static com.syrevo.app.android.chat.ChatTestSupport.await;
import static com.syrevo.app.android.chat.ChatTestSupport.latestDialog;
import static com.syrevo.app.android.chat.ChatTestSupport.layOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.syrevo.app.android.TestSignIn;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.R;
import com.syrevo.app.android.chat.ChatTestSupport;
import com.syrevo.app.android.chat.activity.NewChatActivity;
import com.syrevo.app.android.databinding.ChatListBinding;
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
import org.robolectric.shadows.ShadowToast;

/** My chats, opened from the account tab: the chat history, reopening and deleting. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationClass.class)
public class MyChatsActivityTest {
    /**
     * The test application, read in setUp and reused both to start the backend support and to
     * build intents and preferences.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Sets up the chat backend and session for this application before any screen is built.
        ChatTestSupport.start(app);
    }

    @After
    public void tearDown() {
        ChatTestSupport.finish();
    }

    /**
     * Builds the screen through setup(), so it is resumed and has sent its list request when this
     * returns.
     */
    private MyChatsActivity open() {
        return Robolectric.buildActivity(MyChatsActivity.class, new Intent(app, MyChatsActivity.class)).setup().get();
    }

    @Test
    public void listsAChatThatReopensAndIsDeleted() throws Exception {
        // Starts a chat order worth 95 and completes it with the same figure, so it appears among
        // finished chats.
        ChatTestSupport.startChatOrder(app, 95);
        TestSignIn.server.store().completeOrder(ChatTestSupport.orderId, 95);
        MyChatsActivity screen = open();
        ChatListBinding binding = MyChatsActivity.getBinding(screen);
        RecyclerView list = binding.chatListRv;
        // Rows arrive asynchronously; await repeats until exactly one is present.
        await(() -> list.getAdapter().getItemCount() == 1);
        // The list is laid out so that a view holder exists for position 0.
        layOut(list);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Rohan Kulkarni", ((TextView) row.findViewById(R.id.tv_astro_name)).getText().toString());

        row.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewChatActivity.class.getName(), next.getComponent().getClassName());
        // Reopening from history starts NewChatActivity without NEW_CHAT, i.e. as an existing
        // chat, after storing that chat's channel URL and user UUID in preferences.
        assertFalse(next.getBooleanExtra("NEW_CHAT", false));
        SharedPreferenceUtil prefs = new SharedPreferenceUtil(app);
        assertEquals(ChatTestSupport.channelUrl, prefs.getString("CHANNEL_URL", ""));
        assertEquals(ChatTestSupport.userUuid, prefs.getString("USER_UUID", ""));

        // A long press asks for confirmation; btn_yes in the latest dialog confirms the delete.
        row.performLongClick();
        latestDialog().findViewById(R.id.btn_yes).performClick();
        // The row is removed locally, the "CHAT DELETED" toast is shown and the empty-state text
        // becomes visible.
        await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("CHAT DELETED", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, binding.noChatText.getVisibility());
        // The backend no longer lists it: a fresh screen shows the empty state.
        MyChatsActivity again = open();
        // A fresh screen builds its list from the backend again, so it must also come up empty.
        await(() -> MyChatsActivity.getBinding(again).noChatText.getVisibility() == View.VISIBLE);
        assertEquals(0, MyChatsActivity.getBinding(again).chatListRv.getAdapter().getItemCount());
    }

    @Test
    public void noChatsShowsTheEmptyState() throws Exception {
        MyChatsActivity screen = open();
        ChatListBinding binding = MyChatsActivity.getBinding(screen);
        await(() -> binding.noChatText.getVisibility() == View.VISIBLE);
        // With no chats, both the empty text and the chatFailed view are visible, while the
        // adapter still exists with zero items.
        assertEquals(View.VISIBLE, binding.chatFailed.getVisibility());
        assertEquals(0, binding.chatListRv.getAdapter().getItemCount());
        assertTrue(binding.chatListRv.getAdapter() != null);
    }
}
