/*
 * Supplies one shared single-thread scheduled executor and a fixed delay of five minutes, 300000
 * ms, for callers that schedule deferred removals.
 */
package com.sendbird.android.internal.utils;

import com.sendbird.android.utils.NamedThreadFactory;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public abstract class DeleteScheduler {
    private static final long DEFAULT_REMOVE_DELAY_MS = TimeUnit.MINUTES.toMillis(5);
    private static final ScheduledExecutorService deleteExecutor;
    private static final long removeDelayMillis = DEFAULT_REMOVE_DELAY_MS;

    static {
        // The single thread runs scheduled tasks one after another, so queued removals never
        // overlap; NamedThreadFactory creates its thread.
        ScheduledExecutorService newSingleThreadScheduledExecutor = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory("vc"));
        deleteExecutor = newSingleThreadScheduledExecutor;
    }

    public static final ScheduledExecutorService getDeleteExecutor() {
        return deleteExecutor;
    }

    public static final long getRemoveDelayMillis() {
        return removeDelayMillis;
    }
}
