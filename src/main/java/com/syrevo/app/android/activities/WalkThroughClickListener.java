/*
 * One listener class serves several onboarding buttons. The int given at construction decides, on
 * each click, whether WalkThroughActivity opens its login screen or moves to its next page.
 */
package com.syrevo.app.android.activities;

import android.view.View;

import com.syrevo.app.android.databinding.OnboardingBinding;

public final class WalkThroughClickListener implements View.OnClickListener {

    public final int action;

    public final WalkThroughActivity activity;

    public WalkThroughClickListener(WalkThroughActivity walkThroughActivity, int action) {
        this.action = action;
        this.activity = walkThroughActivity;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 is the skip button; any other action moves to the next page.
        switch (this.action) {
            case 0:
                OnboardingBinding onboardingBinding = this.activity.binding;
                // Skip is disabled before openLoginScreen, so further taps on it do nothing while
                // login opens.
                onboardingBinding.skipTv.setEnabled(false);
                this.activity.openLoginScreen();
                return;
            default:
                WalkThroughActivity.nextPage(this.activity);
                return;
        }
    }
}
