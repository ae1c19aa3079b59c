package com.syrevo.app.android.live.stats;

/**
 * The stats kept for one user of a live session; the send/receive quality as text.
 */
public abstract class StatsData {
    private String sendQuality;
    private String recvQuality;

    public String getSendQuality() {
        return sendQuality;
    }

    public void setSendQuality(String quality) {
        sendQuality = quality;
    }

    public String getRecvQuality() {
        return recvQuality;
    }

    public void setRecvQuality(String quality) {
        recvQuality = quality;
    }
}
