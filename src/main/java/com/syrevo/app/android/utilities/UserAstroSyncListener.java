/*
 * Works like QueueItemSyncListener in the opposite order. When the watched location exists, it
 * first writes the update map to the user table. After that write succeeds, it passes the astro
 * table reference, the same map and the context to AstroQueueUpdater.
 */
package com.syrevo.app.android.utilities;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.WeakHashMap;

public final class UserAstroSyncListener implements ValueEventListener {
    final DatabaseReference astroTableReference;
    final Context context;
    final WeakHashMap<String, Object> weakHashMap;
    final DatabaseReference userTableReference;

    public UserAstroSyncListener(DatabaseReference userTableReference, WeakHashMap<String, Object> weakHashMap, DatabaseReference astroTableReference, Context context) {
        this.userTableReference = userTableReference;
        this.weakHashMap = weakHashMap;
        this.astroTableReference = astroTableReference;
        this.context = context;
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        // A missing snapshot writes nothing, and onCancelled ignores read errors, so in both cases
        // neither table changes.
        if (snapshot.exists()) {
            DatabaseReference reference = this.userTableReference;
            Task task = reference.updateChildren(this.weakHashMap);
            AstroQueueUpdater updater = new AstroQueueUpdater(this.astroTableReference, this.weakHashMap, this.context);
            // Success goes to AstroQueueUpdater. It runs only if the user-table write
            // succeeds.
            task.addOnSuccessListener(result -> updater.invoke((Void) result));
        }
    }

    @Override
    public final void onCancelled(DatabaseError error) {
    }
}
