/*
 * Receives RTC engine callbacks and forwards each one, with the same arguments, to a single
 * app-level EventHandler held in mHandler. addHandler sets that target, and every overridden
 * callback dereferences it. A handler must therefore be registered before the engine starts
 * delivering events, or the first callback throws a NullPointerException.
 */
package com.syrevo.app.android.liveAgora.rtc;

import android.util.Log;

import io.agora.rtc.IRtcEngineEventHandler;
import com.syrevo.app.android.live.rtc.EventHandler;

public class AgoraEventHandler extends IRtcEngineEventHandler {

private EventHandler eventHandler;
/**
 * The one forwarding target. It is set by addHandler and read by every callback below.
 */
private EventHandler mHandler;

/**
 * Replaces any earlier handler rather than adding to a list, so only the most recently registered
 * handler receives events.
 */
public void addHandler(EventHandler handler) {
    mHandler = handler;
    Log.e("RtcEventHandler", "registerRtcEventHandler");
}

public void removeHandler(EventHandler handler) {
    Log.e("RtcEventHandler", "removeRtcEventHandler");
}

@Override
public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    mHandler.onJoinChannelSuccess(channel, uid, elapsed);
}

@Override
public void onLeaveChannel(RtcStats stats) {
    mHandler.onLeaveChannel(stats);
}

@Override
public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    mHandler.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
}

@Override
public void onUserJoined(int uid, int elapsed) {
    mHandler.onUserJoined(uid, elapsed);
}

@Override
public void onUserOffline(int uid, int reason) {
    // The reason code is passed through as the engine reports it and is not interpreted here.
    mHandler.onUserOffline(uid, reason);
}

@Override
public void onLocalVideoStats(LocalVideoStats stats) {
    mHandler.onLocalVideoStats(stats);
}

@Override
public void onRtcStats(RtcStats stats) {
    mHandler.onRtcStats(stats);
}

@Override
public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
    mHandler.onNetworkQuality(uid, txQuality, rxQuality);
}

@Override
public void onRemoteVideoStats(RemoteVideoStats stats) {
    mHandler.onRemoteVideoStats(stats);
}

@Override
public void onRemoteAudioStats(RemoteAudioStats remoteAudioStats) {
    mHandler.onRemoteAudioStats(remoteAudioStats);
}

@Override
public void onLastmileQuality(int quality) {
    mHandler.onLastmileQuality(quality);
}

@Override
public void onLastmileProbeResult(LastmileProbeResult result) {
    mHandler.onLastmileProbeResult(result);
}


}
