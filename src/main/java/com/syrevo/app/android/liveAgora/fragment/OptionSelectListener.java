/*
 * Turns an integer state into an action: 3 opens the recharge screen from the fragment's activity
 * with an empty Intent, 4 calls validateGiftAndSend, and any other state is ignored.
 */
package com.syrevo.app.android.liveAgora.fragment;

import android.content.Intent;

import com.syrevo.app.android.utilities.AppUtils;
import com.syrevo.app.android.utilities.SheetStateSetter;

public final class OptionSelectListener implements SheetStateSetter {
   final LiveChatFragment fragment;

   public OptionSelectListener(LiveChatFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void setSheetState(int state) {
      if (state != 3) {
         if (state == 4) {
            this.fragment.validateGiftAndSend();
         }

      } else {
         AppUtils.openRechargeScreen(this.fragment.requireActivity(), new Intent());
      }
   }
}
