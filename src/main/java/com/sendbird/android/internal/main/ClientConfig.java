/*
 * Holds client settings with fixed starting values and runs callback tasks on the thread chosen by
 * threadOption, which starts as UI_THREAD.
 */
package com.sendbird.android.internal.main;

import android.os.Handler;

import com.sendbird.android.ThreadMode2;
import com.sendbird.android.internal.utils.CoreUtils;
import com.sendbird.android.internal.utils.ThreadTask;
import com.sendbird.android.utils.NamedThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ClientConfig {
    /**
     * Cached pool: NEW_THREAD tasks reuse idle named threads or start new ones, with no upper
     * bound on the thread count.
     */
    private final ExecutorService threadOptionExecutor = Executors.newCachedThreadPool(new NamedThreadFactory("o-toe"));
    private Handler handlerForThreadOption;

    private int connectionTimeout = 10;
    private int typingIndicatorThrottle = 1000;
    private int wsResponseTimeoutSec = 30; // in sec
    private int sessionTokenRefreshTimeoutSec = 60; // sec
    private boolean useMemberInfoInMessage = true;
    private ThreadMode2 threadOption = ThreadMode2.UI_THREAD;

    public final int getConnectionTimeout() { return connectionTimeout; }
    public final int getTypingIndicatorThrottle() { return typingIndicatorThrottle; }
    public final boolean isUseMemberInfoInMessage() { return useMemberInfoInMessage; }
    /**
     * Multiplies by 1000L so that the product is computed as a long; the default of 30 seconds
     * gives 30000 ms.
     */
    public final long getWsResponseTimeoutMillis() { return wsResponseTimeoutSec * 1000L; }

    public final int getWsResponseTimeoutSec() {return wsResponseTimeoutSec; }

    public final void executeOnThreadOption(ThreadTask task) {
        switch (threadOption) {
            case NEW_THREAD:
                threadOptionExecutor.execute(task);
                break;
            case HANDLER:
                // In HANDLER mode, when no handler has been set, the task is dropped and never
                // runs.
                if (handlerForThreadOption == null) {
                    return;
                }
                handlerForThreadOption.post(task);
                break;
            case UI_THREAD:
                // UI_THREAD hands the task to CoreUtils.runOnUiThread together with the shared
                // RunnableExecutor instance.
                CoreUtils.runOnUiThread(task, RunnableExecutor.INSTANCE);
                break;
            default:
                break;
        }
    }
}
