/*
 * Inserts testimonial entities by binding eight fields to the placeholders of an INSERT OR
 * REPLACE. An entity that conflicts with an existing row on a unique key replaces that row rather
 * than aborting.
 */
package com.syrevo.app.android.roomDatabase;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class TestimonialInsertionAdapter extends EntityInsertionAdapter<TestimonialModelsData> {
  public TestimonialInsertionAdapter(final TestimonialDaoImpl dao, final AppDatabase_Impl __db) {
    super(__db);
    this.dao = dao;
  }

  @NonNull
  final TestimonialDaoImpl dao;

  @Override
  @NonNull
  public final String createQuery() {
    // Placeholder numbers follow this column list, not any field order: created_date is 1,
    // description 2, id 3, imageUrl 4, location 5, name 6, rating 7 and testimonialActive 8.
    return "INSERT OR REPLACE INTO `testimonial` (`created_date`,`description`,`id`,`imageUrl`,`location`,`name`,`rating`,`testimonialActive`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(@NonNull final SupportSQLiteStatement statement,
      @NonNull final TestimonialModelsData entity) {
    // Each nullable text field binds SQL NULL when absent and its string otherwise.
    if (entity.getCreatedDate() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getCreatedDate());
    }
    if (entity.getDescription() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getDescription());
    }
    // id and rating are bound directly with bindLong and have no null branch.
    statement.bindLong(3, entity.getId());
    if (entity.getImageUrl() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getImageUrl());
    }
    if (entity.getLocation() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getLocation());
    }
    if (entity.getName() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getName());
    }
    statement.bindLong(7, entity.getRating());
    // testimonialActive is stored as 1 for true and 0 for false.
    final int _tmp;
    _tmp = entity.getTestimonialActive() ? 1 : 0;
    statement.bindLong(8, _tmp);
  }
}
