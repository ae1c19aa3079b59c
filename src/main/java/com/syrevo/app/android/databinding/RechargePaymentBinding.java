/*
 * Holds the views of a recharge and payment screen under a ConstraintLayout root, so screen code
 * can reach each one as a typed field instead of finding it by id. The fields cover three
 * RecyclerViews of plans, a radio group of payment methods, amount, tax and total text views, a
 * proceed area, and ConstraintLayout Groups that show or hide sets of views together. A
 * SwipeRefreshLayout and a ScrollView are held too. The constructor stores every reference as
 * given and checks none of them.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

public final class RechargePaymentBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView allRechargeTv;

  public final ConstraintLayout clLayout;

  public final ConstraintLayout clParent;

  public final ConstraintLayout clToolbar;

  /**
   * Paired with paypalRb. If both are direct children of paymentMethodRg, the RadioGroup keeps at
   * most one checked, so the chosen method can be read from the group's checked id.
   */
  public final RadioButton credicardRb;

  /**
   * Like rechargePlanRv and rechargePlanSpecialRv, this list shows no items until code sets a
   * LayoutManager and an adapter; this class sets neither.
   */
  public final RecyclerView firstOrderRv;

  /**
   * A ConstraintLayout Group, so setting its visibility applies to every view it references. A
   * member's own visibility set directly is overwritten when the group's changes.
   */
  public final Group firstSecondOrderGroup;

  public final ImageView forwardArrowIv;

  public final ImageView ivBack;

  public final ImageView ivSpecialOffer;

  /**
   * A LottieAnimationView; whether it plays depends on its layout attributes or on code calling
   * playAnimation.
   */
  public final LottieAnimationView noPlan;

  public final TextView noPlanTxt;

  public final TextView noteTv;

  public final RelativeLayout payRl;

  public final TextView payTv;

  public final TextView paymentAmountTv;

  public final TextView paymentAmountTxtTv;

  public final ConstraintLayout paymentDetailsCl;

  public final ConstraintLayout paymentGatewayContainer;

  /**
   * Unlike paymentGatewayContainer, which is a real ConstraintLayout that can hold children, this
   * is a Group that only references views to toggle their visibility.
   */
  public final Group paymentGatewayContainerGroup;

  public final RadioGroup paymentMethodRg;

  public final TextView paymentModesTv;

  public final TextView paymentTaxTv;

  public final TextView paymentTaxTxtTv;

  public final TextView paymentTotalAmountTv;

  public final TextView paymentTotalAmountTxtTv;

  public final RadioButton paypalRb;

  public final ConstraintLayout plansCl;

  public final TextView priceTv;

  /**
   * A TextView despite the name, so its click handling goes on a TextView.
   */
  public final TextView proceedButton;

  public final ConstraintLayout proceedContainer;

  public final MaterialCardView proceedMcv;

  /**
   * rechargeExtraView, safeView and viewPaypal are typed as plain View, so only View methods such
   * as setVisibility are available without a cast.
   */
  public final View rechargeExtraView;

  public final Group rechargePlanGroup;

  public final RecyclerView rechargePlanRv;

  public final ConstraintLayout rechargePlanSpecialCl;

  public final Group rechargePlanSpecialGroup;

  public final RecyclerView rechargePlanSpecialRv;

  public final TextView rechargePlanTv;

  public final TextView rechargeTv;

  public final TextView safeTransactionTv;

  public final View safeView;

  /**
   * Both services fields are Groups despite the Container in one name. They reference other views
   * instead of holding children, so views cannot be added to them.
   */
  public final Group servicesPaymentContainer;

  public final Group servicesPaymentRemovingViewsContainer;

  public final ImageView specialOffersInfoIv;

  /**
   * A ScrollView accepts one direct child, so new scrolling content goes inside that child, not
   * beside it.
   */
  public final ScrollView svParent;

  /**
   * After a pull, the spinner keeps turning until code calls setRefreshing(false); nothing in this
   * class manages it.
   */
  public final SwipeRefreshLayout swpPayment;

  public final TextView tvOffer;

  public final TextView tvTotalBal;

  public final TextView tvTotalBalance;

  public final View viewPaypal;

  /**
   * Arguments are positional and many share a type, TextView above all, so swapping two still
   * compiles yet wires the wrong views. Keep the order matching the field list when editing.
   */
  public RechargePaymentBinding(ConstraintLayout rootView, TextView allRechargeTv,
      ConstraintLayout clLayout, ConstraintLayout clParent, ConstraintLayout clToolbar,
      RadioButton credicardRb, RecyclerView firstOrderRv, Group firstSecondOrderGroup,
      ImageView forwardArrowIv, ImageView ivBack, ImageView ivSpecialOffer, LottieAnimationView noPlan,
      TextView noPlanTxt, TextView noteTv, RelativeLayout payRl, TextView payTv,
      TextView paymentAmountTv, TextView paymentAmountTxtTv, ConstraintLayout paymentDetailsCl,
      ConstraintLayout paymentGatewayContainer, Group paymentGatewayContainerGroup,
      RadioGroup paymentMethodRg, TextView paymentModesTv, TextView paymentTaxTv,
      TextView paymentTaxTxtTv, TextView paymentTotalAmountTv, TextView paymentTotalAmountTxtTv,
      RadioButton paypalRb, ConstraintLayout plansCl, TextView priceTv, TextView proceedButton,
      ConstraintLayout proceedContainer, MaterialCardView proceedMcv, View rechargeExtraView,
      Group rechargePlanGroup, RecyclerView rechargePlanRv,
      ConstraintLayout rechargePlanSpecialCl, Group rechargePlanSpecialGroup,
      RecyclerView rechargePlanSpecialRv, TextView rechargePlanTv, TextView rechargeTv,
      TextView safeTransactionTv, View safeView, Group servicesPaymentContainer,
      Group servicesPaymentRemovingViewsContainer, ImageView specialOffersInfoIv, ScrollView svParent,
      SwipeRefreshLayout swpPayment, TextView tvOffer, TextView tvTotalBal, TextView tvTotalBalance,
      View viewPaypal) {
    this.rootView = rootView;
    this.allRechargeTv = allRechargeTv;
    this.clLayout = clLayout;
    this.clParent = clParent;
    this.clToolbar = clToolbar;
    this.credicardRb = credicardRb;
    this.firstOrderRv = firstOrderRv;
    this.firstSecondOrderGroup = firstSecondOrderGroup;
    this.forwardArrowIv = forwardArrowIv;
    this.ivBack = ivBack;
    this.ivSpecialOffer = ivSpecialOffer;
    this.noPlan = noPlan;
    this.noPlanTxt = noPlanTxt;
    this.noteTv = noteTv;
    this.payRl = payRl;
    this.payTv = payTv;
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
    this.priceTv = priceTv;
    this.proceedButton = proceedButton;
    this.proceedContainer = proceedContainer;
    this.proceedMcv = proceedMcv;
    this.rechargeExtraView = rechargeExtraView;
    this.rechargePlanGroup = rechargePlanGroup;
    this.rechargePlanRv = rechargePlanRv;
    this.rechargePlanSpecialCl = rechargePlanSpecialCl;
    this.rechargePlanSpecialGroup = rechargePlanSpecialGroup;
    this.rechargePlanSpecialRv = rechargePlanSpecialRv;
    this.rechargePlanTv = rechargePlanTv;
    this.rechargeTv = rechargeTv;
    this.safeTransactionTv = safeTransactionTv;
    this.safeView = safeView;
    this.servicesPaymentContainer = servicesPaymentContainer;
    this.servicesPaymentRemovingViewsContainer = servicesPaymentRemovingViewsContainer;
    this.specialOffersInfoIv = specialOffersInfoIv;
    this.svParent = svParent;
    this.swpPayment = swpPayment;
    this.tvOffer = tvOffer;
    this.tvTotalBal = tvTotalBal;
    this.tvTotalBalance = tvTotalBalance;
    this.viewPaypal = viewPaypal;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout so callers can use its layout
   * methods without a cast.
   */
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
