/*
 * Firebase Realtime Database listener on a chat order's node. For each change, it schedules a
 * ChatStatusRunnable, given the snapshot and the order id, on ApplicationClass's shared Handler 10
 * seconds later.
 */
package com.syrevo.app.android.liveAgora;

import android.os.Handler;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class ChatEventListener implements ValueEventListener {
    private final ApplicationClass app;
    private final String orderId;

    public ChatEventListener(ApplicationClass app, String orderId) {
        this.app = app;
        this.orderId = orderId;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        Handler handler = ApplicationClass.getHandler(app);

        // The change is dropped when no Handler exists yet; cancellation errors are ignored.
        if (handler != null) {
            handler.postDelayed(new ChatStatusRunnable(snapshot, orderId, app, 0), 10000);
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
    }
}
