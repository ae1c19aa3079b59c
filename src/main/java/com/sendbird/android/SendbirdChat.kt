/*
 * Holds the process-wide chat state and runs initialization. A valid app ID whose config matches
 * the current chat main reuses it. Otherwise init builds a fresh executor, lifecycle and network
 * hooks, copied preference values and, when the app ID changed, a new chat main. Local cache setup
 * then runs on that executor and sets isDatabaseSetupFinished, which together with a non-null chat
 * main makes isInitialized true. Cache clearing runs either blocking or on a one-off executor. A
 * failed cache setup falls back to no-cache mode through clearCachedData and CallbackWrapper.
 */
package com.sendbird.android

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import com.sendbird.android.caching.CachedDataClearOrder
import com.sendbird.android.caching.LocalCacheConfig
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.handler.InitResultHandler
import com.sendbird.android.internal.log.h
import com.sendbird.android.internal.main.SendbirdChatMain
import com.sendbird.android.internal.pref.AppLifecyclePrefs
import com.sendbird.android.internal.utils.TimeTracker
import com.sendbird.android.params.InitParams
import com.sendbird.android.user.User
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.Future
import java.util.concurrent.RejectedExecutionException
import kotlin.concurrent.thread
import kotlin.math.max

object SendbirdChat {
    /**
     * Registered as the application's activity lifecycle callbacks during full init and passed
     * into each new chat main.
     */
    private val applicationStateHandler = com.sendbird.android.internal.d()

    private val provider = com.sendbird.android.internal.di.c()

    /**
     * Null until createChatMain runs on the executor, and set back to null when the app ID
     * changes; isInitialized needs it non-null and isDatabaseSetupFinished true.
     */
    private var _sendbirdChatMain: SendbirdChatMain? = null

    private var networkReceiver: com.sendbird.android.internal.p? = null

    const val PUSH_TEMPLATE_DEFAULT = "default"
    const val PUSH_TEMPLATE_ALTERNATIVE = "alternative"

    private var cacheClearDoneRunnable: Runnable? = null
    /**
     * Written on executor threads (setupLocalCache, handleInitError) and read on callers' threads,
     * hence volatile. Set false just before cache setup is queued, and true on no-cache init, on
     * setup success and on setup failure.
     */
    @Volatile
    private var isDatabaseSetupFinished: Boolean = false
    /**
     * Replaced on every full init after the previous one is shut down; chat-main and cache tasks
     * reach it through submitIfRunning.
     */
    private var chatMainExecutor: ExecutorService? = null

    /**
     * Deletes the cache without blocking the caller and reports through cb: null when deletion
     * succeeded, otherwise the error from clearCachedDataBlocking.
     */
    @JvmStatic
    fun clearCachedData(context: Context, cb: CallbackWrapper? = null) {
        h.b("clearCachedData(). initialized: ${isInitialized()}, useCache: ${_sendbirdChatMain?.context?.isUseLocalCache}")
        // Once initialized with the local cache on, nothing is deleted and the callback gets code
        // 800700 instead.
        if (isInitialized() && requireChatMain(checkInit = true).context.isUseLocalCache) {
            // Reached only after isInitialized found a non-null chat main, so requireChatMain in
            // the condition cannot throw.
            val errorMsg = "clearCachedData() should be called before initializing the SDK."
            h.w(errorMsg)
            com.sendbird.android.internal.utils.m.e(cb) { cb ->
                cb.onResult(SendbirdException(errorMsg, 800700))
            }
            return
        }

        // The one-off executor is shut down right after its single submit, so it accepts no
        // further tasks but still runs this deletion.
        com.sendbird.android.utils.a.a("sb_ccm").also { scanExecutor ->
            scanExecutor.submit {
                val error = clearCachedDataBlocking(context)
                com.sendbird.android.internal.utils.m.e(cb) { it.onResult(error) }
            }
            scanExecutor.shutdown()
        }
    }

