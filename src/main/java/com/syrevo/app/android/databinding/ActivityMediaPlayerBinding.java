/*
 * Ties the activity_media_player layout to typed fields. The root itself fills layoutMediaPlayer,
 * so that field and getRoot return the same CoordinatorLayout. progress_bar and surface are found
 * by id in bind, which throws a NullPointerException naming the first of them that is absent.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

public final class ActivityMediaPlayerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final CoordinatorLayout layoutMediaPlayer;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final SurfaceView surface;

  private ActivityMediaPlayerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout layoutMediaPlayer,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull SurfaceView surface) {
    this.rootView = rootView;
    this.layoutMediaPlayer = layoutMediaPlayer;
    this.progressBar = progressBar;
    this.surface = surface;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true. Attaching is done by the addView below,
    // so the inflated root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_media_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast here at the start, so a root that is not a CoordinatorLayout fails with
      // ClassCastException before progress_bar or surface is searched for.
      CoordinatorLayout layoutMediaPlayer = (CoordinatorLayout) rootView;

      // If progress_bar is missing, the message names it even when surface is missing too, because
      // the lookups stop at the first null.
      id = R.id.progress_bar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.surface;
      SurfaceView surface = ViewBindings.findChildViewById(rootView, id);
      if (surface == null) {
        break missingId;
      }

      return new ActivityMediaPlayerBinding((CoordinatorLayout) rootView, layoutMediaPlayer,
          progressBar, surface);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
