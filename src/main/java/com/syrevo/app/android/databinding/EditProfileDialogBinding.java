/*
 * Holds an edit-profile dialog's views: cancel and save buttons and a CircleImageView profile
 * image, all under a RelativeLayout root. The constructor stores the given references without
 * checking them, and getRootLayout returns the same root as getRoot, typed as RelativeLayout.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class EditProfileDialogBinding implements androidx.viewbinding.ViewBinding {
  private final RelativeLayout rootView;

  public final AppCompatButton btnCancel;

  public final AppCompatButton btnSave;

  public final CircleImageView ivUserProfile;

  public EditProfileDialogBinding(RelativeLayout rootView, AppCompatButton btnCancel,
      AppCompatButton btnSave, CircleImageView ivUserProfile) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.ivUserProfile = ivUserProfile;
  }

  public final RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
