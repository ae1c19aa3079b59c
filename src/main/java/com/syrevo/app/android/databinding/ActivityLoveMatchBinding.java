/*
 * Wraps the views of the love-match screen layout so callers reach each one through a typed final
 * field instead of repeated lookups. Callers either inflate the layout, which hands the new tree
 * to bind, or call bind on a tree they already have. bind looks up every required view in a fixed
 * order and builds the object only once all fourteen are found, so no field of an instance is ever
 * null. The first view it can't find ends the lookup with a NullPointerException naming that
 * view's resource ID.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

public final class ActivityLoveMatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutToolbarBinding appbar;

  @NonNull
  public final TextView femaleBirthdateField;

  @NonNull
  public final TextView femaleBirthlocationField;

  @NonNull
  public final EditText femaleNameField;

  @NonNull
  public final TextView femaleTimeField;

  @NonNull
  public final TextView headerBoy;

  @NonNull
  public final TextView headerGirl;

  @NonNull
  public final ConstraintLayout loveMatchFields;

  @NonNull
  public final AppCompatImageView loveMatchImage;

  @NonNull
  public final TextView maleBirthdateField;

  @NonNull
  public final TextView maleBirthlocationField;

  @NonNull
  public final AppCompatEditText maleNameField;

  @NonNull
  public final TextView maleTimeField;

  @NonNull
  public final TextView startBtn;

  /**
   * Private, so bind is the only way to create an instance, and every argument has been found
   * before construction.
   */
  private ActivityLoveMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarBinding appbar, @NonNull TextView femaleBirthdateField,
      @NonNull TextView femaleBirthlocationField, @NonNull EditText femaleNameField,
      @NonNull TextView femaleTimeField, @NonNull TextView headerBoy, @NonNull TextView headerGirl,
      @NonNull ConstraintLayout loveMatchFields, @NonNull AppCompatImageView loveMatchImage,
      @NonNull TextView maleBirthdateField, @NonNull TextView maleBirthlocationField,
      @NonNull AppCompatEditText maleNameField, @NonNull TextView maleTimeField,
      @NonNull TextView startBtn) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.femaleBirthdateField = femaleBirthdateField;
    this.femaleBirthlocationField = femaleBirthlocationField;
    this.femaleNameField = femaleNameField;
    this.femaleTimeField = femaleTimeField;
    this.headerBoy = headerBoy;
    this.headerGirl = headerGirl;
    this.loveMatchFields = loveMatchFields;
    this.loveMatchImage = loveMatchImage;
    this.maleBirthdateField = maleBirthdateField;
    this.maleBirthlocationField = maleBirthlocationField;
    this.maleNameField = maleNameField;
    this.maleTimeField = maleTimeField;
    this.startBtn = startBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoveMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoveMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below; the parent is still
    // passed so the root's layout attributes are turned into layout params that suit that
    // container.
    View root = inflater.inflate(R.layout.activity_love_match, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already attached when bind runs, so if bind throws, the parent keeps the newly
    // added view.
    return bind(root);
  }

  @NonNull
  public static ActivityLoveMatchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before looking it up, so when a lookup fails and breaks out of
    // this block, id still holds the ID that was missing. A missing appbar skips the whole if and
    // reaches the same throw below.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar != null) {
        // Built before the remaining lookups, so anything LayoutToolbarBinding.bind throws
        // surfaces ahead of the checks below.
        LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);
        id = R.id.female_birthdate_field;
        TextView femaleBirthdateField = ViewBindings.findChildViewById(rootView, id);
        if (femaleBirthdateField == null) {
          break missingId;
        }

        id = R.id.female_birthlocation_field;
        TextView femaleBirthlocationField = ViewBindings.findChildViewById(rootView, id);
        if (femaleBirthlocationField == null) {
          break missingId;
        }

        id = R.id.female_name_field;
        // The lookup's generic result takes the declared type, so a view with this ID of another
        // class fails with ClassCastException rather than the missing-ID error.
        EditText femaleNameField = ViewBindings.findChildViewById(rootView, id);
        if (femaleNameField == null) {
          break missingId;
        }

        id = R.id.female_time_field;
        TextView femaleTimeField = ViewBindings.findChildViewById(rootView, id);
        if (femaleTimeField == null) {
          break missingId;
        }

        id = R.id.header_boy;
        TextView headerBoy = ViewBindings.findChildViewById(rootView, id);
        if (headerBoy == null) {
          break missingId;
        }

        id = R.id.header_girl;
        TextView headerGirl = ViewBindings.findChildViewById(rootView, id);
        if (headerGirl == null) {
          break missingId;
        }

        id = R.id.love_match_fields;
        ConstraintLayout loveMatchFields = ViewBindings.findChildViewById(rootView, id);
        if (loveMatchFields == null) {
          break missingId;
        }

        id = R.id.love_match_image;
        AppCompatImageView loveMatchImage = ViewBindings.findChildViewById(rootView, id);
        if (loveMatchImage == null) {
          break missingId;
        }

        id = R.id.male_birthdate_field;
        TextView maleBirthdateField = ViewBindings.findChildViewById(rootView, id);
        if (maleBirthdateField == null) {
          break missingId;
        }

        id = R.id.male_birthlocation_field;
        TextView maleBirthlocationField = ViewBindings.findChildViewById(rootView, id);
        if (maleBirthlocationField == null) {
          break missingId;
        }

        id = R.id.male_name_field;
        AppCompatEditText maleNameField = ViewBindings.findChildViewById(rootView, id);
        if (maleNameField == null) {
          break missingId;
        }

        id = R.id.male_time_field;
        TextView maleTimeField = ViewBindings.findChildViewById(rootView, id);
        if (maleTimeField == null) {
          break missingId;
        }

        id = R.id.startBtn;
        TextView startBtn = ViewBindings.findChildViewById(rootView, id);
        if (startBtn == null) {
          break missingId;
        }

        // Casting rootView requires the layout's top element to be a ConstraintLayout; any other
        // root type throws ClassCastException here.
        return new ActivityLoveMatchBinding((ConstraintLayout) rootView, binding_appbar,
            femaleBirthdateField, femaleBirthlocationField, femaleNameField, femaleTimeField,
            headerBoy, headerGirl, loveMatchFields, loveMatchImage, maleBirthdateField,
            maleBirthlocationField, maleNameField, maleTimeField, startBtn);
      }
    }
    // Turns the numeric ID into its full resource name for the message; e.g. if female_time_field
    // is absent, id was last set to R.id.female_time_field, so the message names that entry in
    // package:id/female_time_field form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
