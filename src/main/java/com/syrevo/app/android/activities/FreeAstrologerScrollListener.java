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
        return FreeAstrologerActivity.getMIsLastPage(this.this$0);
    }

    @Override
    public boolean hasNoMore() {
        return FreeAstrologerActivity.getMIsLoading(this.this$0);
    }

    @Override
    public void loadMore() {
        // A page shorter than 20 items is treated as the last, so no further request is made. For
        // example, a fetch of 12 stops paging.
        if (FreeAstrologerActivity.getLastFetchSize(this.this$0) >= 20) {
            FreeAstrologerActivity.setMIsLoading(this.this$0, true);
            FreeAstrologerActivity freeAstrologerActivity = this.this$0;
            int nextPage = FreeAstrologerActivity.getCurrentPage(freeAstrologerActivity) + 1;
            FreeAstrologerActivity.setCurrentPage(freeAstrologerActivity, nextPage);
            this.this$0.loadNextPage();
        }
    }

    @Override
    public int onScrollOffset(int i) {
        // The offset is stored on the activity and read back, so the returned value is whatever
        // the activity holds.
        FreeAstrologerActivity.setTopScrollPos(this.this$0, i);
        return FreeAstrologerActivity.getTopScrollPos(this.this$0);
    }
}
