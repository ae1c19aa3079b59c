/*
 * Holds one row: a linear-layout root containing a card, an inner linear layout and two texts,
 * which the caller fills after construction.
 */
package com.syrevo.app.android.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class MusicItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CardView cvMusicImage;

  /**
   * rlMain is a LinearLayout nested inside a root that is also a LinearLayout, so only
   * LinearLayout methods apply to it.
   */
  public final LinearLayout rlMain;

  public final TextView tvMusic;

  public final TextView tvTime;

  public MusicItemBinding(LinearLayout rootView, CardView cvMusicImage, LinearLayout rlMain,
      TextView tvMusic, TextView tvTime) {
    this.rootView = rootView;
    this.cvMusicImage = cvMusicImage;
    this.rlMain = rlMain;
    this.tvMusic = tvMusic;
    this.tvTime = tvTime;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

}
