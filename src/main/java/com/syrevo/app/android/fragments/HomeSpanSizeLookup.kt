/*
 * A grid span lookup that reads view types from the fragment's adapter on each call. If the
 * adapter is null, both sides are null and compare equal, so every item spans two.
 */
package com.syrevo.app.android.fragments

import androidx.recyclerview.widget.GridLayoutManager

class HomeSpanSizeLookup(private val fragment: FreeAstrologerFragment) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // Loading items span two columns.
        return if (fragment.getAdapter()?.getItemViewType(position) == fragment.getAdapter()?.loadingViewType) 2 else 1
    }
}
