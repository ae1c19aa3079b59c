/*
 * Holds the views of one item with a ConstraintLayout root: a Material text view, a circular
 * image, a plain text view and a Material card view. The constructor sets them as final fields,
 * and getRoot returns the root.
 */
package com.syrevo.app.android.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SelectedRecommendedAstroBinding implements ViewBinding {
  @NonNull
  public final MaterialTextView itemSelectedRecommendedAstroNameMtv;

  @NonNull
  public final CircleImageView itemSelectedRecommendedAstroProfileIv;

  /**
   * Typed as a plain TextView while the name field is a MaterialTextView, so code expecting the
   * Material type must not cast this one.
   */
  @NonNull
  public final TextView itemSelectedRecommendedChatTv;

  /**
   * Typed MaterialCardView and separate from the ConstraintLayout root.
   */
  @NonNull
  public final MaterialCardView mcv;

  @NonNull
  private final ConstraintLayout rootView;

  public SelectedRecommendedAstroBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView itemSelectedRecommendedAstroNameMtv,
      @NonNull CircleImageView itemSelectedRecommendedAstroProfileIv,
      @NonNull TextView itemSelectedRecommendedChatTv, @NonNull MaterialCardView mcv) {
    this.rootView = rootView;
    this.itemSelectedRecommendedAstroNameMtv = itemSelectedRecommendedAstroNameMtv;
    this.itemSelectedRecommendedAstroProfileIv = itemSelectedRecommendedAstroProfileIv;
    this.itemSelectedRecommendedChatTv = itemSelectedRecommendedChatTv;
    this.mcv = mcv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
