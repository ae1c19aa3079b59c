/*
 * Runs one of three AppStateMonitor actions, chosen by kind, when executed as a Runnable.
 */
package com.sendbird.android.internal;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final AppStateMonitor owner;

    public DispatchRunnable(AppStateMonitor appStateMonitor, int kind) {
        this.kind = kind;
        this.owner = appStateMonitor;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AppStateMonitor.scheduleDelayedStateUpdate(this.owner);
                return;
            case 1:
                this.owner.handleActivityResumed();
                return;
            // Any kind other than 0 or 1 runs the pause handler, so an unexpected kind is treated
            // as a pause.
            default:
                this.owner.handleActivityPaused();
                return;
        }
    }
}
