// Stand-in for com.google.firebase.messaging.RemoteMessage (firebase-messaging): a push message
// built from the extras bundle FCM delivers. Plain keys are the data payload; the notification
// block comes from the "gcm.notification.title", "gcm.notification.body" and
// "gcm.notification.image" keys (getNotification() is null when none is present).
package com.google.firebase.messaging;

import android.net.Uri;
import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private static final String NOTIFICATION = "gcm.notification.";

    private final Map<String, String> data = new HashMap<>();
    private final Notification notification;

    public RemoteMessage(Bundle bundle) {
        boolean hasNotification = false;
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (key.startsWith(NOTIFICATION)) hasNotification = true;
            else if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                    && !key.equals("collapse_key") && value != null) data.put(key, value.toString());
        }
        notification = hasNotification ? new Notification(bundle) : null;
    }

    public Map<String, String> getData() {
        return Collections.unmodifiableMap(data);
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;
        private final String imageUrl;

        Notification(Bundle bundle) {
            title = bundle.getString(NOTIFICATION + "title");
            body = bundle.getString(NOTIFICATION + "body");
            imageUrl = bundle.getString(NOTIFICATION + "image");
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public Uri getImageUrl() {
            return imageUrl == null ? null : Uri.parse(imageUrl);
        }
    }
}
