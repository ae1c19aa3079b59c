/*
 * Testimonial DAO built on one Room database, with an insertion adapter, a deletion adapter and a
 * delete-all statement created together in the constructor. Bulk insert and delete-all run as
 * transactional suspending calls through CoroutinesRoom, and the full table is exposed as LiveData
 * that the invalidation tracker refreshes. Static getters give the Callable classes access to the
 * private fields.
 */
package com.syrevo.app.android.roomDatabase;

import androidx.lifecycle.LiveData;
import androidx.room.SharedSQLiteStatement;


import java.util.List;

public final class TestimonialDaoImpl implements TestimonialDao {
    private final SharedSQLiteStatement deleteAllStatement;
    private final androidx.room.EntityDeletionOrUpdateAdapter deletionAdapter;
    private final androidx.room.RoomDatabase db;
    private final androidx.room.EntityInsertionAdapter insertionAdapter;

    /**
     * All three helpers are bound to the same database, so writes through any of them trigger
     * invalidation of the testimonial LiveData.
     */
    public TestimonialDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        this.db = appDatabase_Impl;
        this.insertionAdapter = new TestimonialInsertionAdapter(this, appDatabase_Impl);
        this.deletionAdapter = new TestimonialDeletionAdapter(this, appDatabase_Impl);
        this.deleteAllStatement = new TestimonialDeleteAllQuery(this, appDatabase_Impl);
    }

    /**
     * Static accessors used by TestimonialDeleteAllCallable and TestimonialQueryCallable to reach
     * the private fields.
     */
    public static androidx.room.RoomDatabase getDb(TestimonialDaoImpl testimonialDaoImpl) {
        return testimonialDaoImpl.db;
    }

    public static androidx.room.EntityInsertionAdapter getInsertionAdapter(TestimonialDaoImpl testimonialDaoImpl) {
        return testimonialDaoImpl.insertionAdapter;
    }

    public static SharedSQLiteStatement getDeleteAllStatement(TestimonialDaoImpl testimonialDaoImpl) {
        return testimonialDaoImpl.deleteAllStatement;
    }

    public final Object insertTestimonials(List list, kotlin.coroutines.Continuation continuation) {
        // true runs TestimonialInsertAllCallable inside a transaction; the call suspends until it
        // finishes and resumes through the continuation.
        return androidx.room.CoroutinesRoom.execute(this.db, true, new TestimonialInsertAllCallable(this, list), continuation);
    }

    public final Object deleteAll(kotlin.coroutines.Continuation continuation) {
        // Uses the same transactional coroutine path as the insert.
        return androidx.room.CoroutinesRoom.execute(this.db, true, new TestimonialDeleteAllCallable(this), continuation);
    }

    public final LiveData getTestimonials() {
        // The query has no bind arguments; the LiveData reruns it after each write to the
        // testimonial table, so observers always see the current rows.
        return this.db.getInvalidationTracker().createLiveData(new String[]{"testimonial"}, false, new TestimonialQueryCallable(this, androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM testimonial", 0)));
    }
}