    /**
     * Closes the database if a chat main exists, deletes sendbird_master.db and maps the outcome:
     * null on success, code 800700 when delete returns false, or an exception built from any
     * caught throwable.
     */
    @JvmStatic
    fun clearCachedDataBlocking(context: Context): SendbirdException? {
        h.e("clearCachedDataBlocking")
        val result = try {
            // Caching is stopped and the database closed before the file is removed; with no chat
            // main this block is skipped.
            _sendbirdChatMain?.run {
                stopLocalCaching(com.sendbird.android.internal.caching.r.DB_ONLY)
                db.close()
            }

            h.e("deleteDatabase()")

            val dbFile = context.getDatabasePath("sendbird_master.db")
            // A file that is already absent counts as success, so clearing twice returns null both
            // times.
            val success = if (dbFile.exists()) {
                h.e("deleteDatabase() dbFile exists")
                dbFile.delete()
            } else {
                h.e("deleteDatabase() dbFile doesn't exist")
                true
            }

            com.sendbird.android.internal.caching.y.c()
            com.sendbird.android.internal.utils.n(success)
        } catch (e: Throwable) {
            h.e("Exception in deleting database. %s", Log.getStackTraceString(e))
            // The close in the try block may not have run if the exception came earlier, so it is
            // attempted again here.
            _sendbirdChatMain?.db?.close()
            com.sendbird.android.internal.utils.o(SendbirdException(0, e))
        }
        return when (result) {
            is com.sendbird.android.internal.utils.n -> if (result.a()) null else SendbirdException("Failed to clear cached data.", 800700)
            is com.sendbird.android.internal.utils.o -> result.a()
        }
    }

    @JvmStatic
    fun getCacheClearDoneCallback(): Runnable? = cacheClearDoneRunnable

    /**
     * Returns CLOSED before init instead of throwing; after init it reads the chat main's state.
     */
    @JvmStatic
    val connectionState: ConnectionState
        get() {
            if (!isInitialized()) {
                return ConnectionState.CLOSED
            }
            return requireChatMain(checkInit = true).connectionState
        }

    /**
     * Throws RuntimeException when no chat main exists, unlike connectionState.
     */
    @JvmStatic
    val currentUser: User?
        get() = requireChatMain(checkInit = true).context.currentUser

    @JvmStatic
    val chatMain: SendbirdChatMain
        get() = requireChatMain(checkInit = true)

    /**
     * Normalizes the cache config, then runs initializeSdk under this object's lock, so concurrent
     * init calls run one at a time.
     */
    @JvmStatic
    @Synchronized
    fun init(params: InitParams, errorHandler: InitResultHandler?) {
        // The cache size floor is 64: a requested 10 becomes 64, while 200 stays 200.
        val maxSize = max(params.localCacheConfig.maxSize, 64L)
        val localCacheConfig = when {
            // A CUSTOM order without a comparator has nothing to sort with, so it falls back to
            // MESSAGE_COLLECTION_ACCESSED_AT.
            params.localCacheConfig.clearOrder == CachedDataClearOrder.CUSTOM
                && params.localCacheConfig.customClearOrderComparator == null -> {
                h.w(
                    "LocalCacheConfig.clearOrder is set to 'custom', but the LocalCacheConfig.customClearOrderComparator " +
                        "was not set. SDK will use default clearOrder."
                )
                params.localCacheConfig.copy(
                    maxSize = maxSize,
                    clearOrder = CachedDataClearOrder.MESSAGE_COLLECTION_ACCESSED_AT
                )
            }
            else -> params.localCacheConfig.copy(
                maxSize = maxSize
            )
        }
        val paramsWithLocalCacheOverridden = params.copy(localCacheConfig = localCacheConfig)
        // The foreground step runs only when initializeSdk returned true, which includes the early
        // return for a matching config.
        if (initializeSdk(paramsWithLocalCacheOverridden, errorHandler) && params.isForeground) {
            applicationStateHandler.f()
        }
    }

