/*
 * Keeps crash log entries as one JSON array string under a single SharedPreferences key, shared
 * through a lazily built process-wide instance. saveLogs and saveLogString overwrite the whole
 * stored string, while getLogs reads it back and then empties it, so each stored batch is returned
 * once. The methods synchronize on the instance, so a read-and-clear cannot interleave with a
 * save.
 */
package com.payu.crashlogger.cache;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;

public final class CrashLogCache {
    public Context context;
    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;
    public static final CrashLogCacheCompanion companion = new CrashLogCacheCompanion();
    public static volatile CrashLogCache instance;

    public static final class CrashLogCacheCompanion {

        /**
         * Double-checked locking on the volatile field means only the first call builds the cache,
         * and any context passed on later calls is ignored.
         */
        public final CrashLogCache getInstance(Context context) {
            CrashLogCache current = CrashLogCache.instance;
            if (current != null) {
                return current;
            }
            CrashLogCache crashLogCache;
            synchronized (this) {
                crashLogCache = CrashLogCache.instance;
                if (crashLogCache == null) {
                    crashLogCache = new CrashLogCache(context);
                    CrashLogCache.instance = crashLogCache;
                }
            }
            return crashLogCache;
        }
    }

    public CrashLogCache(Context context) {
        this.context = context;
        // With a null context, prefs and editor stay null, so saves do nothing and getLogs returns
        // an empty array.
        this.prefs = context == null ? null : context.getSharedPreferences("PAYU_CRASHLYTICS_APP_PREF", 0);
        SharedPreferences sharedPreferences2 = this.prefs;
        this.editor = sharedPreferences2 != null ? sharedPreferences2.edit() : null;
    }

    /**
     * Returns the stored logs and clears the stored value.
     */
    public final synchronized JSONArray getLogs() {
        try {
            JSONArray jSONArray;
            jSONArray = new JSONArray();
            SharedPreferences sharedPreferences = this.prefs;
            String str = null;
            if (sharedPreferences != null) {
                str = sharedPreferences.getString("KEY_PAYU_LOGS", "");
            }
            // A missing or empty value yields an empty array instead of a parse error.
            if (str != null && str.length() != 0) {
                jSONArray = new JSONArray(str);
            }
            // Clearing happens only after parsing succeeds; invalid JSON makes the JSONException
            // escape through sneakyThrow and leaves the stored value in place.
            saveLogString("");
            return jSONArray;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final synchronized void saveLogs(JSONArray logs) {
        saveLogString(logs.toString());
    }

    public final synchronized void saveLogString(String str) {
        SharedPreferences.Editor editor = this.editor;
        if (editor != null) {
            editor.putString("KEY_PAYU_LOGS", str);
        }
        SharedPreferences.Editor editor2 = this.editor;
        if (editor2 != null) {
            editor2.apply();
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
