/*
 * Runs one of two paid-services fragment tasks when executed, chosen by the type given at
 * construction.
 */
package com.syrevo.app.android.fragments;

public final class IndexedRunnable implements Runnable {

    public final PaidServicesFragment fragment;
    public final int type;

    public IndexedRunnable(PaidServicesFragment paidServicesFragment, int type) {
        this.type = type;
        this.fragment = paidServicesFragment;
    }

    @Override
    public final void run() {
        // Type 0 reloads the banners; every other value, negatives included, refreshes the
        // recharge banner.
        switch (this.type) {
            case 0:
                this.fragment.loadBanners();
                return;
            default:
                this.fragment.updateRechargeBanner();
                return;
        }
    }
}
