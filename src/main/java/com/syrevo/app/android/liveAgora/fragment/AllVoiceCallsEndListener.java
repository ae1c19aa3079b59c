/*
 * Listens to a Firebase node. When the node holds data and the fragment still has a call request
 * of its own, it resets the fragment's call UI and asks the live activity to schedule its delayed
 * action.
 */
package com.syrevo.app.android.liveAgora.fragment;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.syrevo.app.android.liveAgora.activities.NewLiveActivity;

public final class AllVoiceCallsEndListener implements ValueEventListener {
   final LiveChatFragment fragment;

   public AllVoiceCallsEndListener(LiveChatFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onDataChange(DataSnapshot snapshot) {
      if (snapshot.exists() && this.fragment.isMyCallRequestExist()) {
         this.fragment.resetCallUi();
         NewLiveActivity activity = this.fragment.getLiveActivity();
         if (activity != null) {
            activity.scheduleDelayedAction(true);
         }
      }

   }

   /**
    * Read failures are ignored.
    */
   @Override
   public final void onCancelled(DatabaseError databaseError) {
   }
}
