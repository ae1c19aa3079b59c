/*
 * Gives typed, final references to the views of the activity_edit_profile layout, so callers do
 * not have to look each view up by id themselves. A caller starts from inflate, which builds the
 * view tree and hands it to bind, or calls bind directly on a tree that is already inflated. bind
 * finds each view by id in the order the fields are declared, and the first absent view ends it
 * with an exception. When every view is found, bind calls the private constructor. After that the
 * object does not change, and getRoot returns the top ConstraintLayout that contains the other
 * views.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout, so a tree with a root of another type
   * fails with ClassCastException rather than with the missing-id message.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a plain view; it is built on the view with id appbar, so
   * the toolbar's own views are reached through that binding's fields.
   */
  @NonNull
  public final LayoutToolbarBinding appbar;

  @NonNull
  public final ImageView camera;

  @NonNull
  public final ConstraintLayout clParent;

  /**
   * radio, rbtnFemale and rbtnMale are three separate lookups from rootView, and bind does not
   * check that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup radio;

  @NonNull
  public final RadioButton rbtnFemale;

  @NonNull
  public final RadioButton rbtnMale;

  /**
   * Held as a TextView, so any subclass of TextView found under this id, such as Button, also fits
   * the field.
   */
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
   * One of two EditText fields, with tvNameField; the mobile and birth ...Field views are held
   * only as TextView, so EditText methods such as getText returning Editable need a cast on them.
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

  /**
   * Private, so instances come only from bind, which checks every view for null before calling it.
   */
  private ActivityEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarBinding appbar, @NonNull ImageView camera,
      @NonNull ConstraintLayout clParent, @NonNull RadioGroup radio,
      @NonNull RadioButton rbtnFemale, @NonNull RadioButton rbtnMale, @NonNull TextView submitProfile,
      @NonNull TextView tvBirthDate, @NonNull TextView tvBirthDateField,
      @NonNull TextView tvBirthLocation, @NonNull TextView tvBirthLocationField,
      @NonNull TextView tvBirthTime, @NonNull TextView tvBirthTimeField,
      @NonNull TextView tvEmail, @NonNull EditText tvEmailField, @NonNull TextView tvGender,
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
    // Returns the same object that bind received, so it is the view to attach or place on screen.
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters declared on the layout's root tag are not resolved against
    // any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout parameters be built for that container, while false
    // makes inflate return the new root itself rather than parent; attaching is then done by
    // addView below, and that call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup and never after it, so when a check breaks out of this block id
    // still holds the absent view's id; for example, if camera and tv_email are both absent,
    // camera is checked first and is the only one reported.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the views below rootView; its result takes the type of the
      // variable it is assigned to, so a view of the wrong class under this id fails with
      // ClassCastException.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The nested toolbar binding is made only after the appbar view is known to be non-null, and
      // that view is handed to it as its root.
      LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

      id = R.id.camera;
      ImageView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.cl_parent;
      ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.radio;
      RadioGroup radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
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

      id = R.id.submit_profile;
      TextView submitProfile = ViewBindings.findChildViewById(rootView, id);
      if (submitProfile == null) {
        break missingId;
      }

      id = R.id.tv_birth_date;
      TextView tvBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthDate == null) {
        break missingId;
      }

      id = R.id.tv_birth_date_field;
      TextView tvBirthDateField = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthDateField == null) {
        break missingId;
      }

      id = R.id.tv_birth_location;
      TextView tvBirthLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthLocation == null) {
        break missingId;
      }

      id = R.id.tv_birth_location_field;
      TextView tvBirthLocationField = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthLocationField == null) {
        break missingId;
      }

      id = R.id.tv_birth_time;
      TextView tvBirthTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthTime == null) {
        break missingId;
      }

      id = R.id.tv_birth_time_field;
      TextView tvBirthTimeField = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthTimeField == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_email_field;
      EditText tvEmailField = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailField == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_mobile_field;
      TextView tvMobileField = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileField == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_field;
      EditText tvNameField = ViewBindings.findChildViewById(rootView, id);
      if (tvNameField == null) {
        break missingId;
      }

      id = R.id.user_image;
      CircleImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // Reached only after all 21 lookups have returned non-null views.
      return new ActivityEditProfileBinding((ConstraintLayout) rootView, binding_appbar, camera,
          clParent, radio, rbtnFemale, rbtnMale, submitProfile, tvBirthDate, tvBirthDateField,
          tvBirthLocation, tvBirthLocationField, tvBirthTime, tvBirthTimeField, tvEmail,
          tvEmailField, tvGender, tvMobile, tvMobileField, tvName, tvNameField, userImage);
    }
    // getResourceName gives the full name, for example "com.syrevo.app.android:id/tv_email", so
    // the message names the id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses the NullPointerException type, so a caller that catches it cannot tell it from a plain
    // null dereference by type alone; only the first missing id appears in the text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
