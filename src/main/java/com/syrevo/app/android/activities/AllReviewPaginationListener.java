/*
 * Connects AllReviewActivity's paging state to the LinearScrollListener callbacks. The loading and
 * last-page flags are read from the activity, and loadMore sets loading, advances the current page
 * and asks the activity for the next page.
 */
package com.syrevo.app.android.activities;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrevo.app.android.utilities.LinearScrollListener;

public final class AllReviewPaginationListener extends LinearScrollListener {
    final AllReviewActivity activity;
    public AllReviewPaginationListener(AllReviewActivity allReviewActivity, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.activity = allReviewActivity;
    }

    @Override
    public final boolean isLoading() {
        return this.activity.isLoading();
    }

    @Override
    public final int onScrollOffset(int offset) {
        return offset;
    }

    @Override
    public final boolean hasNoMore() {
        return this.activity.isLastPage();
    }

    @Override
    public final void loadMore() {
        // More is requested only when the last fetch size is at least 20; below that, nothing
        // changes and the page stays as it was.
        if (this.activity.getLastFetchSize() >= 20) {
            this.activity.setLoading(true);
            this.activity.setCurrentPage(this.activity.getCurrentPage() + 1);
            this.activity.fetchNextPage();
        }
    }
}
