/*
 * Click handler that stores a Context, the astrologer and gift details and a live flag at
 * construction. On each tap it passes them unchanged to AppDialogs.sendGiftToAstrologer.
 */
package com.syrevo.app.android.utilities;

import android.content.Context;
import android.view.View;

public final class SendClickListener implements View.OnClickListener {
   public final Context context;
   public final String astrologerId;
   public final String giftId;
   public final String giftName;
   public final String giftAmount;
   public final boolean isLive;

   /**
    * Values are stored as given, so a null argument is passed on as null at click time.
    */
   public SendClickListener(Context context, String astrologerId, String giftId, String giftName, String giftAmount, boolean isLive) {
      this.context = context;
      this.astrologerId = astrologerId;
      this.giftId = giftId;
      this.giftName = giftName;
      this.giftAmount = giftAmount;
      this.isLive = isLive;
   }

   @Override
   public final void onClick(View view) {
      Context target = this.context;
      String astrologer = this.astrologerId;
      String gift = this.giftId;
      String name = this.giftName;
      String amount = this.giftAmount;
      boolean live = this.isLive;
      AppDialogs.sendGiftToAstrologer(target, astrologer, gift, name, amount, live);
   }
}
