/*
 * Gathers the views of a layout under a ConstraintLayout root. These are a nested toolbar binding,
 * a circular image with a camera icon, label and field pairs of text views, a radio group with two
 * radio buttons, and a submit text view. A caller passes the root and twenty-one parts to the
 * constructor, which keeps them in final fields. getRoot returns the root.
 */
package com.syrevo.app.android.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class EditProfileBinding implements ViewBinding {
  /**
   * Held as a binding object rather than a view, so the toolbar's own views are reached through
   * appbar's fields.
   */
  @NonNull
  public final CommonToolbarBinding appbar;

  @NonNull
  public final ImageView camera;

  @NonNull
  public final ConstraintLayout clParent;

  /**
   * Holds rbtnMale and rbtnFemale. The group and both buttons are separate fields, so code can
   * read the checked id from radio or the state of either button.
   */
  @NonNull
  public final RadioGroup radio;

  @NonNull
  public final RadioButton rbtnFemale;

  @NonNull
  public final RadioButton rbtnMale;

  @NonNull
  public final TextView submitProfile;

  @NonNull
  public final TextView tvBirthDate;

  @NonNull
  public final TextView tvBirthDateField;

  @NonNull
  public final TextView tvBirthLocation;

  @NonNull
  public final TextView tvBirthLocationField;

  @NonNull
  public final TextView tvBirthTime;

  @NonNull
  public final TextView tvBirthTimeField;

  @NonNull
  public final TextView tvEmail;

  /**
   * Only the email and name fields are EditText. The birth date, birth time, birth location and
   * mobile fields are plain TextView, so the EditText API is available for just these two.
   */
  @NonNull
  public final EditText tvEmailField;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvMobileField;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final EditText tvNameField;

  @NonNull
  public final CircleImageView userImage;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * After rootView, the parameters follow the alphabetical order of the field names, and most are
   * TextView. A swapped pair still compiles, so keep calls in this exact order.
   */
  public EditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonToolbarBinding appbar, @NonNull ImageView camera,
      @NonNull ConstraintLayout clParent, @NonNull RadioGroup radio,
      @NonNull RadioButton rbtnFemale, @NonNull RadioButton rbtnMale,
      @NonNull TextView submitProfile, @NonNull TextView tvBirthDate,
      @NonNull TextView tvBirthDateField, @NonNull TextView tvBirthLocation,
      @NonNull TextView tvBirthLocationField, @NonNull TextView tvBirthTime,
      @NonNull TextView tvBirthTimeField, @NonNull TextView tvEmail,
      @NonNull EditText tvEmailField, @NonNull TextView tvGender,
      @NonNull TextView tvMobile, @NonNull TextView tvMobileField, @NonNull TextView tvName,
      @NonNull EditText tvNameField, @NonNull CircleImageView userImage) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.camera = camera;
    this.clParent = clParent;
    this.radio = radio;
    this.rbtnFemale = rbtnFemale;
    this.rbtnMale = rbtnMale;
    this.submitProfile = submitProfile;
    this.tvBirthDate = tvBirthDate;
    this.tvBirthDateField = tvBirthDateField;
    this.tvBirthLocation = tvBirthLocation;
    this.tvBirthLocationField = tvBirthLocationField;
    this.tvBirthTime = tvBirthTime;
    this.tvBirthTimeField = tvBirthTimeField;
    this.tvEmail = tvEmail;
    this.tvEmailField = tvEmailField;
    this.tvGender = tvGender;
    this.tvMobile = tvMobile;
    this.tvMobileField = tvMobileField;
    this.tvName = tvName;
    this.tvNameField = tvNameField;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
