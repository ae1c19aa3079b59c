/*
 * Drives paging for a RecyclerView laid out by a GridLayoutManager. Subclasses supply the loading
 * and no-more flags and the loadMore action. On each scroll event it asks for the next page once
 * the last item is on screen, then reports the first child's top offset.
 */
package com.syrevo.app.android.utilities;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GridScrollListener extends RecyclerView.OnScrollListener {

    private final GridLayoutManager layoutManager;

    public GridScrollListener(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        // Example: 6 children on screen, first visible position 14 and 20 items give 6 + 14 = 20
        // >= 20, so loadMore runs unless a load is in progress or no more data remains; the >= 0
        // check skips the case where no position is reported (-1).
        if (!isLoading() && !hasNoMore()
                && (visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                && firstVisibleItemPosition >= 0) {
            loadMore();
        }

        // Passes 0 when the list has no children; the returned int is ignored.
        onScrollOffset(recyclerView.getChildCount() != 0 ? recyclerView.getChildAt(0).getTop() : 0);
    }

    public abstract boolean hasNoMore();

    public abstract boolean isLoading();

    public abstract void loadMore();

    public abstract int onScrollOffset(int offset);
}
