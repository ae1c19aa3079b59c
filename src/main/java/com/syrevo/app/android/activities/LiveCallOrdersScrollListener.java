/*
 * Drives paging of LiveCallOrdersActivity from a LinearScrollListener. The loading and last-page
 * flags are read from the activity, the scroll offset is passed through unchanged, and loadMore
 * requests the next page.
 */
package com.syrevo.app.android.activities;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrevo.app.android.utilities.LinearScrollListener;

public final class LiveCallOrdersScrollListener extends LinearScrollListener {
    final LiveCallOrdersActivity activity;

    public LiveCallOrdersScrollListener(LiveCallOrdersActivity owner, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.activity = owner;
    }

    @Override
    public final boolean isLoading() {
        return LiveCallOrdersActivity.isLoading(this.activity);
    }

    @Override
    public final boolean hasNoMore() {
        return LiveCallOrdersActivity.isLastPage(this.activity);
    }

    @Override
    public final int onScrollOffset(int offset) {
        return offset;
    }

    @Override
    public final void loadMore() {
        // Loading is set before the page counter moves and fetchNextPage runs, so isLoading
        // already reports true during the fetch; e.g. page 2 becomes 3.
        LiveCallOrdersActivity.setLoading(this.activity, true);
        LiveCallOrdersActivity.setCurrentPage(this.activity, LiveCallOrdersActivity.getCurrentPage(this.activity) + 1);
        this.activity.fetchNextPage();
    }
}
