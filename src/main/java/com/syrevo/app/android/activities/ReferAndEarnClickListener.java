/*
 * Routes each click on the referral screen by the code it was given when attached. The two share
 * actions go through ReferAndEarnActivity's static helpers. The info and terms actions start other
 * screens, and back finishes this one.
 */
package com.syrevo.app.android.activities;

import android.content.Intent;
import android.view.View;

/**
 * ReferAndEarnActivity's click listener, one code per view as onCreate attaches them: 0 "refer
 * now" (share sheet), 1 share card (WhatsApp), 2 "how it works" (ReferEarnActivity), 3 terms,
 * 4 back.
 */
public final class ReferAndEarnClickListener implements View.OnClickListener {
    private final ReferAndEarnActivity activity;
    private final int code;

    public ReferAndEarnClickListener(ReferAndEarnActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        // Code 4, and any code above 3 or below 0, falls to the default branch and finishes the
        // activity.
        switch (code) {
            case 0:
                ReferAndEarnActivity.startGenericShare(activity);
                return;
            case 1:
                ReferAndEarnActivity.startWhatsAppShare(activity);
                return;
            case 2:
                activity.startActivity(new Intent(activity, ReferEarnActivity.class));
                return;
            case 3:
                Intent intent = new Intent(activity, TermsAndConditionsActivity.class);
                // The terms screen is opened with "setting" set to "terms".
                intent.putExtra("setting", "terms");
                activity.startActivity(intent);
                return;
            default:
                activity.finish();
        }
    }
}
