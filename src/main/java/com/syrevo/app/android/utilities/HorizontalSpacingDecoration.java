/*
 * Adds a fixed 20-pixel gap on the left and right of every RecyclerView item, so neighbouring
 * items end up 40 pixels apart; top and bottom are not touched.
 */
package com.syrevo.app.android.utilities;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HorizontalSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = 20;
        outRect.left = 20;
    }
}
