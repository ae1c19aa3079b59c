/*
 * Wraps a hash listener so the hash is forwarded only while the first flag is unset; the last flag
 * is set on every call, which HashTimeoutTask checks before reporting a timeout.
 */
package com.payu.threeDS2.utils

import com.payu.threedsbase.interfaces.listeners.PayUHashGeneratedListener

import java.util.HashMap

import kotlin.jvm.internal.Ref

class HashCallbackGuard(
    private val timedOut: Ref.BooleanRef,
    private val listener: PayUHashGeneratedListener,
    private val completed: Ref.BooleanRef
) : PayUHashGeneratedListener {
    override fun onHashGenerated(hash: HashMap<String?, String>) {
        if (!timedOut.element) {
            listener.onHashGenerated(hash)
        }
        completed.element = true
    }
}
