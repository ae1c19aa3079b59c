/*
 * Declares an empty interface that carries no methods.
 */
package com.sendbird.android.internal;

public interface ListenerMarker {
}
