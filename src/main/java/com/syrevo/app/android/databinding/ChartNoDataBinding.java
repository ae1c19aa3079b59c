/*
 * Bundles a ScrollView root with a Lottie animation, a text view and an image view so callers can
 * read them as fields. The constructor stores each one once, and getRoot hands back the
 * ScrollView.
 */
package com.syrevo.app.android.databinding;

import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class ChartNoDataBinding implements ViewBinding {
  @NonNull
  public final LottieAnimationView lavNoData;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final ImageView wvChart;

  @NonNull
  private final ScrollView rootView;

  public ChartNoDataBinding(@NonNull ScrollView rootView,
      @NonNull LottieAnimationView lavNoData, @NonNull TextView tvNoData,
      @NonNull ImageView wvChart) {
    this.rootView = rootView;
    this.lavNoData = lavNoData;
    this.tvNoData = tvNoData;
    this.wvChart = wvChart;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
