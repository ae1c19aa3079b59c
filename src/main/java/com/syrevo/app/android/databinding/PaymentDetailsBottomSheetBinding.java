package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.common.util.concurrent.o;
import com.syrevo.app.android.R;

/**
 * Binding for the payment details bottom sheet, whose root is a CardView.
 */
public final class PaymentDetailsBottomSheetBinding implements ViewBinding {
  private final CardView rootView;

  public final ConstraintLayout amountCl;

  public final TextView amountTv;

  public final TextView amountTxtTv;

  public final TextView coinsTxtTv;

  public final TextView coinsValueTv;

  /**
   * This is a ConstraintLayout Group, so setting its visibility also applies to every view it
   * references.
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

  public final CardView getRootView() {
    return rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates bottom_sheet_payment_details with no parent and without attaching. The root's
   * layout_* attributes get no parent to apply to, so the caller must add getRoot to a container
   * itself.
   */
  public static PaymentDetailsBottomSheetBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.bottom_sheet_payment_details, null, false);
    int id;
    // Each required child is looked up in turn; the first missing one leaves its id for the error.
    missingId: {
      id = R.id.amount_cl;
      ConstraintLayout amountCl = (ConstraintLayout) o.f(R.id.amount_cl, root);
      if (amountCl == null) {
        break missingId;
      }

      id = R.id.amount_tv;
      TextView amountTv = (TextView) o.f(R.id.amount_tv, root);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.amount_txt_tv;
      TextView amountTxtTv = (TextView) o.f(R.id.amount_txt_tv, root);
      if (amountTxtTv == null) {
        break missingId;
      }

      id = R.id.coins_txt_tv;
      TextView coinsTxtTv = (TextView) o.f(R.id.coins_txt_tv, root);
      if (coinsTxtTv == null) {
        break missingId;
      }

      id = R.id.coins_value_tv;
      TextView coinsValueTv = (TextView) o.f(R.id.coins_value_tv, root);
      if (coinsValueTv == null) {
        break missingId;
      }

      id = R.id.payment_detail_group;
      Group paymentDetailGroup = (Group) o.f(R.id.payment_detail_group, root);
      if (paymentDetailGroup == null) {
        break missingId;
      }

      id = R.id.payment_detail_header_cl;
      ConstraintLayout paymentDetailHeaderCl =
          (ConstraintLayout) o.f(R.id.payment_detail_header_cl, root);
      if (paymentDetailHeaderCl == null) {
        break missingId;
      }

      id = R.id.proced_to_pay_tv;
      TextView procedToPayTv = (TextView) o.f(R.id.proced_to_pay_tv, root);
      if (procedToPayTv == null) {
        break missingId;
      }

      id = R.id.tax_cl;
      ConstraintLayout taxCl = (ConstraintLayout) o.f(R.id.tax_cl, root);
      if (taxCl == null) {
        break missingId;
      }

      id = R.id.tax_tv;
      TextView taxTv = (TextView) o.f(R.id.tax_tv, root);
      if (taxTv == null) {
        break missingId;
      }

      id = R.id.tax_txt_tv;
      TextView taxTxtTv = (TextView) o.f(R.id.tax_txt_tv, root);
      if (taxTxtTv == null) {
        break missingId;
      }

      id = R.id.total_amount_cl;
      ConstraintLayout totalAmountCl = (ConstraintLayout) o.f(R.id.total_amount_cl, root);
      if (totalAmountCl == null) {
        break missingId;
      }

      id = R.id.total_amount_tv;
      TextView totalAmountTv = (TextView) o.f(R.id.total_amount_tv, root);
      if (totalAmountTv == null) {
        break missingId;
      }

      id = R.id.total_amount_txt_tv;
      TextView totalAmountTxtTv = (TextView) o.f(R.id.total_amount_txt_tv, root);
      if (totalAmountTxtTv == null) {
        break missingId;
      }

      id = R.id.vw_line;
      // vwLine is kept as a plain View with no cast, so a view of any type under this id is
      // accepted.
      View vwLine = o.f(R.id.vw_line, root);
      if (vwLine == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a CardView.
      // That exception is not caught here.
      return new PaymentDetailsBottomSheetBinding((CardView) root, amountCl, amountTv, amountTxtTv,
          coinsTxtTv, coinsValueTv, paymentDetailGroup, paymentDetailHeaderCl, procedToPayTv,
          taxCl, taxTv, taxTxtTv, totalAmountCl, totalAmountTv, totalAmountTxtTv, vwLine);
    }
    // getResourceName gives the "package:type/entry" form. For example, a null tax_tv reports
    // "Missing required view with ID: <package>:id/tax_tv".
    String missingId = root.getResources().getResourceName(id);
    // Any missing child always ends in NullPointerException, so inflate never returns a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
