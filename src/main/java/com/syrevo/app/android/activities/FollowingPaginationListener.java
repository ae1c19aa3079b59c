/*
 * Connects the following list's scroll events to FollowingActivity, which holds the page number,
 * loading flag and last-page state that this listener reads and advances.
 */
package com.syrevo.app.android.activities;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrevo.app.android.utilities.LinearScrollListener;

public final class FollowingPaginationListener extends LinearScrollListener {
    public FollowingPaginationListener(FollowingActivity activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.followingActivity = activity;
    }

    final FollowingActivity followingActivity;

    @Override
    public boolean hasNoMore() {
        return followingActivity.isLastPage();
    }

    @Override
    public boolean isLoading() {
        return followingActivity.isLoading();
    }

    @Override
    public void loadMore() {
        // A request goes out only when the last fetch returned 20 or more items; a fetch of 13
        // means a short page, so nothing happens. The flag and page are set before loadNextPage
        // runs.
        if (this.followingActivity.getLastFetchSize() >= 20) {
            followingActivity.setLoading(true);
            followingActivity.setCurrentPage(followingActivity.getCurrentPage() + 1);
            followingActivity.loadNextPage();
        }
    }

    @Override
    public int onScrollOffset(int scrollOffset) {
        return scrollOffset;
    }
}
