/*
 * Holds the views of a layout with a ConstraintLayout root: an inner ConstraintLayout, a Lottie
 * animation with a text view, and seven label and value pairs of text views whose value names end
 * in Data. The constructor takes the root and seventeen child views and stores them in final
 * fields. getRoot returns the root.
 */
package com.syrevo.app.android.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class KundliBasicDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout basicCon;

  @NonNull
  public final LottieAnimationView noDat;

  @NonNull
  public final TextView noDatTxt;

  @NonNull
  public final TextView textDay;

  @NonNull
  public final TextView textDayData;

  @NonNull
  public final TextView textKaranKundli;

  @NonNull
  public final TextView textKaranKundliData;

  /**
   * The label is spelled textNaksahtraKundli and its value textNakshatraKundliData. Code must use
   * each spelling as it stands.
   */
  @NonNull
  public final TextView textNaksahtraKundli;

  @NonNull
  public final TextView textNakshatraKundliData;

  @NonNull
  public final TextView textSunriseKundli;

  @NonNull
  public final TextView textSunriseKundliData;

  @NonNull
  public final TextView textSunsetKundli;

  @NonNull
  public final TextView textSunsetKundliData;

  @NonNull
  public final TextView textTithi;

  @NonNull
  public final TextView textTithiData;

  @NonNull
  public final TextView textYog;

  @NonNull
  public final TextView textYogData;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each label comes directly before its value in the parameter list, and all fourteen are
   * TextView. An argument shifted by one still compiles and puts text in the wrong view.
   */
  public KundliBasicDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout basicCon, @NonNull LottieAnimationView noDat,
      @NonNull TextView noDatTxt, @NonNull TextView textDay, @NonNull TextView textDayData,
      @NonNull TextView textKaranKundli, @NonNull TextView textKaranKundliData,
      @NonNull TextView textNaksahtraKundli, @NonNull TextView textNakshatraKundliData,
      @NonNull TextView textSunriseKundli, @NonNull TextView textSunriseKundliData,
      @NonNull TextView textSunsetKundli, @NonNull TextView textSunsetKundliData,
      @NonNull TextView textTithi, @NonNull TextView textTithiData, @NonNull TextView textYog,
      @NonNull TextView textYogData) {
    this.rootView = rootView;
    this.basicCon = basicCon;
    this.noDat = noDat;
    this.noDatTxt = noDatTxt;
    this.textDay = textDay;
    this.textDayData = textDayData;
    this.textKaranKundli = textKaranKundli;
    this.textKaranKundliData = textKaranKundliData;
    this.textNaksahtraKundli = textNaksahtraKundli;
    this.textNakshatraKundliData = textNakshatraKundliData;
    this.textSunriseKundli = textSunriseKundli;
    this.textSunriseKundliData = textSunriseKundliData;
    this.textSunsetKundli = textSunsetKundli;
    this.textSunsetKundliData = textSunsetKundliData;
    this.textTithi = textTithi;
    this.textTithiData = textTithiData;
    this.textYog = textYog;
    this.textYogData = textYogData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
