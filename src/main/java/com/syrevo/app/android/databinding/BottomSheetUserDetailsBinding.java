/*
 * Binds the user-details bottom sheet, a CardView holding name, gender, services, birth date, time
 * and location fields and preferred-language choices, to typed fields. Both inflate methods build
 * the view tree and pass its root to bind. bind looks up fifteen children one at a time in a fixed
 * order and stops at the first absent one. On success it hands them all to the private
 * constructor; on failure it throws with that child's resource name.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

public final class BottomSheetUserDetailsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView birthdateeField;

  @NonNull
  public final TextView birthlocationDetailsPopupTv;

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
   * A ConstraintLayout Group changes the visibility of the views it references together. It is
   * found by id in the tree like any other child view.
   */
  @NonNull
  public final Group preferredLanguageGroup;

  @NonNull
  public final RadioButton preferredLanguageHindiRb;

  @NonNull
  public final RadioGroup preferredLanguageRadioGroup;

  @NonNull
  public final TextView preferredLanguageTxtTv;

  @NonNull
  public final TextView textDetails;

  @NonNull
  public final TextView timeField;

  @NonNull
  public final TextView tvSubmitDetails;

  /**
   * Only bind calls this, after each argument has been checked for null, so every public field is
   * non-null for the life of the object.
   */
  private BottomSheetUserDetailsBinding(@NonNull CardView rootView,
      @NonNull TextView birthdateeField, @NonNull TextView birthlocationDetailsPopupTv,
      @NonNull Spinner detailsPopupGenderSpinner, @NonNull TextView detailsPopupGenderTv,
      @NonNull TextView detailsPopupServices, @NonNull Spinner detailsPopupServicesSpinner,
      @NonNull EditText etEnterName, @NonNull RadioButton preferredLanguageEnglishRb,
      @NonNull Group preferredLanguageGroup, @NonNull RadioButton preferredLanguageHindiRb,
      @NonNull RadioGroup preferredLanguageRadioGroup, @NonNull TextView preferredLanguageTxtTv,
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
    this.textDetails = textDetails;
    this.timeField = timeField;
    this.tvSubmitDetails = tvSubmitDetails;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attach. The returned root is not in any hierarchy until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the return value is the inflated CardView, not parent;
    // parent is used only for layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_user_details, parent, false);
    if (attachToParent) {
      // Attaching is done by hand, so parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetUserDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Any null check below breaks out of this block. Control then skips the return and reaches the
    // throw, with id holding the failed lookup.
    missingId: {
      // Lookup order decides which id is reported. If details_popup_gender_tv and time_field were
      // both absent, the fourth lookup breaks first and only details_popup_gender_tv is named.
      id = R.id.birthdatee_field;
      TextView birthdateeField = ViewBindings.findChildViewById(rootView, id);
      if (birthdateeField == null) {
        break missingId;
      }

      id = R.id.birthlocation_details_popup_tv;
      TextView birthlocationDetailsPopupTv = ViewBindings.findChildViewById(rootView, id);
      if (birthlocationDetailsPopupTv == null) {
        break missingId;
      }

      id = R.id.details_popup_gender_spinner;
      Spinner detailsPopupGenderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (detailsPopupGenderSpinner == null) {
        break missingId;
      }

      id = R.id.details_popup_gender_tv;
      TextView detailsPopupGenderTv = ViewBindings.findChildViewById(rootView, id);
      if (detailsPopupGenderTv == null) {
        break missingId;
      }

      id = R.id.details_popup_services;
      TextView detailsPopupServices = ViewBindings.findChildViewById(rootView, id);
      if (detailsPopupServices == null) {
        break missingId;
      }

      id = R.id.details_popup_services_spinner;
      Spinner detailsPopupServicesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (detailsPopupServicesSpinner == null) {
        break missingId;
      }

      id = R.id.etEnterName;
      EditText etEnterName = ViewBindings.findChildViewById(rootView, id);
      if (etEnterName == null) {
        break missingId;
      }

      id = R.id.preferred_language_english_rb;
      RadioButton preferredLanguageEnglishRb = ViewBindings.findChildViewById(rootView, id);
      if (preferredLanguageEnglishRb == null) {
        break missingId;
      }

      id = R.id.preferred_language_group;
      // Groups are part of the view tree, so a missing Group is reported the same way as a missing
      // widget.
      Group preferredLanguageGroup = ViewBindings.findChildViewById(rootView, id);
      if (preferredLanguageGroup == null) {
        break missingId;
      }

      id = R.id.preferred_language_hindi_rb;
      RadioButton preferredLanguageHindiRb = ViewBindings.findChildViewById(rootView, id);
      if (preferredLanguageHindiRb == null) {
        break missingId;
      }

      id = R.id.preferred_language_radio_group;
      RadioGroup preferredLanguageRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (preferredLanguageRadioGroup == null) {
        break missingId;
      }

      id = R.id.preferred_language_txt_tv;
      TextView preferredLanguageTxtTv = ViewBindings.findChildViewById(rootView, id);
      if (preferredLanguageTxtTv == null) {
        break missingId;
      }

      id = R.id.text_details;
      TextView textDetails = ViewBindings.findChildViewById(rootView, id);
      if (textDetails == null) {
        break missingId;
      }

      id = R.id.time_field;
      TextView timeField = ViewBindings.findChildViewById(rootView, id);
      if (timeField == null) {
        break missingId;
      }

      id = R.id.tv_submit_details;
      TextView tvSubmitDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitDetails == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view. The cast throws ClassCastException
      // if the layout root is not a CardView.
      return new BottomSheetUserDetailsBinding((CardView) rootView, birthdateeField,
          birthlocationDetailsPopupTv, detailsPopupGenderSpinner, detailsPopupGenderTv,
          detailsPopupServices, detailsPopupServicesSpinner, etEnterName, preferredLanguageEnglishRb,
          preferredLanguageGroup, preferredLanguageHindiRb, preferredLanguageRadioGroup,
          preferredLanguageTxtTv, textDetails, timeField, tvSubmitDetails);
    }
    // getResourceName maps the numeric id back to its full resource name, in package:type/entry
    // form, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException because a required view was null; callers that bind a
    // different layout root get this rather than a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
