package com.syrevo.app.android.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrevo.app.android.activities.OrderHistoryActivity;
import com.syrevo.app.android.utilities.LinearScrollListener;

/**
 * Drives paging of the completed orders list from scrolling and reports the scroll offset to the
 * host activity.
 */
public final class CompletedOrderHistoryScrollListener extends LinearScrollListener {
    final CompletedOrderHistoryFragment fragment;

    public CompletedOrderHistoryScrollListener(CompletedOrderHistoryFragment completedOrderHistoryFragment, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.fragment = completedOrderHistoryFragment;
    }

    @Override
    public final boolean isLoading() {
        return CompletedOrderHistoryFragment.getIsLastPage(this.fragment);
    }

    @Override
    public final boolean hasNoMore() {
        return CompletedOrderHistoryFragment.getIsLoading(this.fragment);
    }

    @Override
    public final void loadMore() {
        // Another page is requested only if the last fetch held 20 or more rows. A last fetch of
        // 12 stops paging.
        if (CompletedOrderHistoryFragment.getLastFetchSize(this.fragment) >= 20) {
            // The loading flag is set before the page moves on and the request goes out.
            // CompletedOrderHistoryNextPageCallback clears it on success.
            CompletedOrderHistoryFragment.setIsLoading(this.fragment, true);
            CompletedOrderHistoryFragment completedOrderHistoryFragment = this.fragment;
            CompletedOrderHistoryFragment.setCurrentPage(completedOrderHistoryFragment, CompletedOrderHistoryFragment.getCurrentPage(completedOrderHistoryFragment) + 1);
            this.fragment.fetchOrders();
        }
    }

    @Override
    public final int onScrollOffset(int offset) {
        // The host context must be an OrderHistoryActivity, or the cast throws ClassCastException.
        CompletedOrderHistoryFragment.setTopScrollPos(this.fragment, offset);
        ((OrderHistoryActivity) CompletedOrderHistoryFragment.getMContext(this.fragment)).setRefreshEnabled(CompletedOrderHistoryFragment.getTopScrollPos(this.fragment));
        return CompletedOrderHistoryFragment.getTopScrollPos(this.fragment);
    }
}
