/*
 * Wraps the message status layout, a FrameLayout root with an image and a ProgressBar. inflate
 * creates the views, and bind requires both children, stopping at the first absent one and
 * throwing with its id name. The class only holds references and sets no visibility itself.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

public final class LayoutViewMessageStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imageMessageStatus;

  @NonNull
  public final ProgressBar progress;

  private LayoutViewMessageStatusBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imageMessageStatus, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.imageMessageStatus = imageMessageStatus;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewMessageStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewMessageStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends only its layout params during inflation; when attachToParent is true, the
    // addView below attaches the root and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_view_message_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewMessageStatusBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Checked first, so when both children are missing the error names image_message_status.
      AppCompatImageView imageMessageStatus = ViewBindings.findChildViewById(rootView, id = R.id.image_message_status);
      if (imageMessageStatus == null) {
        break missingId;
      }

      ProgressBar progress = ViewBindings.findChildViewById(rootView, id = R.id.progress);
      if (progress == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new LayoutViewMessageStatusBinding((FrameLayout) rootView, imageMessageStatus,
          progress);
    }
    // Builds the message from the id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
