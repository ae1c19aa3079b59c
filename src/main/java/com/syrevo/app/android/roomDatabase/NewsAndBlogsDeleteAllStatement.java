/*
 * Shared, reusable SQLite statement that deletes every row in news_and_blogs.
 */
package com.syrevo.app.android.roomDatabase;

import androidx.room.SharedSQLiteStatement;

public final class NewsAndBlogsDeleteAllStatement extends SharedSQLiteStatement {
    final NewsAndBlogsDaoImpl dao;

    public NewsAndBlogsDeleteAllStatement(NewsAndBlogsDaoImpl newsAndBlogsDaoImpl, AppDatabase_Impl appDatabase_Impl) {
        super(appDatabase_Impl);
        this.dao = newsAndBlogsDaoImpl;
    }

    @Override
    public String createQuery() {
        // No WHERE clause and no parameters, so one compiled statement serves every call.
        return "DELETE FROM news_and_blogs";
    }
}
