/*
 * Abstract local statistics type that adds setters for frame rate, bitrates, CPU use, last-mile
 * delay and loss rate on top of NetworkQualityStats.
 */
package com.syrevo.app.android.liveAgora.stats;

public abstract class LocalStatsBase extends NetworkQualityStats {
    /**
     * Expects fifteen arguments in order: an int shown inside Local(...), width, height, fps,
     * delay, four bitrates, two CPU doubles printed to one decimal, two quality strings and two
     * loss ints. Each %% prints a literal percent sign.
     */
    private static final String FORMAT = "Local(%d)\n\n%dx%d %dfps\nLastMile delay: %d ms\nVideo tx/rx (kbps): %d/%d\nAudio tx/rx (kbps): %d/%d\nCPU: app/total %.1f%%/%.1f%%\nQuality tx/rx: %s/%s\nLoss tx/rx: %d%%/%d%%";

    public LocalStatsBase() { }

    public abstract void setAppCpuUsage(double d);

    public abstract void setAudioRxBitrate(int i);

    public abstract void setAudioTxBitrate(int i);

    public abstract void setFrameRate(int i);

    public abstract void setLastMileDelay(int i);

    public abstract void setLossRate(int i);

    public abstract void setTotalCpuUsage(double d);

    public abstract void setVideoRxBitrate(int i);

    public abstract void setVideoTxBitrate(int i);
}
