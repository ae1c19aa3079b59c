/*
 * Pairs a listener with a flag marking it as internal.
 */
package com.sendbird.android.internal

internal data class ListenerHolder<out T>(
    val listener: T,
    val isInternal: Boolean
)
