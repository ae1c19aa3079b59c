/*
 * Inflates and holds the views of the report bottom sheet: four report RadioButtons, the rgReport
 * group, a title, a description and a reportButton text view. inflate loads
 * bottom_sheet_report_astrologer, looks each child up by id in a fixed order, and either builds
 * the binding or throws naming the first id not found. Callers then take the sheet's view from
 * getRoot.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.syrevo.app.android.R;

public final class ReportBottomSheetBinding implements ViewBinding {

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

    public ReportBottomSheetBinding(@NonNull ConstraintLayout rootView,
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

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attach set to false, the view comes back unattached, and the
        // root's layout_ attributes are not turned into LayoutParams because there is no parent to
        // build them.
        View rootView = inflater.inflate(R.layout.bottom_sheet_report_astrologer, null, false);
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup failed.
        int id;
        // Each step sets id before calling findChildViewById, and any null result breaks to the
        // throw below, so the return runs only when all eight views are found. Example: if
        // rb_report_four and rb_report_one are found but rb_report_three is not, id is left as
        // rb_report_three and the later ids are never checked.
        missingId: {
            id = R.id.rb_report_four;
            // A view with this id but a different type throws ClassCastException at the cast
            // instead of reaching the null check.
            RadioButton rbReportFour = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rbReportFour == null) {
                break missingId;
            }

            id = R.id.rb_report_one;
            RadioButton rbReportOne = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rbReportOne == null) {
                break missingId;
            }

            id = R.id.rb_report_three;
            RadioButton rbReportThree = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rbReportThree == null) {
                break missingId;
            }

            id = R.id.rb_report_two;
            RadioButton rbReportTwo = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rbReportTwo == null) {
                break missingId;
            }

            id = R.id.report_button;
            TextView reportButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (reportButton == null) {
                break missingId;
            }

            id = R.id.rg_report;
            RadioGroup rgReport = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (rgReport == null) {
                break missingId;
            }

            id = R.id.tv_report_desc;
            TextView tvReportDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvReportDesc == null) {
                break missingId;
            }

            id = R.id.tv_report_title;
            TextView tvReportTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvReportTitle == null) {
                break missingId;
            }

            // Arguments are passed in the same order as the lookups, which matches the
            // constructor. The root cast fails with ClassCastException if the layout's root is not
            // a ConstraintLayout.
            return new ReportBottomSheetBinding((ConstraintLayout) rootView, rbReportFour,
                    rbReportOne, rbReportThree, rbReportTwo, reportButton, rgReport, tvReportDesc,
                    tvReportTitle);
        }
        // getResourceName gives the full resource name. A missing rg_report yields "Missing
        // required view with ID: com.syrevo.app.android:id/rg_report".
        String missingId = rootView.getResources().getResourceName(id);
        // This line is reached only through a break, so the message names exactly one id, the
        // first one found missing in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
