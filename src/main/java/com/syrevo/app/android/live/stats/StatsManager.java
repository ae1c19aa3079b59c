package com.syrevo.app.android.live.stats;

import java.util.HashMap;
import java.util.Map;

/**
 * Per-user stats of a legacy live session (uid 0 is the local user), kept only while enabled.
 */
public class StatsManager {
    private boolean enabled;
    private final Map<Integer, StatsData> dataMap = new HashMap<>();

    public void enableStats(boolean enabled) {
        this.enabled = enabled;
        if (!enabled) {
            dataMap.clear();
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Starts keeping stats for a user shown in the video grid. */
    public void addUserStats(int uid, boolean local) {
        if (enabled && !dataMap.containsKey(uid)) {
            dataMap.put(uid, local ? new LocalStatsData() : new RemoteStatsData());
        }
    }

    public void removeUserStats(int uid) {
        dataMap.remove(uid);
    }

    /** Null for a user with no stats kept. */
    public StatsData getStatsData(int uid) {
        return dataMap.get(uid);
    }

    public void clearAllData() {
        dataMap.clear();
    }

    /** Agora's quality codes 0-6 as text (liveAgora's StatsManager.qualityToString). */
    public String qualityToString(int quality) {
        return com.syrevo.app.android.liveAgora.stats.StatsManager.qualityToString(quality);
    }
}
