// Stand-in for com.google.firebase.FirebaseApp (firebase-common): holds the application context
// the other stand-ins need (Remote Config defaults, Dynamic Links package name). Without an
// initializeApp call it uses the running Application, as the real SDK's start-up provider does.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp initialized;
    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        initialized = new FirebaseApp(context.getApplicationContext());
        return initialized;
    }

    public static synchronized FirebaseApp getInstance() {
        if (initialized != null) return initialized;
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app != null) return new FirebaseApp((Context) app);
        } catch (ReflectiveOperationException ignored) {
        }
        throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
    }

    public Context getApplicationContext() {
        return context;
    }
}
