/*
 * Holds a RelativeLayout root with three ImageViews and a RecyclerView. There is no inflate or
 * bind method here, so whoever creates it must find the views itself and pass them in constructor
 * order.
 */
package com.syrevo.app.android.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class BannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCloseBanner;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final ImageView valueRechargeCancelIv;

  /**
   * ivCloseBanner and ivPic are adjacent ImageView parameters, so passing them swapped compiles
   * and binds each field to the other view.
   */
  public BannerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCloseBanner,
      @NonNull ImageView ivPic, @NonNull RecyclerView rvPic,
      @NonNull ImageView valueRechargeCancelIv) {
    this.rootView = rootView;
    this.ivCloseBanner = ivCloseBanner;
    this.ivPic = ivPic;
    this.rvPic = rvPic;
    this.valueRechargeCancelIv = valueRechargeCancelIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
