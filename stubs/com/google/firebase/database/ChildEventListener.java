// Stand-in for com.google.firebase.database.ChildEventListener (firebase-database): called on the
// main thread for each child that enters, changes in or leaves a location or query window. The
// stand-in never reorders in place, so onChildMoved is not raised.
package com.google.firebase.database;

public interface ChildEventListener {
    void onChildAdded(DataSnapshot snapshot, String previousChildName);

    void onChildChanged(DataSnapshot snapshot, String previousChildName);

    void onChildRemoved(DataSnapshot snapshot);

    void onChildMoved(DataSnapshot snapshot, String previousChildName);

    void onCancelled(DatabaseError error);
}
