package com.syrevo.app.android.liveAgora.rtc;

import android.util.Log;

import io.agora.rtc2.IRtcEngineEventHandler;

/**
 * Forwards Agora engine callbacks to one RtcEventListener. registerRtcEventHandler must run before
 * the engine fires any event, because every forward dereferences mHandler unchecked.
 */
public final class RtcEventAdapter extends IRtcEngineEventHandler {
    private RtcEventListener eventHandler;
    private RtcEventListener mHandler;

    public final void registerRtcEventHandler(RtcEventListener handler) {
        // A second registration replaces the first, so only one listener receives events.
        this.mHandler = handler;
        Log.e("RtcEventHandler","registerRtcEventHandler");
    }

    @Override
    public final void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        // Width, height and elapsed are dropped, so the listener gets only the uid.
        mHandler.onFirstRemoteVideoDecoded(uid);
    }

    @Override
    public final void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        mHandler.onChannelJoined();
    }

    @Override
    public final void onLastmileProbeResult(IRtcEngineEventHandler.LastmileProbeResult result) {
        mHandler.onLastmileProbeDone();
    }

    @Override
    public final void onLastmileQuality(int quality) {
        mHandler.onLastmileQualityChanged();
    }

    @Override
    public final void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
        mHandler.onChannelLeft();
    }

    @Override
    public final void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        mHandler.onNetworkQualityChanged(uid, txQuality, rxQuality);
    }

    @Override
    public final void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats stats) {
        mHandler.onRemoteAudioStats(stats);
    }

    @Override
    public final void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats) {
        mHandler.onRemoteVideoStats(stats);
    }

    @Override
    public final void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
        mHandler.onRtcStats(stats);
    }

    @Override
    public final void onUserJoined(int uid, int elapsed) {
        // The joining uid is dropped, so the listener cannot tell which user joined.
        mHandler.onRemoteUserJoined();
    }

    @Override
    public final void onUserOffline(int uid, int reason) {
        // The reason code is dropped, so a user who quits and one who drops look the same.
        mHandler.onRemoteUserOffline(uid);
    }
}
