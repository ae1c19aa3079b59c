/*
 * Horizontal, non-reversed LinearLayoutManager whose horizontal scrolling can be switched off
 * through setScrollEnabled; scrolling is enabled by default.
 */
package com.library.extensions;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class NoScrollLayoutManager extends LinearLayoutManager {
    private boolean isScrollEnabled = true;

    public NoScrollLayoutManager(Context context) {
        super(context, 0, false);
    }

    @Override
    public boolean canScrollHorizontally() {
        // Both conditions must hold; with the flag false, RecyclerView will not scroll
        // horizontally from user drags or flings.
        return this.isScrollEnabled && super.canScrollHorizontally();
    }

    public final void setScrollEnabled(boolean isScrollEnabled) {
        this.isScrollEnabled = isScrollEnabled;
    }
}
