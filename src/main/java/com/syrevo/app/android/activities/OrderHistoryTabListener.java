package com.syrevo.app.android.activities;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * One object is registered for two roles. onRefresh() refreshes the orders, and onConfigureTab()
 * configures the tab passed in for its position.
 */
public final class OrderHistoryTabListener implements TabLayoutMediator.TabConfigurationStrategy, SwipeRefreshLayout.OnRefreshListener {
    public final OrderHistoryActivity activity;

    public OrderHistoryTabListener(OrderHistoryActivity orderHistoryActivity) {
        this.activity = orderHistoryActivity;
    }

    @Override
    public void onRefresh() {
        OrderHistoryActivity.refreshCurrentTab(this.activity);
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        OrderHistoryActivity.configureTab(this.activity, tab, position);
    }
}
