/*
 * Holds a RelativeLayout root with an AppCompatButton, three TextViews and a plain View, exposed
 * as final fields for the caller to fill and wire up.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

public final class MessageDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * A plain View, so only View-level calls apply without a cast.
   */
  @NonNull
  public final View vw;

  /**
   * tvMessage, tvName and tvTitle are adjacent TextView parameters. A caller that swaps them still
   * compiles, and the text lands in the wrong view.
   */
  public MessageDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnOk, @NonNull TextView tvMessage, @NonNull TextView tvName,
      @NonNull TextView tvTitle, @NonNull View vw) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.vw = vw;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
