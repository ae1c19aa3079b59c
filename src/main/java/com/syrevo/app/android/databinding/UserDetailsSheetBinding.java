/*
 * Holds references to eighteen views of a form: text fields, an EditText, two Spinners, two
 * RadioGroups with their buttons and a ConstraintLayout Group, all reachable through public final
 * fields. The constructor stores each argument and does nothing else, and both accessors return
 * that stored root.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * The views of bottom_sheet_user_details, with profile_rg and its two radio buttons, which the
 * older BottomSheetUserDetailsBinding lacks.
 * The root is a CardView, so getRootLayout returns a CardView while getRoot returns the same
 * object as View.
 */
public final class UserDetailsSheetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView birthdateeField;

  @NonNull
  public final TextView birthlocationDetailsPopupTv;

  /**
   * Spinner selection is read through getSelectedItemPosition, which returns INVALID_POSITION (-1)
   * while the spinner has no items.
   */
  @NonNull
  public final Spinner detailsPopupGenderSpinner;

  @NonNull
  public final TextView detailsPopupGenderTv;

  @NonNull
  public final TextView detailsPopupServices;

  @NonNull
  public final Spinner detailsPopupServicesSpinner;

  @NonNull
  public final EditText etEnterName;

  @NonNull
  public final RadioButton preferredLanguageEnglishRb;

  /**
   * preferredLanguageGroup is a ConstraintLayout Group, so setting its visibility changes every
   * view it references; which views those are is fixed in the layout rather than here.
   */
  @NonNull
  public final Group preferredLanguageGroup;

  @NonNull
  public final RadioButton preferredLanguageHindiRb;

  /**
   * getCheckedRadioButtonId on preferredLanguageRadioGroup returns -1 while none of its buttons is
   * checked, so callers must handle that before mapping the id to a language.
   */
  @NonNull
  public final RadioGroup preferredLanguageRadioGroup;

  @NonNull
  public final TextView preferredLanguageTxtTv;

  /**
   * profileRg likewise returns -1 from getCheckedRadioButtonId until one of its buttons is
   * checked.
   */
  @NonNull
  public final RadioGroup profileRg;

  @NonNull
  public final RadioButton rbCheckAnother;

  @NonNull
  public final RadioButton rbCheckYourself;

  @NonNull
  public final TextView textDetails;

  @NonNull
  public final TextView timeField;

  @NonNull
  public final TextView tvSubmitDetails;

  /**
   * Order is rootView, then the fields alphabetically by name; the many TextView, RadioButton and
   * Spinner arguments can be swapped without a compile error, and nulls are stored unchecked.
   */
  public UserDetailsSheetBinding(@NonNull CardView rootView, @NonNull TextView birthdateeField,
      @NonNull TextView birthlocationDetailsPopupTv,
      @NonNull Spinner detailsPopupGenderSpinner, @NonNull TextView detailsPopupGenderTv,
      @NonNull TextView detailsPopupServices, @NonNull Spinner detailsPopupServicesSpinner,
      @NonNull EditText etEnterName, @NonNull RadioButton preferredLanguageEnglishRb,
      @NonNull Group preferredLanguageGroup, @NonNull RadioButton preferredLanguageHindiRb,
      @NonNull RadioGroup preferredLanguageRadioGroup,
      @NonNull TextView preferredLanguageTxtTv, @NonNull RadioGroup profileRg,
      @NonNull RadioButton rbCheckAnother, @NonNull RadioButton rbCheckYourself,
      @NonNull TextView textDetails, @NonNull TextView timeField,
      @NonNull TextView tvSubmitDetails) {
    this.rootView = rootView;
    this.birthdateeField = birthdateeField;
    this.birthlocationDetailsPopupTv = birthlocationDetailsPopupTv;
    this.detailsPopupGenderSpinner = detailsPopupGenderSpinner;
    this.detailsPopupGenderTv = detailsPopupGenderTv;
    this.detailsPopupServices = detailsPopupServices;
    this.detailsPopupServicesSpinner = detailsPopupServicesSpinner;
    this.etEnterName = etEnterName;
    this.preferredLanguageEnglishRb = preferredLanguageEnglishRb;
    this.preferredLanguageGroup = preferredLanguageGroup;
    this.preferredLanguageHindiRb = preferredLanguageHindiRb;
    this.preferredLanguageRadioGroup = preferredLanguageRadioGroup;
    this.preferredLanguageTxtTv = preferredLanguageTxtTv;
    this.profileRg = profileRg;
    this.rbCheckAnother = rbCheckAnother;
    this.rbCheckYourself = rbCheckYourself;
    this.textDetails = textDetails;
    this.timeField = timeField;
    this.tvSubmitDetails = tvSubmitDetails;
  }

  @NonNull
  public final CardView getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
