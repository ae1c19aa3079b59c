/*
 * A click listener whose action code selects one of four behaviours on the activity. Codes 0 and 1
 * open the gender and services spinners of the user details sheet, and 2 finishes the activity.
 * Any other value goes to AppDialogs.dismissAndFinish.
 */
package com.syrevo.app.android;

import android.view.View;

import com.syrevo.app.android.databinding.UserDetailsSheetBinding;
import com.syrevo.app.android.utilities.AppDialogs;

public final class ViewClickListener implements View.OnClickListener {

    public final int action;

    public final BaseActivity activity;

    public ViewClickListener(BaseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        UserDetailsSheetBinding birthBinding2 = null;
        if (this.action == 0) {
            UserDetailsSheetBinding uDetailsBinding22 = this.activity.bindingUserDetail;
            if (uDetailsBinding22 == null) {
                uDetailsBinding22 = birthBinding2;
            }
            uDetailsBinding22.detailsPopupGenderSpinner.performClick();
        } else if (this.action == 1) {
            UserDetailsSheetBinding uDetailsBinding23 = this.activity.bindingUserDetail;
            if (uDetailsBinding23 == null) {
                uDetailsBinding23 = birthBinding2;
            }
            uDetailsBinding23.detailsPopupServicesSpinner.performClick();
        } else if (this.action == 2) {
            BaseActivity.Companion companion = BaseActivity.Companion;
            // A root activity uses finishAndRemoveTask so that its task is removed as well.
            // Otherwise a plain finish leaves the task in place for the activities beneath it.
            if (this.activity.isTaskRoot()) {
                this.activity.finishAndRemoveTask();
            } else {
                this.activity.finish();
            }
        } else {
            AppDialogs.INSTANCE.dismissAndFinish(activity);
        }
    }
}
