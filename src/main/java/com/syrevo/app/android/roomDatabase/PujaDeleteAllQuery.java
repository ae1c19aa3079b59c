/*
 * Supplies the SQL that removes every row of online_puja. It has no WHERE clause and no
 * placeholders, so nothing needs binding, and PujaDeleteAllCallable acquires and releases it.
 */
package com.syrevo.app.android.roomDatabase;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

public final class PujaDeleteAllQuery extends SharedSQLiteStatement {
  public PujaDeleteAllQuery(final OnlinePujaDaoImpl dao, final AppDatabase_Impl __db) {
    super(__db);
    this.dao = dao;
  }

  @NonNull
  final OnlinePujaDaoImpl dao;

  @Override
  @NonNull
  public final String createQuery() {
    final String _query = "DELETE FROM online_puja";
    return _query;
  }
}
