/*
 * Room insertion adapter that binds a NewsAndBlogsModelData to the seven-column INSERT for
 * news_and_blogs.
 */
package com.syrevo.app.android.roomDatabase;

public final class NewsAndBlogsInsertAdapter extends androidx.room.EntityInsertionAdapter {
    final NewsAndBlogsDaoImpl dao;

    public NewsAndBlogsInsertAdapter(NewsAndBlogsDaoImpl newsAndBlogsDaoImpl, AppDatabase_Impl appDatabase_Impl) {
        super(appDatabase_Impl);
        this.dao = newsAndBlogsDaoImpl;
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        NewsAndBlogsModelData newsAndBlogsModelData = (NewsAndBlogsModelData) entity;
        // A null created_date is bound as SQL NULL, but the column is NOT NULL, so such a row
        // fails with a constraint error and aborts the insert.
        if (newsAndBlogsModelData.getCreatedDate() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, newsAndBlogsModelData.getCreatedDate());
        }
        if (newsAndBlogsModelData.getDescription() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, newsAndBlogsModelData.getDescription());
        }
        // The id is bound as given; because it is the non-autoincrement primary key, the caller
        // decides each row's key.
        statement.bindLong(3, newsAndBlogsModelData.getId());
        if (newsAndBlogsModelData.getImageUrl() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, newsAndBlogsModelData.getImageUrl());
        }
        // blogUrl is one of the two nullable columns, so a null here is stored and later read back
        // as null.
        if (newsAndBlogsModelData.getBlogUrl() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, newsAndBlogsModelData.getBlogUrl());
        }
        if (newsAndBlogsModelData.getTitle() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, newsAndBlogsModelData.getTitle());
        }
        // The boolean is stored as an integer: true becomes 1 and false becomes 0, which the query
        // callable turns back with != 0.
        statement.bindLong(7, newsAndBlogsModelData.getBlogsAndNewsActive() ? 1L : 0L);
    }

    @Override
    public String createQuery() {
        // Placeholder order must match the bind indices 1 to 7 above. OR ABORT means a duplicate
        // id throws; for example, a list containing id 5 twice fails on the second row.
        return "INSERT OR ABORT INTO `news_and_blogs` (`created_date`,`description`,`id`,`imageUrl`,`blogUrl`,`title`,`blogsAndNewsActive`) VALUES (?,?,?,?,?,?,?)";
    }
}
