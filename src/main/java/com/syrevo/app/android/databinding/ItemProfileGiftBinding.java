/*
 * Binds the item_profile_gift layout, a CardView root, to five child views: a ConstraintLayout, an
 * ImageView, a MaterialTextView and two TextViews. The inflate overloads create the tree and pass
 * the root to bind. bind finds the children by id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find.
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

import com.google.android.material.textview.MaterialTextView;
import com.syrevo.app.android.R;

public final class ItemProfileGiftBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView ivGift;

  /**
   * Declared as MaterialTextView rather than plain TextView, so the view with id tv_astro must be
   * of that type or the lookup fails with a ClassCastException.
   */
  @NonNull
  public final MaterialTextView tvAstro;

  @NonNull
  public final TextView tvGiftPrice;

  private ItemProfileGiftBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView date,
      @NonNull ImageView ivGift, @NonNull MaterialTextView tvAstro,
      @NonNull TextView tvGiftPrice) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.date = date;
    this.ivGift = ivGift;
    this.tvAstro = tvAstro;
    this.tvGiftPrice = tvGiftPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the item root, so bind searches the
    // right tree; when attaching is asked for, addView does it next.
    View root = inflater.inflate(R.layout.item_profile_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileGiftBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      // Order matters for reporting: if constraintLayout is found but date and iv_gift are absent,
      // id is R.id.date when the break fires.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tv_astro;
      MaterialTextView tvAstro = ViewBindings.findChildViewById(rootView, id);
      if (tvAstro == null) {
        break missingId;
      }

      id = R.id.tv_gift_price;
      TextView tvGiftPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftPrice == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a CardView.
      return new ItemProfileGiftBinding((CardView) rootView, constraintLayout, date, ivGift, tvAstro,
          tvGiftPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
