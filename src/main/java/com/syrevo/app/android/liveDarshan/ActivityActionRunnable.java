/*
 * Deferred steps posted to a Handler reach the activity through this class. For example,
 * BackPressCallback posts code 4 to clear the double-back flag after two seconds.
 */
package com.syrevo.app.android.liveDarshan;

import com.syrevo.app.android.databinding.TempleBinding;

/* Runs one of the activity's delayed actions, picked by the action code. */
public final class ActivityActionRunnable implements Runnable {
    public final int action;
    public final LiveDarshanActivity activity;

    public ActivityActionRunnable(LiveDarshanActivity liveDarshanActivity, int action) {
        this.action = action;
        this.activity = liveDarshanActivity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                LiveDarshanActivity.stopRightBell(this.activity);
                return;
            case 1:
                LiveDarshanActivity.showKonfetti(this.activity);
                return;
            case 2:
                LiveDarshanActivity.exitWithError(this.activity);
                return;
            case 3:
                LiveDarshanActivity.stopLeftBell(this.activity);
                return;
            case 4:
                LiveDarshanActivity.setDoubleBackToExitPressedOnce(this.activity, false);
                return;
            // Any code other than 0 to 4 hides the chadhawa message. It does this by setting its
            // alpha to zero, so the view keeps its visibility and layout space.
            default:
                TempleBinding binding = LiveDarshanActivity.getBinding(this.activity);
                binding.chadhawaMessageTv.setAlpha(0.0f);
                return;
        }
    }
}
