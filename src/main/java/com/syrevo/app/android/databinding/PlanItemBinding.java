/*
 * Holds the views of one plan row: a RadioButton for selection and four TextViews for discount,
 * name, price and validity. The row can be built through the constructor or through bind, which
 * looks the children up by id on an already inflated root view. getRoot and getRootView return
 * that root.
 */
package com.syrevo.app.android.databinding;

import com.syrevo.app.android.R;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PlanItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Selection is tracked on this row's own RadioButton, so keeping only one plan selected is
     * left to the code that owns the rows.
     */
    @NonNull
    public final RadioButton rbPlanSelected;

    @NonNull
    public final TextView tvPlanDiscount;

    @NonNull
    public final TextView tvPlanName;

    @NonNull
    public final TextView tvPlanPrice;

    @NonNull
    public final TextView tvPlanValidity;

    public PlanItemBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton rbPlanSelected,
            @NonNull TextView tvPlanDiscount, @NonNull TextView tvPlanName,
            @NonNull TextView tvPlanPrice, @NonNull TextView tvPlanValidity) {
        this.rootView = rootView;
        this.rbPlanSelected = rbPlanSelected;
        this.tvPlanDiscount = tvPlanDiscount;
        this.tvPlanName = tvPlanName;
        this.tvPlanPrice = tvPlanPrice;
        this.tvPlanValidity = tvPlanValidity;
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

    /**
     * The root must be a ConstraintLayout, or the cast throws ClassCastException. Children are
     * looked up by id and passed in the constructor's parameter order: rb_plan_selected,
     * tv_plan_discount, tv_plan_name, tv_plan_price, tv_plan_validity. Reordering these lookups
     * would bind views to the wrong fields.
     */
    public static PlanItemBinding bind(View rootView) {
        return new PlanItemBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.rb_plan_selected), BindingViews.find(rootView, R.id.tv_plan_discount),
                BindingViews.find(rootView, R.id.tv_plan_name), BindingViews.find(rootView, R.id.tv_plan_price),
                BindingViews.find(rootView, R.id.tv_plan_validity));
    }

}
