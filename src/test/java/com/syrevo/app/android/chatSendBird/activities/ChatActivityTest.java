/*
 * Robolectric test for the older chat screen. setUp signs a user in and stores an accepted order
 * the same way the new chat's tests do, then one astrologer message is posted to the channel
 * before the screen opens. The test waits until the list adapter holds exactly that message, then
 * checks its text, the back button and the astrologer's name in the header.
 */
package com.syrevo.app.android.chatSendBird.activities;

import static com.syrevo.app.android.chat.ChatTestSupport.ASTRO_UUID;
import static com.syrevo.app.android.chat.ChatTestSupport.await;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.sendbird.android.internal.loopback.LoopbackChat;
import com.syrevo.app.android.chat.ChatTestSupport;
import com.syrevo.app.android.chatSendBird.adapter.GroupChatAdapter;
import com.syrevo.app.android.liveAgora.ApplicationClass;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The older chat screen (Sendbird v3 API), opened on a past chat: it shows the chat's messages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationClass.class)
public class ChatActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ChatTestSupport.start(app);
        ChatTestSupport.startChatOrder(app, 95);
    }

    @After
    public void tearDown() {
        ChatTestSupport.finish();
    }

    @Test
    public void pastChatShowsItsMessages() throws Exception {
        LoopbackChat.postAsOtherSide(ChatTestSupport.channelUrl, ASTRO_UUID, "Your reading is ready");
        ChatActivity screen = Robolectric.buildActivity(ChatActivity.class, new Intent(app, ChatActivity.class)).setup().get();
        // The adapter is null-checked because it may not be set while the channel loads, and a
        // count of exactly one shows the order setup added no messages of its own.
        await(() -> screen.binding.recyclerGroupChat.getAdapter() != null
                && screen.binding.recyclerGroupChat.getAdapter().getItemCount() == 1);
        GroupChatAdapter adapter = (GroupChatAdapter) screen.binding.recyclerGroupChat.getAdapter();
        assertEquals("Your reading is ready", adapter.retrieveMessage(0).getMessage());
        assertEquals(View.VISIBLE, screen.binding.chatBackImg.getVisibility());
        assertEquals("Rohan Kulkarni", screen.binding.chatName.getText().toString());
    }
}
