/*
 * Binds the item_recharge_plan layout, whose root is a ConstraintLayout, to ten child views: five
 * TextViews, two ImageViews, a plain View, a nested ConstraintLayout and a CardView. Both inflate
 * methods inflate the layout and hand it to bind. bind looks up the ten IDs in a fixed order and
 * either returns a fully populated binding or throws a NullPointerException naming the first
 * missing ID.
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

public final class ItemRechargePlanBinding implements ViewBinding {
  /**
   * The root is a different object from productBg, even though both are ConstraintLayouts, because
   * productBg is found by ID below the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView coinTxt;

  /**
   * Typed as plain View, so the view under the ID emptyView can be of any class. Its ID constant
   * is camel case, unlike the other IDs this class looks up.
   */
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

  private ItemRechargePlanBinding(@NonNull ConstraintLayout rootView, @NonNull TextView coinTxt,
      @NonNull View emptyView, @NonNull ImageView offerInPercent,
      @NonNull TextView offerTitleRecommendBgTxt, @NonNull TextView planTitleTxt,
      @NonNull TextView planTxt, @NonNull ConstraintLayout productBg,
      @NonNull CardView productCard, @NonNull TextView rupeeTxt,
      @NonNull ImageView selectedPlan) {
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
  public static ItemRechargePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the returned View is the layout root. With
    // true, inflate would return parent, and bind would cast the parent to ConstraintLayout
    // instead of the layout root.
    View root = inflater.inflate(R.layout.item_recharge_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargePlanBinding bind(@NonNull View rootView) {
    int id;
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
      // The nested layout under product_bg must itself be a ConstraintLayout, because a type
      // mismatch throws ClassCastException at this assignment.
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

      // Reached only when all ten lookups returned non-null. For example, if every ID but
      // selected_plan resolves, nine checks pass and the tenth break sends control to the
      // exception with id equal to R.id.selected_plan.
      return new ItemRechargePlanBinding((ConstraintLayout) rootView, coinTxt, emptyView,
          offerInPercent, offerTitleRecommendBgTxt, planTitleTxt, planTxt, productBg, productCard,
          rupeeTxt, selectedPlan);
    }
    // Because the message ends with the resolved name, the log shows which layout child was
    // missing rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
