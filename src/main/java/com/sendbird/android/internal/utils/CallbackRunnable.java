/*
 * Runnable that calls back into a RepeatingTimer, choosing the tick or the finish handler by the
 * mode given at construction.
 */
package com.sendbird.android.internal.utils;

public final class CallbackRunnable implements Runnable {
    public final int mode;
    public final RepeatingTimer target;

    public CallbackRunnable(RepeatingTimer repeatingTimer, int mode) {
        this.mode = mode;
        this.target = repeatingTimer;
    }

    @Override
    public final void run() {
        // Only mode 0 ticks; every other value, not just 1, runs the finish handler.
        switch (this.mode) {
            case 0:
                RepeatingTimer.onTick(this.target);
                return;
            default:
                RepeatingTimer.onFinish(this.target);
                return;
        }
    }
}
