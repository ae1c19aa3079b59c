/*
 * Dispatches a row tap to one of two actions, casting the untyped target to the type that action
 * needs.
 */
package com.syrevo.app.android.ui.adapter;

import android.view.View;

import com.syrevo.app.android.activities.LaunchIntentAction;
import com.syrevo.app.android.utilities.DialogHelper;

// Shared click listener; the type selects which action runs on the target.
public final class RowClickListener implements View.OnClickListener {
   public final int type;
   public final Object target;

   public RowClickListener(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch(this.type) {
      case 0:
         // Type 0 expects a SeeAllViewHolder and any other type expects a LaunchIntentAction; a
         // target of the wrong type throws ClassCastException when tapped.
         SeeAllViewHolder.openAllLives((SeeAllViewHolder)this.target);
         break;
      default:
         DialogHelper.invokeAndDismissReferDialog((LaunchIntentAction)this.target);
      }

   }
}
