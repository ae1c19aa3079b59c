package com.syrevo.app.android.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;

/**
 * EditProfileActivity's photo listeners: the camera/gallery chooser (item index to
 * onImageSourceSelected) and the preview's save button (closes the preview, uploads the image).
 */
public final class ProfileImageListener implements DialogInterface.OnClickListener, View.OnClickListener {
    private final EditProfileActivity activity;
    private final Uri imageUri;
    private final Dialog dialog;

    public ProfileImageListener(EditProfileActivity activity, Uri imageUri, Dialog dialog) {
        this.activity = activity;
        this.imageUri = imageUri;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        EditProfileActivity.onImageSourceSelected(activity, which);
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.uploadProfileImage(imageUri);
    }
}
