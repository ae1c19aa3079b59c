package com.syrevo.app.android.activities;

/**
 * One object is registered for two roles. b() refreshes the orders, and h() configures the tab
 * passed in for position i.
 */
public final class OrderHistoryTabListener implements com.google.android.material.tabs.p, androidx.swiperefreshlayout.widget.o {
    public final OrderHistoryActivity activity;

    public OrderHistoryTabListener(OrderHistoryActivity orderHistoryActivity) {
        this.activity = orderHistoryActivity;
    }

    @Override
    public void b() {
        OrderHistoryActivity.refreshOrders(this.activity);
    }

    @Override
    public void h(com.google.android.material.tabs.k tab, int i) {
        OrderHistoryActivity.configureTab(this.activity, tab, i);
    }
}
