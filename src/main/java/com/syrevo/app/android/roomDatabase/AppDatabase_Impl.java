/*
 * Room database behind AppDatabase over three tables: online_puja, testimonial and news_and_blogs.
 * createOpenHelper hands the configured SQLite helper factory a RoomOpenHelper. The invalidation
 * tracker tells Room's observers when any of the three tables changes. clearAllTables empties all
 * three in one step, and each DAO getter builds its implementation once and then reuses it.
 */
package com.syrevo.app.android.roomDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * The class Room.databaseBuilder instantiates for AppDatabase. AppDatabaseOpenCallback creates and
 * checks the tables; the DAOs are built on first use. The static helpers below give the callback
 * the protected RoomDatabase members it sets and reads.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile, so a DAO written inside the synchronized block is seen by the unlocked first check
     * in its getter; each field stays null until that getter first runs.
     */
    private volatile NewsAndBlogsDao newsAndBlogsDao;
    private volatile OnlinePujaDao onlinePujaDao;
    private volatile TestimonialDao testimonialDao;

    static List<? extends RoomDatabase.Callback> getCallbacks(AppDatabase_Impl appDatabase_Impl) {
        return appDatabase_Impl.mCallbacks;
    }

    static void setDatabase(AppDatabase_Impl appDatabase_Impl, SupportSQLiteDatabase db) {
        appDatabase_Impl.mDatabase = db;
    }

    static void initInvalidationTracker(AppDatabase_Impl appDatabase_Impl, SupportSQLiteDatabase db) {
        appDatabase_Impl.internalInitInvalidationTracker(db);
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The identity hash is the one createAllTables writes into room_master_table.
        SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(config, new AppDatabaseOpenCallback(this), "bab455194388a0ccda1025817d780f8a");
        // The helper gets the configured context and file name, with the RoomOpenHelper as its
        // callback; the factory from the configuration picks the concrete helper class.
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(openCallback).build();
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps declare no shadow tables and no views, so only these three table
        // names are watched for changes.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "online_puja", "testimonial", "news_and_blogs");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // The three deletes share one transaction: if one throws, setTransactionSuccessful is
            // never reached and endTransaction in the finally block rolls all of them back.
            super.beginTransaction();
            db.execSQL("DELETE FROM `online_puja`");
            db.execSQL("DELETE FROM `testimonial`");
            db.execSQL("DELETE FROM `news_and_blogs`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint first moves the deletions into the main database file. VACUUM
            // cannot run inside a transaction, so it is skipped while a caller's outer transaction
            // is still open.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public NewsAndBlogsDao newsAndBlogsDao() {
        // Double-checked locking: the lock is taken only while the DAO is still null, and the
        // second null check stops two racing threads from building two instances. The other two
        // getters use the same pattern.
        if (this.newsAndBlogsDao != null) {
            return this.newsAndBlogsDao;
        }
        synchronized (this) {
            if (this.newsAndBlogsDao == null) {
                this.newsAndBlogsDao = new NewsAndBlogsDaoImpl(this);
            }
            return this.newsAndBlogsDao;
        }
    }

    @Override
    public OnlinePujaDao onlinePujaDao() {
        if (this.onlinePujaDao != null) {
            return this.onlinePujaDao;
        }
        synchronized (this) {
            if (this.onlinePujaDao == null) {
                this.onlinePujaDao = new OnlinePujaDaoImpl(this);
            }
            return this.onlinePujaDao;
        }
    }

    @Override
    public TestimonialDao testimonialDao() {
        if (this.testimonialDao != null) {
            return this.testimonialDao;
        }
        synchronized (this) {
            if (this.testimonialDao == null) {
                this.testimonialDao = new TestimonialDaoImpl(this);
            }
            return this.testimonialDao;
        }
    }
}
