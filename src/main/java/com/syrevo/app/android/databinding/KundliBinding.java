/*
 * Holds the root ConstraintLayout of a layout, a nested toolbar binding and three views, all fixed
 * by the constructor and returned unchanged afterwards.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class KundliBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * appbar is another binding object, not a View; its views are reached through its own fields.
   */
  @NonNull
  public final CommonToolbarBinding appbar;

  @NonNull
  public final ImageView imgKundli;

  /**
   * kundliTabs follows kundliVp only after a TabLayoutMediator is attached, and attaching throws
   * IllegalStateException if kundliVp has no adapter yet.
   */
  @NonNull
  public final TabLayout kundliTabs;

  @NonNull
  public final ViewPager2 kundliVp;

  public KundliBinding(@NonNull ConstraintLayout rootView, @NonNull CommonToolbarBinding appbar,
      @NonNull ImageView imgKundli, @NonNull TabLayout kundliTabs,
      @NonNull ViewPager2 kundliVp) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.imgKundli = imgKundli;
    this.kundliTabs = kundliTabs;
    this.kundliVp = kundliVp;
  }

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
