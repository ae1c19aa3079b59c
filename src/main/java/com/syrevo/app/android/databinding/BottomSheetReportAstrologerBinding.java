/*
 * Gives typed access to the views of the report-astrologer bottom sheet layout. Either inflate
 * method passes the inflated root to bind, or a caller passes an existing root to bind directly.
 * bind finds each required child by id. It then builds the instance through the private
 * constructor, or throws naming the first id it could not find, so every instance holds all eight
 * children.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

public final class BottomSheetReportAstrologerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton rbReportFour;

  @NonNull
  public final RadioButton rbReportOne;

  @NonNull
  public final RadioButton rbReportThree;

  @NonNull
  public final RadioButton rbReportTwo;

  @NonNull
  public final TextView reportButton;

  @NonNull
  public final RadioGroup rgReport;

  @NonNull
  public final TextView tvReportDesc;

  @NonNull
  public final TextView tvReportTitle;

  /**
   * Private so that bind is the only caller, which guarantees that no field starts out null.
   */
  private BottomSheetReportAstrologerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton rbReportFour, @NonNull RadioButton rbReportOne,
      @NonNull RadioButton rbReportThree, @NonNull RadioButton rbReportTwo,
      @NonNull TextView reportButton, @NonNull RadioGroup rgReport,
      @NonNull TextView tvReportDesc, @NonNull TextView tvReportTitle) {
    this.rootView = rootView;
    this.rbReportFour = rbReportFour;
    this.rbReportOne = rbReportOne;
    this.rbReportThree = rbReportThree;
    this.rbReportTwo = rbReportTwo;
    this.reportButton = reportButton;
    this.rgReport = rgReport;
    this.tvReportDesc = tvReportDesc;
    this.tvReportTitle = tvReportTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetReportAstrologerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetReportAstrologerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so inflate returns the layout's own root and not parent, which
    // bind needs. parent still supplies layout params when it is given.
    View root = inflater.inflate(R.layout.bottom_sheet_report_astrologer, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetReportAstrologerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Any break out of this labeled block skips the return and falls to the throw below, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.rb_report_four;
      // Lookups run in the order written, so only the first missing view is named; if
      // rb_report_one and rg_report were both absent, rb_report_one would be reported.
      RadioButton rbReportFour = ViewBindings.findChildViewById(rootView, id);
      if (rbReportFour == null) {
        break missingId;
      }

      id = R.id.rb_report_one;
      RadioButton rbReportOne = ViewBindings.findChildViewById(rootView, id);
      if (rbReportOne == null) {
        break missingId;
      }

      id = R.id.rb_report_three;
      RadioButton rbReportThree = ViewBindings.findChildViewById(rootView, id);
      if (rbReportThree == null) {
        break missingId;
      }

      id = R.id.rb_report_two;
      RadioButton rbReportTwo = ViewBindings.findChildViewById(rootView, id);
      if (rbReportTwo == null) {
        break missingId;
      }

      id = R.id.report_button;
      TextView reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.rg_report;
      RadioGroup rgReport = ViewBindings.findChildViewById(rootView, id);
      if (rgReport == null) {
        break missingId;
      }

      id = R.id.tv_report_desc;
      TextView tvReportDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvReportDesc == null) {
        break missingId;
      }

      id = R.id.tv_report_title;
      TextView tvReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails here with a
      // ClassCastException.
      return new BottomSheetReportAstrologerBinding((ConstraintLayout) rootView, rbReportFour,
          rbReportOne, rbReportThree, rbReportTwo, reportButton, rgReport, tvReportDesc,
          tvReportTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
