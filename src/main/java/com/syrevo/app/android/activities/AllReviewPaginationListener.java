package com.syrevo.app.android.activities;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrevo.app.android.utilities.LinearScrollListener;

/**
 * Scroll listener that pages reviews using AllReviewActivity's loading, last-page and page-number
 * state.
 */
public final class AllReviewPaginationListener extends LinearScrollListener {
    final AllReviewActivity this$0;
    public AllReviewPaginationListener(AllReviewActivity allReviewActivity, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.this$0 = allReviewActivity;
    }

    @Override
    public final boolean isLoading() {
        return this.this$0.isLoading();
    }

    @Override
    public final int onScrollOffset(int i) {
        return i;
    }

    @Override
    public final boolean hasNoMore() {
        return this.this$0.isLastPage();
    }

    @Override
    public final void loadMore() {
        // The next page is requested only while lastFetchSize is at least 20. Below that nothing
        // happens and loading stays false.
        if (this.this$0.getLastFetchSize() >= 20) {
            this.this$0.setLoading(true);
            this.this$0.setCurrentPage(this.this$0.getCurrentPage() + 1);
            this.this$0.fetchNextPage();
        }
    }
}
