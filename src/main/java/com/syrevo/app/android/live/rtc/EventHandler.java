package com.syrevo.app.android.live.rtc;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * The Agora 3.x engine events a legacy live screen receives through AgoraEventHandler. They arrive
 * on the engine's thread. The leave and last-mile events are not used by the live screens and do
 * nothing unless overridden.
 */
public interface EventHandler {
    void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);

    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    void onUserOffline(int uid, int reason);

    void onUserJoined(int uid, int elapsed);

    void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats stats);

    void onRtcStats(IRtcEngineEventHandler.RtcStats stats);

    void onNetworkQuality(int uid, int txQuality, int rxQuality);

    void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats);

    void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats stats);

    default void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
    }

    default void onLastmileQuality(int quality) {
    }

    default void onLastmileProbeResult(IRtcEngineEventHandler.LastmileProbeResult result) {
    }
}
