/*
 * Holds a ConstraintLayout root and thirty-two child views in final fields: a ScrollView, a
 * LottieAnimationView, a second ConstraintLayout and twenty-nine TextViews. Most TextViews pair a
 * field such as textNadi with a matching textNadiData. textGanData and textJanamRashi each stand
 * without a partner. Nothing here inflates or looks up views, so the caller supplies every one,
 * and both root getters return rootView.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class MaleKundliDetailsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A ScrollView hosts at most one direct child, so whatever it scrolls sits under a single
   * container.
   */
  public final ScrollView maleDetails;

  /**
   * Shares the noDat prefix with noDatTxt below; the two are separate views.
   */
  public final LottieAnimationView noDat;

  public final TextView noDatTxt;

  /**
   * The same type as rootView but a distinct field; getRoot never returns it.
   */
  public final ConstraintLayout persoCon;

  /**
   * Label and Data fields are separate TextViews, so setting text on one leaves its partner
   * unchanged.
   */
  public final TextView textBirthDate;

  public final TextView textBirthDateData;

  public final TextView textBirthPlace;

  public final TextView textBirthPlaceData;

  public final TextView textBirthTime;

  public final TextView textBirthTimeData;

  public final TextView textCharan;

  public final TextView textCharanData;

  /**
   * This Data field has no label field alongside it, unlike its neighbours.
   */
  public final TextView textGanData;

  /**
   * This label field has no Data field alongside it, unlike its neighbours.
   */
  public final TextView textJanamRashi;

  public final TextView textNadi;

  public final TextView textNadiData;

  public final TextView textNaksahtraLord;

  public final TextView textNaksahtraLordData;

  public final TextView textNaksahtrakundli;

  public final TextView textNaksahtrakundliData;

  public final TextView textSignLord;

  public final TextView textSignLordData;

  public final TextView textTatva;

  public final TextView textTatvaData;

  public final TextView textVarna;

  public final TextView textVarnaData;

  public final TextView textVashya;

  public final TextView textVashyaData;

  public final TextView textYoni;

  public final TextView textYoniData;

  public final TextView textZodiacsign;

  public final TextView textZodiacsignData;

  /**
   * Thirty-three parameters in the same order as the fields. Twenty-nine are TextViews, so any two
   * can be swapped without a compile error and the screen would show text in the wrong place.
   * Callers must match this order exactly.
   */
  public MaleKundliDetailsBinding(ConstraintLayout rootView, ScrollView maleDetails,
      LottieAnimationView noDat, TextView noDatTxt, ConstraintLayout persoCon,
      TextView textBirthDate, TextView textBirthDateData, TextView textBirthPlace,
      TextView textBirthPlaceData, TextView textBirthTime, TextView textBirthTimeData,
      TextView textCharan, TextView textCharanData, TextView textGanData,
      TextView textJanamRashi, TextView textNadi, TextView textNadiData,
      TextView textNaksahtraLord, TextView textNaksahtraLordData,
      TextView textNaksahtrakundli, TextView textNaksahtrakundliData,
      TextView textSignLord, TextView textSignLordData, TextView textTatva,
      TextView textTatvaData, TextView textVarna, TextView textVarnaData,
      TextView textVashya, TextView textVashyaData, TextView textYoni,
      TextView textYoniData, TextView textZodiacsign, TextView textZodiacsignData) {
    this.rootView = rootView;
    this.maleDetails = maleDetails;
    this.noDat = noDat;
    this.noDatTxt = noDatTxt;
    this.persoCon = persoCon;
    this.textBirthDate = textBirthDate;
    this.textBirthDateData = textBirthDateData;
    this.textBirthPlace = textBirthPlace;
    this.textBirthPlaceData = textBirthPlaceData;
    this.textBirthTime = textBirthTime;
    this.textBirthTimeData = textBirthTimeData;
    this.textCharan = textCharan;
    this.textCharanData = textCharanData;
    this.textGanData = textGanData;
    this.textJanamRashi = textJanamRashi;
    this.textNadi = textNadi;
    this.textNadiData = textNadiData;
    this.textNaksahtraLord = textNaksahtraLord;
    this.textNaksahtraLordData = textNaksahtraLordData;
    this.textNaksahtrakundli = textNaksahtrakundli;
    this.textNaksahtrakundliData = textNaksahtrakundliData;
    this.textSignLord = textSignLord;
    this.textSignLordData = textSignLordData;
    this.textTatva = textTatva;
    this.textTatvaData = textTatvaData;
    this.textVarna = textVarna;
    this.textVarnaData = textVarnaData;
    this.textVashya = textVashya;
    this.textVashyaData = textVashyaData;
    this.textYoni = textYoni;
    this.textYoniData = textYoniData;
    this.textZodiacsign = textZodiacsign;
    this.textZodiacsignData = textZodiacsignData;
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
