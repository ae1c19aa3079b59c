/*
 * Click handler that sends a tap to one of two AppDialogs actions. The constructor used sets
 * actionType to 0 for a MainActivity or 1 for a NewLiveActivity, and onClick passes the stored
 * activity and flag to the matching call.
 */
package com.syrevo.app.android.utilities;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.syrevo.app.android.activities.MainActivity;
import com.syrevo.app.android.liveAgora.activities.NewLiveActivity;

public final class ActivityClickListener implements View.OnClickListener {
   public final int actionType;
   public final AppCompatActivity activity;
   public final boolean flag;

   public ActivityClickListener(MainActivity activity, boolean flag) {
      this.actionType = 0;
      this.activity = activity;
      this.flag = flag;
   }

   public ActivityClickListener(NewLiveActivity activity, boolean flag) {
      this.actionType = 1;
      this.flag = flag;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(this.actionType) {
         case 0:
            AppDialogs.dismissMainDialog((MainActivity)this.activity, this.flag);
            break;
         // Any actionType other than 0 lands here. The cast holds because the fields are final and
         // only the NewLiveActivity constructor sets a non-zero value.
         default:
            boolean value = this.flag;
            AppDialogs.endLiveCall((NewLiveActivity)this.activity, value);
      }

   }
}
