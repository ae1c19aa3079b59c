package com.syrevo.app.android.liveAgora.rtc;

/**
 * The live-stream settings the application keeps for the RTC engine: stats on or off, the three
 * mirror modes, the video dimension, the network quality and the channel to join.
 */
public final class AgoraRtcHelper {
    private boolean statsEnabled;
    private int mirrorLocalIndex;
    private int mirrorRemoteIndex;
    private int mirrorEncodeIndex;
    private int videoDimensionIndex;
    private int networkQuality;
    private String channelName;

    public boolean isStatsEnabled() {
        return statsEnabled;
    }

    public void setStatsEnabled(boolean statsEnabled) {
        this.statsEnabled = statsEnabled;
    }

    public int getMirrorLocalIndex() {
        return mirrorLocalIndex;
    }

    public void setMirrorLocalIndex(int index) {
        mirrorLocalIndex = index;
    }

    public int getMirrorRemoteIndex() {
        return mirrorRemoteIndex;
    }

    public void setMirrorRemoteIndex(int index) {
        mirrorRemoteIndex = index;
    }

    public int getMirrorEncodeIndex() {
        return mirrorEncodeIndex;
    }

    public void setMirrorEncodeIndex(int index) {
        mirrorEncodeIndex = index;
    }

    public int getVideoDimensionIndex() {
        return videoDimensionIndex;
    }

    public void updateVideoDimension(int index) {
        videoDimensionIndex = index;
    }

    public int getNetworkQuality() {
        return networkQuality;
    }

    public void setNetworkQuality(int quality) {
        networkQuality = quality;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    /** The channel the live screen joins, as last set by setChannelName. */
    public String channelId() {
        return channelName;
    }
}
