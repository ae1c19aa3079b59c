/*
 * Binds the premium recharge success dialog layout, giving typed access to its title, body and
 * consult text views and its cancel and coin images under a RelativeLayout root. bind is the only
 * path that constructs an instance. It resolves the five children in order and builds the binding
 * when all exist; otherwise it throws NullPointerException naming the first absent id. The inflate
 * overloads only create the view tree and pass it on.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

public final class DialogPremiumRechargeSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView premiumPopupBody;

  @NonNull
  public final ImageView premiumPopupCancelIv;

  @NonNull
  public final ImageView premiumPopupCoinIv;

  @NonNull
  public final TextView premiumPopupConsult;

  @NonNull
  public final TextView premiumPopupTitle;

  /**
   * Private, so an instance exists only after bind has confirmed that every argument is non-null.
   */
  private DialogPremiumRechargeSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView premiumPopupBody, @NonNull ImageView premiumPopupCancelIv,
      @NonNull ImageView premiumPopupCoinIv, @NonNull TextView premiumPopupConsult,
      @NonNull TextView premiumPopupTitle) {
    this.rootView = rootView;
    this.premiumPopupBody = premiumPopupBody;
    this.premiumPopupCancelIv = premiumPopupCancelIv;
    this.premiumPopupCoinIv = premiumPopupCoinIv;
    this.premiumPopupConsult = premiumPopupConsult;
    this.premiumPopupTitle = premiumPopupTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPremiumRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPremiumRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is this layout's root, which bind needs; when
    // parent is given it still supplies layout params, and attaching follows only on request.
    View root = inflater.inflate(R.layout.dialog_premium_recharge_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPremiumRechargeSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is body, cancel image, coin image, consult, title; if only premium_popup_title
    // were absent, the first four lookups would pass and the message would name it.
    missingId: {
      id = R.id.premium_popup_body;
      TextView premiumPopupBody = ViewBindings.findChildViewById(rootView, id);
      if (premiumPopupBody == null) {
        break missingId;
      }

      id = R.id.premium_popup_cancel_iv;
      ImageView premiumPopupCancelIv = ViewBindings.findChildViewById(rootView, id);
      if (premiumPopupCancelIv == null) {
        break missingId;
      }

      id = R.id.premium_popup_coin_iv;
      ImageView premiumPopupCoinIv = ViewBindings.findChildViewById(rootView, id);
      if (premiumPopupCoinIv == null) {
        break missingId;
      }

      id = R.id.premium_popup_consult;
      TextView premiumPopupConsult = ViewBindings.findChildViewById(rootView, id);
      if (premiumPopupConsult == null) {
        break missingId;
      }

      id = R.id.premium_popup_title;
      TextView premiumPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (premiumPopupTitle == null) {
        break missingId;
      }

      return new DialogPremiumRechargeSuccessBinding((RelativeLayout) rootView, premiumPopupBody,
          premiumPopupCancelIv, premiumPopupCoinIv, premiumPopupConsult, premiumPopupTitle);
    }
    // Runs only after a break, with id holding the failed lookup's id, which getResourceName
    // expands for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
