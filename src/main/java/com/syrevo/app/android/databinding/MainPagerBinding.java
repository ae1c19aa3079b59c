/*
 * Wraps a RelativeLayout root and the single ViewPager it holds, with both typed and untyped
 * access to the root.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

public final class MainPagerBinding implements ViewBinding {

    private final RelativeLayout rootView;

    /**
     * The older androidx.viewpager ViewPager, which uses different adapter classes from
     * ViewPager2.
     */
    public final ViewPager viewPagerMain;

    public MainPagerBinding(RelativeLayout rootView, ViewPager viewPagerMain) {
        this.rootView = rootView;
        this.viewPagerMain = viewPagerMain;
    }

    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
