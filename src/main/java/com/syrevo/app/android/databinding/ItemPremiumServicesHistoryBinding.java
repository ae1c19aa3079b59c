/*
 * Binds the item_premium_services_history layout, a CardView root with a CircleImageView and nine
 * TextViews, to public final fields. Both inflate overloads inflate that layout and pass its root
 * to bind, and bind may also be given a root inflated elsewhere. bind checks the ten ids one after
 * another, holding the current id so the failure path can name it. It returns a binding only when
 * every child was found.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemPremiumServicesHistoryBinding implements ViewBinding {
  /**
   * Top-level view of the layout, exposed only through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView ivImage;

  @NonNull
  public final TextView tvAmountSpent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderData;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusData;

  @NonNull
  public final TextView tvTransactionData;

  @NonNull
  public final TextView tvTransactionId;

  private ItemPremiumServicesHistoryBinding(@NonNull CardView rootView,
      @NonNull CircleImageView ivImage, @NonNull TextView tvAmountSpent, @NonNull TextView tvDate,
      @NonNull TextView tvName, @NonNull TextView tvOrderData, @NonNull TextView tvOrderId,
      @NonNull TextView tvStatus, @NonNull TextView tvStatusData,
      @NonNull TextView tvTransactionData, @NonNull TextView tvTransactionId) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvAmountSpent = tvAmountSpent;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvOrderData = tvOrderData;
    this.tvOrderId = tvOrderId;
    this.tvStatus = tvStatus;
    this.tvStatusData = tvStatusData;
    this.tvTransactionData = tvTransactionData;
    this.tvTransactionId = tvTransactionId;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPremiumServicesHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attach false, so the resulting root is detached and has no
    // layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPremiumServicesHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; if inflate attached the view itself it would return the parent,
    // and bind would then search the parent instead of the item root.
    View root = inflater.inflate(R.layout.item_premium_services_history, parent, false);
    if (attachToParent) {
      // Only taken when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPremiumServicesHistoryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      // This is the first lookup; if iv_image and tv_name were both missing, the break happens
      // here and the message reports iv_image, never tv_name.
      id = R.id.iv_image;
      CircleImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      id = R.id.tv_transaction_data;
      TextView tvTransactionData = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionData == null) {
        break missingId;
      }

      // Last check; passing it means all ten children exist and the constructor call below cannot
      // receive a null.
      id = R.id.tv_transaction_id;
      TextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionId == null) {
        break missingId;
      }

      return new ItemPremiumServicesHistoryBinding((CardView) rootView, ivImage, tvAmountSpent,
          tvDate, tvName, tvOrderData, tvOrderId, tvStatus, tvStatusData, tvTransactionData,
          tvTransactionId);
    }
    // Reached only through a break, when id holds the first missing id; getResourceName converts
    // it to a readable package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
