package com.syrevo.app.android.liveAgora.fragment;

import android.view.View;

import com.syrevo.app.android.databinding.AstroDetailPopupBinding;

// Routes clicks of the fragment's views by their action index.
public final class ClickDispatcher implements View.OnClickListener {
   public final int action;
   public final LiveChatFragment fragment;

   public ClickDispatcher(LiveChatFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   /**
    * Each instance serves one fixed action. Any index outside 0 to 14 falls through to
    * logShareEvent.
    */
   @Override
   public final void onClick(View view) {
      AstroDetailPopupBinding detailsDialogBinding;
      // The creator of the listener assigns the indices, so renumbering a case changes which view
      // triggers it.
      switch(this.action) {
      case 0:
         LiveChatFragment.onLiveCallClick(this.fragment, view);
         break;
      case 1:
         LiveChatFragment.onAstrologerProfileClick(this.fragment);
         break;
      case 2:
         LiveChatFragment.sendChatMessage(this.fragment);
         break;
      case 3:
         LiveChatFragment.hideCallBanner(this.fragment);
         break;
      case 4:
         // Cases 4 and 7 open a spinner of the details dialog by a simulated click, so
         // detailsDialogBinding must be set first.
         detailsDialogBinding = this.fragment.detailsDialogBinding;
         detailsDialogBinding.detailsPopupGenderSpinner.performClick();
         break;
      case 5:
         LiveChatFragment.dismissDetailsDialog(this.fragment);
         break;
      case 6:
         LiveChatFragment.submitCallOrder(this.fragment);
         break;
      case 7:
         detailsDialogBinding = this.fragment.detailsDialogBinding;
         detailsDialogBinding.detailsPopupServicesSpinner.performClick();
         break;
      case 8:
         LiveChatFragment.showCallBanner(this.fragment);
         break;
      case 9:
         LiveChatFragment.showChatInputDialog(this.fragment);
         break;
      case 10:
         LiveChatFragment.shareLiveSession(this.fragment);
         break;
      case 11:
         this.fragment.validateGiftAndSend();
         break;
      case 12:
         LiveChatFragment.checkOrderEligibility(this.fragment);
         break;
      case 13:
         LiveChatFragment.scrollToLatestMessage(this.fragment);
         break;
      case 14:
         LiveChatFragment.onHeartClick(this.fragment);
         break;
      default:
         LiveChatFragment.logShareEvent(this.fragment);
      }

   }
}
