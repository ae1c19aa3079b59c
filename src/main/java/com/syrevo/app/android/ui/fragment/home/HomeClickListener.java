/*
 * Click listener for HomeFragment2 that carries a Bundle and picks the target by actionId: 0 opens
 * the online puja screen with the bundle, and any other id calls openWithBundle.
 */
package com.syrevo.app.android.ui.fragment.home;

import android.os.Bundle;
import android.view.View;

public final class HomeClickListener implements View.OnClickListener {

    public final int actionId;

    public final HomeFragment2 fragment;

    public final Bundle bundle;

    public HomeClickListener(HomeFragment2 fragment, Bundle bundle, int actionId) {
        this.actionId = actionId;
        this.bundle = bundle;
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                HomeFragment2.openOnlinePuja(this.fragment, this.bundle);
                return;
            default:
                HomeFragment2.openWithBundle(this.fragment, this.bundle);
                return;
        }
    }
}
