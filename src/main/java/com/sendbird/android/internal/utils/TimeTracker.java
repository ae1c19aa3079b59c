/*
 * Records named wall-clock timestamps in one shared, insertion-ordered map. Marking a name again
 * overwrites its time but keeps its first position, and getTimes returns the live map.
 */
package com.sendbird.android.internal.utils;

import java.util.LinkedHashMap;

public final class TimeTracker {
    public static final TimeTracker INSTANCE = new TimeTracker();
    private static final LinkedHashMap<String, Long> times = new LinkedHashMap<>();

    public static void clearTimes() {
        times.clear();
    }

    public static LinkedHashMap<String, Long> getTimes() {
        return times;
    }

    public static void markTime(String str) {
        times.put(str, Long.valueOf(System.currentTimeMillis()));
    }
}
