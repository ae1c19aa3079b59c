/*
 * Bundles fifteen views of one form layout as public final fields set once by the constructor: a
 * toolbar with an image and title, one EditText, several TextViews, a RadioGroup with two
 * RadioButtons, a Lottie animation, a Button and a plain View. Callers read and change the widgets
 * through these fields and attach the ConstraintLayout that getRoot returns. Nothing here inflates
 * or looks up views, so whoever builds the binding must already hold every view.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class AddProfileBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final AppCompatImageView addProfileLeftIv;
   @NonNull
   public final TextView addProfileTitle;
   @NonNull
   public final Toolbar addProfileToolbar;
   @NonNull
   public final Button btSave;
   /**
    * etBirthDate, etBirthTime and etLocation are declared as TextView, not EditText; only etName
    * has the EditText type, so only that field offers EditText methods without a cast.
    */
   @NonNull
   public final TextView etBirthDate;
   @NonNull
   public final TextView etBirthTime;
   @NonNull
   public final TextView etLocation;
   @NonNull
   public final EditText etName;
   @NonNull
   public final LottieAnimationView ivSignupPic;
   @NonNull
   public final RadioButton rbFemale;
   @NonNull
   public final RadioButton rbMale;
   @NonNull
   public final RadioGroup rgGender;
   @NonNull
   public final TextView tvDesc;
   @NonNull
   public final TextView tvTitle;
   /**
    * Typed as plain View, so only View-level properties such as visibility or background are
    * reachable without a cast.
    */
   @NonNull
   public final View view;

   public AddProfileBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView addProfileLeftIv, @NonNull TextView addProfileTitle, @NonNull Toolbar addProfileToolbar, @NonNull Button btSave, @NonNull TextView etBirthDate, @NonNull TextView etBirthTime, @NonNull TextView etLocation, @NonNull EditText etName, @NonNull LottieAnimationView ivSignupPic, @NonNull RadioButton rbFemale, @NonNull RadioButton rbMale, @NonNull RadioGroup rgGender, @NonNull TextView tvDesc, @NonNull TextView tvTitle, @NonNull View view) {
      this.rootView = rootView;
      this.addProfileLeftIv = addProfileLeftIv;
      this.addProfileTitle = addProfileTitle;
      this.addProfileToolbar = addProfileToolbar;
      this.btSave = btSave;
      this.etBirthDate = etBirthDate;
      this.etBirthTime = etBirthTime;
      this.etLocation = etLocation;
      this.etName = etName;
      this.ivSignupPic = ivSignupPic;
      this.rbFemale = rbFemale;
      this.rbMale = rbMale;
      this.rgGender = rgGender;
      this.tvDesc = tvDesc;
      this.tvTitle = tvTitle;
      this.view = view;
   }

   /**
    * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
    * methods on the root without a cast.
    */
   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
