/*
 * ViewPager page-change listener whose three methods do nothing. It fits wherever a listener
 * object is required but no reaction to scrolling or selection is wanted.
 */
package com.syrevo.app.android.utilities;

public final class EmptyPageChangeListener implements androidx.viewpager.widget.ViewPager.OnPageChangeListener {
    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int offsetPixels) {
    }
}
