package com.syrevo.app.android.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrevo.app.android.activities.OrderHistoryActivity;
import com.syrevo.app.android.utilities.LinearScrollListener;

/**
 * Drives paging of the completed orders list from scrolling and reports the scroll offset to the
 * host activity.
 */
public final class OrderHistoryScrollListener2 extends LinearScrollListener {
    final OrderHistoryFragment2 fragment;

    public OrderHistoryScrollListener2(OrderHistoryFragment2 orderHistoryFragment2, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.fragment = orderHistoryFragment2;
    }

    @Override // com.syrevo.app.android.utilities.LinearScrollListener
    public final boolean isLoading() {
        return OrderHistoryFragment2.getIsLastPage(this.fragment);
    }

    @Override // com.syrevo.app.android.utilities.LinearScrollListener
    public final boolean hasNoMore() {
        return OrderHistoryFragment2.getIsLoading(this.fragment);
    }

    @Override // com.syrevo.app.android.utilities.LinearScrollListener
    public final void loadMore() {
        // Another page is requested only if the last fetch held 20 or more rows. A last fetch of
        // 12 stops paging.
        if (OrderHistoryFragment2.getLastFetchSize(this.fragment) >= 20) {
            // The loading flag is set before the page moves on and the request goes out.
            // OrderHistoryNextPageCallback2 clears it on success.
            OrderHistoryFragment2.setIsLoading(this.fragment, true);
            OrderHistoryFragment2 orderHistoryFragment2 = this.fragment;
            OrderHistoryFragment2.setCurrentPage(orderHistoryFragment2, OrderHistoryFragment2.getCurrentPage(orderHistoryFragment2) + 1);
            this.fragment.fetchOrders();
        }
    }

    @Override // com.syrevo.app.android.utilities.LinearScrollListener
    public final int onScrollOffset(int i) {
        // The host context must be an OrderHistoryActivity, or the cast throws ClassCastException.
        OrderHistoryFragment2.setTopScrollPos(this.fragment, i);
        ((OrderHistoryActivity) OrderHistoryFragment2.getMContext(this.fragment)).setRefreshEnabled(OrderHistoryFragment2.getTopScrollPos(this.fragment));
        return OrderHistoryFragment2.getTopScrollPos(this.fragment);
    }
}
