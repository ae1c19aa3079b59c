package com.sendbird.android

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import com.sendbird.android.caching.LocalCacheConfig
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.internal.log.h
import com.syrevo.app.android.chat.activity.ChatErrorHandler
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import kotlin.math.max

/**
 * Process-wide SDK entry point. isInitialized() needs both a chat main and
 * isDatabaseSetupFinished, so initialization spans the synchronous and queued steps.
 */
object SendbirdChat {
    private val applicationStateHandler = com.sendbird.android.internal.d()

    private val provider = com.sendbird.android.internal.di.c()

    private var _sendbirdChatMain: com.sendbird.android.internal.main.l? = null

    private var networkReceiver: com.sendbird.android.internal.p? = null

    const val PUSH_TEMPLATE_DEFAULT = "default"
    const val PUSH_TEMPLATE_ALTERNATIVE = "alternative"

    private var cacheClearDoneRunnable: Runnable? = null
    /**
     * Set true when setup ends by success, by caching being off, or by an init error. Set false
     * just before a new cache setup is queued.
     */
    private var isDatabaseSetupFinished: Boolean = false
    private var chatMainExecutor: ExecutorService? = null

    @JvmStatic
    fun clearCachedData(context: Context, cb: CallbackWrapper? = null) {
        h.b("clearCachedData(). initialized: ${isInitialized()}, useCache: ${_sendbirdChatMain?.m()?.v()}")
        // Once initialized with m().v() true, nothing is deleted and the callback gets code 800700
        // instead.
        if (isInitialized() && requireChatMain(checkInit = true).m().v()) {
            val errorMsg = "clearCachedData() should be called before initializing the SDK."
            h.w(errorMsg)
            com.sendbird.android.internal.utils.m.e(cb) { cb ->
                cb.a(SendbirdException(errorMsg, 800700))
            }
            return
        }

        // A new executor per call. shutdown() right after submit still lets the queued deletion
        // run, then releases the thread.
        com.sendbird.android.utils.a.a("sb_ccm").also { scanExecutor ->
            scanExecutor.submit(androidx.appcompat.app.e0(27, context, cb))
            scanExecutor.shutdown()
        }
    }

    @JvmStatic
    fun clearCachedDataBlocking(context: Context): SendbirdException? {
        h.e("clearCachedDataBlocking")
        // Any throwable becomes an error result instead of propagating. The chat main's store is
        // closed on both paths before the file goes.
        val result = try {
            _sendbirdChatMain?.run {
                A(com.sendbird.android.internal.caching.r.DB_ONLY)
                n().close()
            }

            h.e("deleteDatabase()")

            val dbFile = context.getDatabasePath("sendbird_master.db")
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
            _sendbirdChatMain?.n()?.close()
            com.sendbird.android.internal.utils.o(SendbirdException(0, e))
        }
        // null means cleared. A delete that returned false becomes code 800700.
        return when (result) {
            is com.sendbird.android.internal.utils.n -> if (result.a()) null else SendbirdException("Failed to clear cached data.", 800700)
            is com.sendbird.android.internal.utils.o -> result.a()
        }
    }

    @JvmStatic
    fun getCacheClearDoneCallback(): Runnable? = cacheClearDoneRunnable

    @JvmStatic
    val connectionState: com.sendbird.android.b
        get() {
            // Reports CLOSED before init completes instead of reaching requireChatMain, which
            // throws when there is no chat main.
            if (!isInitialized()) {
                return com.sendbird.android.b.CLOSED
            }
            return requireChatMain(checkInit = true).l()
        }

    @JvmStatic
    val currentUser: com.sendbird.android.user.A?
        get() = requireChatMain(checkInit = true).m().i()

    @JvmStatic
    val chatMain: com.sendbird.android.internal.main.l
        get() = requireChatMain(checkInit = true)

    @JvmStatic
    @Synchronized
    fun init(params: com.sendbird.android.params.j, errorHandler: ChatErrorHandler?) {
        // Floor on cache size: 10 becomes 64, 200 stays 200.
        val maxSize = max(params.d().d(), 64L)
        val localCacheConfig = when {
            // CUSTOM order without a comparator falls back to MESSAGE_COLLECTION_ACCESSED_AT
            // rather than failing init.
            params.d().clearOrder == com.sendbird.android.caching.b.CUSTOM
                && params.d().customClearOrderComparator == null -> {
                h.w(
                    "LocalCacheConfig.clearOrder is set to 'custom', but the LocalCacheConfig.customClearOrderComparator " +
                        "was not set. SDK will use default clearOrder."
                )
                LocalCacheConfig.a(
                    params.d(),
                    maxSize,
                    com.sendbird.android.caching.b.MESSAGE_COLLECTION_ACCESSED_AT,
                    1
                )
            }
            else -> LocalCacheConfig.a(
                params.d(),
                maxSize,
                null,
                13
            )
        }
        val paramsWithLocalCacheOverridden = com.sendbird.android.params.j.a(params, localCacheConfig)
        // initializeSdk returns true once setup has started, so this step does not wait for the
        // cache.
        if (initializeSdk(paramsWithLocalCacheOverridden, errorHandler) && params.h()) {
            applicationStateHandler.f()
        }
    }

