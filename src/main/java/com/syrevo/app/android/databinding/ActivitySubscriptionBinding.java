/*
 * Binds the subscription layout, whose root is a SwipeRefreshLayout, to one object holding typed
 * references to its payment, plan and header views. inflate turns R.layout.activity_subscription
 * into a detached root, optionally adds it to a parent, then hands it to bind. bind looks up
 * twenty-three child views by id in a fixed order and stops at the first absent one, reporting
 * that id's resource name in a NullPointerException. The swipe layout is not looked up at all:
 * bind takes it by casting the root itself. That is why subscriptionSwipe and getRoot return the
 * same object.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

/**
 * The private constructor is reached only from bind after every lookup has returned non-null, so
 * each public final field can be used without a null check for the life of the binding.
 */
public final class ActivitySubscriptionBinding implements ViewBinding {
  /**
   * The same object as subscriptionSwipe; getRoot returns it typed as SwipeRefreshLayout rather
   * than as plain View.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RadioButton credicardRb;

  @NonNull
  public final RadioButton gpayRb;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RadioButton netbankingRb;

  @NonNull
  public final ConstraintLayout paymentGatewayContainer;

  @NonNull
  public final RadioGroup paymentMethodRg;

  @NonNull
  public final RadioButton paypalRb;

  @NonNull
  public final RadioButton paytmRb;

  @NonNull
  public final RadioButton phonepayRb;

  /**
   * Typed as TextView, not Button, so any TextView subclass carrying this id in the layout
   * satisfies the cast in bind.
   */
  @NonNull
  public final TextView proceedButton;

  @NonNull
  public final RelativeLayout rlPayuContainer;

  @NonNull
  public final RecyclerView rvSubscriptionAdvantages;

  @NonNull
  public final RecyclerView rvSubscriptionPlans;

  @NonNull
  public final TextView subscriptionPaymentMethods;

  @NonNull
  public final ConstraintLayout subscriptionProceedContainer;

  /**
   * Holds the root view itself rather than a child, so refresh state set through this field and
   * through getRoot affects one and the same layout.
   */
  @NonNull
  public final SwipeRefreshLayout subscriptionSwipe;

  @NonNull
  public final ImageView subscriptionTitleBg;

  /**
   * A NestedScrollView found among the root's descendants, distinct from the SwipeRefreshLayout
   * root that contains it.
   */
  @NonNull
  public final NestedScrollView svParent;

  @NonNull
  public final TextView tvJoinMemebership;

  @NonNull
  public final TextView tvSubscriptionGetPlus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final RadioButton upiRb;

  @NonNull
  public final View viewPaypal;

