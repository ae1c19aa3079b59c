/*
 * Connects a linear scroll listener to the order history fragment. When the base class asks for
 * more, it requests the next page. It also forwards the scroll offset to the host activity, which
 * enables or disables pull-to-refresh by position. It shares the fragment's paging fields with
 * ChatOrderListPageCallback.
 */
package com.syrevo.app.android.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrevo.app.android.activities.OrderHistoryActivity;
import com.syrevo.app.android.utilities.LinearScrollListener;

public final class ChatOrderListScrollListener extends LinearScrollListener {

    public final OrderHistoryFragment fragment;

    public ChatOrderListScrollListener(OrderHistoryFragment orderHistoryFragment, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.fragment = orderHistoryFragment;
    }

    @Override
    public final boolean isLoading() {
        return OrderHistoryFragment.isLastPage(this.fragment);
    }

    @Override
    public final boolean hasNoMore() {
        return OrderHistoryFragment.isLoading(this.fragment);
    }

    @Override
    public final void loadMore() {
        // A last fetch under 20 means the previous page was short, so no further page is
        // requested; for example, 20 fetched allows the next page but 13 does not.
        if (OrderHistoryFragment.getLastFetchSize(this.fragment) >= 20) {
            // The loading flag is set and the page advanced before the fetch, so the callback sees
            // the new page number and can step it back on an unsuccessful body.
            OrderHistoryFragment.setLoading(this.fragment, true);
            OrderHistoryFragment orderHistoryFragment = this.fragment;
            OrderHistoryFragment.setCurrentPage(orderHistoryFragment, OrderHistoryFragment.getCurrentPage(orderHistoryFragment) + 1);
            this.fragment.fetchNextPage();
        }
    }

    @Override
    public final int onScrollOffset(int offset) {
        // The offset is stored first and then read back, so the activity and the caller both get
        // the stored value; the cast needs the host to be an OrderHistoryActivity.
        OrderHistoryFragment.setTopScrollPos(this.fragment, offset);
        ((OrderHistoryActivity) OrderHistoryFragment.getHostContext(this.fragment)).setRefreshEnabled(OrderHistoryFragment.getTopScrollPos(this.fragment));
        return OrderHistoryFragment.getTopScrollPos(this.fragment);
    }
}
