/*
 * Connects a linear scroll listener to the in-progress orders fragment. When the base class asks
 * for more, it requests the next page. It also passes the scroll offset to the host activity,
 * which enables or disables pull-to-refresh accordingly. It shares the fragment's paging fields
 * with OrderListNextPageCallback.
 */
package com.syrevo.app.android.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrevo.app.android.activities.OrderHistoryActivity;
import com.syrevo.app.android.utilities.LinearScrollListener;

public final class OrderListScrollListener extends LinearScrollListener {
    final OrdersInProgressFragment fragment;

    public OrderListScrollListener(OrdersInProgressFragment ordersInProgressFragment, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.fragment = ordersInProgressFragment;
    }

    @Override
    public final boolean isLoading() {
        return OrdersInProgressFragment.getIsLastPage(this.fragment);
    }

    @Override
    public final boolean hasNoMore() {
        return OrdersInProgressFragment.getIsLoading(this.fragment);
    }

    @Override
    public final void loadMore() {
        // A last fetch below 20 means the last page was short, so nothing more is requested; for
        // example, 20 fetched allows the next page but 7 does not.
        if (OrdersInProgressFragment.getLastFetchSize(this.fragment) >= 20) {
            // The loading flag is set and the page advanced before the fetch, so the callback
            // compares the new page number against total pages.
            OrdersInProgressFragment.setIsLoading(this.fragment, true);
            OrdersInProgressFragment ordersInProgressFragment = this.fragment;
            OrdersInProgressFragment.setCurrentPage(ordersInProgressFragment, OrdersInProgressFragment.getCurrentPage(ordersInProgressFragment) + 1);
            this.fragment.fetchNextPage();
        }
    }

    @Override
    public final int onScrollOffset(int offset) {
        // The offset is stored, then read back for both the activity and the return value; the
        // cast needs an OrderHistoryActivity host.
        OrdersInProgressFragment.setTopScrollPos(this.fragment, offset);
        ((OrderHistoryActivity) OrdersInProgressFragment.getContext(this.fragment)).setRefreshEnabled(OrdersInProgressFragment.getTopScrollPos(this.fragment));
        return OrdersInProgressFragment.getTopScrollPos(this.fragment);
    }
}
