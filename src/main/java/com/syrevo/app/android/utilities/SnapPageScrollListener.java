/*
 * Once a paged horizontal list stops scrolling, finds the item the PagerSnapHelper settled on and
 * asks DialogHelper to highlight that position within the RecyclerView.
 */
package com.syrevo.app.android.utilities;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.adapter.BannerAdapter;

public final class SnapPageScrollListener extends RecyclerView.OnScrollListener {
    final BannerAdapter adapter;
    final LinearLayoutManager layoutManager;
    final PagerSnapHelper snapHelper;

    public SnapPageScrollListener(PagerSnapHelper snapHelper, LinearLayoutManager linearLayoutManager, BannerAdapter adapter) {
        this.snapHelper = snapHelper;
        this.layoutManager = linearLayoutManager;
        this.adapter = adapter;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // 0 is RecyclerView.SCROLL_STATE_IDLE, so dragging and settling are skipped and the
        // highlight changes only after the snap ends. Example: a fling that settles on the third
        // banner passes position 2.
        if (newState == 0) {
            View currentSnappedView = this.snapHelper.findSnapView(this.layoutManager);
            // A null snap view leaves the highlight unchanged.
            if (currentSnappedView != null) {
                int snappedPosition = this.layoutManager.getPosition(currentSnappedView);
                DialogHelper.highlightSelectedItem(snappedPosition, recyclerView);
            }
        }
    }
}
