// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging): the
// base of the app's push handler. No FCM connection delivers here; a test hands a message over by
// calling onMessageReceived(new RemoteMessage(bundle)) on the created service, e.g.
//   Robolectric.buildService(FirebaseNotificationService.class).create().get().onMessageReceived(msg)
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
