/*
 * Relays a subset of Agora RTC engine callbacks to the one listener set by
 * registerRtcEventHandler. Join, leave, remote-join and last-mile callbacks reach the listener
 * with no arguments. Uid, quality and stats values pass through only where the listener's method
 * takes them. Each callback copies the field into a local once, so an unregister that runs between
 * the null check and the call cannot cause a NullPointerException.
 */
package com.syrevo.app.android.liveAgora.rtc;

import android.util.Log;

import io.agora.rtc2.IRtcEngineEventHandler;

/**
 * Forwards Agora engine callbacks to one RtcEventListener. Events that come while no listener is
 * registered are dropped.
 */
public final class RtcEventAdapter extends IRtcEngineEventHandler {
    private RtcEventListener eventHandler;
    /**
     * The single current target; registering another listener replaces it rather than adding to
     * it.
     */
    private RtcEventListener mHandler;

    /**
     * Passing null here has the same effect as unregistering, since every callback then skips
     * delivery.
     */
    public final void registerRtcEventHandler(RtcEventListener handler) {
        this.mHandler = handler;
        Log.e("RtcEventHandler","registerRtcEventHandler");
    }

    public final void unregisterRtcEventHandler(RtcEventListener handler) {
        // Only the listener still registered is dropped, so one registered since keeps its events.
        if (this.mHandler == handler) this.mHandler = null;
    }

    /**
     * Width, height and elapsed time are dropped; only the uid reaches the listener.
     */
    @Override
    public final void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        RtcEventListener handler = mHandler;
        if (handler != null) handler.onFirstRemoteVideoDecoded(uid);
    }

    @Override
    public final void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        RtcEventListener handler = mHandler;
        if (handler != null) handler.onChannelJoined();
    }

    @Override
    public final void onLastmileProbeResult(IRtcEngineEventHandler.LastmileProbeResult result) {
        RtcEventListener handler = mHandler;
        if (handler != null) handler.onLastmileProbeDone();
    }

    /**
     * The quality value is not forwarded; the listener is only told that it changed.
     */
    @Override
    public final void onLastmileQuality(int quality) {
        RtcEventListener handler = mHandler;
        if (handler != null) handler.onLastmileQualityChanged();
    }

    @Override
    public final void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
        RtcEventListener handler = mHandler;
        if (handler != null) handler.onChannelLeft();
    }

    @Override
    public final void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        RtcEventListener handler = mHandler;
        if (handler != null) handler.onNetworkQualityChanged(uid, txQuality, rxQuality);
    }

    @Override
    public final void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats stats) {
        RtcEventListener handler = mHandler;
        if (handler != null) handler.onRemoteAudioStats(stats);
    }

    @Override
    public final void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats) {
        RtcEventListener handler = mHandler;
        if (handler != null) handler.onRemoteVideoStats(stats);
    }

    @Override
    public final void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
        RtcEventListener handler = mHandler;
        if (handler != null) handler.onRtcStats(stats);
    }

    /**
     * The joining uid is not forwarded.
     */
    @Override
    public final void onUserJoined(int uid, int elapsed) {
        RtcEventListener handler = mHandler;
        if (handler != null) handler.onRemoteUserJoined();
    }

    /**
     * The offline reason code is dropped; only the uid is passed on.
     */
    @Override
    public final void onUserOffline(int uid, int reason) {
        RtcEventListener handler = mHandler;
        if (handler != null) handler.onRemoteUserOffline(uid);
    }
}
