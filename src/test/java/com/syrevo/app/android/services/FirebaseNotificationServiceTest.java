/*
 * Feeds FirebaseNotificationService data pushes and new tokens under Robolectric. Pushes are built
 * by data(), which puts the JSON under the "data" key of a RemoteMessage. A wallet top-up push
 * must post one notification that opens NewPaymentActivity. A chat_accepted push must reach this
 * test's EventBus subscriber, and a new token must end up in shared preferences. tearDown resets
 * FirebaseMessaging and unregisters the test from EventBus so later tests start clean.
 */
package com.syrevo.app.android.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.syrevo.app.android.activities.NewPaymentActivity;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Pushes post their notification with the intent the code builds, or their EventBus event; a new token is saved. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseNotificationServiceTest {
    /**
     * A one-slot array holds whatever event the subscriber received, for the test method to check
     * afterwards.
     */
    private final Object[] received = new Object[1];

    /**
     * Receives FirebaseNotificationModel events only while the test is registered with the default
     * EventBus.
     */
    @Subscribe
    public void onEvent(com.syrevo.app.android.model.FirebaseNotificationModel model) {
        received[0] = model;
    }

    @After
    public void tearDown() {
        FirebaseMessaging.resetForTests();
        // Only the EventBus test registers, so unregister is guarded to avoid an error in the
        // other tests.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    /**
     * Builds and creates a fresh service for each push, without starting it.
     */
    private static FirebaseNotificationService service() {
        return Robolectric.buildService(FirebaseNotificationService.class).create().get();
    }

    /**
     * The service reads the push payload as a JSON string under the "data" key.
     */
    private static RemoteMessage data(String json) {
        Bundle b = new Bundle();
        b.putString("data", json);
        return new RemoteMessage(b);
    }

    @Test
    public void walletTopUpPushOpensThePaymentScreen() {
        service().onMessageReceived(data("{\"notificationType\":\"wallet_amount_added\",\"message\":\"Rs 100 added\"}"));
        // Lets the service's posted work reach the NotificationManager before counting
        // notifications.
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        // The notification's content intent is checked for both its target activity and the
        // intentType extra.
        Intent opens = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(NewPaymentActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("ServicesPayment", opens.getStringExtra("intentType"));
    }

    @Test
    public void chatAcceptedPushIsPostedOnTheEventBus() {
        EventBus.getDefault().register(this);
        service().onMessageReceived(data("{\"notificationType\":\"chat_accepted\",\"message\":\"ok\"}"));
        // No looper idling is done first, so the event must reach the subscriber during
        // onMessageReceived.
        assertTrue(received[0] != null);
    }

    @Test
    public void aNewTokenIsSaved() {
        service().onNewToken("token-1");
        // The token is stored under FCM_TOKEN; the empty default would show up if it had not been
        // saved.
        assertEquals("token-1", new SharedPreferenceUtil(RuntimeEnvironment.getApplication()).getString("FCM_TOKEN", ""));
    }
}
