/*
 * Deletes the testimonial row whose id equals the given entity's id. Only placeholder 1 is bound.
 */
package com.syrevo.app.android.roomDatabase;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class TestimonialDeletionAdapter extends EntityDeletionOrUpdateAdapter<TestimonialModelsData> {
  public TestimonialDeletionAdapter(final TestimonialDaoImpl dao, final AppDatabase_Impl __db) {
    super(__db);
    this.dao = dao;
  }

  @NonNull
  final TestimonialDaoImpl dao;

  @Override
  @NonNull
  public final String createQuery() {
    return "DELETE FROM `testimonial` WHERE `id` = ?";
  }

  @Override
  public final void bind(@NonNull final SupportSQLiteStatement statement,
      @NonNull final TestimonialModelsData entity) {
    // The id goes straight into bindLong with no null branch, unlike the puja deletion adapter, so
    // each entity passed here must carry an id.
    statement.bindLong(1, entity.getId());
  }
}
