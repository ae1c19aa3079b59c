/*
 * Click handler that maps an actionType, fixed at construction, to one of five AppDialogs calls,
 * each given the Context stored at construction.
 */
package com.syrevo.app.android.utilities;

import android.content.Context;
import android.view.View;

public final class ContextClickListener implements View.OnClickListener {
   public final int actionType;
   public final Context context;

   public ContextClickListener(Context context, int actionType) {
      this.actionType = actionType;
      this.context = context;
   }

   @Override
   public final void onClick(View view) {
      Context target;
      switch(this.actionType) {
         case 0:
            target = this.context;
            AppDialogs.dismissSubscriptionSuccess(target);
            break;
         case 1:
            target = this.context;
            AppDialogs.dismissAndReturnResult(target);
            break;
         case 2:
            target = this.context;
            AppDialogs.closeDialogAndNavigate(target);
            break;
         case 3:
            target = this.context;
            AppDialogs.logoutToLogin(target);
            break;
         // Every value other than 0 to 3, negatives included, reaches this branch and calls
         // dismissAndCloseChat.
         default:
            target = this.context;
            AppDialogs.dismissAndCloseChat(target);
      }

   }
}
