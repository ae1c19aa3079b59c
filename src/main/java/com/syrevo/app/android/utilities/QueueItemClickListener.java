/*
 * Click handler for a QueueItemModel. actionType 0 calls acceptChatOrder and every other value
 * calls rejectChatOrder, both with the model given at construction.
 */
package com.syrevo.app.android.utilities;

import android.view.View;

import com.syrevo.app.android.model.QueueItemModel;

public final class QueueItemClickListener implements View.OnClickListener {
   public final int actionType;
   public final QueueItemModel model;

   public QueueItemClickListener(QueueItemModel model, int actionType) {
      this.actionType = actionType;
      this.model = model;
   }

   @Override
   public final void onClick(View view) {
      QueueItemModel item;
      switch(this.actionType) {
         case 0:
            item = this.model;
            AppDialogs.acceptChatOrder(item);
            break;
         default:
            item = this.model;
            AppDialogs.rejectChatOrder(item);
      }

   }
}
