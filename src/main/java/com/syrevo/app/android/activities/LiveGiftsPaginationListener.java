/*
 * Connects LinearScrollListener to the paging state of LiveGiftsOrdersActivity. It reports the
 * last-page and loading flags. On loadMore it sets loading, advances currentPage by one and starts
 * the next-page request.
 */
package com.syrevo.app.android.activities;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrevo.app.android.utilities.LinearScrollListener;

/** Loads the next page of live-gift orders as the list scrolls. */
public final class LiveGiftsPaginationListener extends LinearScrollListener {

    final LiveGiftsOrdersActivity liveGiftsActivity;

    public LiveGiftsPaginationListener(LiveGiftsOrdersActivity liveGiftsActivity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.liveGiftsActivity = liveGiftsActivity;
    }

    @Override
    public final boolean hasNoMore() {
        return LiveGiftsOrdersActivity.isLastPage(liveGiftsActivity);
    }

    @Override
    public final boolean isLoading() {
        return LiveGiftsOrdersActivity.isLoading(liveGiftsActivity);
    }

    @Override
    public final void loadMore() {
        // Loading is set before the page number moves, so scroll events during the request see
        // isLoading true and do not ask for another page. The flag is cleared again when the
        // response or failure is handled.
        LiveGiftsOrdersActivity.setLoading(liveGiftsActivity, true);
        LiveGiftsOrdersActivity.setCurrentPage(liveGiftsActivity, LiveGiftsOrdersActivity.getCurrentPage(liveGiftsActivity) + 1);
        liveGiftsActivity.loadNextPage();
    }

    @Override
    public final int onScrollOffset(int threshold) {
        return threshold;
    }
}
