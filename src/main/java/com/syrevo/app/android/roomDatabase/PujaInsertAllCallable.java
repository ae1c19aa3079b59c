/*
 * Writes the whole given array of OnlinePuja in one transaction through the DAO's insertion
 * adapter. That adapter uses INSERT OR ABORT, so one conflicting row throws, and the transaction
 * ends unmarked and rolls back every row.
 */
package com.syrevo.app.android.roomDatabase;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class PujaInsertAllCallable implements Callable<Unit> {
  public PujaInsertAllCallable(final OnlinePujaDaoImpl dao, final OnlinePuja[] users) {
    this.dao = dao;
    this.users = users;
  }

  @NonNull
  final OnlinePujaDaoImpl dao;

  @NonNull
  final OnlinePuja[] users;

  @Override
  @NonNull
  public final Unit call() {
    OnlinePujaDaoImpl.getDb(dao).beginTransaction();
    try {
      OnlinePujaDaoImpl.getInsertionAdapter(dao).insert(users);
      // Only reached if every insert succeeded. An exception skips it, so the finally ends the
      // transaction as a rollback.
      OnlinePujaDaoImpl.getDb(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      OnlinePujaDaoImpl.getDb(dao).endTransaction();
    }
  }
}
