/*
 * Binds the settings layout: a nested toolbar binding, four ConstraintLayout sections, four text
 * views and four plain views are held in final fields set once by the private constructor. The
 * inflate overloads build the view tree from the layout resource and give its root to bind. bind
 * resolves all thirteen children in a fixed order, builds the binding only when each one is found,
 * and otherwise throws with the resource name of the first id that failed. The binding is only
 * obtained through inflate or bind, which guarantees that every public field is non-null.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The toolbar's own binding built from the appbar child, rather than the appbar view.
   */
  @NonNull
  public final LayoutToolbarBinding appbar;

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
   * Typed as View, so any view class with this id is accepted; there is no narrower type for the
   * lookup to fail on.
   */
  @NonNull
  public final View viewHrCallOrder;

  @NonNull
  public final View viewHrChatOrder;

  @NonNull
  public final View viewHrLiveCall;

  @NonNull
  public final View viewHrVideoCall;

  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarBinding appbar, @NonNull ConstraintLayout clPricingPolicy,
      @NonNull ConstraintLayout clPrivacyPolicy, @NonNull ConstraintLayout clRefundPolicy,
      @NonNull ConstraintLayout clTermsConditions, @NonNull TextView tvPricing,
      @NonNull TextView tvPrivacy, @NonNull TextView tvRefund, @NonNull TextView tvTerms,
      @NonNull View viewHrCallOrder, @NonNull View viewHrChatOrder,
      @NonNull View viewHrLiveCall, @NonNull View viewHrVideoCall) {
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached and receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so inflate returns the layout's root instead of parent,
    // keeping bind's argument the right view; the addView below does the attaching and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.appbar;
      // Found as a plain View since only LayoutToolbarBinding.bind reads it; a missing appbar
      // breaks out before that call.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // Anything LayoutToolbarBinding.bind throws leaves this method at once, so the remaining
      // twelve lookups are skipped and no missing-id message is built.
      LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

      id = R.id.cl_pricing_policy;
      // The generic result is cast to ConstraintLayout on assignment, so a view with this id of
      // another class throws ClassCastException rather than counting as missing.
      ConstraintLayout clPricingPolicy = ViewBindings.findChildViewById(rootView, id);
      if (clPricingPolicy == null) {
        break missingId;
      }

      id = R.id.cl_privacy_policy;
      ConstraintLayout clPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (clPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.cl_refund_policy;
      ConstraintLayout clRefundPolicy = ViewBindings.findChildViewById(rootView, id);
      if (clRefundPolicy == null) {
        break missingId;
      }

      id = R.id.cl_terms_conditions;
      ConstraintLayout clTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (clTermsConditions == null) {
        break missingId;
      }

      id = R.id.tv_pricing;
      TextView tvPricing = ViewBindings.findChildViewById(rootView, id);
      if (tvPricing == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_refund;
      TextView tvRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvRefund == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.view_hr_callOrder;
      // Because these four views are held as View, only their presence is checked, unlike the
      // typed lookups above, which also require the class to match.
      View viewHrCallOrder = ViewBindings.findChildViewById(rootView, id);
      if (viewHrCallOrder == null) {
        break missingId;
      }

      id = R.id.view_hr_chatOrder;
      View viewHrChatOrder = ViewBindings.findChildViewById(rootView, id);
      if (viewHrChatOrder == null) {
        break missingId;
      }

      id = R.id.view_hr_liveCall;
      View viewHrLiveCall = ViewBindings.findChildViewById(rootView, id);
      if (viewHrLiveCall == null) {
        break missingId;
      }

      id = R.id.view_hr_videoCall;
      View viewHrVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (viewHrVideoCall == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups succeed, so a root that is not a
      // ConstraintLayout raises ClassCastException only when no child is missing.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, binding_appbar,
          clPricingPolicy, clPrivacyPolicy, clRefundPolicy, clTermsConditions, tvPricing, tvPrivacy,
          tvRefund, tvTerms, viewHrCallOrder, viewHrChatOrder, viewHrLiveCall, viewHrVideoCall);
    }
    // Example: if tv_refund and view_hr_liveCall are both absent, the lookups stop at tv_refund,
    // id holds R.id.tv_refund, and only that resource name follows the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
