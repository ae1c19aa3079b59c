/*
 * Supplies ViewPager2 pages for one zodiac sign. Each page is a HoroscopeFragment built from the
 * sign name and a day key.
 */
package com.syrevo.app.android.adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.syrevo.app.android.activities.HoroscopeResultActivity;
import com.syrevo.app.android.fragments.HoroscopeFragment;

/**
 * Three pages of one sign's horoscope, in the order the result screen's buttons use: 0 is
 * yesterday, 1 today and 2 tomorrow.
 */
public final class HoroscopePagerAdapter extends FragmentStateAdapter {
    private final String zodiacName;

    public HoroscopePagerAdapter(HoroscopeResultActivity activity, String zodiacName) {
        super(activity);
        this.zodiacName = zodiacName;
    }

    @Override
    public int getItemCount() {
        // The count is fixed, so valid positions run from 0 to 2.
        return 3;
    }

    @Override
    public Fragment createFragment(int position) {
        // Position 1, and any value outside 0 to 2, falls to the default case and gets today.
        switch (position) {
            case 0:
                return HoroscopeFragment.newInstance(zodiacName, "yesterday");
            case 2:
                return HoroscopeFragment.newInstance(zodiacName, "tomorrow");
            default:
                return HoroscopeFragment.newInstance(zodiacName, "today");
        }
    }
}
