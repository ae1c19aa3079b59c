package com.syrevo.app.android.activities;

import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationBarView;
import com.library.extensions.VisibilityKt;
import com.syrevo.app.android.databinding.NavigationDrawerBinding;

/**
 * Page-change listener for the main pager that never lets page 2 stay selected. Arriving on page 2
 * moves on to the page on the far side of the tab the user came from.
 */
public final class MainActivityRedirectPageListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    public MainActivityRedirectPageListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int offsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Page 2 is skipped: landing on it moves on to the page on the other side
        if (position == 2 && MainActivity.getSelectedTab(this.activity) == 1) {
            NavigationDrawerBinding navigationDrawerBinding = MainActivity.getBinding(this.activity);
            navigationDrawerBinding.mainActivityLayout.mainActivityVpLayout.viewpager.setCurrentItem(3);
            MainActivity.updateSelectedTab(this.activity, 3);
            return;
        }
        // Coming from tab 3, page 2 sends the user back to page 1. Together with the branch above,
        // a swipe through page 2 in either direction skips it.
        if (position == 2 && MainActivity.getSelectedTab(this.activity) == 3) {
            NavigationDrawerBinding navigationDrawerBinding2 = MainActivity.getBinding(this.activity);
            navigationDrawerBinding2.mainActivityLayout.mainActivityVpLayout.viewpager.setCurrentItem(1);
            MainActivity.updateSelectedTab(this.activity, 1);
            return;
        }
        // For any other page, the previously checked bottom-bar item is unchecked and the item at
        // position is checked and remembered, so only one item stays checked. A menu item must
        // exist for every page index.
        MenuItem menuItem = this.activity.prevMenuItem;
        menuItem.setChecked(false);
        NavigationBarView navigationBarView = this.activity.bottomNavigationView;
        MenuItem item = navigationBarView.getMenu().getItem(position);
        item.setChecked(true);
        MainActivity mainActivity = this.activity;
        NavigationBarView navigationBarView2 = mainActivity.bottomNavigationView;
        mainActivity.setPrevMenuItem(navigationBarView2.getMenu().getItem(position));
        NavigationDrawerBinding navigationDrawerBinding3 = MainActivity.getBinding(this.activity);
        VisibilityKt.gone(navigationDrawerBinding3.mainActivityLayout.mainActivityVpLayout.llFreeChat);
        this.activity.onTabSelected(position);
        // Recorded last, so that the page-2 branches above still see the tab the user came from.
        MainActivity.updateSelectedTab(this.activity, position);
    }
}
