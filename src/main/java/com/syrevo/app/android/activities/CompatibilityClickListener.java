/*
 * Routes clicks from CompatibilityActivity views to one of its static actions by the action code
 * given at construction: 0 selects male, 1 selects female, and any other value submits the
 * compatibility request.
 */
package com.syrevo.app.android.activities;

import android.view.View;

public final class CompatibilityClickListener implements View.OnClickListener {
    public final int action;
    public final CompatibilityActivity activity;

    public CompatibilityClickListener(CompatibilityActivity compatibilityActivity, int action) {
        this.action = action;
        this.activity = compatibilityActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CompatibilityActivity.showMaleSelected(this.activity);
                return;
            case 1:
                CompatibilityActivity.showFemaleSelected(this.activity);
                return;
            default:
                CompatibilityActivity.submitCompatibility(this.activity);
                return;
        }
    }
}