    /**
     * Returns false on a blank app ID, a failed or slow chat-main creation, or a missing chat
     * main; otherwise true, with the handler often called later once cache setup finishes.
     */
    @JvmStatic
    fun initializeSdk(params: InitParams, handler: InitResultHandler?): Boolean {
        if (h.m().order > com.sendbird.android.internal.log.g.DEV.order) {
            h.t(params.logLevel)
        }
        h.o("init: $params")

        val context = params.context
        val appId = params.appId
        val useCaching = params.useCaching
        val appVersion = params.appVersion
        val localCacheConfig = params.localCacheConfig

        h.b("context: $context, appId: $appId, useCaching: $useCaching, appVersion: $appVersion, localCacheConfig: $localCacheConfig")

        // isBlank rejects whitespace-only IDs too, such as three spaces.
        if (appId.isBlank()) {
            h.k("App ID should contain a valid value.")
            com.sendbird.android.internal.utils.m.e(handler) {
                val exception = SendbirdInvalidArgumentsException("App ID should contain a valid value.")
                h.w(exception.message)
                handler?.onInitFailed(exception)
            }
            return false
        }

        // Holds the previous chat main's app ID, or null on first init, and is compared with appId
        // further down to decide whether the chat main is rebuilt.
        val isSameAppId = _sendbirdChatMain?.context?.appId

        // Re-init accepted by matchesConfig returns early without rebuilding. If a cache setup is
        // still pending, the success callback is submitted to the executor rather than called at
        // once.
        if (_sendbirdChatMain != null && _sendbirdChatMain?.context?.matchesConfig(params) == true) {
            _sendbirdChatMain?.context?.appVersion = appVersion
            // Without caching, or once setup has finished, success is reported at once; otherwise
            // it is queued behind pending cache work.
            if (!useCaching || isDatabaseSetupFinished) {
                com.sendbird.android.internal.utils.m.e(handler) { handler ->
                    handler?.onInitSucceed()
                }
            } else {
                // If the executor is null or rejects the task, this yields null and the elvis
                // branch reports success immediately.
                chatMainExecutor?.let {
                    submitIfRunning(it) {
                        handler?.let { hdl -> com.sendbird.android.internal.utils.m.e(hdl, ReconnectCompleteLambda(hdl)) }
                    }
                }
                    ?: com.sendbird.android.internal.utils.m.e(handler) { handler ->
                        handler?.onInitSucceed()
                    }
            }
            // Nothing below runs on this path: the executor, receivers and chat main are all kept.
            return true
        }

        // Previous main executor
        chatMainExecutor?.run { shutdown() }

        // Each full init gets a new executor. The time suffix keeps names distinct, and the
        // previous one was shut down first.
        chatMainExecutor = com.sendbird.android.utils.a.a("sbc_cme_${System.currentTimeMillis()}")

        // init conscrypt to support TLS 1.3
        thread { ConscryptInitializer() }

        // Register activity lifecycle callbacks
        (context.applicationContext as? Application)?.registerActivityLifecycleCallbacks(
            applicationStateHandler,
        )

        // create NetworkReceiver and register to context
        com.sendbird.android.internal.p(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)
            .apply {
                i(context)
                networkReceiver = this
            }

        // init caching store
        com.sendbird.android.internal.caching.y.h(context.applicationContext)
        // Values found in y under the three keys are copied into AppLifecyclePrefs before they are
        // read further down.
        AppLifecyclePrefs.INSTANCE.initialize(context.applicationContext)
        com.sendbird.android.internal.caching.y.g("KEY_CURRENT_APPID")?.let {
            AppLifecyclePrefs.putString("KEY_CURRENT_APPID", it)
        }
        com.sendbird.android.internal.caching.y.d("KEY_SQLCIPHER_ENABLED")?.let {
            AppLifecyclePrefs.setSqlCipherEnabled(it)
        }
        com.sendbird.android.internal.caching.y.g("KEY_CURRENT_API_HOST")?.let {
            AppLifecyclePrefs.putString("KEY_CURRENT_API_HOST", it)
        }

        // Recreate the chat main when the app id changed.
        if (appId != isSameAppId) {
            // Also runs on first init, when the previous ID is null; the old chat main is
            // destroyed and dropped before a new one is built.
            _sendbirdChatMain?.run { destroy() }
            _sendbirdChatMain = null
            TimeTracker.clearTimes()
            // Waits at most 5 seconds for the executor to build the chat main; a timeout or a
            // failure in createChatMain ends init with false and the handler gets the wrapped
            // error.
            try {
                chatMainExecutor?.let {
                    // If the submit was rejected, get is never called and the null check below
                    // handles the missing chat main.
                    submitIfRunning(it) { createChatMain(appId, context, networkReceiver, useCaching, localCacheConfig) }
                }?.get(5, TimeUnit.SECONDS)
            } catch (e: Exception) {
                com.sendbird.android.internal.utils.m.e(handler, t(e))
                return false
            }
        }
        val chatMain = _sendbirdChatMain
        // Reached when a rejected submit left the chat main null, or when another init cleared it
        // in the meantime.
        if (chatMain == null) {
            val initStateError = IllegalStateException("SendbirdChatMain null. Current init process interrupted from consecutive SendbirdChat.init() call.")
            com.sendbird.android.internal.utils.m.e(handler, u(initStateError))
            return false
        }
        // Applied to a freshly built chat main and to a kept one whose app ID matched.
        chatMain.context.setUseLocalCache(useCaching)
        chatMain.context.appVersion = appVersion
        chatMain.context.localCacheConfig = localCacheConfig
        // isInitialized() is already true here, so clearCachedData below deletes only if
        // isUseLocalCache now reads false.
        if (!useCaching) {
            // Setting this true makes isInitialized true, which the clearCachedData call below
            // relies on.
            isDatabaseSetupFinished = true
            com.sendbird.android.internal.caching.y.b()
            AppLifecyclePrefs.clearAll()
            // Clear all db if caching is "initially" disabled.
            clearCachedData(context, null)
            com.sendbird.android.internal.utils.m.e(handler, v)
        } else { // if useCaching

            // Only a stored true value queues a blocking clear; false or absent leaves the cache
            // file alone.
            AppLifecyclePrefs.getSqlCipherEnabled()?.let { sqlCipherEnabled ->
                if (sqlCipherEnabled) {
                    chatMainExecutor?.let {
                        // The cache was written encrypted; a plain one starts from an empty file.
                        submitIfRunning(it) { clearCachedDataBlocking(params.context) }
                    }
                }
            }

            val savedAppId = AppLifecyclePrefs.getString("KEY_CURRENT_APPID")
            h.o("savedAppId: $savedAppId")
            // A cache stored for a different app ID is cleared on the executor before setup is
            // queued.
            if (!savedAppId.isNullOrEmpty() && savedAppId != appId) {
                h.w("-- The previous app id and current app id is not matched.")
                chatMainExecutor?.let {
                    submitIfRunning(it) { clearLocalCache(params, chatMain) }
                }
            }

            // Reset before queuing setup so isInitialized reads false until setupLocalCache or
            // handleInitError sets it true.
            isDatabaseSetupFinished = false
            h.b("setupLocalCache")
            // If no task could be queued, the handler gets w at once instead of waiting for setup.
            chatMainExecutor?.let { submitIfRunning(it) { setupLocalCache(chatMain, context, appId, handler) } }
                ?: com.sendbird.android.internal.utils.m.e(handler, w)
        }
        return true
    }

