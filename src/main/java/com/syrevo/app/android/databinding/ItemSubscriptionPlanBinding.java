/*
 * Binds the item_subscription_plan layout, exposing a radio button and four text views for a plan
 * row. The inflate overloads inflate the layout and pass its root to bind, which finds all five
 * children in a fixed order and calls the private constructor. A missing child makes bind throw a
 * NullPointerException naming the first id it could not find, so callers never get a binding with
 * an absent view.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

public final class ItemSubscriptionPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The radio button is a plain child of this row, not part of a RadioGroup here, so any
   * one-at-a-time selection across rows is up to the caller.
   */
  @NonNull
  public final RadioButton rbPlanSelected;

  @NonNull
  public final TextView tvPlanDiscount;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvPlanPrice;

  @NonNull
  public final TextView tvPlanValidity;

  private ItemSubscriptionPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton rbPlanSelected, @NonNull TextView tvPlanDiscount,
      @NonNull TextView tvPlanName, @NonNull TextView tvPlanPrice, @NonNull TextView tvPlanValidity) {
    this.rootView = rootView;
    this.rbPlanSelected = rbPlanSelected;
    this.tvPlanDiscount = tvPlanDiscount;
    this.tvPlanName = tvPlanName;
    this.tvPlanPrice = tvPlanPrice;
    this.tvPlanValidity = tvPlanValidity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false; parent only supplies
    // layout parameters, and bind needs this root.
    View root = inflater.inflate(R.layout.item_subscription_plan, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionPlanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every search, so breaking out leaves the first missing view's id; a
    // layout without tv_plan_name, for example, stops at the third lookup even if later ids also
    // exist.
    missingId: {
      id = R.id.rb_plan_selected;
      RadioButton rbPlanSelected = ViewBindings.findChildViewById(rootView, id);
      if (rbPlanSelected == null) {
        break missingId;
      }

      id = R.id.tv_plan_discount;
      TextView tvPlanDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDiscount == null) {
        break missingId;
      }

      id = R.id.tv_plan_name;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tv_plan_price;
      TextView tvPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPrice == null) {
        break missingId;
      }

      id = R.id.tv_plan_validity;
      TextView tvPlanValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanValidity == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemSubscriptionPlanBinding((ConstraintLayout) rootView, rbPlanSelected,
          tvPlanDiscount, tvPlanName, tvPlanPrice, tvPlanValidity);
    }
    // Maps the stored integer id to its package:id/entry name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
