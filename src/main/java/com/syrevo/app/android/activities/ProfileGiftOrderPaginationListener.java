/*
 * Connects ProfileGiftOrderActivity's paging state to LinearScrollListener through static
 * accessors on the activity. The loading and last-page flags are read, and loadMore sets loading,
 * advances the current page and calls loadNextPage.
 */
package com.syrevo.app.android.activities;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrevo.app.android.utilities.LinearScrollListener;

public final class ProfileGiftOrderPaginationListener extends LinearScrollListener {
    final ProfileGiftOrderActivity activity;
    public ProfileGiftOrderPaginationListener(ProfileGiftOrderActivity profileGiftOrderActivity, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.activity = profileGiftOrderActivity;
    }

    @Override
    public final boolean isLoading() {
        return ProfileGiftOrderActivity.isLoading(this.activity);
    }

    @Override
    public final int onScrollOffset(int offset) {
        return offset;
    }

    @Override
    public final boolean hasNoMore() {
        return ProfileGiftOrderActivity.isLastPage(this.activity);
    }

    @Override
    public final void loadMore() {
        // Unlike the review list, there is no minimum-size check, so each loadMore call advances
        // the page. The loading flag set first is what isLoading then reports.
        ProfileGiftOrderActivity.setLoading(this.activity, true);
        ProfileGiftOrderActivity.setCurrentPage(this.activity, ProfileGiftOrderActivity.getCurrentPage(this.activity) + 1);
        this.activity.loadNextPage();
    }
}
