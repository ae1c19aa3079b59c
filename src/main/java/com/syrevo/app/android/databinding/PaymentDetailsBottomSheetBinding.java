/*
 * Inflates a CardView-rooted layout and binds fifteen required child views, failing with a
 * NullPointerException that names the first missing id. inflate does every lookup inside a labeled
 * block. When all lookups succeed it returns from inside the block; any null breaks out to the
 * throw after it. The id variable records which lookup was running, so the error points at the
 * exact missing view.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.syrevo.app.android.R;

public final class PaymentDetailsBottomSheetBinding implements ViewBinding {
  private final CardView rootView;

  public final ConstraintLayout amountCl;

  public final TextView amountTv;

  public final TextView amountTxtTv;

  public final TextView coinsTxtTv;

  public final TextView coinsValueTv;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so toggling it
   * shows or hides that whole set at once.
   */
  public final Group paymentDetailGroup;

  public final ConstraintLayout paymentDetailHeaderCl;

  public final TextView procedToPayTv;

  public final ConstraintLayout taxCl;

  public final TextView taxTv;

  public final TextView taxTxtTv;

  public final ConstraintLayout totalAmountCl;

  public final TextView totalAmountTv;

  public final TextView totalAmountTxtTv;

  public final View vwLine;

  /**
   * The parameter order matches both the field order and the lookup order in inflate, which passes
   * its locals straight through.
   */
  public PaymentDetailsBottomSheetBinding(CardView rootView, ConstraintLayout amountCl,
      TextView amountTv, TextView amountTxtTv, TextView coinsTxtTv,
      TextView coinsValueTv, Group paymentDetailGroup,
      ConstraintLayout paymentDetailHeaderCl, TextView procedToPayTv,
      ConstraintLayout taxCl, TextView taxTv, TextView taxTxtTv,
      ConstraintLayout totalAmountCl, TextView totalAmountTv, TextView totalAmountTxtTv,
      View vwLine) {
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

  /**
   * Returns the same object as getRoot, typed as CardView.
   */
  public final CardView getRootView() {
    return rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * With a null parent, inflate returns the layout's root unattached, and the root's own layout_
   * attributes are not turned into LayoutParams. Whoever adds it to a parent supplies those.
   */
  public static PaymentDetailsBottomSheetBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.bottom_sheet_payment_details, null, false);
    // Declared before the block so the throw after it can read the id. The first lookup assigns
    // it, which meets Java's definite-assignment rule on every path that breaks.
    int id;
    // Each required child is looked up in turn; the first missing one leaves its id for the error.
    missingId: {
      id = R.id.amount_cl;
      // A view of the wrong class at this id throws ClassCastException here, before the null
      // check, rather than the NullPointerException below.
      ConstraintLayout amountCl = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.amount_cl);
      if (amountCl == null) {
        break missingId;
      }

      // Example: if amount_cl resolves but amount_tv does not, id holds R.id.amount_tv when the
      // break fires, so the message names amount_tv and no later lookup runs.
      id = R.id.amount_tv;
      TextView amountTv = (TextView) ViewBindings.findChildViewById(root, R.id.amount_tv);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.amount_txt_tv;
      TextView amountTxtTv = (TextView) ViewBindings.findChildViewById(root, R.id.amount_txt_tv);
      if (amountTxtTv == null) {
        break missingId;
      }

      id = R.id.coins_txt_tv;
      TextView coinsTxtTv = (TextView) ViewBindings.findChildViewById(root, R.id.coins_txt_tv);
      if (coinsTxtTv == null) {
        break missingId;
      }

      id = R.id.coins_value_tv;
      TextView coinsValueTv = (TextView) ViewBindings.findChildViewById(root, R.id.coins_value_tv);
      if (coinsValueTv == null) {
        break missingId;
      }

      id = R.id.payment_detail_group;
      // Groups are matched by id like any other child; a Group missing from the layout stops
      // inflation just as a missing TextView does.
      Group paymentDetailGroup = (Group) ViewBindings.findChildViewById(root, R.id.payment_detail_group);
      if (paymentDetailGroup == null) {
        break missingId;
      }

      id = R.id.payment_detail_header_cl;
      ConstraintLayout paymentDetailHeaderCl =
          (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.payment_detail_header_cl);
      if (paymentDetailHeaderCl == null) {
        break missingId;
      }

      id = R.id.proced_to_pay_tv;
      TextView procedToPayTv = (TextView) ViewBindings.findChildViewById(root, R.id.proced_to_pay_tv);
      if (procedToPayTv == null) {
        break missingId;
      }

      id = R.id.tax_cl;
      ConstraintLayout taxCl = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.tax_cl);
      if (taxCl == null) {
        break missingId;
      }

      id = R.id.tax_tv;
      TextView taxTv = (TextView) ViewBindings.findChildViewById(root, R.id.tax_tv);
      if (taxTv == null) {
        break missingId;
      }

      id = R.id.tax_txt_tv;
      TextView taxTxtTv = (TextView) ViewBindings.findChildViewById(root, R.id.tax_txt_tv);
      if (taxTxtTv == null) {
        break missingId;
      }

      id = R.id.total_amount_cl;
      ConstraintLayout totalAmountCl = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.total_amount_cl);
      if (totalAmountCl == null) {
        break missingId;
      }

      id = R.id.total_amount_tv;
      TextView totalAmountTv = (TextView) ViewBindings.findChildViewById(root, R.id.total_amount_tv);
      if (totalAmountTv == null) {
        break missingId;
      }

      id = R.id.total_amount_txt_tv;
      TextView totalAmountTxtTv = (TextView) ViewBindings.findChildViewById(root, R.id.total_amount_txt_tv);
      if (totalAmountTxtTv == null) {
        break missingId;
      }

      id = R.id.vw_line;
      // No cast is needed, since the field is a plain View; only a null result can stop the
      // binding here.
      View vwLine = ViewBindings.findChildViewById(root, R.id.vw_line);
      if (vwLine == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The root cast throws ClassCastException if
      // the layout's root is not a CardView.
      return new PaymentDetailsBottomSheetBinding((CardView) root, amountCl, amountTv, amountTxtTv,
          coinsTxtTv, coinsValueTv, paymentDetailGroup, paymentDetailHeaderCl, procedToPayTv,
          taxCl, taxTv, taxTxtTv, totalAmountCl, totalAmountTv, totalAmountTxtTv, vwLine);
    }
    // Runs only after a break, because the block ends with a return. getResourceName turns id into
    // a package:type/entry string and throws Resources.NotFoundException for an id it does not
    // know.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
