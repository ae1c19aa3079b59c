/*
 * Returns the app's private SharedPreferences store under a fixed file name, so every caller reads
 * and writes the same settings.
 */
package com.syrevo.app.android.liveAgora.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {
    public static SharedPreferences getPreferences(Context prefContext) {
        return prefContext.getSharedPreferences(
                "io.agora.openlive",
                Context.MODE_PRIVATE);
    }
}
