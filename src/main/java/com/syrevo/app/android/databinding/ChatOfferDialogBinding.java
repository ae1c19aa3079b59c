/*
 * Holds the views of a chat offer dialog under a RelativeLayout root: a dismiss image, yes and no
 * buttons, an offer image and text, and a message line. Nothing here inflates or looks up views.
 * The constructor stores whatever references it receives without null checks, and both root
 * getters return the same RelativeLayout.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

public final class ChatOfferDialogBinding implements ViewBinding {
   private final RelativeLayout rootView;
   public final ImageView btnDismiss;
   public final AppCompatButton btnNo;
   public final AppCompatButton btnYes;
   public final ImageView chatDialogOfferIv;
   public final TextView chatDialogOfferTv;
   public final TextView tvMessage;

   /**
    * btnNo comes before btnYes, and chatDialogOfferTv before tvMessage. Each pair shares a type,
    * so swapped arguments still compile and bind the wrong view.
    */
   public ChatOfferDialogBinding(
      RelativeLayout rootView,
      ImageView btnDismiss,
      AppCompatButton btnNo,
      AppCompatButton btnYes,
      ImageView chatDialogOfferIv,
      TextView chatDialogOfferTv,
      TextView tvMessage
   ) {
      this.rootView = rootView;
      this.btnDismiss = btnDismiss;
      this.btnNo = btnNo;
      this.btnYes = btnYes;
      this.chatDialogOfferIv = chatDialogOfferIv;
      this.chatDialogOfferTv = chatDialogOfferTv;
      this.tvMessage = tvMessage;
   }

   public final RelativeLayout getRootView() {
      return this.rootView;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
