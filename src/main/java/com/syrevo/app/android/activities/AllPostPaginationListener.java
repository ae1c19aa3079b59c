package com.syrevo.app.android.activities;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrevo.app.android.utilities.LinearScrollListener;

/** Loads the next page of posts as the list scrolls. */
public final class AllPostPaginationListener extends LinearScrollListener {

    final AllPostActivity allPostActivity;

    public AllPostPaginationListener(AllPostActivity allPostActivity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.allPostActivity = allPostActivity;
    }

    @Override
    public final boolean isLastPage() {
        return AllPostActivity.isLastPage(allPostActivity);
    }

    @Override
    public final boolean isLoading() {
        return AllPostActivity.isLoading(allPostActivity);
    }

    @Override
    public final void loadMore() {
        // Another page is requested only when the previous fetch returned at least 20 items. A
        // fetch of 12, for example, stops loading even if isLastPage is still false.
        if (AllPostActivity.getLastFetchSize(allPostActivity) >= 20) {
            AllPostActivity.setLoading(allPostActivity, true);
            AllPostActivity.setCurrentPage(allPostActivity, AllPostActivity.getCurrentPage(allPostActivity) + 1);
            allPostActivity.loadNextPage();
        }
    }

    @Override
    public final int onScrollOffset(int threshold) {
        // The threshold passed in is used unchanged.
        return threshold;
    }
}
