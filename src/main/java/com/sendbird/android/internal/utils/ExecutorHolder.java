/*
 * Wraps a CancellableExecutorService; shutdown cancels its tasks through cancelAll, while
 * shutdownExecutor is a separate teardown path.
 */
package com.sendbird.android.internal.utils;

import java.util.concurrent.ExecutorService;

public final class ExecutorHolder {
    public static final ExecutorCompanion Companion = new ExecutorCompanion();
    private final ExecutorService executorService;

    public ExecutorHolder(CancellableExecutorService executorService) {
        this.executorService = executorService;
    }

    public final void shutdown() {
        ExecutorService executorService = this.executorService;
        // The field is typed as the plain interface, so this check keeps the cast valid; it passes
        // for any non-null executor given to the constructor.
        if (executorService instanceof CancellableExecutorService) {
            ((CancellableExecutorService) executorService).cancelAll();
        }
    }

    public final void shutdownExecutor() {
        if (ch.qos.logback.core.net.ssl.a.p(this.executorService)) {
            ch.qos.logback.core.net.ssl.a.u(this.executorService);
        }
    }
}
