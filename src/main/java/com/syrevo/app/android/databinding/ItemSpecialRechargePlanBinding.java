/*
 * Binds the item_special_recharge_plan layout, exposing three text views, a nested
 * ConstraintLayout, a card and an image view as final fields. The inflate overloads inflate the
 * layout and hand its root to bind, which resolves all six children in a fixed order and passes
 * them to the private constructor. If any child is absent, bind stops at that one and throws a
 * NullPointerException naming its id, so a partly built binding never escapes.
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

public final class ItemSpecialRechargePlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView coinTxt;

  @NonNull
  public final TextView planTxt;

  /**
   * A separate ConstraintLayout found by id beneath the root, not the root itself, which is kept
   * in rootView.
   */
  @NonNull
  public final ConstraintLayout productBg;

  @NonNull
  public final CardView productCard;

  @NonNull
  public final TextView rupeeTxt;

  @NonNull
  public final ImageView selectedPlan;

  private ItemSpecialRechargePlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView coinTxt, @NonNull TextView planTxt, @NonNull ConstraintLayout productBg,
      @NonNull CardView productCard, @NonNull TextView rupeeTxt,
      @NonNull ImageView selectedPlan) {
    this.rootView = rootView;
    this.coinTxt = coinTxt;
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
  public static ItemSpecialRechargePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialRechargePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root rather than parent because attachToRoot is false;
    // parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.item_special_recharge_plan, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialRechargePlanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and id is set before each search, so the error reports the first
    // absent view; a layout missing both product_card and selected_plan, for example, reports only
    // product_card, the fourth lookup.
    missingId: {
      id = R.id.coin_txt;
      TextView coinTxt = ViewBindings.findChildViewById(rootView, id);
      if (coinTxt == null) {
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

      // Reached only after all six lookups returned non-null; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ItemSpecialRechargePlanBinding((ConstraintLayout) rootView, coinTxt, planTxt,
          productBg, productCard, rupeeTxt, selectedPlan);
    }
    // Turns the remembered integer id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
