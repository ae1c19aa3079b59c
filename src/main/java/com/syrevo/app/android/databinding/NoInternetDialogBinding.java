/*
 * Holds a dialog layout: a relative-layout root with a button, a Lottie animation view and a
 * message text, stored by the constructor for the caller to wire up.
 */
package com.syrevo.app.android.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class NoInternetDialogBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final AppCompatButton btnOk;

  public final LottieAnimationView noInternet;

  public final TextView tvMessage;

  /**
   * No lookup happens here; the caller supplies views already found in the root.
   */
  public NoInternetDialogBinding(RelativeLayout rootView, AppCompatButton btnOk,
      LottieAnimationView noInternet, TextView tvMessage) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.noInternet = noInternet;
    this.tvMessage = tvMessage;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

}
