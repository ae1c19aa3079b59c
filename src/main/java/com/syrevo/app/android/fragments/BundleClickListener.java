/*
 * Dispatches clicks on paid-service items to the fragment, passing along the Bundle captured at
 * construction, while the action code chooses which handler runs.
 */
package com.syrevo.app.android.fragments;

import android.os.Bundle;
import android.view.View;

public final class BundleClickListener implements View.OnClickListener {
    public final Bundle bundle;
    /**
     * 0 is recharge, 1 subscription, 2 puja and 3 kundli; every other value falls to the recharge
     * banner handler.
     */
    public final int action;
    public final PaidServicesFragment fragment;

    public BundleClickListener(PaidServicesFragment paidServicesFragment, Bundle bundle, int action) {
        this.action = action;
        this.fragment = paidServicesFragment;
        this.bundle = bundle;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.fragment.onRechargeClick(this.bundle);
                break;
            case 1:
                this.fragment.onSubscriptionClick(this.bundle);
                break;
            case 2:
                this.fragment.onPujaClick(this.bundle);
                break;
            case 3:
                this.fragment.onKundliClick(this.bundle);
                break;
            // The bundle is handed over as given; this class never reads it.
            default:
                this.fragment.onRechargeBannerClick(this.bundle);
                break;
        }
    }
}
