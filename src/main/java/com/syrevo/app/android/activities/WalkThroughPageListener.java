/*
 * Changes the walkthrough's next-button text as pages change: the last page shows the done string
 * and every other page the next string. The scroll callbacks are left empty.
 */
package com.syrevo.app.android.activities;

import androidx.viewpager.widget.ViewPager;

import com.syrevo.app.android.R;

public final class WalkThroughPageListener implements ViewPager.OnPageChangeListener {

    final WalkThroughActivity activity;

    public WalkThroughPageListener(WalkThroughActivity walkThroughActivity) {
        this.activity = walkThroughActivity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
        // The last index is the layouts length minus 1: with 3 layouts, page 2 shows done, and
        // swiping back to page 1 restores next.
        if (position == WalkThroughActivity.getLayouts(this.activity).length - 1) {
            this.activity.binding.nextTv.setText(this.activity.getString(R.string.done));
        } else {
            this.activity.binding.nextTv.setText(this.activity.getString(R.string.next));
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
