/*
 * Wraps a private preferences file holding entries keyed by the values of c, plus a timestamp
 * stored as a long.
 */
package com.sendbird.android.internal.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.sendbird.android.push.c;

public final class DeviceTokenCache {
    private final SharedPreferences preferences;

    public DeviceTokenCache(Context context) {
        preferences = context.getSharedPreferences("com.sendbird.sdk.messaging.device_token_cache_preference", 0);
    }

    public final synchronized void clear() {
        preferences.edit().clear().apply();
    }

    public final synchronized void clearTokens() {
        SharedPreferences.Editor edit = preferences.edit();
        // Removes the entry for every c constant in one editor and applies once, leaving the
        // timestamp untouched.
        for (c type : c.values()) {
            edit.remove(type.getValue());
        }
        edit.apply();
    }

    public final long getLastDeletedAt() {
        // Returns 0 when no timestamp was ever stored.
        return preferences.getLong("device_token_last_deleted_at", 0L);
    }

    public final void setLastDeletedAt(long j) {
        preferences.edit().putLong("device_token_last_deleted_at", j).apply();
    }
}
