package com.syrevo.app.android.activities;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrevo.app.android.utilities.LinearScrollListener;

/**
 * Pages through gift orders using the activity's loading, last-page and current-page state.
 */
public final class ProfileGiftOrderPaginationListener extends LinearScrollListener {
    final ProfileGiftOrderActivity this$0;
    public ProfileGiftOrderPaginationListener(ProfileGiftOrderActivity profileGiftOrderActivity, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.this$0 = profileGiftOrderActivity;
    }

    @Override
    public final boolean isLoading() {
        return ProfileGiftOrderActivity.isLoading(this.this$0);
    }

    @Override
    public final int onScrollOffset(int i) {
        // The scroll offset is passed through unchanged.
        return i;
    }

    @Override
    public final boolean hasNoMore() {
        return ProfileGiftOrderActivity.isLastPage(this.this$0);
    }

    @Override
    public final void loadMore() {
        // isLoading() reads this flag, so it is raised before the page number is bumped and the
        // next page requested.
        ProfileGiftOrderActivity.setLoading(this.this$0, true);
        ProfileGiftOrderActivity.setCurrentPage(this.this$0, ProfileGiftOrderActivity.getCurrentPage(this.this$0) + 1);
        this.this$0.loadNextPage();
    }
}
