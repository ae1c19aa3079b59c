// Stand-in for the Sendbird Chat SDK's executor factory (obfuscated name a; not served): a
// single-thread executor whose thread carries the given name.
package com.sendbird.android.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object a {
    @JvmStatic
    fun a(name: String): ExecutorService = Executors.newSingleThreadExecutor { r ->
        Thread(r, name).apply { isDaemon = true }
    }
}
