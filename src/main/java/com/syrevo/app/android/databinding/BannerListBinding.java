/*
 * Holds a RelativeLayout root together with an ImageView and a RecyclerView; the constructor is
 * the only way to build one and stores the views the caller has already located.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class BannerListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCloseBanner;

  @NonNull
  public final RecyclerView rvPic;

  public BannerListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCloseBanner,
      @NonNull RecyclerView rvPic) {
    this.rootView = rootView;
    this.ivCloseBanner = ivCloseBanner;
    this.rvPic = rvPic;
  }

  /**
   * Same object as getRoot, typed as RelativeLayout.
   */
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
