/*
 * Holds typed references to the ConstraintLayout root and ten child views of the
 * item_astrologer_post layout, so callers can use them without repeated lookups. Both inflate
 * overloads end in bind, which finds each child by ID in a fixed order. It builds the binding only
 * when all ten exist and otherwise throws, naming the first ID not found.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding for the {@code item_astrologer_post} layout.
 * <p>
 * Use one of the {@code inflate(...)} methods or the {@code bind(...)} method.
 * <ul>
 * <li>Inflating {@link LayoutInflater}
 * <li>Inflating {@link ViewGroup} with optional {@code attachToParent} param
 * <li>Binding {@link View}
 * </ul>
 */
public final class ItemAstrologerPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAstroProfile;

  @NonNull
  public final ImageView ivLikePost;

  @NonNull
  public final ImageView ivPostImg;

  @NonNull
  public final ImageView ivReportPost;

  @NonNull
  public final ImageView ivSharePost;

  @NonNull
  public final TextView tvAstroName;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvLikePost;

  @NonNull
  public final TextView tvSharePost;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the argument order matches the constructor call in bind.
   */
  private ItemAstrologerPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAstroProfile, @NonNull ImageView ivLikePost,
      @NonNull ImageView ivPostImg, @NonNull ImageView ivReportPost,
      @NonNull ImageView ivSharePost, @NonNull TextView tvAstroName, @NonNull TextView tvCaption,
      @NonNull TextView tvLikePost, @NonNull TextView tvSharePost, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAstroProfile = ivAstroProfile;
    this.ivLikePost = ivLikePost;
    this.ivPostImg = ivPostImg;
    this.ivReportPost = ivReportPost;
    this.ivSharePost = ivSharePost;
    this.tvAstroName = tvAstroName;
    this.tvCaption = tvCaption;
    this.tvLikePost = tvLikePost;
    this.tvSharePost = tvSharePost;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAstrologerPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAstrologerPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent fixed to false even when the caller asks to attach: the parent
    // still supplies layout params, and attaching is done separately below so bind receives the
    // inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.item_astrologer_post, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which then requires a non-null parent or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAstrologerPostBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path; id is set before
    // each lookup, so after a break it holds the ID of the missing view.
    missingId: {
      id = R.id.iv_astro_profile;
      CircleImageView ivAstroProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivAstroProfile == null) {
        break missingId;
      }

      id = R.id.iv_like_post;
      ImageView ivLikePost = ViewBindings.findChildViewById(rootView, id);
      if (ivLikePost == null) {
        break missingId;
      }

      // Only the first missing view is reported: if both iv_post_img and tv_time are absent, the
      // break happens here with id equal to R.id.iv_post_img, and the later lookups never run.
      id = R.id.iv_post_img;
      ImageView ivPostImg = ViewBindings.findChildViewById(rootView, id);
      if (ivPostImg == null) {
        break missingId;
      }

      id = R.id.iv_report_post;
      ImageView ivReportPost = ViewBindings.findChildViewById(rootView, id);
      if (ivReportPost == null) {
        break missingId;
      }

      id = R.id.iv_share_post;
      ImageView ivSharePost = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePost == null) {
        break missingId;
      }

      id = R.id.tv_astro_name;
      TextView tvAstroName = ViewBindings.findChildViewById(rootView, id);
      if (tvAstroName == null) {
        break missingId;
      }

      id = R.id.tv_caption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tv_like_post;
      TextView tvLikePost = ViewBindings.findChildViewById(rootView, id);
      if (tvLikePost == null) {
        break missingId;
      }

      id = R.id.tv_share_post;
      TextView tvSharePost = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePost == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemAstrologerPostBinding((ConstraintLayout) rootView, ivAstroProfile, ivLikePost,
          ivPostImg, ivReportPost, ivSharePost, tvAstroName, tvCaption, tvLikePost, tvSharePost,
          tvTime);
    }
    // getResourceName turns the numeric ID into its full package:id/entry name, so the message
    // ends in, for example, id/tv_caption rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
