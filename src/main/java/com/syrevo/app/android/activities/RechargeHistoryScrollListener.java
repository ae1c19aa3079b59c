/*
 * Connects the recharge history screen's paging state to a generic linear scroll listener and
 * fetches the next page when the base class calls loadMore. The activity owns the loading flag,
 * the page counter and the last fetch size, and this listener reads and updates them through
 * static accessors.
 */
package com.syrevo.app.android.activities;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrevo.app.android.utilities.LinearScrollListener;

public final class RechargeHistoryScrollListener extends LinearScrollListener {
    final RechargeHistoryActivity activity;

    public RechargeHistoryScrollListener(
            RechargeHistoryActivity activity, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.activity = activity;
    }

    @Override
    public final boolean isLoading() {
        return RechargeHistoryActivity.isLastPage(this.activity);
    }

    @Override
    public final boolean hasNoMore() {
        return RechargeHistoryActivity.isLoading(this.activity);
    }

    @Override
    public final int onScrollOffset(int offset) {
        return offset;
    }

    @Override
    public final void loadMore() {
        RechargeHistoryActivity rechargeHistoryActivity = this.activity;
        // only a full page of 20 means more entries may follow
        if (RechargeHistoryActivity.getLastFetchSize(rechargeHistoryActivity) >= 20) {
            // The loading flag is set before the page advances and the fetch starts, so the shared
            // state shows a request in flight. For example, a last fetch of 20 on page 2 moves to
            // page 3, while a fetch of 12 stops paging.
            RechargeHistoryActivity.setLoading(this.activity, true);
            RechargeHistoryActivity rechargeHistoryActivity2 = this.activity;
            RechargeHistoryActivity.setCurrentPage(rechargeHistoryActivity2, RechargeHistoryActivity.getCurrentPage(rechargeHistoryActivity2) + 1);
            this.activity.loadNextPage();
        }
    }
}
