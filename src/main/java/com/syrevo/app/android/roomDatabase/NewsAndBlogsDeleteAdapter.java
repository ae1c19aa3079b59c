/*
 * Room deletion adapter that removes one news_and_blogs row matched by primary key.
 */
package com.syrevo.app.android.roomDatabase;

public final class NewsAndBlogsDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    final NewsAndBlogsDaoImpl dao;

    public NewsAndBlogsDeleteAdapter(NewsAndBlogsDaoImpl newsAndBlogsDaoImpl, AppDatabase_Impl appDatabase_Impl) {
        super(appDatabase_Impl);
        this.dao = newsAndBlogsDaoImpl;
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        // Only the id is bound, to the single placeholder in the DELETE; every other field of the
        // entity is ignored.
        statement.bindLong(1, ((NewsAndBlogsModelData) entity).getId());
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `news_and_blogs` WHERE `id` = ?";
    }
}
