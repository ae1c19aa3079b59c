/*
 * Binds the views of the dialog_recharge_history_details layout to typed final fields. inflate
 * builds the tree and passes its root to bind. bind looks up twelve views by ID in a fixed order
 * and, only if all twelve are found, builds the instance through the private constructor. A
 * missing view stops the lookups and raises an exception that names that view, so a constructed
 * binding never has a null field.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogRechargeHistoryDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivPack;

  @NonNull
  public final TextView paymentMethodData;

  @NonNull
  public final TextView tvCredAmt;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPack;

  @NonNull
  public final TextView tvPaymentMode;

  @NonNull
  public final TextView tvRechargeAmt;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTransaction;

  @NonNull
  public final TextView tvTransactionData;

  /**
   * viewHr and viewVertical are typed as plain View, so bind checks only that they exist. The
   * TextView fields, by contrast, need their views to actually be TextViews, or the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final View viewHr;

  @NonNull
  public final View viewVertical;

  /**
   * The constructor is private because only bind, after every view has been found, should create
   * instances.
   */
  private DialogRechargeHistoryDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivPack, @NonNull TextView paymentMethodData,
      @NonNull TextView tvCredAmt, @NonNull TextView tvDate, @NonNull TextView tvPack,
      @NonNull TextView tvPaymentMode, @NonNull TextView tvRechargeAmt, @NonNull TextView tvStatus,
      @NonNull TextView tvTransaction, @NonNull TextView tvTransactionData, @NonNull View viewHr,
      @NonNull View viewVertical) {
    this.rootView = rootView;
    this.ivPack = ivPack;
    this.paymentMethodData = paymentMethodData;
    this.tvCredAmt = tvCredAmt;
    this.tvDate = tvDate;
    this.tvPack = tvPack;
    this.tvPaymentMode = tvPaymentMode;
    this.tvRechargeAmt = tvRechargeAmt;
    this.tvStatus = tvStatus;
    this.tvTransaction = tvTransaction;
    this.tvTransactionData = tvTransactionData;
    this.viewHr = viewHr;
    this.viewVertical = viewVertical;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root that was passed to bind, already cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static DialogRechargeHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout's root layout parameters are dropped and the caller
    // is responsible for attaching the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so that it returns the layout's root and not the
    // parent. The parent still supplies layout parameters, and attaching, when requested, happens
    // through the explicit addView call below.
    View root = inflater.inflate(R.layout.dialog_recharge_history_details, parent, false);
    if (attachToParent) {
      // This branch requires a non-null parent, since it calls addView on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeHistoryDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, with id
    // still holding the ID that failed. Example: if payment_method_data is absent, the block exits
    // on the second lookup and tv_cred_amt and the later IDs are never searched.
    missingId: {
      id = R.id.iv_pack;
      CircleImageView ivPack = ViewBindings.findChildViewById(rootView, id);
      if (ivPack == null) {
        break missingId;
      }

      id = R.id.payment_method_data;
      TextView paymentMethodData = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodData == null) {
        break missingId;
      }

      id = R.id.tv_cred_amt;
      TextView tvCredAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvCredAmt == null) {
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

      id = R.id.tv_payment_mode;
      TextView tvPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMode == null) {
        break missingId;
      }

      id = R.id.tv_recharge_amt;
      TextView tvRechargeAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeAmt == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_transaction;
      TextView tvTransaction = ViewBindings.findChildViewById(rootView, id);
      if (tvTransaction == null) {
        break missingId;
      }

      id = R.id.tv_transaction_data;
      TextView tvTransactionData = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionData == null) {
        break missingId;
      }

      id = R.id.view_hr;
      View viewHr = ViewBindings.findChildViewById(rootView, id);
      if (viewHr == null) {
        break missingId;
      }

      id = R.id.view_vertical;
      View viewVertical = ViewBindings.findChildViewById(rootView, id);
      if (viewVertical == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast requires the layout's root element
      // to be a RelativeLayout.
      return new DialogRechargeHistoryDetailsBinding((RelativeLayout) rootView, ivPack,
          paymentMethodData, tvCredAmt, tvDate, tvPack, tvPaymentMode, tvRechargeAmt, tvStatus,
          tvTransaction, tvTransactionData, viewHr, viewVertical);
    }
    // Converts the failing numeric ID into its resource name so the exception message says which
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
