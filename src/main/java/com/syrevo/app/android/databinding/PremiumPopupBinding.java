/*
 * Holds a popup layout: a relative-layout root with three texts (title, body, consult) plus a
 * cancel image and a coin image, all passed in ready-made; callers reach each view through its
 * final field.
 */
package com.syrevo.app.android.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class PremiumPopupBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView premiumPopupBody;

  public final ImageView premiumPopupCancelIv;

  public final ImageView premiumPopupCoinIv;

  public final TextView premiumPopupConsult;

  public final TextView premiumPopupTitle;

  /**
   * Arguments run body, cancel image, coin image, consult, title; the three TextView slots can be
   * swapped without a compile error, so the order matters.
   */
  public PremiumPopupBinding(RelativeLayout rootView, TextView premiumPopupBody,
      ImageView premiumPopupCancelIv, ImageView premiumPopupCoinIv, TextView premiumPopupConsult,
      TextView premiumPopupTitle) {
    this.rootView = rootView;
    this.premiumPopupBody = premiumPopupBody;
    this.premiumPopupCancelIv = premiumPopupCancelIv;
    this.premiumPopupCoinIv = premiumPopupCoinIv;
    this.premiumPopupConsult = premiumPopupConsult;
    this.premiumPopupTitle = premiumPopupTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

}
