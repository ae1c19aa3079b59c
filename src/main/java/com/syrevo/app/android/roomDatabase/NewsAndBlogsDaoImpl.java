package com.syrevo.app.android.roomDatabase;

import androidx.lifecycle.J;
import androidx.room.E;

import com.syrevo.app.android.ui.fragment.home.SaveNewsAndBlogsCoroutine;

import java.util.ArrayList;

/**
 * News and blogs table operations. The helper callables reach its private fields through the
 * static getters below.
 */
public final class NewsAndBlogsDaoImpl implements NewsAndBlogsDao {
    private final E deleteAllStatement;
    private final androidx.room.i deletionAdapter;
    private final androidx.room.u db;
    private final androidx.room.j insertionAdapter;

    public NewsAndBlogsDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        this.db = appDatabase_Impl;
        this.insertionAdapter = new NewsAndBlogsInsertAdapter(this, appDatabase_Impl);
        this.deletionAdapter = new NewsAndBlogsDeleteAdapter(this, appDatabase_Impl);
        this.deleteAllStatement = new NewsAndBlogsDeleteAllStatement(this, appDatabase_Impl);
    }

    public static androidx.room.u getDb(NewsAndBlogsDaoImpl newsAndBlogsDaoImpl) {
        return newsAndBlogsDaoImpl.db;
    }

    public static androidx.room.j getInsertionAdapter(NewsAndBlogsDaoImpl newsAndBlogsDaoImpl) {
        return newsAndBlogsDaoImpl.insertionAdapter;
    }

    public static E getDeleteAllStatement(NewsAndBlogsDaoImpl newsAndBlogsDaoImpl) {
        return newsAndBlogsDaoImpl.deleteAllStatement;
    }

    /**
     * insertNewsAndBlogs and deleteAll each run their own transaction, so calling both in turn
     * does not replace the rows atomically.
     */
    public final Object insertNewsAndBlogs(ArrayList list, SaveNewsAndBlogsCoroutine saveNewsAndBlogsCoroutine) {
        return androidx.room.e.execute(this.db, true, new NewsAndBlogsInsertCallable(this, list), saveNewsAndBlogsCoroutine);
    }

    public final Object deleteAll(SaveNewsAndBlogsCoroutine saveNewsAndBlogsCoroutine) {
        return androidx.room.e.execute(this.db, true, new NewsAndBlogsDeleteAllCallable(this), saveNewsAndBlogsCoroutine);
    }

    public final J getNewsAndBlogsList() {
        // The table array must list every table the SELECT reads. The SQL has no ? placeholders,
        // matching the 0 passed with it.
        return this.db.getInvalidationTracker().createLiveData(new String[]{"news_and_blogs"}, false, new NewsAndBlogsQueryCallable(this, androidx.room.z.acquire("SELECT * FROM news_and_blogs", 0)));
    }
}
