/*
 * Returns the app-private SharedPreferences file with a fixed name, so every caller of this method
 * reads and writes the same preference store.
 */
package com.syrevo.app.android.live.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {

    public static SharedPreferences getPreferences(Context context) {

        return context.getSharedPreferences(
                "io.agora.openlive",
                Context.MODE_PRIVATE);
    }
}
