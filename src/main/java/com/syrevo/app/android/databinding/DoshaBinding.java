/*
 * Groups the views of a layout with a ConstraintLayout root: an inner ConstraintLayout, a Lottie
 * animation with a text view, four title and body pairs of text views, and one more text view. The
 * constructor takes the root and twelve child views in a fixed order and stores each in a final
 * field. getRoot returns the root.
 */
package com.syrevo.app.android.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class DoshaBinding implements ViewBinding {
  /**
   * An inner ConstraintLayout that is a separate view from rootView, which stays private.
   */
  @NonNull
  public final ConstraintLayout doshaCon;

  @NonNull
  public final LottieAnimationView noDat;

  @NonNull
  public final TextView noDatTxt;

  @NonNull
  public final TextView textBodyKalsarpadosha;

  @NonNull
  public final TextView textBodyManglikdosha;

  @NonNull
  public final TextView textBodyPitridosha;

  @NonNull
  public final TextView textBodySadesati;

  @NonNull
  public final TextView textTitleKalsarpadosha;

  @NonNull
  public final TextView textTitleManglikdosha;

  @NonNull
  public final TextView textTitlePitridosha;

  @NonNull
  public final TextView textTitleSadesati;

  @NonNull
  public final TextView textWhatisPitridosha;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Arguments bind by position, and eleven of them share one view type. Swapping two in a call
   * still compiles and puts text in the wrong view, so match each argument to its parameter name.
   */
  public DoshaBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout doshaCon,
      @NonNull LottieAnimationView noDat, @NonNull TextView noDatTxt,
      @NonNull TextView textBodyKalsarpadosha, @NonNull TextView textBodyManglikdosha,
      @NonNull TextView textBodyPitridosha, @NonNull TextView textBodySadesati,
      @NonNull TextView textTitleKalsarpadosha, @NonNull TextView textTitleManglikdosha,
      @NonNull TextView textTitlePitridosha, @NonNull TextView textTitleSadesati,
      @NonNull TextView textWhatisPitridosha) {
    this.rootView = rootView;
    this.doshaCon = doshaCon;
    this.noDat = noDat;
    this.noDatTxt = noDatTxt;
    this.textBodyKalsarpadosha = textBodyKalsarpadosha;
    this.textBodyManglikdosha = textBodyManglikdosha;
    this.textBodyPitridosha = textBodyPitridosha;
    this.textBodySadesati = textBodySadesati;
    this.textTitleKalsarpadosha = textTitleKalsarpadosha;
    this.textTitleManglikdosha = textTitleManglikdosha;
    this.textTitlePitridosha = textTitlePitridosha;
    this.textTitleSadesati = textTitleSadesati;
    this.textWhatisPitridosha = textWhatisPitridosha;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
