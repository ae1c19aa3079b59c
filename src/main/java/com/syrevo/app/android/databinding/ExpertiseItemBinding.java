/*
 * Pairs a ConstraintLayout root with an ImageView and a TextView beneath it; instances come only
 * from the constructor, which stores the caller's views unchecked.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ExpertiseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView expertiseImg;

  @NonNull
  public final TextView title;

  public ExpertiseItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView expertiseImg,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.expertiseImg = expertiseImg;
    this.title = title;
  }

  /**
   * Same object as getRoot, typed as ConstraintLayout so callers need no cast.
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
