/*
 * Holds a ConstraintLayout root, a second ConstraintLayout, a LottieAnimationView and thirteen
 * TextViews, all set once in final fields. Most TextViews come in title and body (or title and
 * text) pairs, and noDatTxt sits beside noDat. Both root getters return rootView.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class KundliPredictionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView emotionText;

  public final TextView emotionTitle;

  public final ConstraintLayout kundliPredictCon;

  public final LottieAnimationView noDat;

  public final TextView noDatTxt;

  public final TextView textBodyHealth;

  public final TextView textBodyLuck;

  public final TextView textBodyPersonal;

  public final TextView textBodyProfession;

  public final TextView textTitleHealth;

  public final TextView textTitleLuck;

  public final TextView textTitlePersonal;

  public final TextView textTitleProfession;

  public final TextView travelText;

  public final TextView travelTitle;

  /**
   * Unlike the field order, this takes the thirteen TextViews first, rootView fourteenth, then
   * kundliPredictCon, then noDat. rootView and kundliPredictCon are both ConstraintLayout, so
   * swapping them compiles but makes getRoot return kundliPredictCon. Any two TextViews can
   * likewise be swapped without an error, so callers must follow this exact sequence.
   */
  public KundliPredictionBinding(TextView emotionText, TextView emotionTitle,
      TextView noDatTxt, TextView textBodyHealth, TextView textBodyLuck,
      TextView textBodyPersonal, TextView textBodyProfession,
      TextView textTitleHealth, TextView textTitleLuck, TextView textTitlePersonal,
      TextView textTitleProfession, TextView travelText, TextView travelTitle,
      ConstraintLayout rootView, ConstraintLayout kundliPredictCon,
      LottieAnimationView noDat) {
    this.rootView = rootView;
    this.emotionText = emotionText;
    this.emotionTitle = emotionTitle;
    this.kundliPredictCon = kundliPredictCon;
    this.noDat = noDat;
    this.noDatTxt = noDatTxt;
    this.textBodyHealth = textBodyHealth;
    this.textBodyLuck = textBodyLuck;
    this.textBodyPersonal = textBodyPersonal;
    this.textBodyProfession = textBodyProfession;
    this.textTitleHealth = textTitleHealth;
    this.textTitleLuck = textTitleLuck;
    this.textTitlePersonal = textTitlePersonal;
    this.textTitleProfession = textTitleProfession;
    this.travelText = travelText;
    this.travelTitle = travelTitle;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout.
   */
  public final ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
