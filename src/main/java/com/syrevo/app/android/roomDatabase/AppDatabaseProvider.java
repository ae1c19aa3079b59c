/*
 * Lazily builds and caches the single Room database for the app, named "syrevo-db", using
 * double-checked locking on AppDatabase.Lock.
 */
package com.syrevo.app.android.roomDatabase;

import android.content.Context;

public final class AppDatabaseProvider {
    // Double-checked locking so only one database instance is ever built.
    public static AppDatabase getDatabase(Context context) {
        AppDatabase appDatabase = AppDatabase.instance;
        if (appDatabase != null) {
            return appDatabase;
        }
        synchronized (AppDatabase.Lock) {
            // Re-read inside the lock, because another thread may have built the instance between
            // the first check and acquiring the lock.
            AppDatabase appDatabase2 = AppDatabase.instance;
            if (appDatabase2 != null) {
                return appDatabase2;
            }
            // The application context keeps the database from holding on to a short-lived context;
            // with destructive fallback, a version change without a migration drops and recreates
            // every table, losing stored rows.
            AppDatabase appDatabase3 = (AppDatabase) androidx.room.Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "syrevo-db").fallbackToDestructiveMigration().build();
            AppDatabase.instance = appDatabase3;
            return appDatabase3;
        }
    }
}
