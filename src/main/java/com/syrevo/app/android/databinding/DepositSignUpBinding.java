/*
 * Groups four child views under a relative-layout root so callers can reach each one through a
 * final field; the constructor only stores what it is given, and getRoot hands back the root.
 */
package com.syrevo.app.android.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class DepositSignUpBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView depositIv;

  public final LinearLayout lll;

  public final ImageView signUpIv;

  public final TextView userReferNumber;

  /**
   * Arguments are stored exactly as given, with no lookup and no null check.
   */
  public DepositSignUpBinding(RelativeLayout rootView, ImageView depositIv, LinearLayout lll,
      ImageView signUpIv, TextView userReferNumber) {
    this.rootView = rootView;
    this.depositIv = depositIv;
    this.lll = lll;
    this.signUpIv = signUpIv;
    this.userReferNumber = userReferNumber;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

}
