/*
 * Builds the six pages of a love match result in a ViewPager2. Page 0 is the birth details page
 * and page 1 the result page, both given data and dataa, and pages 2 to 5 are chart pages given
 * data plus a different type string each. Each position gets a freshly created fragment that
 * receives its input through arguments.
 */
package com.syrevo.app.android.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.syrevo.app.android.activities.LoveMatchResultActivity;
import com.syrevo.app.android.fragments.LoveMatchBirthFragment;
import com.syrevo.app.android.fragments.LoveMatchChartFragment;
import com.syrevo.app.android.fragments.LoveMatchResultFragment;

public final class LoveMatchPagerAdapter extends FragmentStateAdapter {

   /**
    * Passed to every page under the key "details".
    */
   private final String data;
    /**
     * Passed only to pages 0 and 1, under the key "detailss".
     */
    private final String dataa;

    public LoveMatchPagerAdapter(LoveMatchResultActivity fragmentActivity, String data, String dataa) {
        super(fragmentActivity);
        this.data = data;
        this.dataa = dataa;
    }

    @Override
    public final int getItemCount() {
        // Must match the cases handled in createFragment, since positions 6 and above fall through
        // to the default page.
        return 6;
    }

    @Override
    public final Fragment createFragment(int position) {
        Fragment fragment = null;
        Bundle bundle;
        // The input is put in arguments before the fragment is returned, so a recreated fragment
        // gets the same values back.
        switch(position){
            case 0:
                
                fragment = new LoveMatchBirthFragment();
                bundle = new Bundle();
                bundle.putString("details", this.data);
                bundle.putString("detailss", this.dataa);
                fragment.setArguments(bundle);
                break;
            case 1:

                fragment = new LoveMatchResultFragment();
                bundle = new Bundle();
                bundle.putString("details", this.data);
                bundle.putString("detailss", this.dataa);
                fragment.setArguments(bundle);
                break;
            case 2:

                fragment = new LoveMatchChartFragment();
                bundle = new Bundle();
                bundle.putString("details", this.data);
                bundle.putString("type", "D1");
                fragment.setArguments(bundle);
                break;
            case 3:

                fragment = new LoveMatchChartFragment();
                bundle = new Bundle();
                bundle.putString("details", this.data);
                bundle.putString("type", "Moon");
                fragment.setArguments(bundle);
                break;
            case 4:

                fragment = new LoveMatchChartFragment();
                bundle = new Bundle();
                bundle.putString("details", this.data);
                bundle.putString("type", "Sun");
                fragment.setArguments(bundle);
                break;
            case 5:

                fragment = new LoveMatchChartFragment();
                bundle = new Bundle();
                bundle.putString("details", this.data);
                bundle.putString("type", "D9");
                fragment.setArguments(bundle);
                break;
        }

        // An unmatched position, such as 6, gives a LoveMatchBirthFragment with no arguments.
        return fragment == null ? new LoveMatchBirthFragment() : fragment;
    }
}
