/*
 * Binds the views of the activity_bottom_sheet layout, whose root is a CoordinatorLayout, to typed
 * final fields. Both inflate overloads inflate the layout and hand the root to bind, which is also
 * the entry point for a root inflated elsewhere. bind checks eleven ids one after another, and the
 * constructor runs only after every one is found, so no field of an instance is ever null. A
 * missing view ends the lookup at once with a NullPointerException that carries its resource name.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.syrevo.app.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CircleImageView astroIv;

  @NonNull
  public final TextView astroNameTv;

  @NonNull
  public final TextInputEditText commentEt;

  @NonNull
  public final RecyclerView dakshinaRv;

  @NonNull
  public final TextView dakshinaTv;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView ratingInfoTv;

  @NonNull
  public final RatingBar ratingRb;

  /**
   * Typed only as View, so any view class may carry R.id.slideView in the layout.
   */
  @NonNull
  public final View slideView;

  @NonNull
  public final FrameLayout standardBottomSheet;

  /**
   * Typed as TextView, so the view with R.id.submit must be a TextView or subclass. Any other
   * class makes the assignment from findChildViewById throw ClassCastException.
   */
  @NonNull
  public final TextView submit;

  private ActivityBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CircleImageView astroIv, @NonNull TextView astroNameTv,
      @NonNull TextInputEditText commentEt, @NonNull RecyclerView dakshinaRv,
      @NonNull TextView dakshinaTv, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView ratingInfoTv, @NonNull RatingBar ratingRb, @NonNull View slideView,
      @NonNull FrameLayout standardBottomSheet, @NonNull TextView submit) {
    this.rootView = rootView;
    this.astroIv = astroIv;
    this.astroNameTv = astroNameTv;
    this.commentEt = commentEt;
    this.dakshinaRv = dakshinaRv;
    this.dakshinaTv = dakshinaTv;
    this.nestedScrollView = nestedScrollView;
    this.ratingInfoTv = ratingInfoTv;
    this.ratingRb = ratingRb;
    this.slideView = slideView;
    this.standardBottomSheet = standardBottomSheet;
    this.submit = submit;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root carries no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here. Attaching always goes through
    // addView below, so a caller asking to attach must pass a non-null parent.
    View root = inflater.inflate(R.layout.activity_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBottomSheetBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.astro_iv;
      // findChildViewById searches beneath rootView, not rootView itself. An id set on the root
      // element would therefore be reported as missing.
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
      TextInputEditText commentEt = ViewBindings.findChildViewById(rootView, id);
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

      // Checked in the same sequence as the rest. If both this view and rating_rb were absent,
      // only nestedScrollView would be named, because it is reached first.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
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

      id = R.id.slideView;
      View slideView = ViewBindings.findChildViewById(rootView, id);
      if (slideView == null) {
        break missingId;
      }

      id = R.id.standardBottomSheet;
      FrameLayout standardBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (standardBottomSheet == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException after all
      // eleven lookups have passed.
      return new ActivityBottomSheetBinding((CoordinatorLayout) rootView, astroIv, astroNameTv,
          commentEt, dakshinaRv, dakshinaTv, nestedScrollView, ratingInfoTv, ratingRb, slideView,
          standardBottomSheet, submit);
    }
    // The name has the full "package:type/entry" form, for example
    // "com.syrevo.app.android:id/submit", and that text ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
