package com.syrevo.app.android.liveAgora.fragment;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.syrevo.app.android.utilities.CountTransaction;

import kotlin.Unit;

public final class HeartCountListener implements ValueEventListener {
   final LiveChatFragment fragment;

   public HeartCountListener(LiveChatFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * When the node exists, total_hearts must hold an integer string, since parseInt throws on
    * anything else. A stored 41 becomes 42.
    */
   @Override
   public final void onDataChange(DataSnapshot snapshot) {
      // Increments the stored heart count, starting from 0 when nothing is stored yet.
      this.fragment.setHeartCount(snapshot.exists() ? Integer.parseInt(String.valueOf(snapshot.child("total_hearts").getValue())) + 1 : 0);
      // The count is written back as a string inside a one-entry map, which replaces the whole
      // node. The stored value is re-read and incremented inside a transaction.
      DatabaseReference reference = this.fragment.getLiveHeartsDbReference();
      if (reference != null) {
         reference.runTransaction(new CountTransaction("total_hearts", stored -> stored != null ? stored + 1 : 0, count -> {
            fragment.setHeartCount(count);
            return Unit.INSTANCE;
         }));
      }

   }

   @Override
   public final void onCancelled(DatabaseError databaseError) {
   }
}
