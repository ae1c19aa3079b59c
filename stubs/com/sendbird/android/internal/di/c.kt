// Stand-in for the Sendbird Chat SDK's main-component provider (obfuscated name c; not served;
// the repo's MainComponentFactory builds the networked ChatMainController and stays out): builds
// the chat main for SendbirdChat.init, here the one that talks to the loopback chat service.
package com.sendbird.android.internal.di

import android.content.Context
import com.sendbird.android.caching.LocalCacheConfig
import com.sendbird.android.internal.d
import com.sendbird.android.internal.main.SendbirdChatMain
import com.sendbird.android.internal.p

class c {
    fun a(
        appId: String,
        applicationContext: Context,
        appStateHandler: d,
        networkReceiver: p?,
        useCaching: Boolean,
        localCacheConfig: LocalCacheConfig,
    ): SendbirdChatMain =
        SendbirdChatMain(appId, applicationContext, appStateHandler, networkReceiver, useCaching, localCacheConfig)
}
