/*
 * A task with a fixed index: 0 calls the fragment's loadBadWords, and any other index hides the
 * lavOccasionGift view in the live-stream binding.
 */
package com.syrevo.app.android.liveAgora.fragment;

import com.library.extensions.VisibilityKt;
import com.syrevo.app.android.databinding.LiveStreamBinding;

public final class ViewRunnable implements Runnable {
   public final int action;
   public final LiveChatFragment fragment;

   public ViewRunnable(LiveChatFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      switch(this.action) {
      case 0:
         this.fragment.loadBadWords();
         break;
      default:
         LiveStreamBinding binding = this.fragment.binding;
         VisibilityKt.gone(binding.lavOccasionGift);
      }

   }
}
