package com.syrevo.app.android.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrevo.app.android.activities.OrderHistoryActivity;
import com.syrevo.app.android.utilities.LinearScrollListener;

/**
 * Drives paging of the missed orders list from scrolling and reports the scroll offset to the
 * host activity.
 */
public final class OrderHistoryScrollListener extends LinearScrollListener {
    final OrdersHistoryFragment fragment;

    public OrderHistoryScrollListener(OrdersHistoryFragment ordersHistoryFragment, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.fragment = ordersHistoryFragment;
    }

    @Override
    public final boolean isLoading() {
        return OrdersHistoryFragment.isLastPage(this.fragment);
    }

    @Override
    public final boolean hasNoMore() {
        return OrdersHistoryFragment.isLoading(this.fragment);
    }

    @Override
    public final void loadMore() {
        // Another page is requested only if the last fetch held 20 or more rows. A last fetch of
        // 12 stops paging.
        if (OrdersHistoryFragment.getLastFetchSize(this.fragment) >= 20) {
            // The loading flag is set before the page moves on and the request goes out.
            // OrderHistoryNextPageCallback clears it on success.
            OrdersHistoryFragment.setLoading(this.fragment, true);
            OrdersHistoryFragment ordersHistoryFragment = this.fragment;
            OrdersHistoryFragment.setCurrentPage(ordersHistoryFragment, OrdersHistoryFragment.getCurrentPage(ordersHistoryFragment) + 1);
            this.fragment.loadNextPage();
        }
    }

    @Override
    public final int onScrollOffset(int offset) {
        // The host context must be an OrderHistoryActivity, or the cast throws ClassCastException.
        OrdersHistoryFragment.setTopScrollPos(this.fragment, offset);
        ((OrderHistoryActivity) OrdersHistoryFragment.getContext(this.fragment)).setRefreshEnabled(OrdersHistoryFragment.getTopScrollPos(this.fragment));
        return OrdersHistoryFragment.getTopScrollPos(this.fragment);
    }
}
