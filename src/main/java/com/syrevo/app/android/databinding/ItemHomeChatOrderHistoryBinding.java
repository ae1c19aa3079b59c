/*
 * Binds the item_home_chat_order_history layout, a ConstraintLayout row with an order-type image
 * and label, a circular pandit image, a date, a pandit name and a clickable order_btn container.
 * inflate loads the layout and passes the root to bind, which looks up all six children in a fixed
 * order. Binding either returns a complete object or throws a NullPointerException naming the
 * first child it could not find.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemHomeChatOrderHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOrderType;

  @NonNull
  public final CircleImageView ivPanditImage;

  @NonNull
  public final ConstraintLayout orderBtn;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvPanditName;

  private ItemHomeChatOrderHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOrderType, @NonNull CircleImageView ivPanditImage,
      @NonNull ConstraintLayout orderBtn, @NonNull TextView tvDate, @NonNull TextView tvOrderType,
      @NonNull TextView tvPanditName) {
    this.rootView = rootView;
    this.ivOrderType = ivOrderType;
    this.ivPanditImage = ivPanditImage;
    this.orderBtn = orderBtn;
    this.tvDate = tvDate;
    this.tvOrderType = tvOrderType;
    this.tvPanditName = tvPanditName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeChatOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeChatOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the root picks up parent's layout params and is added
    // afterwards only when attachToParent is true, so true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_home_chat_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeChatOrderHistoryBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so that a missing view can be named in the exception.
    int id;
    // Six lookups in a row; a break leaves id set to the view that failed, so if order_btn is
    // absent the message names order_btn even when later views are also missing.
    missingId: {
      id = R.id.iv_orderType;
      ImageView ivOrderType = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderType == null) {
        break missingId;
      }

      id = R.id.iv_pandit_image;
      CircleImageView ivPanditImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPanditImage == null) {
        break missingId;
      }

      // Unlike the row bindings that reuse the root, order_btn is a separate child
      // ConstraintLayout found by id, so it can be missing and is checked.
      id = R.id.order_btn;
      ConstraintLayout orderBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderBtn == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_orderType;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_pandit_name;
      TextView tvPanditName = ViewBindings.findChildViewById(rootView, id);
      if (tvPanditName == null) {
        break missingId;
      }

      // The root cast happens only once every child is found; a root that is not a
      // ConstraintLayout then throws ClassCastException.
      return new ItemHomeChatOrderHistoryBinding((ConstraintLayout) rootView, ivOrderType,
          ivPanditImage, orderBtn, tvDate, tvOrderType, tvPanditName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
