package com.syrevo.app.android.activities;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrevo.app.android.utilities.LinearScrollListener;

public final class OnlinePujaOrdersScrollListener extends LinearScrollListener {
    final OnlinePujaOrdersActivity this$0;

    public OnlinePujaOrdersScrollListener(OnlinePujaOrdersActivity onlinePujaOrdersActivity, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.this$0 = onlinePujaOrdersActivity;
    }

    /**
     * Returns the activity's last-page flag, while hasNoMore below returns its loading flag.
     */
    @Override
    public boolean isLoading() {
        return OnlinePujaOrdersActivity.isLastPage(this.this$0);
    }

    @Override
    public boolean hasNoMore() {
        return OnlinePujaOrdersActivity.isLoading(this.this$0);
    }

    @Override
    public void loadMore() {
        // Loading is set before the page advances and the request starts, so the response callback
        // is the one to clear it.
        OnlinePujaOrdersActivity.setLoading(this.this$0, true);
        OnlinePujaOrdersActivity onlinePujaOrdersActivity = this.this$0;
        int nextPage = OnlinePujaOrdersActivity.getCurrentPage(onlinePujaOrdersActivity) + 1;
        OnlinePujaOrdersActivity.setCurrentPage(onlinePujaOrdersActivity, nextPage);
        this.this$0.loadNextPage();
    }

    /**
     * The scroll offset passes through unchanged.
     */
    @Override
    public int onScrollOffset(int i) {
        return i;
    }
}
