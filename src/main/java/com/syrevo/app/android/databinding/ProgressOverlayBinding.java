/*
 * Holds a progress overlay's views: a RelativeLayout root with a CardView, an ImageView and a
 * ProgressBar. CardProgressBinding holds the same three child types under a CardView root. The
 * views are passed in unchecked, and getRootLayout returns the root already typed.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

public final class ProgressOverlayBinding implements androidx.viewbinding.ViewBinding {
  private final RelativeLayout rootView;

  public final CardView cvProgress;

  public final ImageView ivGods;

  public final ProgressBar progressBar;

  public ProgressOverlayBinding(RelativeLayout rootView, CardView cvProgress, ImageView ivGods,
      ProgressBar progressBar) {
    this.rootView = rootView;
    this.cvProgress = cvProgress;
    this.ivGods = ivGods;
    this.progressBar = progressBar;
  }

  public final RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
