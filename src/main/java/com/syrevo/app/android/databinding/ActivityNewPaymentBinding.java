/*
 * Turns the activity_new_payment layout into typed, final references to its views, so callers
 * reach them without their own findViewById calls. A binding comes either from inflate, which
 * inflates the layout and passes the root to bind, or from calling bind on a root that is already
 * inflated. bind looks up forty child views by ID and builds the binding only when every one of
 * them is found; otherwise binding stops with a NullPointerException. Once built, the binding
 * holds plain view references and no other state, and getRoot returns the inflated root.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syrevo.app.android.R;

/**
 * Immutable holder: every field is final and set once in the private constructor, so instances
 * come only from bind, either directly or through inflate.
 */
public final class ActivityNewPaymentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; bind casts the view it
   * receives to ConstraintLayout, so the layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final RadioButton credicardRb;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LottieAnimationView noPlan;

  @NonNull
  public final TextView noPlanTxt;

  @NonNull
  public final TextView noteTv;

  @NonNull
  public final TextView paymentAmountTv;

  @NonNull
  public final TextView paymentAmountTxtTv;

  @NonNull
  public final ConstraintLayout paymentDetailsCl;

  @NonNull
  public final ConstraintLayout paymentGatewayContainer;

  /**
   * A ConstraintLayout Group applies its visibility to all the views it references, so changing
   * this field's visibility shows or hides that whole set at once rather than a single widget; the
   * other Group fields work the same way.
   */
  @NonNull
  public final Group paymentGatewayContainerGroup;

  @NonNull
  public final RadioGroup paymentMethodRg;

  @NonNull
  public final TextView paymentModesTv;

  @NonNull
  public final TextView paymentTaxTv;

  @NonNull
  public final TextView paymentTaxTxtTv;

  @NonNull
  public final TextView paymentTotalAmountTv;

  @NonNull
  public final TextView paymentTotalAmountTxtTv;

  @NonNull
  public final RadioButton paypalRb;

  @NonNull
  public final ConstraintLayout plansCl;

  @NonNull
  public final TextView proceedButton;

  @NonNull
  public final ConstraintLayout proceedContainer;

  @NonNull
  public final View rechargeExtraView;

  @NonNull
  public final Group rechargePlanGroup;

  /**
   * Shows nothing until the caller sets a layout manager and an adapter on it, because this
   * binding sets neither.
   */
  @NonNull
  public final RecyclerView rechargePlanRv;

  @NonNull
  public final ConstraintLayout rechargePlanSpecialCl;

  @NonNull
  public final Group rechargePlanSpecialGroup;

  @NonNull
  public final ImageView rechargePlanSpecialIv;

  @NonNull
  public final RecyclerView rechargePlanSpecialRv;

  @NonNull
  public final TextView rechargePlanSpecialTv;

  @NonNull
  public final TextView rechargePlanTv;

  @NonNull
  public final TextView rechargeTv;

  @NonNull
  public final Group servicesPaymentContainer;

  @NonNull
  public final Group servicesPaymentRemovingViewsContainer;

  @NonNull
  public final ImageView specialOffersInfoIv;

  @NonNull
  public final ScrollView svParent;

  /**
   * Its pull-to-refresh gesture only triggers a listener that the caller registers, because the
   * binding attaches none.
   */
  @NonNull
  public final SwipeRefreshLayout swpPayment;

  @NonNull
  public final TextView tvTotalBal;

  @NonNull
  public final TextView tvTotalBalance;

  @NonNull
  public final View viewPaypal;

  /**
   * Private so that only bind can create a binding, after it has checked that every argument is
   * non-null; the parameter order must match bind's constructor call, because most arguments share
   * a few view types and a swap would still compile but bind the wrong view.
   */
  private ActivityNewPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull ConstraintLayout clToolbar,
      @NonNull RadioButton credicardRb, @NonNull ImageView ivBack,
      @NonNull LottieAnimationView noPlan, @NonNull TextView noPlanTxt, @NonNull TextView noteTv,
      @NonNull TextView paymentAmountTv, @NonNull TextView paymentAmountTxtTv,
      @NonNull ConstraintLayout paymentDetailsCl,
      @NonNull ConstraintLayout paymentGatewayContainer,
      @NonNull Group paymentGatewayContainerGroup, @NonNull RadioGroup paymentMethodRg,
      @NonNull TextView paymentModesTv, @NonNull TextView paymentTaxTv,
      @NonNull TextView paymentTaxTxtTv, @NonNull TextView paymentTotalAmountTv,
      @NonNull TextView paymentTotalAmountTxtTv, @NonNull RadioButton paypalRb,
      @NonNull ConstraintLayout plansCl, @NonNull TextView proceedButton,
      @NonNull ConstraintLayout proceedContainer, @NonNull View rechargeExtraView,
      @NonNull Group rechargePlanGroup, @NonNull RecyclerView rechargePlanRv,
      @NonNull ConstraintLayout rechargePlanSpecialCl, @NonNull Group rechargePlanSpecialGroup,
      @NonNull ImageView rechargePlanSpecialIv, @NonNull RecyclerView rechargePlanSpecialRv,
      @NonNull TextView rechargePlanSpecialTv, @NonNull TextView rechargePlanTv,
      @NonNull TextView rechargeTv, @NonNull Group servicesPaymentContainer,
      @NonNull Group servicesPaymentRemovingViewsContainer,
      @NonNull ImageView specialOffersInfoIv, @NonNull ScrollView svParent,
      @NonNull SwipeRefreshLayout swpPayment, @NonNull TextView tvTotalBal,
      @NonNull TextView tvTotalBalance, @NonNull View viewPaypal) {
    // Plain assignments with no checks; the non-null guarantee comes from bind, which has already
    // tested each value.
    this.rootView = rootView;
    this.clParent = clParent;
    this.clToolbar = clToolbar;
    this.credicardRb = credicardRb;
    this.ivBack = ivBack;
    this.noPlan = noPlan;
    this.noPlanTxt = noPlanTxt;
    this.noteTv = noteTv;
    this.paymentAmountTv = paymentAmountTv;
    this.paymentAmountTxtTv = paymentAmountTxtTv;
    this.paymentDetailsCl = paymentDetailsCl;
    this.paymentGatewayContainer = paymentGatewayContainer;
    this.paymentGatewayContainerGroup = paymentGatewayContainerGroup;
    this.paymentMethodRg = paymentMethodRg;
    this.paymentModesTv = paymentModesTv;
    this.paymentTaxTv = paymentTaxTv;
    this.paymentTaxTxtTv = paymentTaxTxtTv;
    this.paymentTotalAmountTv = paymentTotalAmountTv;
    this.paymentTotalAmountTxtTv = paymentTotalAmountTxtTv;
    this.paypalRb = paypalRb;
    this.plansCl = plansCl;
    this.proceedButton = proceedButton;
    this.proceedContainer = proceedContainer;
    this.rechargeExtraView = rechargeExtraView;
    this.rechargePlanGroup = rechargePlanGroup;
    this.rechargePlanRv = rechargePlanRv;
    this.rechargePlanSpecialCl = rechargePlanSpecialCl;
    this.rechargePlanSpecialGroup = rechargePlanSpecialGroup;
    this.rechargePlanSpecialIv = rechargePlanSpecialIv;
    this.rechargePlanSpecialRv = rechargePlanSpecialRv;
    this.rechargePlanSpecialTv = rechargePlanSpecialTv;
    this.rechargePlanTv = rechargePlanTv;
    this.rechargeTv = rechargeTv;
    this.servicesPaymentContainer = servicesPaymentContainer;
    this.servicesPaymentRemovingViewsContainer = servicesPaymentRemovingViewsContainer;
    this.specialOffersInfoIv = specialOffersInfoIv;
    this.svParent = svParent;
    this.swpPayment = swpPayment;
    this.tvTotalBal = tvTotalBal;
    this.tvTotalBalance = tvTotalBalance;
    this.viewPaypal = viewPaypal;
  }

  /**
   * Returns the root stored at construction, the same instance on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): with no parent, the root gets no parent layout
   * params and is not attached anywhere.
   */
  @NonNull
  public static ActivityNewPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent decides whether the root is added to parent here; when parent is given, it also
   * supplies layout params during inflation.
   */
  @NonNull
  public static ActivityNewPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes LayoutInflater return the layout's own root instead of
    // parent, and bind needs that root to find the children and cast it to ConstraintLayout;
    // attaching happens through the explicit addView below.
    View root = inflater.inflate(R.layout.activity_new_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflating and binding share one path, so a layout that lacks a required ID fails here with
    // bind's NullPointerException.
    return bind(root);
  }

  /**
   * Works on any view tree that is already inflated, whose root is a ConstraintLayout and which
   * holds all forty IDs; nothing is inflated here.
   */
  @NonNull
  public static ActivityNewPaymentBinding bind(@NonNull View rootView) {
    // Every required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labelled block: a failed lookup breaks out of it, skips the return and falls through to the
    // error code after the block, while a complete run returns from inside it.
    missingId: {
      // id is reassigned before every lookup, so after a break it still holds the ID that was not
      // found.
      id = R.id.cl_parent;
      ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.credicard_rb;
      RadioButton credicardRb = ViewBindings.findChildViewById(rootView, id);
      if (credicardRb == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.no_plan;
      LottieAnimationView noPlan = ViewBindings.findChildViewById(rootView, id);
      if (noPlan == null) {
        break missingId;
      }

      id = R.id.no_plan_txt;
      TextView noPlanTxt = ViewBindings.findChildViewById(rootView, id);
      if (noPlanTxt == null) {
        break missingId;
      }

      id = R.id.note_tv;
      TextView noteTv = ViewBindings.findChildViewById(rootView, id);
      if (noteTv == null) {
        break missingId;
      }

      id = R.id.payment_amount_tv;
      TextView paymentAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmountTv == null) {
        break missingId;
      }

      id = R.id.payment_amount_txt_tv;
      TextView paymentAmountTxtTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmountTxtTv == null) {
        break missingId;
      }

      id = R.id.payment_details_cl;
      ConstraintLayout paymentDetailsCl = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsCl == null) {
        break missingId;
      }

      id = R.id.payment_gateway_container;
      ConstraintLayout paymentGatewayContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentGatewayContainer == null) {
        break missingId;
      }

      id = R.id.payment_gateway_container_group;
      Group paymentGatewayContainerGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentGatewayContainerGroup == null) {
        break missingId;
      }

      id = R.id.payment_method_rg;
      RadioGroup paymentMethodRg = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodRg == null) {
        break missingId;
      }

      id = R.id.payment_modes_tv;
      TextView paymentModesTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentModesTv == null) {
        break missingId;
      }

      id = R.id.payment_tax_tv;
      TextView paymentTaxTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentTaxTv == null) {
        break missingId;
      }

      id = R.id.payment_tax_txt_tv;
      TextView paymentTaxTxtTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentTaxTxtTv == null) {
        break missingId;
      }

      id = R.id.payment_total_amount_tv;
      TextView paymentTotalAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentTotalAmountTv == null) {
        break missingId;
      }

      id = R.id.payment_total_amount_txt_tv;
      TextView paymentTotalAmountTxtTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentTotalAmountTxtTv == null) {
        break missingId;
      }

      id = R.id.paypal_rb;
      RadioButton paypalRb = ViewBindings.findChildViewById(rootView, id);
      if (paypalRb == null) {
        break missingId;
      }

      id = R.id.plans_cl;
      ConstraintLayout plansCl = ViewBindings.findChildViewById(rootView, id);
      if (plansCl == null) {
        break missingId;
      }

      id = R.id.proceed_button;
      TextView proceedButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedButton == null) {
        break missingId;
      }

      id = R.id.proceed_container;
      ConstraintLayout proceedContainer = ViewBindings.findChildViewById(rootView, id);
      if (proceedContainer == null) {
        break missingId;
      }

      id = R.id.recharge_extra_view;
      View rechargeExtraView = ViewBindings.findChildViewById(rootView, id);
      if (rechargeExtraView == null) {
        break missingId;
      }

      id = R.id.recharge_plan_group;
      Group rechargePlanGroup = ViewBindings.findChildViewById(rootView, id);
      if (rechargePlanGroup == null) {
        break missingId;
      }

      id = R.id.recharge_plan_rv;
      RecyclerView rechargePlanRv = ViewBindings.findChildViewById(rootView, id);
      if (rechargePlanRv == null) {
        break missingId;
      }

      id = R.id.recharge_plan_special_cl;
      ConstraintLayout rechargePlanSpecialCl = ViewBindings.findChildViewById(rootView, id);
      if (rechargePlanSpecialCl == null) {
        break missingId;
      }

      id = R.id.recharge_plan_special_group;
      Group rechargePlanSpecialGroup = ViewBindings.findChildViewById(rootView, id);
      if (rechargePlanSpecialGroup == null) {
        break missingId;
      }

      id = R.id.recharge_plan_special_iv;
      ImageView rechargePlanSpecialIv = ViewBindings.findChildViewById(rootView, id);
      if (rechargePlanSpecialIv == null) {
        break missingId;
      }

      id = R.id.recharge_plan_special_rv;
      RecyclerView rechargePlanSpecialRv = ViewBindings.findChildViewById(rootView, id);
      if (rechargePlanSpecialRv == null) {
        break missingId;
      }

      id = R.id.recharge_plan_special_tv;
      TextView rechargePlanSpecialTv = ViewBindings.findChildViewById(rootView, id);
      if (rechargePlanSpecialTv == null) {
        break missingId;
      }

      id = R.id.recharge_plan_tv;
      TextView rechargePlanTv = ViewBindings.findChildViewById(rootView, id);
      if (rechargePlanTv == null) {
        break missingId;
      }

      id = R.id.recharge_tv;
      TextView rechargeTv = ViewBindings.findChildViewById(rootView, id);
      if (rechargeTv == null) {
        break missingId;
      }

      id = R.id.services_payment_container;
      Group servicesPaymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (servicesPaymentContainer == null) {
        break missingId;
      }

      id = R.id.services_payment_removing_views_container;
      Group servicesPaymentRemovingViewsContainer = ViewBindings.findChildViewById(rootView, id);
      if (servicesPaymentRemovingViewsContainer == null) {
        break missingId;
      }

      id = R.id.special_offers_info_iv;
      ImageView specialOffersInfoIv = ViewBindings.findChildViewById(rootView, id);
      if (specialOffersInfoIv == null) {
        break missingId;
      }

      id = R.id.sv_parent;
      ScrollView svParent = ViewBindings.findChildViewById(rootView, id);
      if (svParent == null) {
        break missingId;
      }

      id = R.id.swpPayment;
      SwipeRefreshLayout swpPayment = ViewBindings.findChildViewById(rootView, id);
      if (swpPayment == null) {
        break missingId;
      }

      id = R.id.tv_total_bal;
      TextView tvTotalBal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBal == null) {
        break missingId;
      }

      id = R.id.tv_total_balance;
      TextView tvTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBalance == null) {
        break missingId;
      }

      // Last lookup; only after it succeeds are all forty locals definitely assigned, which is
      // what lets the constructor call below compile.
      id = R.id.viewPaypal;
      View viewPaypal = ViewBindings.findChildViewById(rootView, id);
      if (viewPaypal == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is some other view type, even when every
      // child was found.
      return new ActivityNewPaymentBinding((ConstraintLayout) rootView, clParent, clToolbar,
          credicardRb, ivBack, noPlan, noPlanTxt, noteTv, paymentAmountTv, paymentAmountTxtTv,
          paymentDetailsCl, paymentGatewayContainer, paymentGatewayContainerGroup, paymentMethodRg,
          paymentModesTv, paymentTaxTv, paymentTaxTxtTv, paymentTotalAmountTv,
          paymentTotalAmountTxtTv, paypalRb, plansCl, proceedButton, proceedContainer,
          rechargeExtraView, rechargePlanGroup, rechargePlanRv, rechargePlanSpecialCl,
          rechargePlanSpecialGroup, rechargePlanSpecialIv, rechargePlanSpecialRv,
          rechargePlanSpecialTv, rechargePlanTv, rechargeTv, servicesPaymentContainer,
          servicesPaymentRemovingViewsContainer, specialOffersInfoIv, svParent, swpPayment,
          tvTotalBal, tvTotalBalance, viewPaypal);
    }
    // Converts the numeric ID to its full resource name in package:type/entry form; for example,
    // if cl_parent and cl_toolbar are found but credicard_rb is not, id still holds
    // R.id.credicard_rb and the message ends with the app package followed by ":id/credicard_rb".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers get either a complete binding or an
    // exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
