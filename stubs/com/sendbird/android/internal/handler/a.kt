// Stand-in for the Sendbird Chat SDK's database-open callback (obfuscated name
// com.sendbird.android.internal.handler.a; not served): a() once the local cache is open,
// b(old, new) when it was upgraded.
package com.sendbird.android.internal.handler

interface a {
    fun a()
    fun b(oldVersion: Int, newVersion: Int)
}
