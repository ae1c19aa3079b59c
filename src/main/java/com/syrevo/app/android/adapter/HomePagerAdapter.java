/*
 * Supplies the five main-screen fragments to a fragment pager, building a new fragment each time
 * the pager asks for a page. Because getItemPosition reports that no existing page keeps its
 * position, the pages are rebuilt whenever the adapter is notified of a change.
 */
package com.syrevo.app.android.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.syrevo.app.android.activities.MainActivity;
import com.syrevo.app.android.fragments.AccountFragment;
import com.syrevo.app.android.fragments.FreeAstrologerFragment;
import com.syrevo.app.android.fragments.PaidServicesFragment;
import com.syrevo.app.android.ui.fragment.consult.ConsultFragment;
import com.syrevo.app.android.ui.fragment.home.HomeFragment2;

/**
 * Five-page pager for the main screen; the page order is fixed by the switch in getItem.
 */
public final class HomePagerAdapter extends FragmentStatePagerAdapter {
    private final Context context;

    public HomePagerAdapter(FragmentManager fm, MainActivity context) {
        super(fm);
        this.context = context;
    }

    @Override
    public int getCount() {
        // Must equal the number of cases in getItem, which builds a new fragment for each index from 0
        // to 4.
        return 5;
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE. On notifyDataSetChanged every current fragment is
        // removed and getItem is called again, so any state held only in those fragment objects is
        // lost.
        return -2;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        switch (position) {
            case 0:
                fragment = new HomeFragment2();
                break;
            case 1:
                fragment = new ConsultFragment();
                break;
            case 2:
                fragment = new FreeAstrologerFragment();
                break;
            case 3:
                fragment = new PaidServicesFragment();
                break;
            case 4:
                fragment = new AccountFragment();
                break;
            // Out-of-range indexes fall back to a home fragment instead of returning null.
            default:
                fragment = new HomeFragment2();
                break;
        }
        return fragment;
    }
}
