/*
 * Binds the contact screen's layout to typed view references. inflate creates the tree from
 * R.layout.activity_contact and gives its root to bind. bind finds eleven views under that root by
 * id and stores them, with the root, in final fields. A failed lookup stops bind at that id and
 * raises a NullPointerException carrying the id's resource name.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.syrevo.app.android.R;

public final class ActivityContactBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText emailField;

  @NonNull
  public final TextInputEditText etEnterName;

  @NonNull
  public final ImageView icLeftArrow;

  @NonNull
  public final TextInputEditText messsageField;

  @NonNull
  public final TextInputEditText phoneField;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView startBtn;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPhone;

  /**
   * bind calls this only when all eleven views were found, so every field is set once to a
   * non-null view.
   */
  private ActivityContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText emailField, @NonNull TextInputEditText etEnterName,
      @NonNull ImageView icLeftArrow, @NonNull TextInputEditText messsageField,
      @NonNull TextInputEditText phoneField, @NonNull RelativeLayout rlHeader,
      @NonNull TextView startBtn, @NonNull TextView textEmail, @NonNull TextView textMessage,
      @NonNull TextView textName, @NonNull TextView textPhone) {
    this.rootView = rootView;
    this.emailField = emailField;
    this.etEnterName = etEnterName;
    this.icLeftArrow = icLeftArrow;
    this.messsageField = messsageField;
    this.phoneField = phoneField;
    this.rlHeader = rlHeader;
    this.startBtn = startBtn;
    this.textEmail = textEmail;
    this.textMessage = textMessage;
    this.textName = textName;
    this.textPhone = textPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root is neither attached nor given layout params from a
   * parent.
   */
  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater only uses parent to build layout params and
    // the next step decides whether to attach.
    View root = inflater.inflate(R.layout.activity_contact, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it before
    // binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated root of this layout. The root must be a ConstraintLayout, and each
   * required id must be present among its descendants.
   */
  @NonNull
  public static ActivityContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each search, so a break leaves it holding the id that was not found.
    // Because the block ends in a return, the code after it runs only on a failed lookup.
    missingId: {
      id = R.id.email_field;
      // The found view is cast to TextInputEditText at this assignment, so a view with this id of
      // another class throws ClassCastException instead of the missing-view error.
      TextInputEditText emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.etEnterName;
      TextInputEditText etEnterName = ViewBindings.findChildViewById(rootView, id);
      if (etEnterName == null) {
        break missingId;
      }

      id = R.id.ic_left_arrow;
      ImageView icLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (icLeftArrow == null) {
        break missingId;
      }

      id = R.id.messsage_field;
      TextInputEditText messsageField = ViewBindings.findChildViewById(rootView, id);
      if (messsageField == null) {
        break missingId;
      }

      id = R.id.phone_field;
      TextInputEditText phoneField = ViewBindings.findChildViewById(rootView, id);
      if (phoneField == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.startBtn;
      TextView startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.text_email;
      TextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_phone;
      TextView textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      // The explicit cast makes a root of any class other than ConstraintLayout fail with
      // ClassCastException.
      return new ActivityContactBinding((ConstraintLayout) rootView, emailField, etEnterName,
          icLeftArrow, messsageField, phoneField, rlHeader, startBtn, textEmail, textMessage,
          textName, textPhone);
    }
    // With several ids absent, only the first in lookup order is named. For example, if both
    // email_field and text_phone are missing, the message names only email_field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
