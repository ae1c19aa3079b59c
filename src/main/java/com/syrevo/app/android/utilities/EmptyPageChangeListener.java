package com.syrevo.app.android.utilities;

/**
 * Ignores every page event. For places that require a listener.
 */
public final class EmptyPageChangeListener implements androidx.viewpager.widget.ViewPager.OnPageChangeListener {
    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageSelected(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int offsetPixels) {
    }
}
