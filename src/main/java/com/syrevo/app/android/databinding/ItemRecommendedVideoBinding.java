/*
 * Inflates or wraps the item_recommended_video layout and holds three descendant views, a CardView
 * and two ImageViews, next to its ConstraintLayout root. Both inflate overloads end in bind, which
 * builds the binding only after each of the three lookups succeeds, so no field is null on an
 * instance.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

public final class ItemRecommendedVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvThumbnail;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final ImageView ivThumbnail;

  private ItemRecommendedVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvThumbnail, @NonNull ImageView ivPlayVideo,
      @NonNull ImageView ivThumbnail) {
    this.rootView = rootView;
    this.cvThumbnail = cvThumbnail;
    this.ivPlayVideo = ivPlayVideo;
    this.ivThumbnail = ivThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root, not parent, comes back; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_recommended_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendedVideoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Example: if cv_thumbnail and iv_play_video exist but iv_thumbnail does not, id is
    // R.id.iv_thumbnail when the block is left, and that name appears in the exception message.
    missingId: {
      id = R.id.cv_thumbnail;
      CardView cvThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (cvThumbnail == null) {
        break missingId;
      }

      id = R.id.iv_play_video;
      ImageView ivPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      // ivPlayVideo and ivThumbnail share a type, so their argument order must match the
      // constructor's or the two fields swap silently.
      return new ItemRecommendedVideoBinding((ConstraintLayout) rootView, cvThumbnail, ivPlayVideo,
          ivThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
