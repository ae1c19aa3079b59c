/*
 * Bundles a RelativeLayout root with two AppCompatButton fields, a CircleImageView and two
 * TextView fields, so one object carries the whole view set. The constructor is the only way to
 * build it and stores each view as given, leaving lookup to the caller.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CallRequestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnAccept;

  @NonNull
  public final AppCompatButton btnDecline;

  @NonNull
  public final CircleImageView ivAstroProfile;

  @NonNull
  public final TextView tvAstroName;

  @NonNull
  public final TextView tvMessage;

  public CallRequestBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnAccept,
      @NonNull AppCompatButton btnDecline, @NonNull CircleImageView ivAstroProfile,
      @NonNull TextView tvAstroName, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnDecline = btnDecline;
    this.ivAstroProfile = ivAstroProfile;
    this.tvAstroName = tvAstroName;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public final RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
