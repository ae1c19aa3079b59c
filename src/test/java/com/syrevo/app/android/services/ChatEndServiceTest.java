/*
 * Starts ChatEndService with an order id, 120 s left and none consumed, then checks that it posts
 * a foreground notification. A later start carrying service_stop must stop the service and clear
 * its running flag.
 */
package com.syrevo.app.android.services;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The chat countdown service runs in the foreground and stops on service_stop. */
@RunWith(RobolectricTestRunner.class)
public class ChatEndServiceTest {

    @Test
    public void startsInTheForegroundAndStopsOnServiceStop() {
        // The extras are those of a chat order being counted down: order 77, 120 s left, 0
        // consumed.
        ServiceController<ChatEndService> c = Robolectric.buildService(ChatEndService.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatEndService.class)
                        .putExtra("orderId", "77").putExtra("time_left", 120).putExtra("time_consumed", 0));
        ChatEndService service = c.create().startCommand(0, 1).get();
        assertTrue(shadowOf(service).getLastForegroundNotification() != null);

        // A second start carrying only service_stop is enough to stop the running service.
        service.onStartCommand(new Intent().putExtra("service_stop", true), 0, 2);
        assertTrue(shadowOf(service).isStoppedBySelf());
        // The static running flag must drop as well, since other code can check it.
        assertFalse(ChatEndService.isRunningChatService());
    }
}
