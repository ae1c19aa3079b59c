/*
 * Holds a CircleImageView, nine TextViews and two plain Views from one item layout under a
 * RelativeLayout root. The constructor is the class's only way to set them, and it assigns each
 * argument to its matching public final field. getRoot returns the RelativeLayout.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PaymentTransactionItemBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;
   @NonNull
   public final CircleImageView ivPack;
   /**
    * Declared as TextView like the tv fields, so setText works on it directly.
    */
   @NonNull
   public final TextView paymentMethodData;
   @NonNull
   public final TextView tvCredAmt;
   @NonNull
   public final TextView tvDate;
   @NonNull
   public final TextView tvPack;
   @NonNull
   public final TextView tvPaymentMode;
   @NonNull
   public final TextView tvRechargeAmt;
   @NonNull
   public final TextView tvStatus;
   @NonNull
   public final TextView tvTransaction;
   @NonNull
   public final TextView tvTransactionData;
   /**
    * viewHr and viewVertical are typed as plain View, so only View-level properties such as
    * visibility or background can be changed without a cast.
    */
   @NonNull
   public final View viewHr;
   @NonNull
   public final View viewVertical;

   /**
    * Thirteen arguments, most of them TextViews, are matched by position only. Swapping two
    * TextView arguments still compiles and silently wires the wrong field.
    */
   public PaymentTransactionItemBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView ivPack, @NonNull TextView paymentMethodData, @NonNull TextView tvCredAmt, @NonNull TextView tvDate, @NonNull TextView tvPack, @NonNull TextView tvPaymentMode, @NonNull TextView tvRechargeAmt, @NonNull TextView tvStatus, @NonNull TextView tvTransaction, @NonNull TextView tvTransactionData, @NonNull View viewHr, @NonNull View viewVertical) {
      this.rootView = rootView;
      this.ivPack = ivPack;
      this.paymentMethodData = paymentMethodData;
      this.tvCredAmt = tvCredAmt;
      this.tvDate = tvDate;
      this.tvPack = tvPack;
      this.tvPaymentMode = tvPaymentMode;
      this.tvRechargeAmt = tvRechargeAmt;
      this.tvStatus = tvStatus;
      this.tvTransaction = tvTransaction;
      this.tvTransactionData = tvTransactionData;
      this.viewHr = viewHr;
      this.viewVertical = viewVertical;
   }

   @NonNull
   @Override
   public RelativeLayout getRoot() {
      return this.rootView;
   }
}