    @JvmStatic
    fun initializeSdk(params: com.sendbird.android.params.j, handler: ChatErrorHandler?): Boolean {
        if (h.m().order > com.sendbird.android.internal.log.g.DEV.order) {
            h.t(params.e())
        }
        h.o("init: $params")

        val context = params.c()
        val appId = params.b()
        val useCaching = params.g()
        val appVersion = params.f()
        val localCacheConfig = params.d()

        h.b("context: $context, appId: $appId, useCaching: $useCaching, appVersion: $appVersion, localCacheConfig: $localCacheConfig")

        // Empty or whitespace-only IDs fail through the handler and leave existing state
        // unchanged.
        if (appId.isBlank()) {
            h.k("App ID should contain a valid value.")
            com.sendbird.android.internal.utils.m.e(handler) {
                val exception = SendbirdInvalidArgumentsException("App ID should contain a valid value.")
                h.w(exception.message)
                handler?.a(exception)
            }
            return false
        }

        // Compared with appId below. Null when there is no chat main, which always differs and
        // forces creation.
        val isSameAppId = _sendbirdChatMain?.m()?.a()

        // Re-init accepted by m().A returns early without rebuilding. If a cache setup is still
        // pending, the success callback is submitted to the executor rather than called at once.
        if (_sendbirdChatMain != null && _sendbirdChatMain?.m()?.A(params) == true) {
            _sendbirdChatMain?.m()?.E(appVersion)
            if (!useCaching || isDatabaseSetupFinished) {
                com.sendbird.android.internal.utils.m.e(handler) { handler ->
                    handler?.b()
                }
            } else {
                chatMainExecutor?.let { ch.qos.logback.core.net.ssl.a.v(it, androidx.work.impl.utils.g(handler, 7)) }
                    ?: com.sendbird.android.internal.utils.m.e(handler) { handler ->
                        handler?.b()
                    }
            }
            return true
        }

        // Previous main executor
        chatMainExecutor?.run { ch.qos.logback.core.net.ssl.a.u(this) }

        // Each full init gets a new executor. The time suffix keeps names distinct, and the
        // previous one was handed to u() first.
        chatMainExecutor = com.sendbird.android.utils.a.a("sbc_cme_${System.currentTimeMillis()}")

        // init conscrypt to support TLS 1.3
        androidx.work.impl.M.y(ConscryptInitializer, 31)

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
        com.sendbird.android.internal.pref.a.e(context.applicationContext)
        // Values are copied into prefs only when present. A null leaves the pref as it was.
        com.sendbird.android.internal.caching.y.g("KEY_CURRENT_APPID")?.let {
            com.sendbird.android.internal.pref.a.h("KEY_CURRENT_APPID", it)
        }
        com.sendbird.android.internal.caching.y.d("KEY_SQLCIPHER_ENABLED")?.let {
            com.sendbird.android.internal.pref.a.g(it)
        }
        com.sendbird.android.internal.caching.y.g("KEY_CURRENT_API_HOST")?.let {
            com.sendbird.android.internal.pref.a.h("KEY_CURRENT_API_HOST", it)
        }

        // Recreate the chat main when the app id changed.
        if (appId != isSameAppId) {
            _sendbirdChatMain?.run { i() }
            _sendbirdChatMain = null
            com.sendbird.android.internal.utils.y.b()
            try {
                chatMainExecutor?.let {
                    ch.qos.logback.core.net.ssl.a.v(it) { createChatMain(appId, context, networkReceiver, useCaching, localCacheConfig) }
                }?.get(5, TimeUnit.SECONDS)
            } catch (e: Exception) {
                com.sendbird.android.internal.utils.m.e(handler, t(e))
                return false
            }
        }
        val chatMain = _sendbirdChatMain
        // Reported as an interrupted init when creation left no chat main.
        if (chatMain == null) {
            val initStateError = IllegalStateException("SendbirdChatMain null. Current init process interrupted from consecutive SendbirdChat.init() call.")
            com.sendbird.android.internal.utils.m.e(handler, u(initStateError))
            return false
        }
        chatMain.m().L(useCaching)
        chatMain.m().E(appVersion)
        chatMain.m().J(localCacheConfig)
        // isInitialized() is already true here, so clearCachedData below deletes only if m().v()
        // now reads false.
        if (!useCaching) {
            isDatabaseSetupFinished = true
            com.sendbird.android.internal.caching.y.b()
            com.sendbird.android.internal.pref.a.b()
            // Clear all db if caching is "initially" disabled.
            clearCachedData(context, null)
            com.sendbird.android.internal.utils.m.e(handler, v.INSTANCE)
        } else { // if useCaching

            // Only a stored true flag queues this extra task ahead of cache setup.
            com.sendbird.android.internal.pref.a.c()?.let { sqlCipherEnabled ->
                if (sqlCipherEnabled) {
                    chatMainExecutor?.let {
                        ch.qos.logback.core.net.ssl.a.v(it, com.airbnb.lottie.f(7, sqlCipherEnabled, params))
                    }
                }
            }

            val savedAppId = com.sendbird.android.internal.pref.a.d("KEY_CURRENT_APPID")
            h.o("savedAppId: $savedAppId")
            // A missing or empty saved ID is treated as a first run. Only a differing one queues
            // the mismatch task.
            if (!savedAppId.isNullOrEmpty() && savedAppId != appId) {
                h.w("-- The previous app id and current app id is not matched.")
                chatMainExecutor?.let {
                    ch.qos.logback.core.net.ssl.a.v(it, com.airbnb.lottie.f(8, params, chatMain))
                }
            }

            // Reset before queueing so isInitialized() stays false until setupLocalCache finishes.
            isDatabaseSetupFinished = false
            h.b("setupLocalCache")
            chatMainExecutor?.let { ch.qos.logback.core.net.ssl.a.v(it) { setupLocalCache(chatMain, context, appId, handler) } }
                ?: com.sendbird.android.internal.utils.m.e(handler, w.INSTANCE)
        }
        return true
    }

