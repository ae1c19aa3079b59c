/*
 * Binds the item_live_order_new layout, whose CardView root holds an astrologer image and name, an
 * order date, an amount spent and a nested RecyclerView of gifts. inflate loads the layout and
 * passes its root to bind, which finds the five children by id in a fixed order and wraps them
 * with the root. If any child is missing, binding throws a NullPointerException naming the first
 * absent id.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.syrevo.app.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemLiveOrderNewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView ivAstroImage;

  @NonNull
  public final RecyclerView liveGiftsRv;

  @NonNull
  public final TextView tvAmountSpent;

  @NonNull
  public final MaterialTextView tvAstroName;

  @NonNull
  public final TextView tvOrderDate;

  private ItemLiveOrderNewBinding(@NonNull CardView rootView,
      @NonNull CircleImageView ivAstroImage, @NonNull RecyclerView liveGiftsRv,
      @NonNull TextView tvAmountSpent, @NonNull MaterialTextView tvAstroName,
      @NonNull TextView tvOrderDate) {
    this.rootView = rootView;
    this.ivAstroImage = ivAstroImage;
    this.liveGiftsRv = liveGiftsRv;
    this.tvAmountSpent = tvAmountSpent;
    this.tvAstroName = tvAstroName;
    this.tvOrderDate = tvOrderDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveOrderNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveOrderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent's layout params but not attached; it is added to parent
    // only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_live_order_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveOrderNewBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so that a missing view can be named in the exception.
    int id;
    // Each lookup sets id first, so a break reports the first missing view in the order
    // iv_astro_image, live_gifts_rv, tv_amount_spent, tv_astro_name, tv_order_date; with only the
    // name and date absent, tv_astro_name is named.
    missingId: {
      id = R.id.iv_astro_image;
      CircleImageView ivAstroImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAstroImage == null) {
        break missingId;
      }

      id = R.id.live_gifts_rv;
      RecyclerView liveGiftsRv = ViewBindings.findChildViewById(rootView, id);
      if (liveGiftsRv == null) {
        break missingId;
      }

      id = R.id.tv_amount_spent;
      TextView tvAmountSpent = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountSpent == null) {
        break missingId;
      }

      id = R.id.tv_astro_name;
      // The found view is assigned as a MaterialTextView, so the view with this id must be that
      // type or a subclass.
      MaterialTextView tvAstroName = ViewBindings.findChildViewById(rootView, id);
      if (tvAstroName == null) {
        break missingId;
      }

      id = R.id.tv_order_date;
      TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      // The CardView cast runs only after all five children are found; a root of another type then
      // throws ClassCastException.
      return new ItemLiveOrderNewBinding((CardView) rootView, ivAstroImage, liveGiftsRv,
          tvAmountSpent, tvAstroName, tvOrderDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
