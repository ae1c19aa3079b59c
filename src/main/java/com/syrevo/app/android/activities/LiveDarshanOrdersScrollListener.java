/*
 * Loads further pages of live darshan orders as the list scrolls, reading and writing the paging
 * fields through LiveDarshanOrdersActivity's static accessors. loadMore sets the loading flag and
 * advances the current page before calling fetchNextPage. LiveDarshanOrdersResponseCallback later
 * clears the flag and compares that page number against the total to mark the last page.
 */
package com.syrevo.app.android.activities;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrevo.app.android.utilities.LinearScrollListener;

public final class LiveDarshanOrdersScrollListener extends LinearScrollListener {
    final LiveDarshanOrdersActivity activity;

    public LiveDarshanOrdersScrollListener(LiveDarshanOrdersActivity liveDarshanOrdersActivity, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.activity = liveDarshanOrdersActivity;
    }

    @Override
    public final boolean isLoading() {
        return LiveDarshanOrdersActivity.isLastPage(this.activity);
    }

    @Override
    public final boolean hasNoMore() {
        return LiveDarshanOrdersActivity.isLoading(this.activity);
    }

    @Override
    public final void loadMore() {
        LiveDarshanOrdersActivity.setLoading(this.activity, true);
        LiveDarshanOrdersActivity liveDarshanOrdersActivity = this.activity;
        // The page number moves before the request starts; for example, page 2 becomes 3.
        LiveDarshanOrdersActivity.setCurrentPage(liveDarshanOrdersActivity, LiveDarshanOrdersActivity.getCurrentPage(liveDarshanOrdersActivity) + 1);
        this.activity.fetchNextPage();
    }

    @Override
    public final int onScrollOffset(int offset) {
        return offset;
    }
}
