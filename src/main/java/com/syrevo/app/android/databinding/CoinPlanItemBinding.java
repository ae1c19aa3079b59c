/*
 * Holds a ConstraintLayout root and seven child views of one item: two TextViews, two ImageViews,
 * a nested ConstraintLayout, a MaterialCardView and a plain View. Every field is final and set
 * once in the constructor, and both root getters return the same object.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class CoinPlanItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView coinTxt;

  public final View emptyView;

  public final ImageView offerInPercentt;

  public final ConstraintLayout productBg;

  public final MaterialCardView productCard;

  public final TextView rupeeTxt;

  public final ImageView selectedPlan;

  /**
   * Same-typed pairs (coinTxt and rupeeTxt, offerInPercentt and selectedPlan) can be swapped
   * without a compile error, so arguments must follow the declared order.
   */
  public CoinPlanItemBinding(ConstraintLayout rootView, TextView coinTxt,
      View emptyView, ImageView offerInPercentt, ConstraintLayout productBg,
      MaterialCardView productCard, TextView rupeeTxt, ImageView selectedPlan) {
    this.rootView = rootView;
    this.coinTxt = coinTxt;
    this.emptyView = emptyView;
    this.offerInPercentt = offerInPercentt;
    this.productBg = productBg;
    this.productCard = productCard;
    this.rupeeTxt = rupeeTxt;
    this.selectedPlan = selectedPlan;
  }

  public final ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
