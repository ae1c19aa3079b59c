/*
 * Holds references to the views of a chart layout: the root ConstraintLayout, the clChart,
 * clFemale and clMale containers, the lavNoData animation with its tvNoData text, and a male and a
 * female pair of title text and image. The constructor stores its ten arguments in final fields,
 * and getRoot and getRootView return the same root.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class ChartBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clChart;

    @NonNull
    public final ConstraintLayout clFemale;

    @NonNull
    public final ConstraintLayout clMale;

    @NonNull
    public final LottieAnimationView lavNoData;

    @NonNull
    public final TextView tvFemaleChart;

    @NonNull
    public final TextView tvMaleChart;

    @NonNull
    public final TextView tvNoData;

    /**
     * wvFemale and wvMale are declared as ImageView, so they take images through the ImageView
     * setters.
     */
    @NonNull
    public final ImageView wvFemale;

    @NonNull
    public final ImageView wvMale;

    /**
     * Nine arguments follow the root, most of them typed alike in male and female pairs. Passing
     * tvMaleChart where tvFemaleChart belongs compiles and binds the wrong side.
     */
    public ChartBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clChart,
            @NonNull ConstraintLayout clFemale, @NonNull ConstraintLayout clMale,
            @NonNull LottieAnimationView lavNoData, @NonNull TextView tvFemaleChart,
            @NonNull TextView tvMaleChart, @NonNull TextView tvNoData, @NonNull ImageView wvFemale,
            @NonNull ImageView wvMale) {
        this.rootView = rootView;
        this.clChart = clChart;
        this.clFemale = clFemale;
        this.clMale = clMale;
        this.lavNoData = lavNoData;
        this.tvFemaleChart = tvFemaleChart;
        this.tvMaleChart = tvMaleChart;
        this.tvNoData = tvNoData;
        this.wvFemale = wvFemale;
        this.wvMale = wvMale;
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

}
