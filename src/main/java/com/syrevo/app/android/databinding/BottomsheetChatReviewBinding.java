/*
 * Holds typed references to the CoordinatorLayout root of R.layout.bottomsheet_chat_review and
 * nine views inside it, among them a RatingBar, an EditText, a RecyclerView and a
 * NestedScrollView. Both inflate overloads finish through bind, which finds each of the nine ids
 * in order and builds the object only when all are present. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class BottomsheetChatReviewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot(); bind casts the incoming root to CoordinatorLayout, so a layout
   * with a different top element fails with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CircleImageView astroIv;

  @NonNull
  public final TextView astroNameTv;

  @NonNull
  public final EditText commentEt;

  /**
   * Only referenced here; nothing in this class sets an adapter or layout manager, so the caller
   * must supply them before the list shows any items.
   */
  @NonNull
  public final RecyclerView dakshinaRv;

  @NonNull
  public final TextView dakshinaTv;

  @NonNull
  public final TextView ratingInfoTv;

  @NonNull
  public final RatingBar ratingRb;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView submitReview;

  private BottomsheetChatReviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CircleImageView astroIv, @NonNull TextView astroNameTv, @NonNull EditText commentEt,
      @NonNull RecyclerView dakshinaRv, @NonNull TextView dakshinaTv,
      @NonNull TextView ratingInfoTv, @NonNull RatingBar ratingRb, @NonNull NestedScrollView scroll,
      @NonNull TextView submitReview) {
    this.rootView = rootView;
    this.astroIv = astroIv;
    this.astroNameTv = astroNameTv;
    this.commentEt = commentEt;
    this.dakshinaRv = dakshinaRv;
    this.dakshinaTv = dakshinaTv;
    this.ratingInfoTv = ratingInfoTv;
    this.ratingRb = ratingRb;
    this.scroll = scroll;
    this.submitReview = submitReview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetChatReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetChatReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the CoordinatorLayout itself, which bind
    // requires; attaching happens separately below, and a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.bottomsheet_chat_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout; it inflates nothing itself.
   */
  @NonNull
  public static BottomsheetChatReviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // Order matters only for the error: if both comment_et and scroll were missing, the message
      // would name comment_et, the third lookup, because the first failing check breaks out.
      id = R.id.astro_iv;
      CircleImageView astroIv = ViewBindings.findChildViewById(rootView, id);
      if (astroIv == null) {
        break missingId;
      }

      id = R.id.astro_name_tv;
      TextView astroNameTv = ViewBindings.findChildViewById(rootView, id);
      if (astroNameTv == null) {
        break missingId;
      }

      id = R.id.comment_et;
      EditText commentEt = ViewBindings.findChildViewById(rootView, id);
      if (commentEt == null) {
        break missingId;
      }

      id = R.id.dakshina_rv;
      RecyclerView dakshinaRv = ViewBindings.findChildViewById(rootView, id);
      if (dakshinaRv == null) {
        break missingId;
      }

      id = R.id.dakshina_tv;
      TextView dakshinaTv = ViewBindings.findChildViewById(rootView, id);
      if (dakshinaTv == null) {
        break missingId;
      }

      id = R.id.rating_info_tv;
      TextView ratingInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (ratingInfoTv == null) {
        break missingId;
      }

      id = R.id.rating_rb;
      RatingBar ratingRb = ViewBindings.findChildViewById(rootView, id);
      if (ratingRb == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.submit_review;
      TextView submitReview = ViewBindings.findChildViewById(rootView, id);
      if (submitReview == null) {
        break missingId;
      }

      // All nine lookups succeeded, so every constructor argument is non-null.
      return new BottomsheetChatReviewBinding((CoordinatorLayout) rootView, astroIv, astroNameTv,
          commentEt, dakshinaRv, dakshinaTv, ratingInfoTv, ratingRb, scroll, submitReview);
    }
    // Converts the int id to its resource name so the message names the view, e.g. one ending in
    // id/rating_rb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
