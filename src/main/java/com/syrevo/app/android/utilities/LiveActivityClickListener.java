/*
 * Click handler tied to a NewLiveActivity. It maps an actionType, fixed at construction, to one of
 * five AppDialogs calls, each given the same activity.
 */
package com.syrevo.app.android.utilities;

import android.view.View;

import com.syrevo.app.android.liveAgora.activities.NewLiveActivity;

public final class LiveActivityClickListener implements View.OnClickListener {
   public final int actionType;
   public final NewLiveActivity activity;

   public LiveActivityClickListener(NewLiveActivity activity, int actionType) {
      this.actionType = actionType;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      NewLiveActivity target;
      switch(this.actionType) {
         case 0:
            target = this.activity;
            AppDialogs.dismissAndEndLive(target);
            break;
         case 1:
            target = this.activity;
            AppDialogs.throttledLiveAction(target);
            break;
         case 2:
            target = this.activity;
            AppDialogs.dismissLiveDialogAndStop(target);
            break;
         case 3:
            target = this.activity;
            AppDialogs.dismissAndOpenIntent(target);
            break;
         // Every value other than 0 to 3, negatives included, reaches this branch and calls
         // dismissAndLeaveLive.
         default:
            target = this.activity;
            AppDialogs.dismissAndLeaveLive(target);
      }

   }
}
