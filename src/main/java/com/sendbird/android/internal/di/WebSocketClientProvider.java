/*
 * Empty interface; MainComponentFactory assigns a CachedProvider instance to a field of this type.
 */
package com.sendbird.android.internal.di;

public interface WebSocketClientProvider { }
