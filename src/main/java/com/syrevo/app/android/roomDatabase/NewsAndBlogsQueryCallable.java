/*
 * Callable that runs the stored SELECT * query on news_and_blogs and maps each cursor row to a
 * NewsAndBlogsModelData. NewsAndBlogsDaoImpl hands it to a LiveData, which calls it again after
 * each change to the table, so the same RoomSQLiteQuery is reused across runs and released only in
 * finalize.
 */
package com.syrevo.app.android.roomDatabase;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class NewsAndBlogsQueryCallable implements Callable<List<NewsAndBlogsModelData>> {
    final NewsAndBlogsDaoImpl dao;
    final androidx.room.RoomSQLiteQuery statement;

    public NewsAndBlogsQueryCallable(NewsAndBlogsDaoImpl newsAndBlogsDaoImpl, androidx.room.RoomSQLiteQuery statement) {
        this.dao = newsAndBlogsDaoImpl;
        this.statement = statement;
    }

    @Override
    public List<NewsAndBlogsModelData> call() {
        // The null argument means the query cannot be cancelled.
        Cursor cursor = NewsAndBlogsDaoImpl.getDb(dao).query(statement, null);
        try {
            // Columns are looked up by name once before the loop, so the order of columns produced
            // by SELECT * does not matter; a missing column throws here instead of yielding wrong
            // fields.
            int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "created_date");
            int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
            int columnIndexOrThrow5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "blogUrl");
            int columnIndexOrThrow6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int columnIndexOrThrow7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "blogsAndNewsActive");
            // Sized to the row count; an empty table gives an empty list, not null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Constructor arguments follow the order created_date, description, id, imageUrl,
                // blogUrl, title, active. Nullable text columns map NULL to null, and the active
                // flag becomes true for any non-zero value, so 1 reads as true and 0 as false.
                arrayList.add(new NewsAndBlogsModelData(cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow), cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2), cursor.getInt(columnIndexOrThrow3), cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4), cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5), cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6), cursor.getInt(columnIndexOrThrow7) != 0));
            }
            return arrayList;
        } finally {
            // The cursor is closed even when mapping throws, so no cursor leaks on a failed read.
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // The query is released when this callable is garbage collected rather than after call,
        // because the LiveData may run call many times.
        statement.release();
    }
}
