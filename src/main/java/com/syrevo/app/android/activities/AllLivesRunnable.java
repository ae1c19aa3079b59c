/*
 * Runs one of two actions on the activity with the stored integer: kind 0 calls
 * activateCurrentSession(value), and every other kind calls deactivateSessionByUid(value), so
 * kinds 1 and -5 both deactivate.
 */
package com.syrevo.app.android.activities;

public final class AllLivesRunnable implements Runnable {
    public final int kind;
    public final AllLivesActivity activity;
    public final int value;

    public AllLivesRunnable(AllLivesActivity allLivesActivity, int value, int kind) {
        this.kind = kind;
        this.activity = allLivesActivity;
        this.value = value;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                this.activity.activateCurrentSession(this.value);
                return;
            default:
                this.activity.deactivateSessionByUid(this.value);
                return;
        }
    }
}
