/*
 * Callable that empties news_and_blogs by running the DAO's shared delete-all statement inside a
 * transaction.
 */
package com.syrevo.app.android.roomDatabase;

import java.util.concurrent.Callable;

public final class NewsAndBlogsDeleteAllCallable implements Callable<kotlin.Unit> {
    final NewsAndBlogsDaoImpl dao;

    public NewsAndBlogsDeleteAllCallable(NewsAndBlogsDaoImpl newsAndBlogsDaoImpl) {
        this.dao = newsAndBlogsDaoImpl;
    }

    @Override
    public kotlin.Unit call() {
        // The statement is acquired before the transaction and released in the outer finally, so
        // it goes back to the shared pool even if the delete or the transaction throws.
        androidx.sqlite.db.SupportSQLiteStatement statement = NewsAndBlogsDaoImpl.getDeleteAllStatement(dao).acquire();
        try {
            NewsAndBlogsDaoImpl.getDb(dao).beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Without this call endTransaction rolls back, so if executeUpdateDelete throws,
                // no rows are removed.
                NewsAndBlogsDaoImpl.getDb(dao).setTransactionSuccessful();
                return kotlin.Unit.INSTANCE;
            } finally {
                NewsAndBlogsDaoImpl.getDb(dao).endTransaction();
            }
        } finally {
            NewsAndBlogsDaoImpl.getDeleteAllStatement(dao).release(statement);
        }
    }
}
