/*
 * Keeps one process-wide SharedPreferences file in a static field and exposes static reads and
 * writes on it. Every static accessor first checks isNotInitialized(). Until the field is set,
 * reads return null and writes do nothing. initialize() blocks while a task built from the context
 * runs on a dedicated executor, and it returns early once the field is set. Writes use apply(), so
 * memory is updated at once and disk is updated asynchronously.
 */
package com.sendbird.android.internal.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.sendbird.android.internal.caching.x;

import java.util.concurrent.ExecutorService;

public final class AppLifecyclePrefs {
    /**
     * Stays null until initPreferences runs; every static accessor tests it before acting.
     */
    private static SharedPreferences preferences;

    public static final AppLifecyclePrefs INSTANCE = new AppLifecyclePrefs();

    public static void initPreferences(Context context) {
        // Uses the application context so the stored reference does not hold an activity; mode 0
        // keeps the file private to the app.
        preferences = context.getApplicationContext()
                .getSharedPreferences("com.sendbird.sdk.messaging.app_lifecycle_preference", 0);
    }

    public static void clearAll() {
        if (isNotInitialized()) {
            return;
        }
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences == null) {
            sharedPreferences = null;
        }
        sharedPreferences.edit().clear().apply();
    }

    public static Boolean getSqlCipherEnabled() {
        if (isNotInitialized()) {
            return null;
        }
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences == null) {
            sharedPreferences = null;
        }
        // Returning null separates a flag that was never written from a stored false; without the
        // contains() check a missing key would read as false.
        if (sharedPreferences.contains("KEY_SQLCIPHER_ENABLED")) {
            SharedPreferences sharedPreferences2 = preferences;
            if (sharedPreferences2 == null) {
                sharedPreferences2 = null;
            }
            return Boolean.valueOf(sharedPreferences2.getBoolean("KEY_SQLCIPHER_ENABLED", false));
        }
        return null;
    }

    public static String getString(String str) {
        if (isNotInitialized()) {
            return null;
        }
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences == null) {
            sharedPreferences = null;
        }
        // An absent key yields null rather than the empty default.
        if (sharedPreferences.contains(str)) {
            SharedPreferences sharedPreferences2 = preferences;
            if (sharedPreferences2 == null) {
                sharedPreferences2 = null;
            }
            return sharedPreferences2.getString(str, "");
        }
        return null;
    }

    public static boolean isNotInitialized() {
        return preferences == null;
    }

    public static void setSqlCipherEnabled(boolean z) {
        if (isNotInitialized()) {
            return;
        }
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences == null) {
            sharedPreferences = null;
        }
        sharedPreferences.edit().putBoolean("KEY_SQLCIPHER_ENABLED", z).apply();
    }

    public static void putString(String str, String str2) {
        if (isNotInitialized()) {
            return;
        }
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences == null) {
            sharedPreferences = null;
        }
        sharedPreferences.edit().putString(str, str2).apply();
    }

    public static void removeApiHost() {
        if (isNotInitialized()) {
            return;
        }
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences == null) {
            sharedPreferences = null;
        }
        // Removes only the current API host entry and leaves every other key in place.
        if (sharedPreferences.contains("KEY_CURRENT_API_HOST")) {
            SharedPreferences sharedPreferences2 = preferences;
            if (sharedPreferences2 == null) {
                sharedPreferences2 = null;
            }
            sharedPreferences2.edit().remove("KEY_CURRENT_API_HOST").apply();
        }
    }

    /**
     * Synchronized so concurrent callers do not each start an executor; a caller that finds
     * preferences already set returns at once.
     */
    public final synchronized void initialize(Context context) {
        if (preferences != null) {
            return;
        }
        com.sendbird.android.utils.a.INSTANCE.getClass();
        ExecutorService executor = com.sendbird.android.utils.a.a("lcp_init");
        try {
            // get() blocks until the task completes; a failure or interruption is dropped after
            // shutting the executor down, and the static accessors stay no-ops if the field was
            // not set.
            executor.submit(new x(context, 1)).get();
        } catch (Throwable e) {
            executor.shutdown();
            return;
        }
        executor.shutdown();
    }
}
