// Stand-in for com.google.firebase.messaging.FirebaseMessaging (firebase-messaging; FCM needs
// Google's servers): a registration token made once per run, and the set of subscribed topics.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private String token;
    private final Set<String> topics = new TreeSet<>();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public synchronized Task<String> getToken() {
        if (token == null) token = UUID.randomUUID().toString().replace("-", "");
        return Tasks.forResult(token);
    }

    public synchronized Task<Void> subscribeToTopic(String topic) {
        topics.add(topic);
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> unsubscribeFromTopic(String topic) {
        topics.remove(topic);
        return Tasks.forResult(null);
    }

    /** Test hook: the topics subscribed to now. */
    public static synchronized Set<String> subscribedTopicsForTests() {
        return Collections.unmodifiableSet(new TreeSet<>(INSTANCE.topics));
    }

    /** Test hook: a new token on the next getToken, and no topics. */
    public static void resetForTests() {
        synchronized (INSTANCE) {
            INSTANCE.token = null;
            INSTANCE.topics.clear();
        }
    }
}
