/*
 * Lets a vertical list page through online puja orders by reading and updating the paging state
 * kept on OnlinePujaOrdersActivity. Unlike a size-gated loader, loadMore always requests the next
 * page once it is called. OnlinePujaOrdersCallback later clears the loading flag.
 */
package com.syrevo.app.android.activities;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrevo.app.android.utilities.LinearScrollListener;

public final class OnlinePujaOrdersScrollListener extends LinearScrollListener {
    final OnlinePujaOrdersActivity activity;

    public OnlinePujaOrdersScrollListener(OnlinePujaOrdersActivity onlinePujaOrdersActivity, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.activity = onlinePujaOrdersActivity;
    }

    @Override
    public boolean isLoading() {
        // Reports the activity's last-page flag.
        return OnlinePujaOrdersActivity.isLastPage(this.activity);
    }

    @Override
    public boolean hasNoMore() {
        // Reports the activity's loading flag.
        return OnlinePujaOrdersActivity.isLoading(this.activity);
    }

    @Override
    public void loadMore() {
        // Loading is set before the page number is bumped and the request starts.
        OnlinePujaOrdersActivity.setLoading(this.activity, true);
        OnlinePujaOrdersActivity onlinePujaOrdersActivity = this.activity;
        int nextPage = OnlinePujaOrdersActivity.getCurrentPage(onlinePujaOrdersActivity) + 1;
        OnlinePujaOrdersActivity.setCurrentPage(onlinePujaOrdersActivity, nextPage);
        this.activity.loadNextPage();
    }

    @Override
    public int onScrollOffset(int offset) {
        // The offset is returned unchanged and is not stored.
        return offset;
    }
}
