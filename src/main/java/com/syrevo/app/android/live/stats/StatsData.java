package com.syrevo.app.android.live.stats;

import com.syrevo.app.android.liveAgora.stats.NetworkQualityStats;

/**
 * The stats kept for one user of a legacy live session: liveAgora's tx/rx quality text, under the
 * send/receive names the legacy screen sets.
 */
public abstract class StatsData extends NetworkQualityStats {
    public void setSendQuality(String quality) {
        setTxQuality(quality);
    }

    public void setRecvQuality(String quality) {
        setRxQuality(quality);
    }
}
