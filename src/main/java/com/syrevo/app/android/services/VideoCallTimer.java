/*
 * Counts down a video call for a VideoCallService, ticking once a second. Each tick takes 1000 ms
 * off the service's notificationTimer and reposts the service's notification under id 1 with the
 * seconds left. On finish the call timer is cancelled, the call amount is deducted and the
 * notification switches to an automatic-end message.
 */
package com.syrevo.app.android.services;

import android.app.NotificationManager;
import android.os.CountDownTimer;

import androidx.core.app.NotificationCompat;

public final class VideoCallTimer extends CountDownTimer {

    final VideoCallService videoCallService;

    public VideoCallTimer(VideoCallService videoCallService, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.videoCallService = videoCallService;
    }

    @Override
    public final void onFinish() {
        // The call timer is cancelled before the deduction, and the new notice is posted only
        // after deductCallAmount returns.
        this.videoCallService.cancelCallTimer();
        NotificationCompat.Builder builder = this.videoCallService.builder;
        builder.setContentText("Video Call has been ended automatically due to no response");
        this.videoCallService.deductCallAmount();
        VideoCallService videoCallService = this.videoCallService;
        NotificationManager notificationManager = videoCallService.notificationManager;
        NotificationCompat.Builder builder2 = videoCallService.builder;
        notificationManager.notify(1, builder2.build());
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        NotificationCompat.Builder builder;
        VideoCallService videoCallService = this.videoCallService;
        // The value is reduced on every tick without any check of what remains, so the seconds
        // shown depend only on how many ticks have arrived.
        videoCallService.setNotificationTimer(videoCallService.getNotificationTimer() - 1000);
        int notificationTimer = this.videoCallService.getNotificationTimer() / 1000;
        // Single digits are zero-padded: 8000 ms left gives 8 and the text 00:08, while 42000 ms
        // gives 00:42.
        if (notificationTimer > 9) {
            NotificationCompat.Builder builder2 = this.videoCallService.builder;
            builder2.setContentText("Video Call is running in background. It will automatically end in 00:" + notificationTimer);
        } else {
            NotificationCompat.Builder builder3 = this.videoCallService.builder;
            builder3.setContentText("Video Call is running in background. It will automatically end in 00:0" + notificationTimer);
        }
        VideoCallService videoCallService2 = this.videoCallService;
        NotificationManager notificationManager = videoCallService2.notificationManager;
        NotificationCompat.Builder builder4 = videoCallService2.builder;
        if (builder4 == null) {
            builder = null;
        } else {
            builder = builder4;
        }
        notificationManager.notify(1, builder.build());
    }
}
