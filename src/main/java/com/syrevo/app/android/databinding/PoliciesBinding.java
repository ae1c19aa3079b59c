/*
 * Holds a nested toolbar binding, four ConstraintLayouts, four TextViews and four plain Views from
 * one layout, all set once by the constructor and exposed as public final fields. getRoot returns
 * the ConstraintLayout at the top of that layout.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PoliciesBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   /**
    * A binding object rather than a view, so its views are reached through its own fields and
    * getRoot.
    */
   @NonNull
   public final CommonToolbarBinding appbar;
   /**
    * The four cl fields share the ConstraintLayout type with the root, so a wrong argument
    * position in the constructor is not caught by the compiler.
    */
   @NonNull
   public final ConstraintLayout clPricingPolicy;
   @NonNull
   public final ConstraintLayout clPrivacyPolicy;
   @NonNull
   public final ConstraintLayout clRefundPolicy;
   @NonNull
   public final ConstraintLayout clTermsConditions;
   @NonNull
   public final TextView tvPricing;
   @NonNull
   public final TextView tvPrivacy;
   @NonNull
   public final TextView tvRefund;
   @NonNull
   public final TextView tvTerms;
   /**
    * The four viewHr fields are plain View, so without a cast only View-level changes such as
    * visibility apply.
    */
   @NonNull
   public final View viewHrCallOrder;
   @NonNull
   public final View viewHrChatOrder;
   @NonNull
   public final View viewHrLiveCall;
   @NonNull
   public final View viewHrVideoCall;

   /**
    * Fourteen positional arguments, in four groups of the same type, are assigned one-to-one to
    * the fields in declaration order. Arguments must be passed in exactly this order.
    */
   public PoliciesBinding(@NonNull ConstraintLayout rootView, @NonNull CommonToolbarBinding appbar, @NonNull ConstraintLayout clPricingPolicy, @NonNull ConstraintLayout clPrivacyPolicy, @NonNull ConstraintLayout clRefundPolicy, @NonNull ConstraintLayout clTermsConditions, @NonNull TextView tvPricing, @NonNull TextView tvPrivacy, @NonNull TextView tvRefund, @NonNull TextView tvTerms, @NonNull View viewHrCallOrder, @NonNull View viewHrChatOrder, @NonNull View viewHrLiveCall, @NonNull View viewHrVideoCall) {
      this.rootView = rootView;
      this.appbar = appbar;
      this.clPricingPolicy = clPricingPolicy;
      this.clPrivacyPolicy = clPrivacyPolicy;
      this.clRefundPolicy = clRefundPolicy;
      this.clTermsConditions = clTermsConditions;
      this.tvPricing = tvPricing;
      this.tvPrivacy = tvPrivacy;
      this.tvRefund = tvRefund;
      this.tvTerms = tvTerms;
      this.viewHrCallOrder = viewHrCallOrder;
      this.viewHrChatOrder = viewHrChatOrder;
      this.viewHrLiveCall = viewHrLiveCall;
      this.viewHrVideoCall = viewHrVideoCall;
   }

   /**
    * Narrows the return type to ConstraintLayout, so callers need no cast on the root.
    */
   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
