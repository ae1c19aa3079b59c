/*
 * Drives paging of the post list. LinearScrollListener asks hasNoMore and isLoading and calls
 * loadMore to fetch the next page. All paging state lives in AllPostActivity, which this listener
 * only reads and updates.
 */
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
    public final boolean hasNoMore() {
        return allPostActivity.getMIsLastPage();
    }

    @Override
    public final boolean isLoading() {
        return allPostActivity.getMIsLoading();
    }

    @Override
    public final void loadMore() {
        // A further page is requested only when the last fetch brought at least 20 items. After a
        // short page, for example 12 items, loadMore does nothing and the loading flag stays as it
        // was.
        if (allPostActivity.getLastFetchSize() >= 20) {
            allPostActivity.setMIsLoading(true);
            allPostActivity.setCurrentPage(allPostActivity.getCurrentPage() + 1);
            allPostActivity.loadNextPage();
        }
    }

    @Override
    public final int onScrollOffset(int threshold) {
        return threshold;
    }
}
