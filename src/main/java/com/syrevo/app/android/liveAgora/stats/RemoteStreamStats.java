/*
 * Collects one remote user's video size, frame rate, delays, audio loss and audio quality through
 * write-only setters, and prints them with the inherited tx/rx quality as one multi-line text
 * block. Fields never set print as 0, and as null for the strings.
 */
package com.syrevo.app.android.liveAgora.stats;

/**
 * The stats of one remote user's stream, filled from the engine's remote audio and video stats.
 */
public final class RemoteStreamStats extends NetworkQualityStats {
    private int width;
    private int height;
    private int frameRate;
    private int videoDelay;
    private int audioNetDelay;
    private int audioJitterDelay;
    private int audioLossRate;
    private String audioQuality;

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public void setVideoDelay(int videoDelay) {
        this.videoDelay = videoDelay;
    }

    public void setAudioNetDelay(int audioNetDelay) {
        this.audioNetDelay = audioNetDelay;
    }

    public void setAudioJitterDelay(int audioJitterDelay) {
        this.audioJitterDelay = audioJitterDelay;
    }

    public void setAudioLossRate(int audioLossRate) {
        this.audioLossRate = audioLossRate;
    }

    public void setAudioQuality(String audioQuality) {
        this.audioQuality = audioQuality;
    }

    @Override
    public String toString() {
        // Example: width 640, height 360, frameRate 15 and videoDelay 80 give the lines "640x360
        // 15fps" and "Video delay: 80 ms". audioLossRate is printed as given, followed by a %
        // sign.
        return "Remote\n\n" + width + "x" + height + " " + frameRate + "fps\nVideo delay: " + videoDelay
                + " ms\nAudio net/jitter delay: " + audioNetDelay + "/" + audioJitterDelay + " ms\nAudio loss: "
                + audioLossRate + "%\nAudio quality: " + audioQuality + "\nQuality tx/rx: " + getTxQuality() + "/" + getRxQuality();
    }
}
