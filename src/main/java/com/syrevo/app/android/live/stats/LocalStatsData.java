/*
 * Collects the local user's figures through one setter per field, each storing its value as given
 * with no range check or conversion; the class has no getters of its own. A field that was never
 * set stays 0 or 0.0, and the send and receive quality text comes from StatsData.
 */
package com.syrevo.app.android.live.stats;

/**
 * The local user's stats (uid 0): video size and frame rate, last-mile delay, bitrates, CPU use
 * and packet loss.
 */
public class LocalStatsData extends StatsData {
    private int width;
    private int height;
    private int framerate;
    private int lastMileDelay;
    private int videoSendBitrate;
    private int videoRecvBitrate;
    private int audioSendBitrate;
    private int audioRecvBitrate;
    /**
     * The two CPU shares are the only doubles here and are kept unrounded; every other figure is
     * an int.
     */
    private double cpuApp;
    private double cpuTotal;
    private int sendLoss;
    private int recvLoss;

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setFramerate(int framerate) {
        this.framerate = framerate;
    }

    public void setLastMileDelay(int lastMileDelay) {
        this.lastMileDelay = lastMileDelay;
    }

    public void setVideoSendBitrate(int bitrate) {
        videoSendBitrate = bitrate;
    }

    public void setVideoRecvBitrate(int bitrate) {
        videoRecvBitrate = bitrate;
    }

    public void setAudioSendBitrate(int bitrate) {
        audioSendBitrate = bitrate;
    }

    public void setAudioRecvBitrate(int bitrate) {
        audioRecvBitrate = bitrate;
    }

    public void setCpuApp(double cpuApp) {
        this.cpuApp = cpuApp;
    }

    public void setCpuTotal(double cpuTotal) {
        this.cpuTotal = cpuTotal;
    }

    public void setSendLoss(int sendLoss) {
        this.sendLoss = sendLoss;
    }

    public void setRecvLoss(int recvLoss) {
        this.recvLoss = recvLoss;
    }
}