  /**
   * Stores references only; rootView and subscriptionSwipe arrive as the same instance, cast
   * separately in bind.
   */
  private ActivitySubscriptionBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RadioButton credicardRb, @NonNull RadioButton gpayRb, @NonNull ImageView ivBack,
      @NonNull RadioButton netbankingRb, @NonNull ConstraintLayout paymentGatewayContainer,
      @NonNull RadioGroup paymentMethodRg, @NonNull RadioButton paypalRb,
      @NonNull RadioButton paytmRb, @NonNull RadioButton phonepayRb, @NonNull TextView proceedButton,
      @NonNull RelativeLayout rlPayuContainer, @NonNull RecyclerView rvSubscriptionAdvantages,
      @NonNull RecyclerView rvSubscriptionPlans, @NonNull TextView subscriptionPaymentMethods,
      @NonNull ConstraintLayout subscriptionProceedContainer,
      @NonNull SwipeRefreshLayout subscriptionSwipe, @NonNull ImageView subscriptionTitleBg,
      @NonNull NestedScrollView svParent, @NonNull TextView tvJoinMemebership,
      @NonNull TextView tvSubscriptionGetPlus, @NonNull TextView tvTitle,
      @NonNull TextView tvUserName, @NonNull RadioButton upiRb, @NonNull View viewPaypal) {
    this.rootView = rootView;
    this.credicardRb = credicardRb;
    this.gpayRb = gpayRb;
    this.ivBack = ivBack;
    this.netbankingRb = netbankingRb;
    this.paymentGatewayContainer = paymentGatewayContainer;
    this.paymentMethodRg = paymentMethodRg;
    this.paypalRb = paypalRb;
    this.paytmRb = paytmRb;
    this.phonepayRb = phonepayRb;
    this.proceedButton = proceedButton;
    this.rlPayuContainer = rlPayuContainer;
    this.rvSubscriptionAdvantages = rvSubscriptionAdvantages;
    this.rvSubscriptionPlans = rvSubscriptionPlans;
    this.subscriptionPaymentMethods = subscriptionPaymentMethods;
    this.subscriptionProceedContainer = subscriptionProceedContainer;
    this.subscriptionSwipe = subscriptionSwipe;
    this.subscriptionTitleBg = subscriptionTitleBg;
    this.svParent = svParent;
    this.tvJoinMemebership = tvJoinMemebership;
    this.tvSubscriptionGetPlus = tvSubscriptionGetPlus;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.upiRb = upiRb;
    this.viewPaypal = viewPaypal;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so no layout params from a container are
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached because LayoutInflater with attach true returns the parent instead of the
    // layout root, which bind would then search and cast wrongly; parent is still passed so layout
    // params are generated from it.
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    // parent is dereferenced here when attachToParent is true, so a caller asking to attach must
    // pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivitySubscriptionBinding.bind(root);
  }

  /**
   * Fails with NullPointerException naming the first missing id, or with ClassCastException if a
   * found view, or the root, has a class other than the one its field declares.
   */
  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.credicard_rb;
      // findChildViewById searches only below rootView and returns null when no descendant has the
      // id; the assignment to a typed local casts the result, so a view of another class throws
      // here instead of breaking out.
      RadioButton credicardRb = ViewBindings.findChildViewById(rootView, id);
      if (credicardRb == null) {
        break missingId;
      }

      id = R.id.gpay_rb;
      RadioButton gpayRb = ViewBindings.findChildViewById(rootView, id);
      if (gpayRb == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.netbanking_rb;
      RadioButton netbankingRb = ViewBindings.findChildViewById(rootView, id);
      if (netbankingRb == null) {
        break missingId;
      }

      id = R.id.payment_gateway_container;
      ConstraintLayout paymentGatewayContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentGatewayContainer == null) {
        break missingId;
      }

      id = R.id.payment_method_rg;
      RadioGroup paymentMethodRg = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodRg == null) {
        break missingId;
      }

      id = R.id.paypal_rb;
      RadioButton paypalRb = ViewBindings.findChildViewById(rootView, id);
      if (paypalRb == null) {
        break missingId;
      }

      id = R.id.paytm_rb;
      RadioButton paytmRb = ViewBindings.findChildViewById(rootView, id);
      if (paytmRb == null) {
        break missingId;
      }

      id = R.id.phonepay_rb;
      RadioButton phonepayRb = ViewBindings.findChildViewById(rootView, id);
      if (phonepayRb == null) {
        break missingId;
      }

      id = R.id.proceed_button;
      TextView proceedButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedButton == null) {
        break missingId;
      }

      id = R.id.rlPayuContainer;
      RelativeLayout rlPayuContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPayuContainer == null) {
        break missingId;
      }

      id = R.id.rv_subscription_advantages;
      RecyclerView rvSubscriptionAdvantages = ViewBindings.findChildViewById(rootView, id);
      if (rvSubscriptionAdvantages == null) {
        break missingId;
      }

      id = R.id.rv_subscription_plans;
      RecyclerView rvSubscriptionPlans = ViewBindings.findChildViewById(rootView, id);
      if (rvSubscriptionPlans == null) {
        break missingId;
      }

      id = R.id.subscription_payment_methods;
      TextView subscriptionPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionPaymentMethods == null) {
        break missingId;
      }

      id = R.id.subscription_proceed_container;
      ConstraintLayout subscriptionProceedContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionProceedContainer == null) {
        break missingId;
      }

      // The swipe layout is the root itself, and findChildViewById does not return the view it is
      // called on, so the root is cast instead of searched. id is not updated on this line, so a
      // root of the wrong class raises ClassCastException, never the missing-id message.
      SwipeRefreshLayout subscriptionSwipe = (SwipeRefreshLayout) rootView;

      // id is reassigned before this lookup, so a failure from here on is reported under
      // subscription_title_bg and the ids after it, never under anything tied to the cast above.
      id = R.id.subscription_title_bg;
      ImageView subscriptionTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTitleBg == null) {
        break missingId;
      }

      id = R.id.sv_parent;
      NestedScrollView svParent = ViewBindings.findChildViewById(rootView, id);
      if (svParent == null) {
        break missingId;
      }

      id = R.id.tv_join_memebership;
      TextView tvJoinMemebership = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinMemebership == null) {
        break missingId;
      }

      id = R.id.tv_subscription_get_plus;
      TextView tvSubscriptionGetPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionGetPlus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.upi_rb;
      RadioButton upiRb = ViewBindings.findChildViewById(rootView, id);
      if (upiRb == null) {
        break missingId;
      }

      id = R.id.viewPaypal;
      View viewPaypal = ViewBindings.findChildViewById(rootView, id);
      if (viewPaypal == null) {
        break missingId;
      }

      // Casts the root a second time to fill rootView; it always succeeds once the earlier cast
      // into subscriptionSwipe has passed, since both casts target the same class.
      return new ActivitySubscriptionBinding((SwipeRefreshLayout) rootView, credicardRb, gpayRb,
          ivBack, netbankingRb, paymentGatewayContainer, paymentMethodRg, paypalRb, paytmRb,
          phonepayRb, proceedButton, rlPayuContainer, rvSubscriptionAdvantages, rvSubscriptionPlans,
          subscriptionPaymentMethods, subscriptionProceedContainer, subscriptionSwipe,
          subscriptionTitleBg, svParent, tvJoinMemebership, tvSubscriptionGetPlus, tvTitle,
          tvUserName, upiRb, viewPaypal);
    }
    // Only reached through a break, so id holds the first absent id; for example, if paytm_rb is
    // missing, every id from credicard_rb through paypal_rb was found, and the resource name here
    // ends in id/paytm_rb.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull return intact for both inflate overloads, which return its
    // result unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
