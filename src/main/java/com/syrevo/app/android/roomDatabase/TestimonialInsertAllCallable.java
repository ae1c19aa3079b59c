/*
 * Stores a list of testimonials in one transaction through the DAO's insertion adapter. Because
 * that adapter uses INSERT OR REPLACE, a row that conflicts with an existing unique key replaces
 * it instead of failing, and any exception rolls back the whole list.
 */
package com.syrevo.app.android.roomDatabase;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TestimonialInsertAllCallable implements Callable<Unit> {
  public TestimonialInsertAllCallable(final TestimonialDaoImpl dao,
      final List<TestimonialModelsData> testimony) {
    this.dao = dao;
    this.testimony = testimony;
  }

  @NonNull
  final TestimonialDaoImpl dao;

  @NonNull
  final List<TestimonialModelsData> testimony;

  @Override
  @NonNull
  public final Unit call() {
    TestimonialDaoImpl.getDb(dao).beginTransaction();
    try {
      TestimonialDaoImpl.getInsertionAdapter(dao).insert(testimony);
      // Success is marked only after every row is written. If insert throws, the finally ends the
      // transaction without it, so nothing is kept.
      TestimonialDaoImpl.getDb(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      TestimonialDaoImpl.getDb(dao).endTransaction();
    }
  }
}
