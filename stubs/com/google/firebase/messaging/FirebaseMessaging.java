// Stand-in for com.google.firebase.messaging.FirebaseMessaging (firebase-messaging; FCM needs
// Google's servers): a registration token made once per run; topics are kept on Google's side, so
// subscribing does nothing here.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private String token;

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public synchronized Task<String> getToken() {
        if (token == null) token = UUID.randomUUID().toString().replace("-", "");
        return Tasks.forResult(token);
    }

    public Task<Void> subscribeToTopic(String topic) {
        return Tasks.forResult(null);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        return Tasks.forResult(null);
    }

    /** Test hook: a new token on the next getToken. */
    public static void resetForTests() {
        synchronized (INSTANCE) {
            INSTANCE.token = null;
        }
    }
}
