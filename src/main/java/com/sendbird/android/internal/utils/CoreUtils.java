/*
 * Shared static helpers: a JSON media type, request ids seeded from the clock, a table of which
 * app attributes enable which stats types, and two ways to run a callback block against a target.
 * runWhenReady prefers the thread option configured on the initialized chat client. Before
 * initialization it falls back to runOnUiThread, which posts to a UI handler created lazily on
 * first use.
 */
package com.sendbird.android.internal.utils;

import android.os.Handler;

import com.sendbird.android.SendbirdChat;
import com.sendbird.android.internal.stats.StatsType;
import com.sendbird.android.shadow.okhttp3.MediaType;
import com.sendbird.android.shadow.okhttp3.T;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Lazy;
import kotlin.Pair;

public abstract class CoreUtils {
    public static final int QUERY_DEFAULT_LIMIT = 20;
    /**
     * Maps an app attribute key to the stats types it switches on; the request log key enables
     * both API_RESULT and WS_CONNECT.
     */
    private static final Map<String, List<StatsType>> SDK_STATS_ATTRIBUTE_TABLE;
    private static boolean isRunningOnTest;
    private static AtomicLong requestIdSeed;
    private static final Lazy uiThreadHandler$delegate;
    private static final MediaType MIME_JSON;

    static {
        uiThreadHandler$delegate = new kotlin.r(UiThreadHandlerInitializer.INSTANCE);
        MIME_JSON = T.b("application/json; charset=utf-8");
        // Starts from the current time in milliseconds rather than zero. incrementAndGet gives
        // concurrent callers distinct values; for example, a seed of 1000 yields "1001" and then
        // "1002".
        requestIdSeed = new AtomicLong(System.currentTimeMillis());
        List requestLogTypes = kotlin.collections.z.q(new StatsType[]{StatsType.API_RESULT, StatsType.WS_CONNECT});
        List featureLocalCacheTypes = Collections.singletonList(StatsType.FEATURE_LOCAL_CACHE);
        List notificationStatsTypes = Collections.singletonList(StatsType.NOTIFICATION_STATS);
        SDK_STATS_ATTRIBUTE_TABLE = kotlin.collections.P.d(new Pair[]{new Pair("allow_sdk_request_log_publish", requestLogTypes), new Pair("allow_sdk_feature_local_cache_log_publish", featureLocalCacheTypes), new Pair("allow_sdk_noti_stats_log_publish", notificationStatsTypes)});
    }

    public static final MediaType getMimeJson() {
        return MIME_JSON;
    }

    public static final String nextRequestId() {
        return String.valueOf(requestIdSeed.incrementAndGet());
    }

    public static final Map<String, List<StatsType>> getSdkStatsAttributeTable() {
        return SDK_STATS_ATTRIBUTE_TABLE;
    }

    public static final boolean isRunningOnTest() {
        return isRunningOnTest;
    }

    public static final void runOnUiThread(Object obj, kotlin.jvm.functions.c block) {
        // A null target makes the call a no-op, so the block never runs.
        if (obj != null) {
            // Tests have no main looper, so the block runs on a separate thread
            if (isRunningOnTest) {
                androidx.work.impl.M.y(new BlockRunner(obj, block), 31);
                return;
            }
            ((Handler) uiThreadHandler$delegate.getValue()).post(new BlockRunnable(obj, 1, block));
        }
    }

    public static final void runWhenReady(Object obj, kotlin.jvm.functions.c block) {
        if (obj != null) {
            if (SendbirdChat.isInitialized()) {
                SendbirdChat.getChatMain(true).getContext().getOptions().runOnThreadOption(new BlockRunnable(obj, 0, block));
                return;
            }
            // Before initialization the block is passed as the target, and obj is wrapped in a
            // HandlerInvoker.
            runOnUiThread(block, new HandlerInvoker(obj));
        }
    }
}
