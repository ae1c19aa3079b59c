/*
 * Keeps one stats object per user id. Switching stats off empties the map, and putStatsData drops
 * new entries until stats are on again. Reads, removals and clearAllData work in either state.
 */
package com.syrevo.app.android.liveAgora.stats;

import java.util.HashMap;
import java.util.Map;

/**
 * Per-user RTC statistics of a live session, kept only while stats are enabled.
 */
public final class StatsManager {
    private boolean enabled;
    /**
     * Values are untyped, so readers cast what getStatsData returns. That result is null for an
     * unknown uid.
     */
    private final Map<Integer, Object> statsByUid = new HashMap<>();

    public void setStatsEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!enabled) {
            statsByUid.clear();
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void clearAllData() {
        statsByUid.clear();
    }

    public void putStatsData(int uid, Object data) {
        if (enabled) {
            statsByUid.put(uid, data);
        }
    }

    public Object getStatsData(int uid) {
        return statsByUid.get(uid);
    }

    public void removeUserStats(int uid) {
        statsByUid.remove(uid);
    }

    /** Agora's quality codes 0-6 as text. */
    public static String qualityToString(int quality) {
        // Code 0 and anything outside 1 to 6 reach the default, so 0 and 7 both give "Unknown".
        switch (quality) {
            case 1:
                return "Exc";
            case 2:
                return "Good";
            case 3:
                return "Poor";
            case 4:
                return "Bad";
            case 5:
                return "VBad";
            case 6:
                return "Down";
            default:
                return "Unknown";
        }
    }
}
