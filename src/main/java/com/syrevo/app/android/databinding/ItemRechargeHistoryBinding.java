/*
 * Binds the item_recharge_history layout, whose root is a CardView, to eleven public fields: the
 * root again as orderCard1, a CircleImageView, eight TextViews and a plain View. Callers obtain an
 * instance from either inflate method, both of which end in bind, or call bind on a view they
 * inflated themselves. bind casts the root first, then resolves the ten child IDs in order. It
 * throws a NullPointerException naming the first ID that finds no view.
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

public final class ItemRechargeHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView, so getRoot() and orderCard1 return the same view.
   */
  @NonNull
  public final CardView orderCard1;

  @NonNull
  public final CircleImageView paymentTypeIv;

  @NonNull
  public final TextView tvCreditAmt;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPack;

  @NonNull
  public final TextView tvPackData;

  @NonNull
  public final TextView tvRechargeAmt;

  @NonNull
  public final TextView tvSent;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusData;

  /**
   * Typed as plain View, so a view of any class under view_vertical is accepted.
   */
  @NonNull
  public final View viewVertical;

  /**
   * Takes the root twice, once as rootView and once as orderCard1, and bind passes the same view
   * for both.
   */
  private ItemRechargeHistoryBinding(@NonNull CardView rootView, @NonNull CardView orderCard1,
      @NonNull CircleImageView paymentTypeIv, @NonNull TextView tvCreditAmt,
      @NonNull TextView tvDate, @NonNull TextView tvPack, @NonNull TextView tvPackData,
      @NonNull TextView tvRechargeAmt, @NonNull TextView tvSent, @NonNull TextView tvStatus,
      @NonNull TextView tvStatusData, @NonNull View viewVertical) {
    this.rootView = rootView;
    this.orderCard1 = orderCard1;
    this.paymentTypeIv = paymentTypeIv;
    this.tvCreditAmt = tvCreditAmt;
    this.tvDate = tvDate;
    this.tvPack = tvPack;
    this.tvPackData = tvPackData;
    this.tvRechargeAmt = tvRechargeAmt;
    this.tvSent = tvSent;
    this.tvStatus = tvStatus;
    this.tvStatusData = tvStatusData;
    this.viewVertical = viewVertical;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the returned view the item_recharge_history root, which
    // bind casts to CardView. Attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_recharge_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeHistoryBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a CardView fails with
    // ClassCastException even when every child ID is present. The card is taken directly from
    // rootView by a cast rather than by a child lookup.
    CardView orderCard1 = (CardView) rootView;
    int id;
    missingId: {
      id = R.id.payment_type_iv;
      CircleImageView paymentTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeIv == null) {
        break missingId;
      }

      id = R.id.tv_credit_amt;
      TextView tvCreditAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditAmt == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_pack;
      TextView tvPack = ViewBindings.findChildViewById(rootView, id);
      if (tvPack == null) {
        break missingId;
      }

      id = R.id.tv_pack_data;
      TextView tvPackData = ViewBindings.findChildViewById(rootView, id);
      if (tvPackData == null) {
        break missingId;
      }

      id = R.id.tv_recharge_amt;
      TextView tvRechargeAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeAmt == null) {
        break missingId;
      }

      id = R.id.tv_sent;
      TextView tvSent = ViewBindings.findChildViewById(rootView, id);
      if (tvSent == null) {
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

      id = R.id.view_vertical;
      // This is the last of the ten checks, and the binding is constructed only when all ten pass.
      View viewVertical = ViewBindings.findChildViewById(rootView, id);
      if (viewVertical == null) {
        break missingId;
      }

      // The root is cast again here, yielding the same object already held in orderCard1.
      return new ItemRechargeHistoryBinding((CardView) rootView, orderCard1, paymentTypeIv,
          tvCreditAmt, tvDate, tvPack, tvPackData, tvRechargeAmt, tvSent, tvStatus, tvStatusData,
          viewVertical);
    }
    // For example, if tv_sent were absent, this would name com.syrevo.app.android:id/tv_sent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
