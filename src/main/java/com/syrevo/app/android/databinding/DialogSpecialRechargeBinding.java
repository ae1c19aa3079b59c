/*
 * Binds the dialog_special_recharge layout's two image views to typed final fields. inflate builds
 * the tree and calls bind, which looks up cancel_iv_s_r and then offer_iv_s_r. If either is
 * absent, bind throws an exception that names the first one missing, so a constructed instance
 * never holds a null field.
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

public final class DialogSpecialRechargeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancelIvSR;

  @NonNull
  public final ImageView offerIvSR;

  /**
   * The constructor is private so that only bind, after both lookups succeed, can create an
   * instance.
   */
  private DialogSpecialRechargeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cancelIvSR, @NonNull ImageView offerIvSR) {
    this.rootView = rootView;
    this.cancelIvSR = cancelIvSR;
    this.offerIvSR = offerIvSR;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpecialRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not applied until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpecialRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout root. Any attaching is
    // done by the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_special_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpecialRechargeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    // id is updated before each lookup. If both views are missing, the exception names
    // cancel_iv_s_r, because the block exits at the first failure.
    missingId: {
      id = R.id.cancel_iv_s_r;
      ImageView cancelIvSR = ViewBindings.findChildViewById(rootView, id);
      if (cancelIvSR == null) {
        break missingId;
      }

      id = R.id.offer_iv_s_r;
      ImageView offerIvSR = ViewBindings.findChildViewById(rootView, id);
      if (offerIvSR == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Any other root type throws
      // ClassCastException here.
      return new DialogSpecialRechargeBinding((RelativeLayout) rootView, cancelIvSR, offerIvSR);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
