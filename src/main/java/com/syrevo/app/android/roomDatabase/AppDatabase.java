/*
 * Abstract Room database that exposes the three DAOs; one shared instance lives in the volatile
 * field, and AppDatabaseProvider builds it under the lock object.
 */
package com.syrevo.app.android.roomDatabase;

public abstract class AppDatabase extends androidx.room.RoomDatabase {
    public static final AppDatabaseProvider Companion = new AppDatabaseProvider();
    static final Object Lock = new Object();
    /**
     * Volatile so that a thread reading it outside the lock sees a fully built instance once
     * another thread has published it.
     */
    static volatile AppDatabase instance;

    public abstract NewsAndBlogsDao newsAndBlogsDao();

    public abstract OnlinePujaDao onlinePujaDao();

    public abstract TestimonialDao testimonialDao();
}
