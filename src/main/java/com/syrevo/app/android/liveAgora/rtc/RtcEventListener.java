/*
 * Callbacks that receive RTC engine events relayed by RtcEventAdapter. Join, leave, last-mile and
 * remote-join events carry no data. Remote offline, first decoded frame and network quality carry
 * the uid, and the stats callbacks take Agora's stats objects.
 */
package com.syrevo.app.android.liveAgora.rtc;

import io.agora.rtc2.IRtcEngineEventHandler;

public interface RtcEventListener {
    public void onChannelJoined();

    public void onChannelLeft();

    public void onFirstRemoteVideoDecoded(int uid);

    public void onLastmileProbeDone();

    public void onLastmileQualityChanged();

    public void onNetworkQualityChanged(int uid, int txQuality, int rxQuality);

    public void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats remotestats);

    public void onRemoteUserJoined();

    public void onRemoteUserOffline(int uid);

    public void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats);

    public void onRtcStats(IRtcEngineEventHandler.RtcStats stats);

}
