/*
 * Binds a dialog_astro_image layout rooted in a ConstraintLayout and exposes two views: an
 * ImageView and a TouchImageView from the app's utilities package. inflate produces the root, and
 * bind checks cancel_iv and then image_view. It returns an instance only when both exist and
 * otherwise throws with the first missing id's name.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;
import com.syrevo.app.android.utilities.TouchImageView;

public final class DialogAstroImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelIv;

  @NonNull
  public final TouchImageView imageView;

  private DialogAstroImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelIv, @NonNull TouchImageView imageView) {
    this.rootView = rootView;
    this.cancelIv = cancelIv;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAstroImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAstroImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. The addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_astro_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAstroImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel_iv;
      ImageView cancelIv = ViewBindings.findChildViewById(rootView, id);
      if (cancelIv == null) {
        break missingId;
      }

      id = R.id.image_view;
      // The result is assigned as TouchImageView, so the view under image_view must be that class
      // or a subclass of it, not a plain ImageView.
      TouchImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new DialogAstroImageBinding((ConstraintLayout) rootView, cancelIv, imageView);
    }
    // For example, with cancel_iv present but image_view absent, id is R.id.image_view at the
    // break and the message ends in id/image_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
