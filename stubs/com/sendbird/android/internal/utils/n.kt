// Stand-in for the Sendbird Chat SDK's two-way result (obfuscated names n and o; not served): n
// holds the first kind of value, o the second, as SendbirdChat.clearCachedDataBlocking uses them
// (n: whether the file was deleted, o: the error).
package com.sendbird.android.internal.utils

sealed class Either<out L, out R>

class n<out L>(private val value: L) : Either<L, Nothing>() {
    fun a(): L = value
}

class o<out R>(private val value: R) : Either<Nothing, R>() {
    fun a(): R = value
}
