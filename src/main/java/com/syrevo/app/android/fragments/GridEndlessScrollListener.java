package com.syrevo.app.android.fragments;

import androidx.recyclerview.widget.GridLayoutManager;

import com.syrevo.app.android.utilities.GridScrollListener;

/**
 * Pages FreeAstrologerFragment's grid: at the end of the loaded cards it asks for the next page,
 * unless a page is loading or the last one has arrived.
 */
public final class GridEndlessScrollListener extends GridScrollListener {
    final FreeAstrologerFragment fragment;

    public GridEndlessScrollListener(FreeAstrologerFragment fragment, GridLayoutManager gridLayoutManager) {
        super(gridLayoutManager);
        this.fragment = fragment;
    }

    @Override
    public boolean isLoading() {
        return fragment.isLoading();
    }

    @Override
    public boolean hasNoMore() {
        return fragment.isLastPage();
    }

    @Override
    public void loadMore() {
        // A first page shorter than 20 cards was the only one, so no further request is made.
        if (fragment.getLastFetchSize() >= 20) {
            fragment.setIsLoading(true);
            fragment.setCurrentPage(fragment.getCurrentPage() + 1);
            fragment.loadNextPage();
        }
    }

    @Override
    public int onScrollOffset(int offset) {
        fragment.setTopScrollPosition(offset);
        return fragment.getTopScrollPosition();
    }
}
