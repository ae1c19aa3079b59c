package com.syrevo.app.android.utilities;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.adapter.CarouselAdapter;

public final class SnapPageScrollListener extends RecyclerView.OnScrollListener {
    final CarouselAdapter adapter;
    final LinearLayoutManager layoutManager;
    final androidx.recyclerview.widget.v0 snapHelper;

    public SnapPageScrollListener(androidx.recyclerview.widget.v0 snapHelper, LinearLayoutManager linearLayoutManager, CarouselAdapter adapter) {
        this.snapHelper = snapHelper;
        this.layoutManager = linearLayoutManager;
        this.adapter = adapter;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // 0 is SCROLL_STATE_IDLE, so highlighting happens once scrolling settles rather than on
        // every frame.
        if (newState == 0) {
            View currentSnappedView = this.snapHelper.e(this.layoutManager);
            // A null view from e leaves the highlight unchanged.
            if (currentSnappedView != null) {
                int snappedPosition = this.layoutManager.getPosition(currentSnappedView);
                DialogHelper.INSTANCE.getClass();
                DialogHelper.highlightSelectedItem(snappedPosition, recyclerView);
            }
        }
    }
}