    /**
     * Before setup finishes, deletes the file and returns its result; afterwards stops both
     * database and memory caching, clears stored values and returns Unit.
     */
    @JvmStatic
    fun clearLocalCache(params: InitParams, chatMain: SendbirdChatMain): Any? {
        h.e("isDatabaseSetupFinished: $isDatabaseSetupFinished")
        if (!isDatabaseSetupFinished) {
            return clearCachedDataBlocking(params.context)
        } else {
            chatMain.also {
                it.stopLocalCaching(com.sendbird.android.internal.caching.r.DB_AND_MEMORY)
            }
            com.sendbird.android.internal.caching.y.b()
            AppLifecyclePrefs.clearAll()
        }
        return Unit
    }

    /**
     * Marks setup finished even on failure, so isInitialized becomes true and later matching inits
     * take the immediate-success path.
     */
    @JvmStatic
    fun handleInitError(handler: InitResultHandler?, e: Throwable) {
        isDatabaseSetupFinished = true
        com.sendbird.android.internal.utils.m.e(handler, B(e))
    }

    @JvmStatic
    fun isInitialized(): Boolean {
        return _sendbirdChatMain != null && isDatabaseSetupFinished
    }

    /**
     * Throws only when no chat main exists; with checkInit and unfinished setup it just logs and
     * still returns the chat main.
     */
    @JvmStatic
    fun requireChatMain(checkInit: Boolean): SendbirdChatMain {
        return (_sendbirdChatMain ?: run {
            h.k("SendbirdChat instance hasn't been initialized. Try SendbirdChat.init().")
            throw RuntimeException("SendbirdChat instance hasn't been initialized.")
        }).apply {
            if (!isDatabaseSetupFinished && checkInit) {
                h.k("SendbirdChat instance hasn't been initialized. Try SendbirdChat.init().")
            }
        }
    }

