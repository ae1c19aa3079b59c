/*
 * Binds the photo viewer layout to typed fields: either inflate overload builds the view tree and
 * passes its root to bind, which looks up the image and progress bar children by id and stores
 * them with the root. Since every path ends in bind, a layout without a required child fails when
 * the binding is created, not when a field is first used.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

public final class ActivityPhotoViewerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the root under both names.
   */
  @NonNull
  public final CoordinatorLayout layoutPhotoViewer;

  @NonNull
  public final ImageView mainImageView;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  private ActivityPhotoViewerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout layoutPhotoViewer, @NonNull ImageView mainImageView,
      @NonNull ContentLoadingProgressBar progressBar) {
    this.rootView = rootView;
    this.layoutPhotoViewer = layoutPhotoViewer;
    this.mainImageView = mainImageView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept from the inflater so that inflate returns the layout's own root
    // rather than parent, while a non-null parent still supplies layout params; the addView below
    // then does the attaching, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_photo_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoViewerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // The cast throws ClassCastException if the layout's root is not a CoordinatorLayout.
      CoordinatorLayout layoutPhotoViewer = (CoordinatorLayout) rootView;

      id = R.id.main_image_view;
      ImageView mainImageView = ViewBindings.findChildViewById(rootView, id);
      if (mainImageView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivityPhotoViewerBinding((CoordinatorLayout) rootView, layoutPhotoViewer,
          mainImageView, progressBar);
    }
    // For example, if only the progress bar is absent, id still holds R.id.progress_bar and the
    // message is the prefix followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
