package com.syrevo.app.android.activities;

import com.syrevo.app.android.databinding.HoroscopeResultBinding;

// Keeps the checked radio button in step with the selected page.
public final class HoroscopeResultPageListener extends androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback {
    final HoroscopeResultActivity activity;

    public HoroscopeResultPageListener(HoroscopeResultActivity horoscopeResultActivity) {
        this.activity = horoscopeResultActivity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Checks the radio button whose child index equals position. The group needs one child per
     * page in the same order, or getChildAt returns no view.
     */
    @Override
    public final void onPageSelected(int position) {
        HoroscopeResultBinding horoscopeBinding = HoroscopeResultActivity.getBinding(this.activity);
        HoroscopeResultBinding horoscopeBinding2 = null;
        int id = horoscopeBinding.rg.getChildAt(position).getId();
        HoroscopeResultBinding horoscopeBinding3 = HoroscopeResultActivity.getBinding(this.activity);
        if (horoscopeBinding3 != null) {
            horoscopeBinding2 = horoscopeBinding3;
        }
        horoscopeBinding2.rg.check(id);
    }
}
