/*
 * Connects LinearScrollListener to the paging state of PremiumKundliOrdersActivity. It reports the
 * last-page and loading flags. On loadMore it sets loading, advances currentPage by one and starts
 * the next-page request.
 */
package com.syrevo.app.android.activities;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrevo.app.android.utilities.LinearScrollListener;

/** Loads the next page of premium kundli orders as the list scrolls. */
public final class PremiumKundliPaginationListener extends LinearScrollListener {

    final PremiumKundliOrdersActivity premiumActivity;

    public PremiumKundliPaginationListener(PremiumKundliOrdersActivity premiumActivity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.premiumActivity = premiumActivity;
    }

    @Override
    public final boolean hasNoMore() {
        return PremiumKundliOrdersActivity.isLastPage(premiumActivity);
    }

    @Override
    public final boolean isLoading() {
        return PremiumKundliOrdersActivity.isLoading(premiumActivity);
    }

    @Override
    public final void loadMore() {
        // Loading is set before the page number moves, so further scroll events see isLoading true
        // until the reply or failure clears it. Without this, one request could be issued per
        // scroll event.
        PremiumKundliOrdersActivity.setLoading(premiumActivity, true);
        PremiumKundliOrdersActivity.setCurrentPage(premiumActivity, PremiumKundliOrdersActivity.getCurrentPage(premiumActivity) + 1);
        premiumActivity.loadNextPage();
    }

    @Override
    public final int onScrollOffset(int threshold) {
        return threshold;
    }
}
