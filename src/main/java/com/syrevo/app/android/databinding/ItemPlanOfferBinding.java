/*
 * Binds the item_plan_offer layout, a ConstraintLayout root, to seven typed child references: two
 * ImageViews, three TextViews, a nested ConstraintLayout and a CardView. The inflate overloads
 * create the view tree and always end in bind. bind fetches every child by id, stops at the first
 * absent one and reports it by name, so no field of a returned binding is null.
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

public final class ItemPlanOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView coinTxt;

  @NonNull
  public final ImageView offerTitleBg;

  @NonNull
  public final TextView planTxt;

  /**
   * A ConstraintLayout found beneath the root, distinct from rootView even though both have the
   * same type.
   */
  @NonNull
  public final ConstraintLayout productBg;

  @NonNull
  public final CardView productCard;

  @NonNull
  public final TextView rupeeTxt;

  @NonNull
  public final ImageView selectedPlan;

  private ItemPlanOfferBinding(@NonNull ConstraintLayout rootView, @NonNull TextView coinTxt,
      @NonNull ImageView offerTitleBg, @NonNull TextView planTxt,
      @NonNull ConstraintLayout productBg, @NonNull CardView productCard,
      @NonNull TextView rupeeTxt, @NonNull ImageView selectedPlan) {
    this.rootView = rootView;
    this.coinTxt = coinTxt;
    this.offerTitleBg = offerTitleBg;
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
  public static ItemPlanOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container, and the caller must add it
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_plan_offer, parent, false);
    // attachToParent true with a null parent ends in a NullPointerException here, so callers that
    // attach must supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanOfferBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.coin_txt;
      TextView coinTxt = ViewBindings.findChildViewById(rootView, id);
      if (coinTxt == null) {
        break missingId;
      }

      id = R.id.offer_title_bg;
      ImageView offerTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (offerTitleBg == null) {
        break missingId;
      }

      id = R.id.plan_txt;
      TextView planTxt = ViewBindings.findChildViewById(rootView, id);
      if (planTxt == null) {
        break missingId;
      }

      id = R.id.product_bg;
      // The lookup is typed by the assignment, so a view with this id that is not a
      // ConstraintLayout fails with a ClassCastException rather than taking the missing-view path.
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

      // Reached only after all seven lookups succeed; the root itself is cast, so the layout's top
      // element must be a ConstraintLayout.
      return new ItemPlanOfferBinding((ConstraintLayout) rootView, coinTxt, offerTitleBg, planTxt,
          productBg, productCard, rupeeTxt, selectedPlan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
