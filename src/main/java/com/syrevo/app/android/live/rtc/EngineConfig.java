package com.syrevo.app.android.live.rtc;

/**
 * The legacy live screens' engine settings: the channel to join, the video dimension index, the
 * three mirror-mode indices (into Constants.VIDEO_MIRROR_MODES) and whether stats are shown.
 */
public class EngineConfig {
    private String channelName;
    private int videoDimenIndex;
    private int mirrorLocalIndex;
    private int mirrorRemoteIndex;
    private int mirrorEncodeIndex;
    private boolean showVideoStats;

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public int getVideoDimenIndex() {
        return videoDimenIndex;
    }

    public void setVideoDimenIndex(int index) {
        videoDimenIndex = index;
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

    public boolean ifShowVideoStats() {
        return showVideoStats;
    }

    public void setIfShowVideoStats(boolean show) {
        showVideoStats = show;
    }
}
