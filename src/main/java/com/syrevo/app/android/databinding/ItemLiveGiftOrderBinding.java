/*
 * Binds the item_live_gift_order layout, a ConstraintLayout with a gift image and a gift price.
 * inflate loads the layout and passes its root to bind, which finds iv_gift and then tv_gift_price
 * and builds the binding, or throws a NullPointerException naming the first one missing.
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

public final class ItemLiveGiftOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvGiftPrice;

  private ItemLiveGiftOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGift,
      @NonNull TextView tvGiftPrice) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.tvGiftPrice = tvGiftPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveGiftOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveGiftOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached with parent's layout params, then added to parent only if
    // attachToParent is true; true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_live_gift_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveGiftOrderBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so that a missing view can be named in the exception.
    int id;
    // iv_gift is checked before tv_gift_price, so with both absent the message names iv_gift; id
    // holds whichever lookup returned null.
    missingId: {
      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tv_gift_price;
      TextView tvGiftPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftPrice == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs after both children are found; a root of another type
      // throws ClassCastException here.
      return new ItemLiveGiftOrderBinding((ConstraintLayout) rootView, ivGift, tvGiftPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
