/*
 * Holds the views of a ConstraintLayout-rooted screen with a nested toolbar binding, a banner
 * image, a TabLayout and a ViewPager2.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class LoveMatchBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    /**
     * A nested binding, not a View: its own views are reached through it, and it is built
     * separately before being passed in.
     */
    public final CommonToolbarBinding appbar;

    public final ImageView bannerLovematch;

    public final TabLayout lovematchTabs;

    /**
     * ViewPager2 from AndroidX, a different class from the ViewPager used in MainPagerBinding.
     */
    public final ViewPager2 lovematchVp;

    public LoveMatchBinding(ConstraintLayout rootView, CommonToolbarBinding appbar,
            ImageView bannerLovematch, TabLayout lovematchTabs, ViewPager2 lovematchVp) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.bannerLovematch = bannerLovematch;
        this.lovematchTabs = lovematchTabs;
        this.lovematchVp = lovematchVp;
    }

    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
