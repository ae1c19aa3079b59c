/*
 * Click listener whose kind picks the action on HomeFragment2. Kind 0 runs the fragment's
 * first-banner redirect; every other kind switches MainActivity to tab 1.
 */
package com.syrevo.app.android.ui.fragment.home;

import android.view.View;

import com.syrevo.app.android.activities.MainActivity;

public final class RechargeBannerAndSeeAllClickListener implements View.OnClickListener {
    public final int kind;

    public final HomeFragment2 fragment;

    public RechargeBannerAndSeeAllClickListener(HomeFragment2 fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                HomeFragment2.handleFirstBannerRedirect(this.fragment);
                return;
            case 1:
                ((MainActivity) this.fragment.getActivity()).switchToTab(1);
                return;
            default:
                ((MainActivity) this.fragment.getActivity()).switchToTab(1);
                return;
        }
    }
}
