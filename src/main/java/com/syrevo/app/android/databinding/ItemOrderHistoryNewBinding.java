/*
 * Binds the item_order_history_new layout, a CardView root holding an ImageView, a CircleImageView
 * and nine TextViews, to public final fields that callers fill with order data. The inflate
 * overloads build the view tree and hand its root to bind, and bind can also be called on an
 * existing root. bind checks the eleven required ids in turn, keeping the current one in id. It
 * either returns a fully populated binding or throws naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemOrderHistoryNewBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot; it is held privately, so callers reach it only
   * through that method.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView iconCall;

  @NonNull
  public final CircleImageView ivPanditImage;

  @NonNull
  public final TextView tvAmountSpent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDeductionType;

  @NonNull
  public final TextView tvOrderData;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvPanditName;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusData;

  private ItemOrderHistoryNewBinding(@NonNull CardView rootView, @NonNull ImageView iconCall,
      @NonNull CircleImageView ivPanditImage, @NonNull TextView tvAmountSpent,
      @NonNull TextView tvDate, @NonNull TextView tvDeductionType, @NonNull TextView tvOrderData,
      @NonNull TextView tvOrderId, @NonNull TextView tvPanditName, @NonNull TextView tvReview,
      @NonNull TextView tvStatus, @NonNull TextView tvStatusData) {
    this.rootView = rootView;
    this.iconCall = iconCall;
    this.ivPanditImage = ivPanditImage;
    this.tvAmountSpent = tvAmountSpent;
    this.tvDate = tvDate;
    this.tvDeductionType = tvDeductionType;
    this.tvOrderData = tvOrderData;
    this.tvOrderId = tvOrderId;
    this.tvPanditName = tvPanditName;
    this.tvReview = tvReview;
    this.tvStatus = tvStatus;
    this.tvStatusData = tvStatusData;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderHistoryNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root's own layout attributes are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderHistoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly and addView below does the attaching, so bind always
    // receives the inflated item root. If inflate attached the view itself, it would return the
    // parent instead.
    View root = inflater.inflate(R.layout.item_order_history_new, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, in which case parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderHistoryNewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      // Ids are checked top to bottom; with icon_call present but iv_pandit_image and tv_review
      // missing, the block stops at iv_pandit_image and only that name appears in the exception.
      id = R.id.icon_call;
      ImageView iconCall = ViewBindings.findChildViewById(rootView, id);
      if (iconCall == null) {
        break missingId;
      }

      id = R.id.iv_pandit_image;
      CircleImageView ivPanditImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPanditImage == null) {
        break missingId;
      }

      id = R.id.tv_amount_spent;
      TextView tvAmountSpent = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountSpent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_deduction_type;
      TextView tvDeductionType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeductionType == null) {
        break missingId;
      }

      id = R.id.tv_order_data;
      TextView tvOrderData = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderData == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_pandit_name;
      TextView tvPanditName = ViewBindings.findChildViewById(rootView, id);
      if (tvPanditName == null) {
        break missingId;
      }

      id = R.id.tv_review;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_data;
      TextView tvStatusData = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusData == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a CardView; a root of any other type fails
      // here with a ClassCastException.
      return new ItemOrderHistoryNewBinding((CardView) rootView, iconCall, ivPanditImage,
          tvAmountSpent, tvDate, tvDeductionType, tvOrderData, tvOrderId, tvPanditName, tvReview,
          tvStatus, tvStatusData);
    }
    // getResourceName turns the integer id into its package-qualified resource name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
