/*
 * Holds a confirmation dialog's views: a RelativeLayout root with no and yes buttons and two text
 * views, tv and tvMessage. The views arrive through the constructor without checks, and
 * getRootLayout and getRoot return the same root, the first typed as RelativeLayout and the second
 * as a plain View.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

public final class ConfirmDialogBinding implements androidx.viewbinding.ViewBinding {
  private final RelativeLayout rootView;

  public final AppCompatButton btnNo;

  public final AppCompatButton btnYes;

  public final TextView tv;

  public final TextView tvMessage;

  public ConfirmDialogBinding(RelativeLayout rootView, AppCompatButton btnNo,
      AppCompatButton btnYes, TextView tv, TextView tvMessage) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.tv = tv;
    this.tvMessage = tvMessage;
  }

  public final RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
