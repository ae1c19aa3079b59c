/*
 * Holds the SQL that removes every row from the testimonial table. There are no placeholders to
 * bind, and the statement object is meant to be shared and reused.
 */
package com.syrevo.app.android.roomDatabase;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

public final class TestimonialDeleteAllQuery extends SharedSQLiteStatement {
  public TestimonialDeleteAllQuery(final TestimonialDaoImpl dao, final AppDatabase_Impl __db) {
    super(__db);
    this.dao = dao;
  }

  @NonNull
  final TestimonialDaoImpl dao;

  @Override
  @NonNull
  public final String createQuery() {
    final String _query = "DELETE FROM testimonial";
    return _query;
  }
}
