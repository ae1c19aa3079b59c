// Stand-in for com.google.firebase.database.ValueEventListener (firebase-database): called on the
// main thread with the whole data at a location, at once and after every change at or below it.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
