/*
 * Forwards a dialog's cancel event to the fragment, which dismisses its input dialog; the
 * cancelled dialog itself is not inspected.
 */
package com.syrevo.app.android.liveAgora.fragment;

import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnCancelListener {
   public final LiveChatFragment fragment;

   public CancelListener(LiveChatFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onCancel(DialogInterface dialogInterface) {
      this.fragment.dismissInputDialog();
   }
}
