/*
 * Wraps the bottom_sheet_recharge_popup layout, rooted in a CardView, in an object with typed
 * references to its five child views. inflate creates the tree and hands it to bind. bind finds
 * each child in a fixed order and builds the binding only when all are present; otherwise it
 * throws.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

public final class BottomSheetRechargePopupBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView rechargeButton;

  /**
   * The id recharge_icon is also looked up by the phone number binding. Each lookup searches only
   * under its own root, so the two layouts don't conflict.
   */
  @NonNull
  public final ImageView rechargeIcon;

  @NonNull
  public final TextView textRecharge;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView warningTxt;

  private BottomSheetRechargePopupBinding(@NonNull CardView rootView,
      @NonNull TextView rechargeButton, @NonNull ImageView rechargeIcon,
      @NonNull TextView textRecharge, @NonNull TextView tvRecharge, @NonNull TextView warningTxt) {
    this.rootView = rootView;
    this.rechargeButton = rechargeButton;
    this.rechargeIcon = rechargeIcon;
    this.textRecharge = textRecharge;
    this.tvRecharge = tvRecharge;
    this.warningTxt = warningTxt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRechargePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so the returned view is this layout's CardView. When
   * attachToParent is true, addView attaches it, which requires a non-null parent.
   */
  @NonNull
  public static BottomSheetRechargePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_recharge_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id holds each id before its lookup, so a break leaves it naming the missing child. For
   * example, a tree lacking warning_txt passes four lookups and then fails on the fifth.
   */
  @NonNull
  public static BottomSheetRechargePopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recharge_button;
      TextView rechargeButton = ViewBindings.findChildViewById(rootView, id);
      if (rechargeButton == null) {
        break missingId;
      }

      id = R.id.recharge_icon;
      ImageView rechargeIcon = ViewBindings.findChildViewById(rootView, id);
      if (rechargeIcon == null) {
        break missingId;
      }

      id = R.id.text_recharge;
      TextView textRecharge = ViewBindings.findChildViewById(rootView, id);
      if (textRecharge == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.warning_txt;
      TextView warningTxt = ViewBindings.findChildViewById(rootView, id);
      if (warningTxt == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new BottomSheetRechargePopupBinding((CardView) rootView, rechargeButton, rechargeIcon,
          textRecharge, tvRecharge, warningTxt);
    }
    // Converts the failing id into its resource name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
