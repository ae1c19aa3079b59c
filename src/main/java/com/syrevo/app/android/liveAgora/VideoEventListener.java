/*
 * Firebase Realtime Database listener on an astrologer's video_request node. Ten seconds after
 * each change, it schedules a ChatStatusRunnable with the snapshot and the astrologer id on
 * ApplicationClass's shared Handler.
 */
package com.syrevo.app.android.liveAgora;

import android.os.Handler;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class VideoEventListener implements ValueEventListener {
    private final ApplicationClass app;
    private final String astrologerId;

    public VideoEventListener(ApplicationClass app, String astrologerId) {
        this.app = app;
        this.astrologerId = astrologerId;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        Handler handler = ApplicationClass.getHandler(app);

        if (handler != null) {
            // Passes 1 where ChatEventListener passes 0, the only difference between the runnables
            // the two listeners create; the change is dropped when no Handler exists yet.
            handler.postDelayed(new ChatStatusRunnable(snapshot, astrologerId, app, 1), 10000);
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
    }
}
