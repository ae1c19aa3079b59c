// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (firebase-analytics; it needs the
// google-services setup and Google's servers): events are written to the log only.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        // Only logs the event; the real FirebaseAnalytics queues it for upload to Google
        // Analytics.
        Log.i("FirebaseAnalytics", "event " + name + " " + params);
    }

    public static class Event {
        public static final String LOGIN = "login";
        public static final String SHARE = "share";
        public static final String SIGN_UP = "sign_up";
    }

    public static class Param {
        public static final String CONTENT_TYPE = "content_type";
        public static final String ITEM_ID = "item_id";
        public static final String METHOD = "method";
    }
}
