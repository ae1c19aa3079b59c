/*
 * Sends taps inside an astrologer-details bottom sheet to one of three outcomes, chosen by an
 * integer action fixed at construction. Action 0 starts a call and action 1 a video session, each
 * through the activity's companion helpers with the sheet passed in. Any other value clears the
 * personal consultation selection and dismisses the sheet.
 */
package com.syrevo.app.android.activities;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class AstrologerDetailsClickListener implements View.OnClickListener {
    public final int action;
    public final AstrologerDetailsActivity activity;
    public final BottomSheetDialog dialog;

    public AstrologerDetailsClickListener(AstrologerDetailsActivity astrologerDetailsActivity, BottomSheetDialog dialog, int action) {
        this.action = action;
        this.activity = astrologerDetailsActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AstrologerDetailsActivity astrologerDetailsActivity = this.activity;
        // Any action other than 0 or 1, including negative values, takes the default branch, so an
        // unknown code closes the sheet.
        switch (this.action) {
            case 0:
                AstrologerDetailsActivity.Companion.initiateCallFromSheet(astrologerDetailsActivity, dialog);
                return;
            case 1:
                AstrologerDetailsActivity.Companion.initiateVideoFromSheet(astrologerDetailsActivity, dialog);
                return;
            default:
                AstrologerDetailsActivity.Companion companion = AstrologerDetailsActivity.Companion;
                astrologerDetailsActivity.clearPersonalConsultSelection();
                dialog.dismiss();
                return;
        }
    }
}
