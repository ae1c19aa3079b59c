// Stand-in for io.agora.rtc.RtcEngine (Agora RTC SDK 3.x, used by the older live screens in live/).
// It runs on the 4.x stand-in engine (io.agora.rtc2.RtcEngine), so 3.x and 4.x users meet in the
// same channels, and hands its events to the 3.x handler.
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

public class RtcEngine {
    private final io.agora.rtc2.RtcEngine engine;

    private RtcEngine(io.agora.rtc2.RtcEngine engine) {
        this.engine = engine;
    }

    /** A 3.x engine starts in the communication profile, where every user is seen by the others. */
    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        // Only these five callbacks reach the 3.x handler, so network quality, stats and last-mile
        // callbacks, which the SDK reports, never arrive here.
        RtcEngine engine = new RtcEngine(io.agora.rtc2.RtcEngine.create(context, appId, handler == null ? null : new io.agora.rtc2.IRtcEngineEventHandler() {
            @Override
            public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
                handler.onJoinChannelSuccess(channel, uid, elapsed);
            }

            @Override
            public void onLeaveChannel(io.agora.rtc2.IRtcEngineEventHandler.RtcStats stats) {
                // Only the duration and the user count are copied, so every other figure the 3.x
                // handler sees stays 0.
                IRtcEngineEventHandler.RtcStats old = new IRtcEngineEventHandler.RtcStats();
                old.totalDuration = stats.totalDuration;
                old.users = stats.users;
                handler.onLeaveChannel(old);
            }

            @Override
            public void onUserJoined(int uid, int elapsed) {
                handler.onUserJoined(uid, elapsed);
            }

            @Override
            public void onUserOffline(int uid, int reason) {
                handler.onUserOffline(uid, reason);
            }

            @Override
            public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
                handler.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
            }
        }));
        engine.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION);
        return engine;
    }

    public static SurfaceView CreateRendererView(Context context) {
        return io.agora.rtc2.RtcEngine.CreateRendererView(context);
    }

    public int setChannelProfile(int profile) {
        return engine.setChannelProfile(profile);
    }

    public int setClientRole(int role) {
        return engine.setClientRole(role);
    }

    public int setAudioProfile(int profile, int scenario) {
        return engine.setAudioProfile(profile, scenario);
    }

    public int enableVideo() {
        return engine.enableVideo();
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration configuration) {
        if (configuration == null || configuration.dimensions == null) return -io.agora.rtc2.Constants.ERR_INVALID_ARGUMENT;
        // A frame rate that no FRAME_RATE value matches becomes 15 fps, and mirrorMode is not
        // passed on, where the SDK uses both as set.
        io.agora.rtc2.video.VideoEncoderConfiguration.FRAME_RATE rate = io.agora.rtc2.video.VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
        for (io.agora.rtc2.video.VideoEncoderConfiguration.FRAME_RATE r : io.agora.rtc2.video.VideoEncoderConfiguration.FRAME_RATE.values()) {
            if (r.getValue() == configuration.frameRate) rate = r;
        }
        return engine.setVideoEncoderConfiguration(new io.agora.rtc2.video.VideoEncoderConfiguration(
                new io.agora.rtc2.video.VideoEncoderConfiguration.VideoDimensions(configuration.dimensions.width, configuration.dimensions.height),
                rate, configuration.bitrate,
                io.agora.rtc2.video.VideoEncoderConfiguration.ORIENTATION_MODE.valueOf(configuration.orientationMode.name())));
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        // The canvas's mirrorMode is dropped, so per-view mirroring, which the SDK applies, has no
        // effect.
        return engine.setupLocalVideo(canvas == null ? null : new io.agora.rtc2.video.VideoCanvas(canvas.view, canvas.renderMode, canvas.uid));
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return engine.setupRemoteVideo(canvas == null ? null : new io.agora.rtc2.video.VideoCanvas(canvas.view, canvas.renderMode, canvas.uid));
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int uid) {
        return engine.joinChannel(token, channelName, optionalInfo, uid);
    }

    public int leaveChannel() {
        return engine.leaveChannel();
    }

    public int muteLocalAudioStream(boolean muted) {
        return engine.muteLocalAudioStream(muted);
    }
}
