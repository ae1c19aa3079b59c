/*
 * Links the shared scroll listener to MyWalletActivity's paging fields. The loading and last-page
 * flags block further loads, and each load raises the page number before asking the activity for
 * the next page.
 */
package com.syrevo.app.android.activities;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrevo.app.android.utilities.LinearScrollListener;

/**
 * Pages the wallet transactions as the user scrolls to the end; the paging state lives in the
 * activity.
 */
public final class WalletPaginationListener extends LinearScrollListener {
    final MyWalletActivity activity;

    public WalletPaginationListener(MyWalletActivity activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public boolean isLoading() {
        return MyWalletActivity.isLoading(activity);
    }

    @Override
    public boolean hasNoMore() {
        return MyWalletActivity.isLastPage(activity);
    }

    @Override
    public int onScrollOffset(int offset) {
        return offset;
    }

    @Override
    public void loadMore() {
        // The loading flag is set first so that scrolling during the request cannot start a second
        // load. The page number is raised before loadNextPage runs.
        MyWalletActivity.setLoading(activity, true);
        MyWalletActivity.setCurrentPage(activity, MyWalletActivity.getCurrentPage(activity) + 1);
        activity.loadNextPage();
    }
}
