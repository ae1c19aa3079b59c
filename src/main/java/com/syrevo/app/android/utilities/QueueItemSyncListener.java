/*
 * Database value listener for the queue. Once the watched location is confirmed to exist, it
 * writes the shared update map to the astro table. After that write succeeds, it hands the user
 * table reference, the same map, the context and the queue item to OrderQueueUpdater, which
 * continues the queue update.
 */
package com.syrevo.app.android.utilities;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.syrevo.app.android.model.QueueItemModel;

import java.util.WeakHashMap;

public final class QueueItemSyncListener implements ValueEventListener {
    final DatabaseReference astroTableReference;
    final Context context;
    final QueueItemModel queueItemModel;
    final WeakHashMap<String, Object> weakHashMap;
    final DatabaseReference userTableReference;

    public QueueItemSyncListener(DatabaseReference astroTableReference, WeakHashMap<String, Object> weakHashMap, DatabaseReference userTableReference, Context context, QueueItemModel queueItemModel) {
        this.astroTableReference = astroTableReference;
        this.weakHashMap = weakHashMap;
        this.userTableReference = userTableReference;
        this.context = context;
        this.queueItemModel = queueItemModel;
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        // A missing snapshot does nothing: no write happens and no updater is created.
        if (snapshot.exists()) {
            DatabaseReference reference = this.astroTableReference;
            Task task = reference.updateChildren(this.weakHashMap);
            OrderQueueUpdater updater = new OrderQueueUpdater(this.userTableReference, this.weakHashMap, this.context, this.queueItemModel);
            // Success goes to OrderQueueUpdater. A failed astro write never reaches it.
            task.addOnSuccessListener(result -> updater.invoke((Void) result));
        }
    }

    /**
     * Cancellation is ignored, so a denied or failed read leaves both tables untouched.
     */
    @Override
    public final void onCancelled(DatabaseError error) {
    }
}
