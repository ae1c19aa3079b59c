/*
 * Holds the views of one item_recharge_history row. inflate builds the layout, attaches it to the
 * parent if asked, and passes the root to bind. bind casts the root to CardView, looks up the
 * eleven child views by id and hands them to the constructor, which stores them in parameter
 * order. getRoot then returns the card itself.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RechargeHistoryItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same type as rootView, so the two are told apart only by constructor position; nothing here
   * checks whether they are one instance.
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

  @NonNull
  public final View viewVertical;

  /**
   * Eight TextView parameters run in a row from tvCreditAmt to tvStatusData; the compiler cannot
   * catch a reordering, which would put amounts, dates and status in each other's places.
   */
  public RechargeHistoryItemBinding(@NonNull CardView rootView, @NonNull CardView orderCard1,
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

  /**
   * The return type narrows View to CardView, so callers get the card without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeHistoryItemBinding inflate(@NonNull android.view.LayoutInflater inflater,
      android.view.ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater only takes layout parameters from parent. This
    // call then returns the card rather than the parent, and bind receives the card.
    View root = inflater.inflate(com.syrevo.app.android.R.layout.item_recharge_history, parent, false);
    // Attaching here instead of through the inflater keeps root as the card. When attachToParent
    // is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeHistoryItemBinding bind(@NonNull View root) {
    // A layout whose root is not a CardView throws ClassCastException here.
    CardView card = (CardView) root;
    // Each generic findViewById result is cast to its parameter's type. A view of another widget
    // type under one of these ids throws ClassCastException at this call.
    return new RechargeHistoryItemBinding(card, root.findViewById(com.syrevo.app.android.R.id.order_card1),
        root.findViewById(com.syrevo.app.android.R.id.payment_type_iv),
        root.findViewById(com.syrevo.app.android.R.id.tv_credit_amt),
        root.findViewById(com.syrevo.app.android.R.id.tv_date),
        root.findViewById(com.syrevo.app.android.R.id.tv_pack),
        root.findViewById(com.syrevo.app.android.R.id.tv_pack_data),
        root.findViewById(com.syrevo.app.android.R.id.tv_recharge_amt),
        root.findViewById(com.syrevo.app.android.R.id.tv_sent),
        root.findViewById(com.syrevo.app.android.R.id.tv_status),
        root.findViewById(com.syrevo.app.android.R.id.tv_status_data),
        root.findViewById(com.syrevo.app.android.R.id.view_vertical));
  }
}
