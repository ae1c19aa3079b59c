/*
 * Switches the Agora engine of a NewLiveActivity from publishing to watching. It turns off local
 * video and audio, sets the audience client role with a latency option, and may then run an
 * end-call action. The engine is looked up again before each step, so a null engine skips only the
 * engine calls.
 */
package com.syrevo.app.android.liveAgora.activities;

import io.agora.rtc2.ClientRoleOptions;
import io.agora.rtc2.RtcEngine;

public final class AudienceRoleRunnable implements Runnable {

    public final NewLiveActivity activity;
    public final boolean shouldRunCallback;
    public final EndVoiceCallAction callback;

    public AudienceRoleRunnable(NewLiveActivity activity, boolean shouldRunCallback, EndVoiceCallAction callback) {
        this.activity = activity;
        this.shouldRunCallback = shouldRunCallback;
        this.callback = callback;
    }

    @Override
    public final void run() {
        RtcEngine rtcEngine = activity.getRtcEngine();
        if (rtcEngine != null) {
            rtcEngine.enableLocalVideo(false);
        }
        RtcEngine rtcEngine2 = activity.getRtcEngine();
        if (rtcEngine2 != null) {
            rtcEngine2.enableLocalAudio(false);
        }
        ClientRoleOptions clientRoleOptions = new ClientRoleOptions();
        clientRoleOptions.audienceLatencyLevel = 1;
        RtcEngine rtcEngine3 = activity.getRtcEngine();
        if (rtcEngine3 != null) {
            // In the Agora SDK, role 2 is the audience role; the options object carries the
            // audience latency level with the role change.
            rtcEngine3.setClientRole(2, clientRoleOptions);
        }
        // The callback runs only when shouldRunCallback is false, after the role switch has been
        // requested.
        if (!shouldRunCallback) {
            callback.invoke();
        }
    }
}
