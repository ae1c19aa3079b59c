/*
 * Connects the recharge dialog layout to its two image views: inflate builds the tree and passes
 * the root to bind, which finds both views by id and returns an instance that holds only these
 * references. A binding exists only when both views are present under a RelativeLayout root.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

public final class DialogValuableRechargeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied view to RelativeLayout, so any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView valueRechargeCancelIv;

  private DialogValuableRechargeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPic,
      @NonNull ImageView valueRechargeCancelIv) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.valueRechargeCancelIv = valueRechargeCancelIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogValuableRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container LayoutParams until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogValuableRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root matching LayoutParams;
    // attaching happens separately below, and only on request.
    View root = inflater.inflate(R.layout.dialog_valuable_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogValuableRechargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // iv_pic is checked first; if it is missing, value_recharge_cancel_iv is never looked up and
      // the error names iv_pic.
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.value_recharge_cancel_iv;
      ImageView valueRechargeCancelIv = ViewBindings.findChildViewById(rootView, id);
      if (valueRechargeCancelIv == null) {
        break missingId;
      }

      return new DialogValuableRechargeBinding((RelativeLayout) rootView, ivPic,
          valueRechargeCancelIv);
    }
    // The id left in id is the first one whose lookup returned null; it is turned into a readable
    // package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
