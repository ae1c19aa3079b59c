/*
 * Answers clicks on the offers screen with one listener class, where the action number fixed at
 * construction picks the response: 0 sends a back press through the activity's dispatcher, 1 opens
 * the subscription plan, 2 opens profile editing, and any other value opens the banner
 * subscription.
 */
package com.syrevo.app.android.activities;

import android.view.View;

public final class OffersActionClickListener implements View.OnClickListener {
    public final int action;
    public final OffersActivity activity;

    public OffersActionClickListener(OffersActivity offersActivity, int action) {
        this.action = action;
        this.activity = offersActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        OffersActivity offersActivity = this.activity;
        switch (i) {
            case 0:
                offersActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                OffersActivity.openSubscriptionPlan(offersActivity);
                return;
            case 2:
                OffersActivity.openEditProfile(offersActivity);
                return;
            default:
                OffersActivity.openBannerSubscription(offersActivity);
                return;
        }
    }
}
