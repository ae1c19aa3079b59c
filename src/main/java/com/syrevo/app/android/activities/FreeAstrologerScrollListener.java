/*
 * Lets a grid list page through the free-astrologer results by reading and updating the paging
 * state kept on FreeAstrologerActivity. The base scroll listener queries the two flag methods and
 * calls loadMore. loadMore asks the activity for the next page only when the last fetch returned
 * at least 20 items. For example, a fetch of 20 advances the page, while a fetch of 15 does
 * nothing.
 */
package com.syrevo.app.android.activities;

import androidx.recyclerview.widget.GridLayoutManager;

import com.syrevo.app.android.utilities.GridScrollListener;

public final class FreeAstrologerScrollListener extends GridScrollListener {
    final FreeAstrologerActivity activity;

    public FreeAstrologerScrollListener(FreeAstrologerActivity freeAstrologerActivity, GridLayoutManager gridLayoutManager) {
        super(gridLayoutManager);
        this.activity = freeAstrologerActivity;
    }

    @Override
    public boolean isLoading() {
        // Reports the activity's last-page flag, not its loading flag.
        return this.activity.getMIsLastPage();
    }

    @Override
    public boolean hasNoMore() {
        // Reports the activity's loading flag.
        return this.activity.getMIsLoading();
    }

    @Override
    public void loadMore() {
        // A short last fetch means the list has run out, so no request is made.
        if (this.activity.getLastFetchSize() >= 20) {
            // The loading flag is set before the page number is bumped and the request starts, so
            // the flag is already up while the request is in flight.
            this.activity.setMIsLoading(true);
            FreeAstrologerActivity freeAstrologerActivity = this.activity;
            int nextPage = freeAstrologerActivity.getCurrentPage() + 1;
            freeAstrologerActivity.setCurrentPage(nextPage);
            this.activity.loadNextPage();
        }
    }

    @Override
    public int onScrollOffset(int offset) {
        // Stores the offset on the activity and returns the stored value.
        this.activity.setTopScrollPos(offset);
        return this.activity.getTopScrollPos();
    }
}
