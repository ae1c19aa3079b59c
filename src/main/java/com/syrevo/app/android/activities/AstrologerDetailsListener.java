/*
 * Reacts to sheet-state numbers reported for AstrologerDetailsActivity: state 3 opens the recharge
 * screen, state 4 calls the activity's sendGift, and every other state does nothing.
 */
package com.syrevo.app.android.activities;

import android.content.Intent;

import com.syrevo.app.android.utilities.AppUtils;
import com.syrevo.app.android.utilities.PlanHolder;
import com.syrevo.app.android.utilities.SheetStateSetter;

public final class AstrologerDetailsListener implements SheetStateSetter {
    final AstrologerDetailsActivity astrologerActivity;

    public AstrologerDetailsListener(AstrologerDetailsActivity astrologerDetailsActivity) {
        this.astrologerActivity = astrologerDetailsActivity;
    }

    @Override
    public final void setSheetState(int state) {
        if (state == 3) {
            AstrologerDetailsActivity astrologerDetailsActivity = this.astrologerActivity;
            PlanHolder.Companion.getClass();
            // The Intent is passed with no extras set here.
            AppUtils.openRechargeScreen(astrologerDetailsActivity, new Intent());
        } else if (state != 4) {
        } else {
            this.astrologerActivity.sendGift();
        }
    }
}