    /**
     * Runs on the chat-main executor from initializeSdk; its result is what isInitialized and
     * every accessor read.
     */
    @JvmStatic
    fun createChatMain(appId: String, context: Context, networkMonitor: com.sendbird.android.internal.p?, useCaching: Boolean, localCacheConfig: LocalCacheConfig) {
        _sendbirdChatMain = provider.a(
            appId,
            context.applicationContext,
            applicationStateHandler,
            networkMonitor,
            useCaching,
            localCacheConfig
        )
    }

    /**
     * Throws RuntimeException when called before a chat main exists.
     */
    @JvmStatic
    fun setAppInForeground(foreground: Boolean) {
        val appStateHandler = applicationStateHandler
        appStateHandler.g(foreground)
        // Going to background always passes false. Foreground passes the handler's e().
        if (foreground) {
            requireChatMain(checkInit = true).context.isActive = appStateHandler.e()
        } else {
            requireChatMain(checkInit = true).context.isActive = false
        }
    }

    /** Submits task, or returns null once the executor no longer takes tasks. */
    private fun submitIfRunning(executor: ExecutorService, task: () -> Unit): Future<*>? =
        try {
            // Wrapped as a Callable so a failure inside task is kept in the Future, and Future.get
            // at chat-main creation rethrows it as ExecutionException.
            executor.submit(Callable { task() })
        } catch (e: RejectedExecutionException) {
            null
        }

    /**
     * Blocks its executor thread for up to 60 seconds while waiting for DatabaseOpenCallback to
     * count down the latch. Success stores the app ID and marks setup finished; any throwable,
     * including the timeout, switches to no-cache mode.
     */
    @JvmStatic
    fun setupLocalCache(chatMain: SendbirdChatMain, context: Context, appId: String, errorHandler: InitResultHandler?) {
        try {
            val latch = CountDownLatch(1)
            chatMain.initLocalCaching(
                context.applicationContext,
                DatabaseOpenCallback(errorHandler, latch)
            )

            // Wait for the database setup to finish
            if (!latch.await(60, TimeUnit.SECONDS)) {
                throw SendbirdException("Db initialize took more than 60 seconds.", 800700)
            }

            // The app ID saved here is the one the next init compares against to decide whether
            // the cache is cleared.
            AppLifecyclePrefs.putString("KEY_CURRENT_APPID", appId)
            AppLifecyclePrefs.setSqlCipherEnabled(false)
            isDatabaseSetupFinished = true
            com.sendbird.android.internal.utils.m.e(errorHandler, z)
        } catch (e: Throwable) {
            h.w("++ Changing to useLocalCache=false mode from exception:\n${Log.getStackTraceString(e)}")
            chatMain.context.setUseLocalCache(false)
            // isDatabaseSetupFinished is still false, so isInitialized is false and the clear goes
            // ahead. CallbackWrapper kind 0 then calls handleInitError with the original
            // exception, whatever the clear result.
            clearCachedData(
                context,
                CallbackWrapper(0, errorHandler, e)
            )
        }
    }
}
