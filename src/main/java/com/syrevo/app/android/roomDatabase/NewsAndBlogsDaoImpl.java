/*
 * News-and-blog DAO built on one Room database, with an insert adapter, a delete adapter and a
 * delete-all statement. Inserts and delete-all are wrapped in Callables and run through
 * CoroutinesRoom as suspending transactional calls, while the list query is exposed as LiveData
 * driven by the invalidation tracker. The static getters give those Callable classes access to the
 * private database, adapter and statement.
 */
package com.syrevo.app.android.roomDatabase;

import androidx.lifecycle.LiveData;
import androidx.room.SharedSQLiteStatement;


import java.util.List;

public final class NewsAndBlogsDaoImpl implements NewsAndBlogsDao {
    private final SharedSQLiteStatement deleteAllStatement;
    private final androidx.room.EntityDeletionOrUpdateAdapter deletionAdapter;
    private final androidx.room.RoomDatabase db;
    private final androidx.room.EntityInsertionAdapter insertionAdapter;

    /**
     * The adapters and statement are created once per DAO and reuse the same database, so their
     * compiled statements can be shared across calls.
     */
    public NewsAndBlogsDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        this.db = appDatabase_Impl;
        this.insertionAdapter = new NewsAndBlogsInsertAdapter(this, appDatabase_Impl);
        this.deletionAdapter = new NewsAndBlogsDeleteAdapter(this, appDatabase_Impl);
        this.deleteAllStatement = new NewsAndBlogsDeleteAllStatement(this, appDatabase_Impl);
    }

    /**
     * Static accessors let NewsAndBlogsInsertCallable, NewsAndBlogsDeleteAllCallable and
     * NewsAndBlogsQueryCallable reach the private fields.
     */
    public static androidx.room.RoomDatabase getDb(NewsAndBlogsDaoImpl newsAndBlogsDaoImpl) {
        return newsAndBlogsDaoImpl.db;
    }

    public static androidx.room.EntityInsertionAdapter getInsertionAdapter(NewsAndBlogsDaoImpl newsAndBlogsDaoImpl) {
        return newsAndBlogsDaoImpl.insertionAdapter;
    }

    public static SharedSQLiteStatement getDeleteAllStatement(NewsAndBlogsDaoImpl newsAndBlogsDaoImpl) {
        return newsAndBlogsDaoImpl.deleteAllStatement;
    }

    public final Object insertNewsAndBlogs(List list, kotlin.coroutines.Continuation continuation) {
        // The true flag runs the callable inside a transaction on Room's executor; the method
        // suspends through the continuation and resumes with Unit when the insert commits.
        return androidx.room.CoroutinesRoom.execute(this.db, true, new NewsAndBlogsInsertCallable(this, list), continuation);
    }

    public final Object deleteAll(kotlin.coroutines.Continuation continuation) {
        // Same transactional coroutine path as the insert, running the shared DELETE statement.
        return androidx.room.CoroutinesRoom.execute(this.db, true, new NewsAndBlogsDeleteAllCallable(this), continuation);
    }

    public final LiveData getNewsAndBlogsList() {
        // The query takes 0 bind arguments; the LiveData reruns the callable whenever
        // news_and_blogs is written, so observers get a fresh list after each insert or
        // delete-all.
        return this.db.getInvalidationTracker().createLiveData(new String[]{"news_and_blogs"}, false, new NewsAndBlogsQueryCallable(this, androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM news_and_blogs", 0)));
    }
}
