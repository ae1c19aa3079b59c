package com.syrevo.app.android.activities;

import androidx.recyclerview.widget.GridLayoutManager;

import com.syrevo.app.android.utilities.GridScrollListener;

public final class FreeAstrologerScrollListener extends GridScrollListener {
    final FreeAstrologerActivity this$0;

    public FreeAstrologerScrollListener(FreeAstrologerActivity freeAstrologerActivity, GridLayoutManager gridLayoutManager) {
        super(gridLayoutManager);
        this.this$0 = freeAstrologerActivity;
    }

    /**
     * Returns the last-page flag, while hasNoMore below returns the loading flag.
     */
    @Override
    public boolean isLoading() {
        return this.this$0.getMIsLastPage();
    }

    @Override
    public boolean hasNoMore() {
        return this.this$0.getMIsLoading();
    }

    @Override
    public void loadMore() {
        // A page shorter than 20 items is treated as the last, so no further request is made. For
        // example, a fetch of 12 stops paging.
        if (this.this$0.getLastFetchSize() >= 20) {
            this.this$0.setMIsLoading(true);
            FreeAstrologerActivity freeAstrologerActivity = this.this$0;
            int nextPage = freeAstrologerActivity.getCurrentPage() + 1;
            freeAstrologerActivity.setCurrentPage(nextPage);
            this.this$0.loadNextPage();
        }
    }

    @Override
    public int onScrollOffset(int i) {
        // The offset is stored on the activity and read back, so the returned value is whatever
        // the activity holds.
        this.this$0.setTopScrollPos(i);
        return this.this$0.getTopScrollPos();
    }
}
