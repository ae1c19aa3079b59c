/*
 * Bundles a CardView root with eleven child views that are fixed at construction: two Groups, two
 * RecyclerViews, an ImageView, five TextViews and a plain View. Nothing here inflates or looks up
 * views, so whoever calls the constructor must already hold every child. Both root getters return
 * the same CardView.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class CallVideoPriceBottomSheetBinding implements ViewBinding {
  private final CardView rootView;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so setting it
   * shows or hides the whole set of referenced views at once.
   */
  public final Group groupPersonalCall;

  public final Group groupPersonalVideo;

  public final ImageView ivClose;

  public final RecyclerView rvCallPrice;

  public final RecyclerView rvVideoPrice;

  public final TextView tvInitiateCall;

  public final TextView tvInitiateVideo;

  public final TextView tvPersonalCall;

  public final TextView tvPersonalVideo;

  public final TextView tvTitle;

  public final View vwTitle;

  /**
   * Several parameters share a type (two Groups, two RecyclerViews, five TextViews). Swapping two
   * of the same type still compiles but wires the wrong view, so keep this exact order.
   */
  public CallVideoPriceBottomSheetBinding(CardView rootView, Group groupPersonalCall,
      Group groupPersonalVideo, ImageView ivClose, RecyclerView rvCallPrice,
      RecyclerView rvVideoPrice, TextView tvInitiateCall, TextView tvInitiateVideo,
      TextView tvPersonalCall, TextView tvPersonalVideo, TextView tvTitle,
      View vwTitle) {
    this.rootView = rootView;
    this.groupPersonalCall = groupPersonalCall;
    this.groupPersonalVideo = groupPersonalVideo;
    this.ivClose = ivClose;
    this.rvCallPrice = rvCallPrice;
    this.rvVideoPrice = rvVideoPrice;
    this.tvInitiateCall = tvInitiateCall;
    this.tvInitiateVideo = tvInitiateVideo;
    this.tvPersonalCall = tvPersonalCall;
    this.tvPersonalVideo = tvPersonalVideo;
    this.tvTitle = tvTitle;
    this.vwTitle = vwTitle;
  }

  /**
   * Returns the same object as getRoot, typed as CardView.
   */
  public final CardView getRootView() {
    return rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
