/*
 * Tells the grid layout how many columns each row of the recommended list spans, based on the view
 * type reported by the fragment's AstrologerAdapter.
 */
package com.syrevo.app.android.ui.fragment.home;

import androidx.recyclerview.widget.GridLayoutManager;

import com.syrevo.app.android.ui.adapter.AstrologerAdapter;
import com.syrevo.app.android.utilities.HomeItemType;

public final class HomeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final HomeFragment2 fragment;

    public HomeSpanSizeLookup(HomeFragment2 homeFragment2) {
        this.fragment = homeFragment2;
    }

    // Full-width rows (span 2) for loading, refer-and-earn, testimony and blog/news items.
    @Override
    public final int getSpanSize(int i) {
        // Without an adapter, spanSize stays null, every comparison fails and the row gets span 1.
        // Example: a view type equal to HomeItemType.TESTIMONY.getType() returns 2, and any
        // unlisted type returns 1.
        Integer spanSize;
        AstrologerAdapter recommendedListAdapter = this.fragment.getRecommendedListAdapter();
        if (recommendedListAdapter != null) {
            spanSize = Integer.valueOf(recommendedListAdapter.getItemViewType(i));
        } else {
            spanSize = null;
        }
        return (spanSize != null && spanSize.intValue() == HomeItemType.LOADING.getType()) || ((spanSize != null && spanSize.intValue() == HomeItemType.REFER_AND_EARN.getType()) || ((spanSize != null && spanSize.intValue() == HomeItemType.TESTIMONY.getType()) || (spanSize != null && spanSize.intValue() == HomeItemType.BLOG_NEWS.getType()))) ? 2 : 1;
    }
}
