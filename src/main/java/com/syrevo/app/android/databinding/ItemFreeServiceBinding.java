/*
 * Binds the views of the item_free_service layout to typed fields. Either inflate overload loads
 * the layout and passes its root to bind, which looks up each required child by id and builds the
 * binding; a missing child ends in a NullPointerException that names its id. The root also serves
 * as clItem, so those two fields hold the same object.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

public final class ItemFreeServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivServiceImage;

  @NonNull
  public final TextView tvServiceTitle;

  private ItemFreeServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageView ivServiceImage,
      @NonNull TextView tvServiceTitle) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivServiceImage = ivServiceImage;
    this.tvServiceTitle = tvServiceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreeServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the root gets layout params sized for parent
    // without being added to it; the add happens only when attachToParent is true, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.item_free_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreeServiceBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so that a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order, and the first null breaks out with id still holding that
    // view's id; for example, with the image found but the title absent, the exception names
    // tv_service_title.
    missingId: {
      // No lookup here: clItem is the root itself, and this cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.iv_service_image;
      ImageView ivServiceImage = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceImage == null) {
        break missingId;
      }

      id = R.id.tv_service_title;
      TextView tvServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTitle == null) {
        break missingId;
      }

      return new ItemFreeServiceBinding((ConstraintLayout) rootView, clItem, ivServiceImage,
          tvServiceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
