/*
 * Inserts OnlinePuja entities into online_puja, one statement execution per entity, by binding its
 * fourteen fields to numbered placeholders. INSERT OR ABORT makes a row that breaks a table
 * constraint fail with an exception instead of replacing the existing row.
 */
package com.syrevo.app.android.roomDatabase;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PujaInsertionAdapter extends EntityInsertionAdapter<OnlinePuja> {
  public PujaInsertionAdapter(final OnlinePujaDaoImpl dao, final AppDatabase_Impl __db) {
    super(__db);
    this.dao = dao;
  }

  @NonNull
  final OnlinePujaDaoImpl dao;

  @Override
  @NonNull
  public final String createQuery() {
    // The column order here fixes the placeholder numbers that bind uses: id is 1, pid 2, position
    // 3, and so on through visible_puja at 14. Reordering columns requires changing every bind
    // index.
    return "INSERT OR ABORT INTO `online_puja` (`id`,`pid`,`position`,`name`,`description`,`image_of_puja`,`benefits_of_puja`,`price`,`type`,`banner_url`,`banner_url_list`,`youtube_url_one`,`youtube_url_two`,`visible_puja`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final OnlinePuja entity) {
    // Nullable fields are checked first and bound as SQL NULL when absent. Integer values are
    // widened to long by bindLong, so an id of 7 is stored as 7.
    if (entity.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, entity.getId());
    }
    if (entity.getPid() == null) {
      statement.bindNull(2);
    } else {
      statement.bindLong(2, entity.getPid());
    }
    if (entity.getPosition() == null) {
      statement.bindNull(3);
    } else {
      statement.bindLong(3, entity.getPosition());
    }
    // Text fields follow the same pattern with bindString. A null name stores NULL rather than
    // empty text, and the loaders read it back as null.
    if (entity.getName() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getName());
    }
    if (entity.getDescription() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getDescription());
    }
    if (entity.getImage_of_puja() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getImage_of_puja());
    }
    if (entity.getBenefits_of_puja() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getBenefits_of_puja());
    }
    if (entity.getPrice() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.getPrice());
    }
    if (entity.getType() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entity.getType());
    }
    if (entity.getBanner_url() == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, entity.getBanner_url());
    }
    if (entity.getBanner_url_list() == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, entity.getBanner_url_list());
    }
    if (entity.getYoutube_url_one() == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, entity.getYoutube_url_one());
    }
    if (entity.getYoutube_url_two() == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, entity.getYoutube_url_two());
    }
    // The boolean becomes 1 or 0, the encoding the loaders turn back into true for nonzero. It has
    // no null branch, so getVisible_puja must yield a value.
    final int _tmp;
    _tmp = entity.getVisible_puja() ? 1 : 0;
    statement.bindLong(14, _tmp);
  }
}
