/*
 * Keeps the picture in CheckKundliActivityResult in step with the selected ViewPager2 page. Page 0
 * shows the gender-based image for the gender given at construction. Pages 1 to 7 each map to one
 * fixed kundli drawable. Any other position leaves the image unchanged.
 */
package com.syrevo.app.android.activities;

import com.syrevo.app.android.R;

/** Swaps the kundli illustration when the selected page changes. */
public final class KundliPageChangeListener extends androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback {

    final CheckKundliActivityResult kundliActivity;
    final String gender;

    public KundliPageChangeListener(CheckKundliActivityResult kundliActivity, String gender) {
        this.kundliActivity = kundliActivity;
        this.gender = gender;
    }

    /**
     * Scroll state and scroll offsets are not used; only the settled page selection changes the
     * image.
     */
    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // The cases follow page order, so adding or reordering pages needs the same change here.
        // For example, selecting position 2 shows ic_kundli_moon.
        switch (position) {
            case 0:
                kundliActivity.setGenderImage(gender);
                break;
            case 1:
                kundliActivity.setKundliImage(R.drawable.ic_kundli_lagna);
                break;
            case 2:
                kundliActivity.setKundliImage(R.drawable.ic_kundli_moon);
                break;
            case 3:
                kundliActivity.setKundliImage(R.drawable.ic_kundli_sun);
                break;
            case 4:
                kundliActivity.setKundliImage(R.drawable.ic_kundli_navamansha);
                break;
            case 5:
                kundliActivity.setKundliImage(R.drawable.ic_kundli_dosha);
                break;
            case 6:
                kundliActivity.setKundliImage(R.drawable.ic_kundli_panchang);
                break;
            case 7:
                kundliActivity.setKundliImage(R.drawable.ic_kundli_prediction);
                break;
            default:
                break;
        }
    }
}