    @JvmStatic
    fun clearLocalCache(params: com.sendbird.android.params.j, chatMain: com.sendbird.android.internal.main.l): Any? {
        h.e("isDatabaseSetupFinished: $isDatabaseSetupFinished")
        // Before setup finishes, the file is deleted directly and null or the exception is
        // returned. Afterwards, the chat main clears database and memory and Unit is returned.
        if (!isDatabaseSetupFinished) {
            return clearCachedDataBlocking(params.c())
        } else {
            chatMain.also {
                it.A(com.sendbird.android.internal.caching.r.DB_AND_MEMORY)
            }
            com.sendbird.android.internal.caching.y.b()
            com.sendbird.android.internal.pref.a.b()
        }
        return Unit
    }

    @JvmStatic
    fun handleInitError(handler: ChatErrorHandler?, e: Throwable) {
        // Marks setup finished even on failure, so callers are not left waiting.
        isDatabaseSetupFinished = true
        com.sendbird.android.internal.utils.m.e(handler, B(e))
    }

    @JvmStatic
    fun isInitialized(): Boolean {
        return _sendbirdChatMain != null && isDatabaseSetupFinished
    }

    /**
     * Throws only when there is no chat main. An unfinished setup with checkInit only logs and
     * still returns it.
     */
    @JvmStatic
    fun requireChatMain(checkInit: Boolean): com.sendbird.android.internal.main.l {
        return (_sendbirdChatMain ?: run {
            h.k("SendbirdChat instance hasn't been initialized. Try SendbirdChat.init().")
            throw RuntimeException("SendbirdChat instance hasn't been initialized.")
        }).apply {
            if (!isDatabaseSetupFinished && checkInit) {
                h.k("SendbirdChat instance hasn't been initialized. Try SendbirdChat.init().")
            }
        }
    }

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

    @JvmStatic
    fun setAppInForeground(foreground: Boolean) {
        val appStateHandler = applicationStateHandler
        appStateHandler.g(foreground)
        // Going to background always passes true. Foreground passes the handler's e().
        if (foreground) {
            requireChatMain(checkInit = true).m().C(appStateHandler.e())
        } else {
            requireChatMain(checkInit = true).m().C(true)
        }
    }

    @JvmStatic
    fun setupLocalCache(chatMain: com.sendbird.android.internal.main.l, context: Context, appId: String, errorHandler: ChatErrorHandler?) {
        try {
            // Blocks this executor thread until the latch is released or 60 seconds pass. A
            // timeout takes the same catch path as any failure.
            val latch = CountDownLatch(1)
            chatMain.u(
                context.applicationContext,
                y(errorHandler, latch)
            )

            // Wait for the database setup to finish
            if (!latch.await(60, TimeUnit.SECONDS)) {
                throw SendbirdException("Db initialize took more than 60 seconds.", 800700)
            }

            // The app ID is saved only after success, so a later init can detect a changed app.
            com.sendbird.android.internal.pref.a.h("KEY_CURRENT_APPID", appId)
            com.sendbird.android.internal.pref.a.g(false)
            isDatabaseSetupFinished = true
            com.sendbird.android.internal.utils.m.e(errorHandler, z.INSTANCE)
        } catch (e: Throwable) {
            // Any failure drops to no-cache mode. Kind 0 then reports e to the handler once the
            // clear completes.
            h.w("++ Changing to useLocalCache=false mode from exception:\n${Log.getStackTraceString(e)}")
            chatMain.m().L(false)
            clearCachedData(
                context,
                CallbackWrapper(0, errorHandler, e)
            )
        }
    }
}
