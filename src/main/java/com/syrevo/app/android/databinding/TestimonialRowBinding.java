/*
 * Holds the root ConstraintLayout and four views of a row layout, an inner ConstraintLayout, an
 * AppCompatRatingBar and two TextViews, set once by the constructor.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TestimonialRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  /**
   * getRating returns a float, and a value passed to setRating is rounded to the bar's step size.
   */
  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  /**
   * tvMessage and tvName share a type and sit side by side in the argument list, so swapping them
   * compiles but binds each to the other's view.
   */
  public TestimonialRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull AppCompatRatingBar ratingBar,
      @NonNull TextView tvMessage, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ratingBar = ratingBar;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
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
