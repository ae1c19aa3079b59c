/*
 * Holds typed references for a ConstraintLayout-rooted screen: an ImageView, a
 * LottieAnimationView, two Guideline objects and two TextView fields. It is built only through the
 * constructor, which stores the views it receives and does no lookup itself.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class MaintenanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView maintenanceBg;

  @NonNull
  public final LottieAnimationView maintenanceBgAnim;

  /**
   * A Guideline is a ConstraintLayout helper that other views are constrained to; moving it
   * through this field, for example with setGuidelinePercent, shifts every view anchored to it.
   */
  @NonNull
  public final Guideline maintenanceBgAnimGuideline;

  @NonNull
  public final Guideline maintenanceBgGuideline;

  @NonNull
  public final TextView maintenanceBodyTv;

  @NonNull
  public final TextView maintenanceTitleTv;

  public MaintenanceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView maintenanceBg,
      @NonNull LottieAnimationView maintenanceBgAnim,
      @NonNull Guideline maintenanceBgAnimGuideline, @NonNull Guideline maintenanceBgGuideline,
      @NonNull TextView maintenanceBodyTv, @NonNull TextView maintenanceTitleTv) {
    this.rootView = rootView;
    this.maintenanceBg = maintenanceBg;
    this.maintenanceBgAnim = maintenanceBgAnim;
    this.maintenanceBgAnimGuideline = maintenanceBgAnimGuideline;
    this.maintenanceBgGuideline = maintenanceBgGuideline;
    this.maintenanceBodyTv = maintenanceBodyTv;
    this.maintenanceTitleTv = maintenanceTitleTv;
  }

  /**
   * Same object as getRoot, typed as ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
