/*
 * Wraps the sorting-options bottom sheet layout so callers get its card, four sort radio buttons,
 * radio group and two text views as typed fields. inflate builds the view tree from the layout and
 * hands the root to bind. bind resolves each child by id before any object exists, so a half-bound
 * instance cannot be created. A missing child stops binding with an exception that names its
 * resource.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

public final class BottomSheetSortingByOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Card container inside the sheet, found by id like the other children; the root itself is a
   * ConstraintLayout.
   */
  @NonNull
  public final CardView cvSort;

  @NonNull
  public final RadioButton rbHighToLowPrice;

  @NonNull
  public final RadioButton rbHighToLowRating;

  @NonNull
  public final RadioButton rbLowToHighPrice;

  @NonNull
  public final RadioButton rbLowToHighRating;

  @NonNull
  public final RadioGroup rgSort;

  @NonNull
  public final TextView titleSort;

  @NonNull
  public final TextView tvApplySort;

  private BottomSheetSortingByOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvSort, @NonNull RadioButton rbHighToLowPrice,
      @NonNull RadioButton rbHighToLowRating, @NonNull RadioButton rbLowToHighPrice,
      @NonNull RadioButton rbLowToHighRating, @NonNull RadioGroup rgSort,
      @NonNull TextView titleSort, @NonNull TextView tvApplySort) {
    this.rootView = rootView;
    this.cvSort = cvSort;
    this.rbHighToLowPrice = rbHighToLowPrice;
    this.rbHighToLowRating = rbHighToLowRating;
    this.rbLowToHighPrice = rbLowToHighPrice;
    this.rbLowToHighRating = rbLowToHighRating;
    this.rgSort = rgSort;
    this.titleSort = titleSort;
    this.tvApplySort = tvApplySort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSortingByOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller decides where the returned
    // root is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSortingByOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the inflated root rather than parent;
    // adding the root to parent is done separately below.
    View root = inflater.inflate(R.layout.bottom_sheet_sorting_by_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSortingByOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The label marks the failure path: each null check breaks here and skips the return, leaving
    // id set to the view that was not found.
    missingId: {
      // Views are looked up in the order written here. For example, if cv_sort is present and
      // rb_high_to_low_price is absent, the loop stops at the second lookup and reports that id.
      id = R.id.cv_sort;
      CardView cvSort = ViewBindings.findChildViewById(rootView, id);
      if (cvSort == null) {
        break missingId;
      }

      id = R.id.rb_high_to_low_price;
      RadioButton rbHighToLowPrice = ViewBindings.findChildViewById(rootView, id);
      if (rbHighToLowPrice == null) {
        break missingId;
      }

      id = R.id.rb_high_to_low_rating;
      RadioButton rbHighToLowRating = ViewBindings.findChildViewById(rootView, id);
      if (rbHighToLowRating == null) {
        break missingId;
      }

      id = R.id.rb_low_to_high_price;
      RadioButton rbLowToHighPrice = ViewBindings.findChildViewById(rootView, id);
      if (rbLowToHighPrice == null) {
        break missingId;
      }

      id = R.id.rb_low_to_high_rating;
      RadioButton rbLowToHighRating = ViewBindings.findChildViewById(rootView, id);
      if (rbLowToHighRating == null) {
        break missingId;
      }

      id = R.id.rg_sort;
      RadioGroup rgSort = ViewBindings.findChildViewById(rootView, id);
      if (rgSort == null) {
        break missingId;
      }

      id = R.id.title_sort;
      TextView titleSort = ViewBindings.findChildViewById(rootView, id);
      if (titleSort == null) {
        break missingId;
      }

      id = R.id.tv_apply_sort;
      TextView tvApplySort = ViewBindings.findChildViewById(rootView, id);
      if (tvApplySort == null) {
        break missingId;
      }

      // This point is reached only after all eight lookups returned non-null. The cast requires
      // the layout root to be a ConstraintLayout.
      return new BottomSheetSortingByOptionsBinding((ConstraintLayout) rootView, cvSort,
          rbHighToLowPrice, rbHighToLowRating, rbLowToHighPrice, rbLowToHighRating, rgSort,
          titleSort, tvApplySort);
    }
    // Resolves the failing numeric id back to its resource name, in package:type/entry form, so
    // the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
