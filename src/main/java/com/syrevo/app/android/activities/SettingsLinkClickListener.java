/*
 * Opens TermsAndConditionsActivity from the settings screen with a setting extra that depends on
 * the action number fixed at construction: 0 sends terms, 1 privacy, 2 pricing, and any other
 * value refund.
 */
package com.syrevo.app.android.activities;

import android.content.Intent;
import android.view.View;

public final class SettingsLinkClickListener implements View.OnClickListener {
    public final int action;
    public final SettingsActivity settingsActivity;

    public SettingsLinkClickListener(SettingsActivity settingsActivity, int action) {
        this.action = action;
        this.settingsActivity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        SettingsActivity settingsActivity = this.settingsActivity;
        // Every branch builds a fresh intent for the same activity, and the extra string is the
        // only difference; an action value outside 0 to 2 falls to the default and opens the
        // refund setting rather than doing nothing.
        switch (i) {
            case 0:
                Intent intent = new Intent(settingsActivity, TermsAndConditionsActivity.class);
                intent.putExtra("setting", "terms");
                settingsActivity.startActivity(intent);
                return;
            case 1:
                Intent intent2 = new Intent(settingsActivity, TermsAndConditionsActivity.class);
                intent2.putExtra("setting", "privacy");
                settingsActivity.startActivity(intent2);
                return;
            case 2:
                Intent intent3 = new Intent(settingsActivity, TermsAndConditionsActivity.class);
                intent3.putExtra("setting", "pricing");
                settingsActivity.startActivity(intent3);
                return;
            default:
                Intent intent4 = new Intent(settingsActivity, TermsAndConditionsActivity.class);
                intent4.putExtra("setting", "refund");
                settingsActivity.startActivity(intent4);
                return;
        }
    }
}
