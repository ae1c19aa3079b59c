/*
 * Collects the order history screen's toolbar, swipe-to-refresh wrapper, tabs and ViewPager2 under
 * a LinearLayout root. The constructor stores them, and the getters return the root.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.syrevo.app.android.utilities.CustomSwipeToRefresh;

public final class OrderHistoryBinding implements ViewBinding {
    /**
     * appbar holds a nested CommonToolbarBinding, not a view, so the toolbar's views are reached
     * through that binding's fields.
     */
    public final CommonToolbarBinding appbar;
    private final LinearLayout rootView;
    public final CustomSwipeToRefresh swipeOrderHistory;
    public final TabLayout tabOrderHistory;
    public final ViewPager2 vpOrderHistory;

    /**
     * After the root, parameters follow the field names alphabetically: appbar, swipeOrderHistory,
     * tabOrderHistory, vpOrderHistory.
     */
    public OrderHistoryBinding(LinearLayout linearLayout, CommonToolbarBinding commonToolbarBinding, CustomSwipeToRefresh customSwipeToRefresh, TabLayout tabLayout, ViewPager2 viewPager2) {
        this.rootView = linearLayout;
        this.appbar = commonToolbarBinding;
        this.swipeOrderHistory = customSwipeToRefresh;
        this.tabOrderHistory = tabLayout;
        this.vpOrderHistory = viewPager2;
    }

    public final LinearLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
