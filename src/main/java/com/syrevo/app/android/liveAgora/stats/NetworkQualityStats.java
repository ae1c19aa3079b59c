package com.syrevo.app.android.liveAgora.stats;

/**
 * The tx/rx network quality of one user, as text from StatsManager.qualityToString.
 */
public abstract class NetworkQualityStats {
    private String txQuality;
    private String rxQuality;

    public String getTxQuality() {
        return txQuality;
    }

    public void setTxQuality(String quality) {
        txQuality = quality;
    }

    public String getRxQuality() {
        return rxQuality;
    }

    public void setRxQuality(String quality) {
        rxQuality = quality;
    }
}
