package com.syrevo.app.android.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the root RelativeLayout and its one ImageView; both fields are final, so a binding never
 * switches to other views.
 */
public final class ReferAndEarnImageBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView referAndEarnMcv;

  public ReferAndEarnImageBinding(RelativeLayout rootView, ImageView referAndEarnMcv) {
    this.rootView = rootView;
    this.referAndEarnMcv = referAndEarnMcv;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

}
