/*
 * Keeps the main screen's bottom navigation bar and floating button in step with the view pager.
 * When a page is selected, onPageSelected unchecks the item the activity holds in prevMenuItem,
 * checks the menu item at the same index and stores it as the new prevMenuItem, so pager positions
 * and menu indexes must line up. It then tints the fab with colorPrimary on page 2 and grey on the
 * others, hides llFreeChat, and finally passes the position to the activity's onTabSelected. The
 * scroll callbacks are left empty.
 */
package com.syrevo.app.android.activities;

import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import androidx.core.content.ContextCompat;

import com.google.android.material.navigation.NavigationBarView;
import com.library.extensions.VisibilityKt;
import com.syrevo.app.android.R;
import com.syrevo.app.android.databinding.NavigationDrawerBinding;

public final class MainActivityPageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * The activity whose prevMenuItem, bottomNavigationView and binding this listener reads and
     * updates; prevMenuItem must already be set before the first page change, since it is
     * dereferenced without a check.
     */
    final MainActivity activity;

    public MainActivityPageChangeListener(MainActivity mainActivity) {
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
        MenuItem menuItem = this.activity.prevMenuItem;
        menuItem.setChecked(false);
        NavigationBarView navigationBarView = this.activity.bottomNavigationView;
        // The bottom-bar menu needs an item for every page position.
        MenuItem item = navigationBarView.getMenu().getItem(position);
        item.setChecked(true);
        MainActivity mainActivity = this.activity;
        NavigationBarView navigationBarView2 = mainActivity.bottomNavigationView;
        mainActivity.setPrevMenuItem(navigationBarView2.getMenu().getItem(position));
        // Both branches hide llFreeChat; they differ only in the fab tint and in the order of the
        // two steps.
        if (position == 2) {
            NavigationDrawerBinding navigationDrawerBinding = MainActivity.getBinding(this.activity);
            navigationDrawerBinding.mainActivityLayout.mainActivityVpLayout.fab.setColorFilter(ContextCompat.getColor(this.activity, R.color.colorPrimary));
            NavigationDrawerBinding navigationDrawerBinding2 = MainActivity.getBinding(this.activity);
            VisibilityKt.gone(navigationDrawerBinding2.mainActivityLayout.mainActivityVpLayout.llFreeChat);
        } else {
            NavigationDrawerBinding navigationDrawerBinding3 = MainActivity.getBinding(this.activity);
            VisibilityKt.gone(navigationDrawerBinding3.mainActivityLayout.mainActivityVpLayout.llFreeChat);
            NavigationDrawerBinding navigationDrawerBinding4 = MainActivity.getBinding(this.activity);
            navigationDrawerBinding4.mainActivityLayout.mainActivityVpLayout.fab.setColorFilter(ContextCompat.getColor(this.activity, R.color.grey));
        }
        // Runs last, so by the time the activity handles the tab, the bar and fab already show the
        // new page.
        this.activity.onTabSelected(position);
    }
}
