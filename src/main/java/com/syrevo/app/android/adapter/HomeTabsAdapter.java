package com.syrevo.app.android.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.syrevo.app.android.activities.MainActivity;
import com.syrevo.app.android.fragments.AccountFragment;
import com.syrevo.app.android.fragments.HomeFragment;
import com.syrevo.app.android.fragments.PaidServicesFragment;
import com.syrevo.app.android.fragments.posts.PostsFragment;
import com.syrevo.app.android.ui.fragment.consult.ConsultFragment;
import com.syrevo.app.android.ui.fragment.home.HomeFragment2;

/**
 * Five home tabs. getCount reports the count, and getItem builds a new fragment for each index.
 */
public final class HomeTabsAdapter extends FragmentStatePagerAdapter {

    private final Context context;

    public HomeTabsAdapter(FragmentManager supportFragmentManager, MainActivity ctx) {
        super(supportFragmentManager);
        this.context = ctx;
    }

    @Override
    public final int getItemPosition(Object object) {
        return -2;
    }

    @Override
    public final Fragment getItem(int index) {
        // Indexes 0 to 4 map in order to home, consult, posts, paid services and account. Any
        // other index gets a HomeFragment.
        if (index == 0) {
            return new HomeFragment2();
        } else if (index == 1) {
            return new ConsultFragment();
        } else if (index == 2) {
            return new PostsFragment();
        } else if (index == 3) {
            return new PaidServicesFragment();
        } else if (index != 4) {
            return new HomeFragment();
        }
    
        return new AccountFragment();
    }

    @Override
    public final int getCount() {
        // This must agree with the indexes handled in getItem. An index of 5 or more would produce
        // HomeFragment.
        return 5;
    }
}
