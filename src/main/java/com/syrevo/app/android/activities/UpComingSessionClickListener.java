/*
 * Routes clicks on UpComingSessionDetails views by a type code fixed at construction.
 */
package com.syrevo.app.android.activities;

import android.view.View;

public final class UpComingSessionClickListener implements View.OnClickListener {
    public final int type;
    public final UpComingSessionDetails activity;

    public UpComingSessionClickListener(UpComingSessionDetails activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        UpComingSessionDetails activity = this.activity;
        // Type 0 goes back through the dispatcher, 1 and 2 both open astrologer details, and any
        // other value, such as 3 or -1, shares the session.
        switch (type) {
            case 0:
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                activity.openAstrologerDetails();
                return;
            case 2:
                activity.openAstrologerDetails();
                return;
            default:
                activity.shareSession();
                return;
        }
    }
}
