/*
 * Binds the views of the valentine_recharge_special_item layout to typed fields. inflate loads the
 * layout and optionally adds it to a parent before calling bind, which fills the five fields. bind
 * looks up coin_txt, plan_txt, product_bg, rupee_txt and selected_plan in that order and stops at
 * the first one it cannot find. It then throws a NullPointerException naming that ID, so no
 * binding is ever created with a null field. The root view must be a ConstraintLayout for the
 * final cast to succeed.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

public final class ValentineRechargeSpecialItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the layout's root, which is distinct from productBg.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView coinTxt;

  @NonNull
  public final TextView planTxt;

  /**
   * A nested ConstraintLayout inside the item, found by ID like the text and image children.
   */
  @NonNull
  public final ConstraintLayout productBg;

  @NonNull
  public final TextView rupeeTxt;

  @NonNull
  public final ImageView selectedPlan;

  private ValentineRechargeSpecialItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView coinTxt, @NonNull TextView planTxt, @NonNull ConstraintLayout productBg,
      @NonNull TextView rupeeTxt, @NonNull ImageView selectedPlan) {
    this.rootView = rootView;
    this.coinTxt = coinTxt;
    this.planTxt = planTxt;
    this.productBg = productBg;
    this.rupeeTxt = rupeeTxt;
    this.selectedPlan = selectedPlan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValentineRechargeSpecialItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the item is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValentineRechargeSpecialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here so that the inflated view itself reaches bind; when
    // attachToParent is set it is added to parent afterwards.
    View root = inflater.inflate(R.layout.valentine_recharge_special_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValentineRechargeSpecialItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be named in the exception.
    int id;
    // Lookups run in declaration order. For example, if plan_txt is absent, coin_txt is found, id
    // is left at R.id.plan_txt, the remaining three lookups are skipped, and the exception names
    // plan_txt.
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

      // Every field has been checked for null before this point, which upholds the @NonNull
      // contract on all five public fields.
      return new ValentineRechargeSpecialItemBinding((ConstraintLayout) rootView, coinTxt, planTxt,
          productBg, rupeeTxt, selectedPlan);
    }
    // The message uses the resource name rather than the raw integer ID, so the missing view can
    // be traced to its layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
