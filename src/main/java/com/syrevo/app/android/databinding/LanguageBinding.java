/*
 * Holds the root ConstraintLayout, a nested toolbar binding and twelve views: an apply button, a
 * container, a RadioButton and a TextView for each of English, Hindi and Marathi, and two plain
 * views. The constructor only stores them, and both accessors return the same root.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonToolbarBinding appbar;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final ConstraintLayout clEnglish;

  @NonNull
  public final ConstraintLayout clHindi;

  @NonNull
  public final ConstraintLayout clMarathi;

  /**
   * Three RadioButtons, with no RadioGroup among the fields; whatever keeps only one of them
   * checked is not reached through this binding.
   */
  @NonNull
  public final RadioButton rbEnglish;

  @NonNull
  public final RadioButton rbHindi;

  @NonNull
  public final RadioButton rbMarathi;

  @NonNull
  public final TextView tvEnglishLang;

  @NonNull
  public final TextView tvHindiLang;

  @NonNull
  public final TextView tvMarathiLang;

  /**
   * Plain views exist for English and Hindi only, with no Marathi counterpart, so code looping
   * over the three languages cannot treat every row alike.
   */
  @NonNull
  public final View viewEnglish;

  @NonNull
  public final View viewHindi;

  /**
   * Order is rootView, appbar, then the remaining fields alphabetically; the three RadioButton and
   * three TextView arguments can be swapped without a compile error.
   */
  public LanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonToolbarBinding appbar, @NonNull Button btnApply,
      @NonNull ConstraintLayout clEnglish, @NonNull ConstraintLayout clHindi,
      @NonNull ConstraintLayout clMarathi, @NonNull RadioButton rbEnglish,
      @NonNull RadioButton rbHindi, @NonNull RadioButton rbMarathi,
      @NonNull TextView tvEnglishLang, @NonNull TextView tvHindiLang,
      @NonNull TextView tvMarathiLang, @NonNull View viewEnglish, @NonNull View viewHindi) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnApply = btnApply;
    this.clEnglish = clEnglish;
    this.clHindi = clHindi;
    this.clMarathi = clMarathi;
    this.rbEnglish = rbEnglish;
    this.rbHindi = rbHindi;
    this.rbMarathi = rbMarathi;
    this.tvEnglishLang = tvEnglishLang;
    this.tvHindiLang = tvHindiLang;
    this.tvMarathiLang = tvMarathiLang;
    this.viewEnglish = viewEnglish;
    this.viewHindi = viewHindi;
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
