/*
 * Holds a RecyclerView and a LottieAnimationView under a ConstraintLayout root. bind builds it
 * from an inflated root, or a caller can pass the three views to the constructor directly.
 */
package com.syrevo.app.android.databinding;

import android.view.View;

import com.syrevo.app.android.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public final class TestimonyBinding implements androidx.viewbinding.ViewBinding {

    private final ConstraintLayout rootView;

    public final RecyclerView testimonyRv;

    public final LottieAnimationView testimonyTitleLav;

    public TestimonyBinding(ConstraintLayout rootView, RecyclerView testimonyRv,
            LottieAnimationView testimonyTitleLav) {
        this.rootView = rootView;
        this.testimonyRv = testimonyRv;
        this.testimonyTitleLav = testimonyTitleLav;
    }

    public final ConstraintLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /** Looks up the views of its layout; a missing one throws, naming it. */
    public static TestimonyBinding bind(View rootView) {
        // The cast throws ClassCastException if the root is not a ConstraintLayout, and it runs
        // before either lookup because Java evaluates arguments left to right. BindingViews.find
        // is then called once per ID, testimony_rv first.
        return new TestimonyBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.testimony_rv),
                BindingViews.find(rootView, R.id.testimony_title_lav));
    }
}
