/*
 * Holds the low-balance dialog's card and recharge text view next to its RelativeLayout root.
 * inflate produces the view tree and hands it to bind. bind requires both children and otherwise
 * throws NullPointerException naming the absent id, so a built binding never has a null field.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

public final class DialogLowBalanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView lowBalCv;

  @NonNull
  public final TextView lowBalRechargeTv;

  private DialogLowBalanceBinding(@NonNull RelativeLayout rootView, @NonNull CardView lowBalCv,
      @NonNull TextView lowBalRechargeTv) {
    this.rootView = rootView;
    this.lowBalCv = lowBalCv;
    this.lowBalRechargeTv = lowBalRechargeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLowBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLowBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout params for parent
    // without adding the view; the explicit addView below does that step only when asked.
    View root = inflater.inflate(R.layout.dialog_low_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLowBalanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.low_bal_cv;
      // low_bal_cv is checked first, so when both children are absent the error names it.
      CardView lowBalCv = ViewBindings.findChildViewById(rootView, id);
      if (lowBalCv == null) {
        break missingId;
      }

      id = R.id.low_bal_recharge_tv;
      TextView lowBalRechargeTv = ViewBindings.findChildViewById(rootView, id);
      if (lowBalRechargeTv == null) {
        break missingId;
      }

      return new DialogLowBalanceBinding((RelativeLayout) rootView, lowBalCv, lowBalRechargeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
