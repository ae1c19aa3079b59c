/*
 * Binds the item_following layout, exposing its ConstraintLayout root a second time as clParent
 * alongside a CircleImageView, two TextViews and a plain View. Both inflate overloads end in bind,
 * which casts the root and then finds the four children by ID in a fixed order. It returns the
 * binding only when every one exists, and otherwise throws NullPointerException with the name of
 * the first missing ID.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding for the {@code item_following} layout.
 * <p>
 * Use one of the {@code inflate(...)} methods or the {@code bind(...)} method.
 * <ul>
 * <li>Inflating {@link LayoutInflater}
 * <li>Inflating {@link ViewGroup} with optional {@code attachToParent} param
 * <li>Binding {@link View}
 * </ul>
 */
public final class ItemFollowingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; it is filled from the root passed to bind, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final CircleImageView ivAstroImage;

  @NonNull
  public final TextView tvAstroName;

  @NonNull
  public final TextView tvFollowing;

  @NonNull
  public final View view;

  private ItemFollowingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull CircleImageView ivAstroImage,
      @NonNull TextView tvAstroName, @NonNull TextView tvFollowing, @NonNull View view) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.ivAstroImage = ivAstroImage;
    this.tvAstroName = tvAstroName;
    this.tvFollowing = tvFollowing;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that bind always receives the item's own root view, never the
    // parent.
    View root = inflater.inflate(R.layout.item_following, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast comes first, so a root of another type throws ClassCastException before any ID is
      // checked.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.iv_astro_image;
      CircleImageView ivAstroImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAstroImage == null) {
        break missingId;
      }

      id = R.id.tv_astro_name;
      TextView tvAstroName = ViewBindings.findChildViewById(rootView, id);
      if (tvAstroName == null) {
        break missingId;
      }

      // If tv_following is the first view missing, the break here leaves id at R.id.tv_following
      // and view is never looked up.
      id = R.id.tv_following;
      TextView tvFollowing = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowing == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemFollowingBinding((ConstraintLayout) rootView, clParent, ivAstroImage,
          tvAstroName, tvFollowing, view);
    }
    // getResourceName yields the full package:id/entry name, so the message identifies the missing
    // view by name rather than by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
