/*
 * Deletes one online_puja row that matches an entity's id. bind puts the id into the single
 * placeholder of the DELETE.
 */
package com.syrevo.app.android.roomDatabase;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PujaDeletionAdapter extends EntityDeletionOrUpdateAdapter<OnlinePuja> {
  public PujaDeletionAdapter(final OnlinePujaDaoImpl dao, final AppDatabase_Impl __db) {
    super(__db);
    this.dao = dao;
  }

  @NonNull
  final OnlinePujaDaoImpl dao;

  @Override
  @NonNull
  public final String createQuery() {
    return "DELETE FROM `online_puja` WHERE `id` = ?";
  }

  @Override
  public final void bind(@NonNull final SupportSQLiteStatement statement,
      @NonNull final OnlinePuja entity) {
    // A null id binds NULL. Because `id = NULL` is never true in SQL, such an entity deletes no
    // row.
    if (entity.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, entity.getId());
    }
  }
}
