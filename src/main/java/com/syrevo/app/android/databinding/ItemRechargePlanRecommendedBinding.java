/*
 * Inflates the item_recharge_plan_recommended layout, or wraps a copy that is already inflated,
 * and exposes ten of its descendant views as typed final fields next to the ConstraintLayout root.
 * Both inflate methods end in bind, and bind is the only caller of the private constructor, so an
 * instance exists only after every required view was found. The references never change after
 * construction.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

public final class ItemRechargePlanRecommendedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView coinTxt;

  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageView offerInPercent;

  @NonNull
  public final TextView offerTitleRecommendBgTxt;

  @NonNull
  public final TextView planTitleTxt;

  @NonNull
  public final TextView planTxt;

  @NonNull
  public final ConstraintLayout productBg;

  @NonNull
  public final CardView productCard;

  @NonNull
  public final TextView rupeeTxt;

  @NonNull
  public final ImageView selectedPlan;

  /**
   * Private, so only bind builds an instance; five of these parameters are TextViews, so
   * reordering them here or in the call in bind would still compile but wire views to the wrong
   * fields.
   */
  private ItemRechargePlanRecommendedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView coinTxt, @NonNull View emptyView, @NonNull ImageView offerInPercent,
      @NonNull TextView offerTitleRecommendBgTxt, @NonNull TextView planTitleTxt,
      @NonNull TextView planTxt, @NonNull ConstraintLayout productBg,
      @NonNull CardView productCard, @NonNull TextView rupeeTxt, @NonNull ImageView selectedPlan) {
    this.rootView = rootView;
    this.coinTxt = coinTxt;
    this.emptyView = emptyView;
    this.offerInPercent = offerInPercent;
    this.offerTitleRecommendBgTxt = offerTitleRecommendBgTxt;
    this.planTitleTxt = planTitleTxt;
    this.planTxt = planTxt;
    this.productBg = productBg;
    this.productCard = productCard;
    this.rupeeTxt = rupeeTxt;
    this.selectedPlan = selectedPlan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargePlanRecommendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargePlanRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params that suit it, while
    // attachToRoot false makes inflate return the layout's root rather than parent; any attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.item_recharge_plan_recommended, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws when the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Checks the required views in a fixed order with ViewBindings.findChildViewById, which searches
   * rootView's descendants but not rootView itself; rootView must be this layout's
   * ConstraintLayout root, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static ItemRechargePlanRecommendedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The first failed lookup breaks out of this labeled block with id still naming that view,
    // which skips construction and reaches the throw below.
    missingId: {
      id = R.id.coin_txt;
      TextView coinTxt = ViewBindings.findChildViewById(rootView, id);
      if (coinTxt == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.offer_in_percent;
      ImageView offerInPercent = ViewBindings.findChildViewById(rootView, id);
      if (offerInPercent == null) {
        break missingId;
      }

      id = R.id.offer_title_recommend_bg_txt;
      TextView offerTitleRecommendBgTxt = ViewBindings.findChildViewById(rootView, id);
      if (offerTitleRecommendBgTxt == null) {
        break missingId;
      }

      id = R.id.plan_title_txt;
      TextView planTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (planTitleTxt == null) {
        break missingId;
      }

      id = R.id.plan_txt;
      TextView planTxt = ViewBindings.findChildViewById(rootView, id);
      if (planTxt == null) {
        break missingId;
      }

      id = R.id.product_bg;
      ConstraintLayout productBg = ViewBindings.findChildViewById(rootView, id);
      if (productBg == null) {
        break missingId;
      }

      id = R.id.product_card;
      CardView productCard = ViewBindings.findChildViewById(rootView, id);
      if (productCard == null) {
        break missingId;
      }

      id = R.id.rupee_txt;
      TextView rupeeTxt = ViewBindings.findChildViewById(rootView, id);
      if (rupeeTxt == null) {
        break missingId;
      }

      id = R.id.selected_plan;
      ImageView selectedPlan = ViewBindings.findChildViewById(rootView, id);
      if (selectedPlan == null) {
        break missingId;
      }

      return new ItemRechargePlanRecommendedBinding((ConstraintLayout) rootView, coinTxt, emptyView,
          offerInPercent, offerTitleRecommendBgTxt, planTitleTxt, planTxt, productBg, productCard,
          rupeeTxt, selectedPlan);
    }
    // Example: coin_txt is found but emptyView is not, so id is R.id.emptyView here and the
    // message ends with its full resource name in package:id/emptyView form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
