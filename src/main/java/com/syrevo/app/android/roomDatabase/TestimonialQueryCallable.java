/*
 * Callable that runs the stored SELECT * query on testimonial and maps each cursor row to a
 * TestimonialModelsData. TestimonialDaoImpl wraps it in a LiveData that calls it again on every
 * table invalidation, so the same RoomSQLiteQuery is reused and released only when this object is
 * finalized.
 */
package com.syrevo.app.android.roomDatabase;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TestimonialQueryCallable implements Callable<List<TestimonialModelsData>> {
    final TestimonialDaoImpl dao;
    final androidx.room.RoomSQLiteQuery statement;

    public TestimonialQueryCallable(TestimonialDaoImpl dao, androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<TestimonialModelsData> call() {
        // A null cancellation signal means the read cannot be cancelled partway.
        Cursor cursor = TestimonialDaoImpl.getDb(dao).query(statement, null);
        try {
            // Indices are resolved by column name once before the loop; if any of the eight
            // columns is missing from the result, this throws before any row is read.
            int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "created_date");
            int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
            int columnIndexOrThrow5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "location");
            int columnIndexOrThrow6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int columnIndexOrThrow7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "rating");
            int columnIndexOrThrow8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "testimonialActive");
            // Capacity is the row count; with no rows the loop is skipped and an empty list is
            // returned.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Argument order is created_date, description, id, imageUrl, location, name,
                // rating, active. Text columns map NULL to null, rating is read as an int, and the
                // active flag is true for any non-zero value, so a stored 1 yields true.
                arrayList.add(new TestimonialModelsData(cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow), cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2), cursor.getInt(columnIndexOrThrow3), cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4), cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5), cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6), cursor.getInt(columnIndexOrThrow7), cursor.getInt(columnIndexOrThrow8) != 0));
            }
            return arrayList;
        } finally {
            // The cursor is closed even if a row fails to map.
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // Releasing here, not at the end of call, keeps the query usable for the repeated runs the
        // LiveData makes.
        statement.release();
    }
}
