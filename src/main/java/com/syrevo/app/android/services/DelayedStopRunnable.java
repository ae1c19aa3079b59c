/*
 * Runnable that ChatEndService posts on the main-thread Handler to end the chat after a delay: it
 * removes the foreground notification, then calls stopSelf, which leads to onDestroy. The mode it
 * stores is 1 or 0 as posted, and both switch branches run these same steps.
 */
package com.syrevo.app.android.services;

import android.app.Service;
import android.os.Build;

public final class DelayedStopRunnable implements Runnable {

    public final int mode;
    public final ChatEndService service;

    public DelayedStopRunnable(ChatEndService service, int mode) {
        this.mode = mode;
        this.service = service;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    this.service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
                } else {
                    this.service.stopForeground(true);
                }
                this.service.stopSelf();
                return;
            default:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    this.service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
                } else {
                    this.service.stopForeground(true);
                }
                this.service.stopSelf();
                return;
        }
    }
}
