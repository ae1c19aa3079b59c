package com.syrevo.app.android.activities

import androidx.recyclerview.widget.GridLayoutManager

class GridSpanSizeLookup(private val activity: FreeAstrologerActivity) :
    GridLayoutManager.SpanSizeLookup() {

    // The loading row spans two cells; all other rows use one span cell.
    override fun getSpanSize(position: Int): Int =
        if (activity.adapter?.getItemViewType(position) == activity.adapter?.loadingViewType) {
            2  // loading row fills the full grid width
        } else {
            1  // normal astrologer card fills one column
        }
}
