/*
 * Binds the item_gift_list layout, a ConstraintLayout row with a coin count, a category image, a
 * progress bar and a category name. inflate loads the layout and hands the root to bind, which
 * resolves the four child views in order and builds the binding. The root is reused as clItem, and
 * any absent child stops binding with a NullPointerException naming its resource id.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

public final class ItemGiftListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final TextView coinCount;

  @NonNull
  public final ImageView imgCat;

  @NonNull
  public final ProgressBar progressBarCategory;

  @NonNull
  public final TextView tvCatName;

  private ItemGiftListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull TextView coinCount, @NonNull ImageView imgCat,
      @NonNull ProgressBar progressBarCategory, @NonNull TextView tvCatName) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.coinCount = coinCount;
    this.imgCat = imgCat;
    this.progressBarCategory = progressBarCategory;
    this.tvCatName = tvCatName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached but with parent's layout params; it is added to parent
    // afterwards only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_gift_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftListBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so that a missing view can be named in the exception.
    int id;
    // Each step sets id before its lookup, so after a break id names the first missing view in the
    // order coin_count, img_cat, progressBarCategory, tv_cat_name; if both img_cat and tv_cat_name
    // are absent, only img_cat is reported.
    missingId: {
      // clItem is the root rather than a child lookup, so it never triggers the missing-view path;
      // a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.coin_count;
      TextView coinCount = ViewBindings.findChildViewById(rootView, id);
      if (coinCount == null) {
        break missingId;
      }

      id = R.id.img_cat;
      ImageView imgCat = ViewBindings.findChildViewById(rootView, id);
      if (imgCat == null) {
        break missingId;
      }

      id = R.id.progressBarCategory;
      ProgressBar progressBarCategory = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCategory == null) {
        break missingId;
      }

      id = R.id.tv_cat_name;
      TextView tvCatName = ViewBindings.findChildViewById(rootView, id);
      if (tvCatName == null) {
        break missingId;
      }

      return new ItemGiftListBinding((ConstraintLayout) rootView, clItem, coinCount, imgCat,
          progressBarCategory, tvCatName);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
