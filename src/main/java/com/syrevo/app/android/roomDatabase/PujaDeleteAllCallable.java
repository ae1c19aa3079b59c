/*
 * Empties the online_puja table inside a transaction, using the shared delete-all statement that
 * the DAO hands out through getDeleteAllStatement. If executeUpdateDelete throws, the transaction
 * ends without being marked successful, so it rolls back.
 */
package com.syrevo.app.android.roomDatabase;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class PujaDeleteAllCallable implements Callable<Unit> {
  public PujaDeleteAllCallable(final OnlinePujaDaoImpl dao) {
    this.dao = dao;
  }

  @NonNull
  final OnlinePujaDaoImpl dao;

  @Override
  @NonNull
  public final Unit call() {
    // The acquired statement must be returned through the same holder, which the outer finally
    // does after the transaction has ended.
    final SupportSQLiteStatement _stmt = OnlinePujaDaoImpl.getDeleteAllStatement(dao).acquire();
    try {
      OnlinePujaDaoImpl.getDb(dao).beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Marking success before endTransaction is what commits the delete. Without it,
        // endTransaction would discard the deletion.
        OnlinePujaDaoImpl.getDb(dao).setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        OnlinePujaDaoImpl.getDb(dao).endTransaction();
      }
    } finally {
      OnlinePujaDaoImpl.getDeleteAllStatement(dao).release(_stmt);
    }
  }
}
