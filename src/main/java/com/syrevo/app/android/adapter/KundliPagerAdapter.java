/*
 * Supplies the eight pages of the kundli result screen to a ViewPager2, creating a new fragment
 * with its arguments each time a position is requested. Every page gets the first string under
 * "details". The personal detail, dosha, basic panchang and prediction pages also get the second
 * string under "detailss". The four chart pages get only "details" plus a "type" string. Both
 * strings are fixed at construction, so showing new data takes a new adapter.
 */
package com.syrevo.app.android.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.syrevo.app.android.activities.CheckKundliActivityResult;
import com.syrevo.app.android.fragments.KundliBasicPanchangFragment;
import com.syrevo.app.android.fragments.KundliChartFragment;
import com.syrevo.app.android.fragments.KundliDoshaFragment;
import com.syrevo.app.android.fragments.KundliPersonalDetailFragment;
import com.syrevo.app.android.fragments.KundliPredictionFragment;

public final class KundliPagerAdapter extends FragmentStateAdapter {
    /**
     * Passed to every page in range under "details".
     */
    private final String data;
    /**
     * Passed under "detailss" to positions 0, 5, 6 and 7 only.
     */
    private final String dataa;

    public KundliPagerAdapter(CheckKundliActivityResult checkKundliActivityResult, String data, String dataa) {
        super(checkKundliActivityResult);
        this.data = data;
        this.dataa = dataa;
    }

    @Override
    public int getItemCount() {
        // Must match cases 0 to 7 in createFragment; a larger count would reach the default case.
        return 8;
    }

    @Override
    public Fragment createFragment(int position) {
        Fragment basicPanchangFragment;
        // Page order: 0 personal details; 1 to 4 KundliChartFragment with type D1, MOON, SUN and
        // D9; 5 dosha; 6 basic panchang; 7 prediction.
        switch (position) {
            case 0:
                basicPanchangFragment = new KundliPersonalDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putString("details", this.data);
                bundle.putString("detailss", this.dataa);
                basicPanchangFragment.setArguments(bundle);
                return basicPanchangFragment;
            case 1:
                basicPanchangFragment = new KundliChartFragment();
                Bundle bundle0 = new Bundle();
                bundle0.putString("details", this.data);
                bundle0.putString("type", "D1");
                basicPanchangFragment.setArguments(bundle0);
                return basicPanchangFragment;
            case 2:
                basicPanchangFragment = new KundliChartFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putString("details", this.data);
                bundle1.putString("type", "MOON");
                basicPanchangFragment.setArguments(bundle1);
                return basicPanchangFragment;
            case 3:
                basicPanchangFragment = new KundliChartFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putString("details", this.data);
                bundle2.putString("type", "SUN");
                basicPanchangFragment.setArguments(bundle2);
                return basicPanchangFragment;
            case 4:
                basicPanchangFragment = new KundliChartFragment();
                Bundle bundle3 = new Bundle();
                bundle3.putString("details", this.data);
                bundle3.putString("type", "D9");
                basicPanchangFragment.setArguments(bundle3);
                return basicPanchangFragment;
            case 5:
                basicPanchangFragment = new KundliDoshaFragment();
                Bundle bundle4 = new Bundle();
                bundle4.putString("details", this.data);
                bundle4.putString("detailss", this.dataa);
                basicPanchangFragment.setArguments(bundle4);
                return basicPanchangFragment;
            case 6:
                basicPanchangFragment = new KundliBasicPanchangFragment();
                Bundle bundle5 = new Bundle();
                bundle5.putString("details", this.data);
                bundle5.putString("detailss", this.dataa);
                basicPanchangFragment.setArguments(bundle5);
                return basicPanchangFragment;
            case 7:
                basicPanchangFragment = new KundliPredictionFragment();
                Bundle bundle6 = new Bundle();
                bundle6.putString("details", this.data);
                bundle6.putString("detailss", this.dataa);
                basicPanchangFragment.setArguments(bundle6);
                return basicPanchangFragment;
            // An out-of-range position gets a personal detail fragment with no arguments, so it
            // receives neither string.
            default:
                return new KundliPersonalDetailFragment();
        }
    }
}
