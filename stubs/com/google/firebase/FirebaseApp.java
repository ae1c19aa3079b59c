// Stand-in for com.google.firebase.FirebaseApp (firebase-common): holds the application context
// the other stand-ins need (Remote Config defaults, Dynamic Links package name): the running
// Application, as the real SDK's start-up provider sets it.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseApp getInstance() {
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
