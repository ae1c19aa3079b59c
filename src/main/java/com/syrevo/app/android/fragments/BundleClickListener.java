package com.syrevo.app.android.fragments;

import android.os.Bundle;
import android.view.View;

/**
 * Click listener for paid services items. The bundle is passed unchanged to the handler picked by
 * the action code.
 */
public final class BundleClickListener implements View.OnClickListener {
    public final Bundle bundle;
    public final int action;
    public final PaidServicesFragment fragment;

    public BundleClickListener(PaidServicesFragment paidServicesFragment, Bundle bundle, int i) {
        this.action = i;
        this.fragment = paidServicesFragment;
        this.bundle = bundle;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 to 3 have their own handlers. Any other code counts as a recharge banner click.
        switch (this.action) {
            case 0:
                PaidServicesFragment.onRechargeClick(this.fragment, this.bundle);
                break;
            case 1:
                PaidServicesFragment.onSubscriptionClick(this.fragment, this.bundle);
                break;
            case 2:
                PaidServicesFragment.onPujaClick(this.fragment, this.bundle);
                break;
            case 3:
                PaidServicesFragment.onKundliClick(this.fragment, this.bundle);
                break;
            default:
                PaidServicesFragment.onRechargeBannerClick(this.fragment, this.bundle);
                break;
        }
    }
}
