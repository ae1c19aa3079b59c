/*
 * Runnable that takes a VideoCallService out of the foreground, removing its notification, and
 * then stops the service; every mode value takes the same steps.
 */
package com.syrevo.app.android.services;

import android.app.Service;
import android.os.Build;

public final class ServiceStopper implements Runnable {
    public final int mode;
    public final VideoCallService service;

    public ServiceStopper(VideoCallService service, int mode) {
        this.mode = mode;
        this.service = service;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                int noFlags = VideoCallService.NO_FLAGS;
                // From API level R (30) the int flag form is used; older releases get the boolean
                // form, where true also removes the notification.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    this.service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
                } else {
                    this.service.stopForeground(true);
                }
                this.service.stopSelf();
                return;
            default:
                int noFlags2 = VideoCallService.NO_FLAGS;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    this.service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
                } else {
                    this.service.stopForeground(true);
                }
                this.service.stopSelf();
                return;
        }
    }
}
