/*
 * Routes a click on the Kundli screen to one of the activity's static handlers, chosen by the
 * action code given at construction, so a single listener class can serve every button and field
 * on that screen.
 */
package com.syrevo.app.android.activities;

import android.view.View;

public final class CheckKundliClickListener implements View.OnClickListener {
    public final int action;
    public final CheckKundliActivity activity;

    public CheckKundliClickListener(CheckKundliActivity checkKundliActivity, int i) {
        this.action = i;
        this.activity = checkKundliActivity;
    }

    @Override
    public final void onClick(View view) {
        CheckKundliActivity checkKundliActivity = this.activity;
        // Codes 0 to 7 each call exactly one handler with the captured activity. Any other value,
        // including a negative one, falls to the default branch and resets the form instead of
        // failing.
        switch (this.action) {
            case 0:
                CheckKundliActivity.proceedToPayment(checkKundliActivity);
                return;
            case 1:
                CheckKundliActivity.submitKundli(checkKundliActivity);
                return;
            case 2:
                CheckKundliActivity.selectYourself(checkKundliActivity);
                return;
            case 3:
                CheckKundliActivity.selectAnother(checkKundliActivity);
                return;
            case 4:
                CheckKundliActivity.setMaleGender(checkKundliActivity);
                return;
            case 5:
                CheckKundliActivity.setFemaleGender(checkKundliActivity);
                return;
            case 6:
                CheckKundliActivity.pickBirthTime(checkKundliActivity);
                return;
            case 7:
                CheckKundliActivity.pickBirthDate(checkKundliActivity);
                return;
            default:
                int code = CheckKundliActivity.defaultCode;
                checkKundliActivity.resetForm();
                return;
        }
    }
}
