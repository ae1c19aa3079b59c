/*
 * Callable that inserts a list of news and blog entries in one transaction through the DAO's
 * insertion adapter.
 */
package com.syrevo.app.android.roomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

public final class NewsAndBlogsInsertCallable implements Callable<kotlin.Unit> {
    final NewsAndBlogsDaoImpl dao;
    final List newsAndBlogs;

    public NewsAndBlogsInsertCallable(NewsAndBlogsDaoImpl newsAndBlogsDaoImpl, List arrayList) {
        this.dao = newsAndBlogsDaoImpl;
        this.newsAndBlogs = arrayList;
    }

    @Override
    public kotlin.Unit call() {
        NewsAndBlogsDaoImpl.getDb(dao).beginTransaction();
        try {
            // The adapter binds and runs the INSERT once per element; if any row throws,
            // setTransactionSuccessful is skipped and the whole list is rolled back.
            NewsAndBlogsDaoImpl.getInsertionAdapter(dao).insert(newsAndBlogs);
            NewsAndBlogsDaoImpl.getDb(dao).setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            // Ending the transaction without the success mark rolls back every row inserted so
            // far.
            NewsAndBlogsDaoImpl.getDb(dao).endTransaction();
        }
    }
}
