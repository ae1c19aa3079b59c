/*
 * Binds a dialog_add_name layout rooted in a MaterialCardView and exposes three views from it: a
 * ConstraintLayout under the id btnSaveName, an AppCompatEditText and a CircleImageView. Both
 * inflate overloads end in bind, which checks each id in order and throws on the first one absent,
 * so a returned instance always has all three fields set.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.syrevo.app.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogAddNameBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout btnSaveName;

  @NonNull
  public final AppCompatEditText etEnterName;

  @NonNull
  public final CircleImageView userImageDialog;

  /**
   * Does no checking itself; the fields are non-null only because bind found each view before
   * calling this.
   */
  private DialogAddNameBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout btnSaveName, @NonNull AppCompatEditText etEnterName,
      @NonNull CircleImageView userImageDialog) {
    this.rootView = rootView;
    this.btnSaveName = btnSaveName;
    this.etEnterName = etEnterName;
    this.userImageDialog = userImageDialog;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. The addView below attaches the root,
    // and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_add_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids mix camel case and snake case. Each lookup uses the id exactly as the layout
      // declares it, so renaming one in the layout makes bind throw at that step.
      id = R.id.btnSaveName;
      ConstraintLayout btnSaveName = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveName == null) {
        break missingId;
      }

      id = R.id.etEnterName;
      AppCompatEditText etEnterName = ViewBindings.findChildViewById(rootView, id);
      if (etEnterName == null) {
        break missingId;
      }

      id = R.id.user_image_dialog;
      CircleImageView userImageDialog = ViewBindings.findChildViewById(rootView, id);
      if (userImageDialog == null) {
        break missingId;
      }

      // The root must be a MaterialCardView. The cast comes after all three lookups, so a root of
      // the wrong class gives ClassCastException, not the missing-view message.
      return new DialogAddNameBinding((MaterialCardView) rootView, btnSaveName, etEnterName,
          userImageDialog);
    }
    // For example, if only etEnterName is absent, btnSaveName passes, id holds R.id.etEnterName at
    // the break, and the message ends with id/etEnterName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
