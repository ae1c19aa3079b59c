/*
 * Holds a ConstraintLayout root with a nested toolbar binding, a RecyclerView, a
 * SwipeRefreshLayout and a TextView, exposed as final fields.
 */
package com.syrevo.app.android.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class ReviewActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a View, so the toolbar's views are reached through this field.
   */
  @NonNull
  public final CommonToolbarBinding appbar;

  @NonNull
  public final RecyclerView reviewRvActivity;

  /**
   * SwipeRefreshLayout keeps its spinner shown after a pull until setRefreshing(false) is called,
   * so every refresh path needs to end with that call.
   */
  @NonNull
  public final SwipeRefreshLayout reviewSwipePull;

  @NonNull
  public final TextView reviewTv;

  public ReviewActivityBinding(@NonNull ConstraintLayout rootView, @NonNull CommonToolbarBinding appbar,
      @NonNull RecyclerView reviewRvActivity, @NonNull SwipeRefreshLayout reviewSwipePull,
      @NonNull TextView reviewTv) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.reviewRvActivity = reviewRvActivity;
    this.reviewSwipePull = reviewSwipePull;
    this.reviewTv = reviewTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
