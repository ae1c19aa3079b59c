/*
 * Wraps the bottom_sheet_payment_details layout, rooted in a CardView, in an object with typed
 * references to fifteen child views, among them four ConstraintLayout rows, a ConstraintLayout
 * Group and a plain View. inflate creates the tree and hands it to bind. bind looks the children
 * up one by one and only then calls the private constructor, so a binding never exists with a
 * reference missing. Callers reach the tree through getRoot and the public final fields.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

public final class BottomSheetPaymentDetailsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout amountCl;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView amountTxtTv;

  @NonNull
  public final TextView coinsTxtTv;

  @NonNull
  public final TextView coinsValueTv;

  /**
   * A ConstraintLayout Group: changing its visibility also changes the visibility of the views it
   * references.
   */
  @NonNull
  public final Group paymentDetailGroup;

  @NonNull
  public final ConstraintLayout paymentDetailHeaderCl;

  @NonNull
  public final TextView procedToPayTv;

  @NonNull
  public final ConstraintLayout taxCl;

  @NonNull
  public final TextView taxTv;

  @NonNull
  public final TextView taxTxtTv;

  @NonNull
  public final ConstraintLayout totalAmountCl;

  @NonNull
  public final TextView totalAmountTv;

  @NonNull
  public final TextView totalAmountTxtTv;

  /**
   * Typed as a plain View, so the layout may use any view class under this id and bind accepts it
   * without a cast.
   */
  @NonNull
  public final View vwLine;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked each
   * argument for null.
   */
  private BottomSheetPaymentDetailsBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout amountCl, @NonNull TextView amountTv,
      @NonNull TextView amountTxtTv, @NonNull TextView coinsTxtTv, @NonNull TextView coinsValueTv,
      @NonNull Group paymentDetailGroup, @NonNull ConstraintLayout paymentDetailHeaderCl,
      @NonNull TextView procedToPayTv, @NonNull ConstraintLayout taxCl, @NonNull TextView taxTv,
      @NonNull TextView taxTxtTv, @NonNull ConstraintLayout totalAmountCl,
      @NonNull TextView totalAmountTv, @NonNull TextView totalAmountTxtTv, @NonNull View vwLine) {
    this.rootView = rootView;
    this.amountCl = amountCl;
    this.amountTv = amountTv;
    this.amountTxtTv = amountTxtTv;
    this.coinsTxtTv = coinsTxtTv;
    this.coinsValueTv = coinsValueTv;
    this.paymentDetailGroup = paymentDetailGroup;
    this.paymentDetailHeaderCl = paymentDetailHeaderCl;
    this.procedToPayTv = procedToPayTv;
    this.taxCl = taxCl;
    this.taxTv = taxTv;
    this.taxTxtTv = taxTxtTv;
    this.totalAmountCl = totalAmountCl;
    this.totalAmountTv = totalAmountTv;
    this.totalAmountTxtTv = totalAmountTxtTv;
    this.vwLine = vwLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with a null parent and no attaching.
   */
  @NonNull
  public static BottomSheetPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false, so the inflater returns the layout's own CardView, which bind then
   * casts. A given parent only supplies layout params here. If attachToParent is true, the root is
   * added with addView, which needs a non-null parent.
   */
  @NonNull
  public static BottomSheetPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_payment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the tree under rootView by id. id is set before each lookup, so after a
   * break it names the child that was not found. For example, a tree lacking only vw_line passes
   * fourteen checks and then fails on the fifteenth.
   */
  @NonNull
  public static BottomSheetPaymentDetailsBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the constructor call and lands on the exception below.
    missingId: {
      id = R.id.amount_cl;
      ConstraintLayout amountCl = ViewBindings.findChildViewById(rootView, id);
      if (amountCl == null) {
        break missingId;
      }

      id = R.id.amount_tv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.amount_txt_tv;
      TextView amountTxtTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTxtTv == null) {
        break missingId;
      }

      id = R.id.coins_txt_tv;
      TextView coinsTxtTv = ViewBindings.findChildViewById(rootView, id);
      if (coinsTxtTv == null) {
        break missingId;
      }

      id = R.id.coins_value_tv;
      TextView coinsValueTv = ViewBindings.findChildViewById(rootView, id);
      if (coinsValueTv == null) {
        break missingId;
      }

      id = R.id.payment_detail_group;
      Group paymentDetailGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailGroup == null) {
        break missingId;
      }

      id = R.id.payment_detail_header_cl;
      ConstraintLayout paymentDetailHeaderCl = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailHeaderCl == null) {
        break missingId;
      }

      id = R.id.proced_to_pay_tv;
      TextView procedToPayTv = ViewBindings.findChildViewById(rootView, id);
      if (procedToPayTv == null) {
        break missingId;
      }

      id = R.id.tax_cl;
      ConstraintLayout taxCl = ViewBindings.findChildViewById(rootView, id);
      if (taxCl == null) {
        break missingId;
      }

      id = R.id.tax_tv;
      TextView taxTv = ViewBindings.findChildViewById(rootView, id);
      if (taxTv == null) {
        break missingId;
      }

      id = R.id.tax_txt_tv;
      TextView taxTxtTv = ViewBindings.findChildViewById(rootView, id);
      if (taxTxtTv == null) {
        break missingId;
      }

      id = R.id.total_amount_cl;
      ConstraintLayout totalAmountCl = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountCl == null) {
        break missingId;
      }

      id = R.id.total_amount_tv;
      TextView totalAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTv == null) {
        break missingId;
      }

      id = R.id.total_amount_txt_tv;
      TextView totalAmountTxtTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTxtTv == null) {
        break missingId;
      }

      id = R.id.vw_line;
      View vwLine = ViewBindings.findChildViewById(rootView, id);
      if (vwLine == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed. A root that is not a CardView fails here
      // with ClassCastException.
      return new BottomSheetPaymentDetailsBinding((CardView) rootView, amountCl, amountTv,
          amountTxtTv, coinsTxtTv, coinsValueTv, paymentDetailGroup, paymentDetailHeaderCl,
          procedToPayTv, taxCl, taxTv, taxTxtTv, totalAmountCl, totalAmountTv, totalAmountTxtTv,
          vwLine);
    }
    // Converts the failing id into its resource name, in the form package:id/entry, so the thrown
    // message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
