/*
 * One listener class serves many views: each instance pairs the fragment with a fixed index, and
 * every click calls the fragment method picked by that index. Most branches delegate straight to
 * the fragment. Two act on its details popup binding instead, opening the gender or services
 * spinner by simulating a click on it.
 */
package com.syrevo.app.android.liveAgora.fragment;

import android.view.View;

import com.syrevo.app.android.databinding.AstroDetailPopupBinding;

// Routes clicks of the fragment's views by their action index.
public final class ClickDispatcher implements View.OnClickListener {
   /**
    * Fixed at construction, so a view's behavior is decided when its listener is created.
    */
   public final int action;
   public final LiveChatFragment fragment;

   public ClickDispatcher(LiveChatFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   /**
    * Each instance serves one fixed action. Any index outside 0 to 14 falls through to
    * shareLiveSession.
    */
   @Override
   public final void onClick(View view) {
      AstroDetailPopupBinding detailsDialogBinding;
      switch(this.action) {
      case 0:
         this.fragment.onLiveCallClick(view);
         break;
      case 1:
         this.fragment.onAstrologerProfileClick();
         break;
      case 2:
         this.fragment.sendChatMessage();
         break;
      case 3:
         this.fragment.hideCallBanner();
         break;
      case 4:
         // Reads the fragment's detailsDialogBinding field directly, so the popup binding must
         // exist before a click with index 4 or 7 arrives, or a NullPointerException follows.
         detailsDialogBinding = this.fragment.detailsDialogBinding;
         detailsDialogBinding.detailsPopupGenderSpinner.performClick();
         break;
      case 5:
         this.fragment.dismissDetailsDialog();
         break;
      case 6:
         this.fragment.onSubmitCallOrderClick();
         break;
      case 7:
         detailsDialogBinding = this.fragment.detailsDialogBinding;
         detailsDialogBinding.detailsPopupServicesSpinner.performClick();
         break;
      case 8:
         this.fragment.showCallBanner();
         break;
      case 9:
         this.fragment.openChatInput();
         break;
      case 10:
         // Index 10 is the recharge text of the chat (txtRecharge).
         this.fragment.openRecharge();
         break;
      case 11:
         this.fragment.validateGiftAndSend();
         break;
      case 12:
         this.fragment.checkOrderEligibility();
         break;
      case 13:
         this.fragment.scrollToNewMessages();
         break;
      case 14:
         this.fragment.onHeartClick();
         break;
      default:
         this.fragment.shareLiveSession();
      }

   }
}
