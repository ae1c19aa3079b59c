/*
 * Checks the session's Firebase node for an end flag. When live_session_ended reads as true, the
 * activity is marked ended. A channel name shorter than 8 characters, or none at all, then makes
 * the activity exit and finish with a toast asking to join again; otherwise a toast says the
 * session has ended. Without the flag, the fragment's session-ended listener is detached and the
 * users-count listener starts.
 */
package com.syrevo.app.android.liveAgora.fragment;

import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.syrevo.app.android.liveAgora.activities.NewBaseActivity;
import com.syrevo.app.android.liveAgora.activities.NewLiveActivity;

public final class SessionEndListener implements ValueEventListener {
   final LiveChatFragment fragment;

   public SessionEndListener(LiveChatFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onDataChange(DataSnapshot snapshot) {
      // Boolean.parseBoolean accepts only the text true, in any case, so a missing child, whose
      // value prints as null, counts as false.
      if (snapshot.exists() && Boolean.parseBoolean(String.valueOf(snapshot.child("live_session_ended").getValue()))) {
         NewLiveActivity activity = this.fragment.getLiveActivity();
         if (activity != null) {
            activity.markLiveSessionEnded();
         }

         activity = this.fragment.getLiveActivity();
         String channelName;
         int length;
         if (activity != null && (channelName = activity.getChannelName()) != null) {
            length = channelName.length();
         } else {
            length = 0;
         }

         // For example, a channel name of 5 characters, or a missing activity, gives a length
         // below 8 and takes the exit path.
         if (length < 8) {
            NewBaseActivity baseActivity = this.fragment.getLiveActivity();
            if (baseActivity != null) {
               baseActivity.setExit(true);
            }

            baseActivity = this.fragment.getLiveActivity();
            if (baseActivity != null) {
               baseActivity.finish();
            }

            Toast.makeText(this.fragment.getMContext(), "Please join again", Toast.LENGTH_LONG).show();
            return;
         }

         this.fragment.showToast("Live session has ended");
         return;
      }

      Query query = this.fragment.getLiveSessionEndedDbReference();
      if (query != null) {
         ValueEventListener listener = this.fragment.getLiveSessionEndedEventListener();
         query.removeEventListener(listener);
      }

      this.fragment.initUsersCountListener();
   }

   @Override
   public final void onCancelled(DatabaseError databaseError) {
   }
}
