/*
 * Binds the views of R.layout.activity_kundli, including an editable text field, two radio groups,
 * several radio buttons and three text views, to final fields. The layout is inflated, optionally
 * added to a parent, and then bind finds each child by id in a fixed order and hands them to the
 * private constructor. bind stops at the first id it cannot find, so a binding exists only when
 * every listed view is present.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

public final class ActivityKundliBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutToolbarBinding appbar;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatImageView imgKundli;

  /**
   * radio and rg are two separate RadioGroup fields found by their own ids; the binding records no
   * link between the RadioButton fields and either group.
   */
  @NonNull
  public final RadioGroup radio;

  @NonNull
  public final RadioButton rbCheckAnother;

  @NonNull
  public final RadioButton rbCheckYourself;

  @NonNull
  public final RadioButton rbtnFemale;

  @NonNull
  public final RadioButton rbtnMale;

  @NonNull
  public final RadioGroup rg;

  /**
   * Typed as AppCompatTextView, so the view with id submita must be that class or a subclass, or
   * bind fails at its assignment.
   */
  @NonNull
  public final AppCompatTextView submita;

  @NonNull
  public final TextView tvBirthTime;

  @NonNull
  public final TextView tvBirthdate;

  @NonNull
  public final TextView tvLocation;

  private ActivityKundliBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarBinding appbar, @NonNull AppCompatEditText etName,
      @NonNull AppCompatImageView imgKundli, @NonNull RadioGroup radio,
      @NonNull RadioButton rbCheckAnother, @NonNull RadioButton rbCheckYourself,
      @NonNull RadioButton rbtnFemale, @NonNull RadioButton rbtnMale, @NonNull RadioGroup rg,
      @NonNull AppCompatTextView submita, @NonNull TextView tvBirthTime,
      @NonNull TextView tvBirthdate, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.etName = etName;
    this.imgKundli = imgKundli;
    this.radio = radio;
    this.rbCheckAnother = rbCheckAnother;
    this.rbCheckYourself = rbCheckYourself;
    this.rbtnFemale = rbtnFemale;
    this.rbtnMale = rbtnMale;
    this.rg = rg;
    this.submita = submita;
    this.tvBirthTime = tvBirthTime;
    this.tvBirthdate = tvBirthdate;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKundliBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is neither given layout params from a container nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKundliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as this layout's root rather than the
    // parent, which is what bind and getRoot need.
    View root = inflater.inflate(R.layout.activity_kundli, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKundliBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below, reporting its id.
    int id;
    // Lookups run in declaration order from appbar to tv_location, and id always holds the one
    // just tried. If et_name is missing, the break leaves id at R.id.et_name and the message names
    // et_name, even if later views are missing too.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The appbar view is passed to LayoutToolbarBinding.bind and only that nested binding is
      // kept, not the raw view.
      LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

      id = R.id.et_name;
      // findChildViewById is generic, so this assignment casts the result to AppCompatEditText. A
      // view of another class with this id throws ClassCastException rather than breaking to the
      // error below.
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.img_kundli;
      AppCompatImageView imgKundli = ViewBindings.findChildViewById(rootView, id);
      if (imgKundli == null) {
        break missingId;
      }

      id = R.id.radio;
      RadioGroup radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.rb_check_another;
      RadioButton rbCheckAnother = ViewBindings.findChildViewById(rootView, id);
      if (rbCheckAnother == null) {
        break missingId;
      }

      id = R.id.rb_check_yourself;
      RadioButton rbCheckYourself = ViewBindings.findChildViewById(rootView, id);
      if (rbCheckYourself == null) {
        break missingId;
      }

      id = R.id.rbtn_female;
      RadioButton rbtnFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbtnFemale == null) {
        break missingId;
      }

      id = R.id.rbtn_male;
      RadioButton rbtnMale = ViewBindings.findChildViewById(rootView, id);
      if (rbtnMale == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.submita;
      AppCompatTextView submita = ViewBindings.findChildViewById(rootView, id);
      if (submita == null) {
        break missingId;
      }

      id = R.id.tv_birthTime;
      TextView tvBirthTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthTime == null) {
        break missingId;
      }

      id = R.id.tv_birthdate;
      TextView tvBirthdate = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdate == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // Only reached when all lookups succeeded; the cast requires the root passed to bind to be a
      // ConstraintLayout.
      return new ActivityKundliBinding((ConstraintLayout) rootView, binding_appbar, etName, imgKundli,
          radio, rbCheckAnother, rbCheckYourself, rbtnFemale, rbtnMale, rg, submita, tvBirthTime,
          tvBirthdate, tvLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name, never as a
    // binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
