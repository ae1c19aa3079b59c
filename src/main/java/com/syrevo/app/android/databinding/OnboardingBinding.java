/*
 * Holds an onboarding pager screen: a ViewPager, its dot indicator, and next and skip text views
 * under a RelativeLayout root, built only through the constructor.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class OnboardingBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final DotsIndicator dots;
    public final TextView nextTv;
    public final TextView skipTv;
    public final ViewPager viewPager;

    public OnboardingBinding(RelativeLayout rootView, DotsIndicator dots, TextView nextTv, TextView skipTv, ViewPager viewPager) {
        this.rootView = rootView;
        this.dots = dots;
        this.nextTv = nextTv;
        this.skipTv = skipTv;
        this.viewPager = viewPager;
    }

    public RelativeLayout getRootView() {
        return this.rootView;
    }

    @Override
    public View getRoot() {
        // Delegates to getRootView, so both accessors return the same root and changing one
        // changes what the other returns.
        return getRootView();
    }
}
