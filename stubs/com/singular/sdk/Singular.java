// Stand-in for the Singular attribution SDK's Singular entry point (com.singular.sdk), which is
// not served here and reports to a remote service. This one sends nothing: it keeps the custom
// user id and writes each event after init, with the user id, to the debug log.
package com.singular.sdk;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class Singular {
    private static final String TAG = "Singular";

    private static boolean initialized;
    private static String customUserId;

    public static boolean init(Context context, SingularConfig config) {
        initialized = true;
        return true;
    }

    public static void setCustomUserId(String userId) {
        customUserId = userId;
    }

    /** Returns whether the event was taken: events before init are dropped. */
    public static boolean eventJSON(String name, JSONObject args) {
        if (!initialized) {
            return false;
        }
        Log.d(TAG, "event " + name + " user " + customUserId + " " + args);
        return true;
    }

    /** args are key, value pairs, e.g. event("cart", "pcc", "INR", "r", 499.0). */
    public static boolean event(String name, Object... args) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i + 1 < args.length; i += 2) {
                json.put(String.valueOf(args[i]), args[i + 1]);
            }
        } catch (JSONException e) {
            return false;
        }
        return eventJSON(name, json);
    }
}
