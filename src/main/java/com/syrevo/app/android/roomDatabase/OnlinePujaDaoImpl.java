/*
 * Implements the online_puja DAO as suspend functions by passing every method's work to
 * CoroutinesRoom.execute. The three writers set the in-transaction flag. The four readers clear it
 * and pass a cancellation signal, so cancelling the calling coroutine can stop the query. Each
 * reader binds its arguments into an acquired RoomSQLiteQuery, then lets a loader turn the cursor
 * into pujas. The helper adapters, the delete-all statement and the loaders reach this object's
 * private fields through the static getters.
 */
package com.syrevo.app.android.roomDatabase;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * online_puja table operations, built from the Puja* adapters, statements and loaders beside it.
 * Those reach its private fields through the static getters below.
 */
public final class OnlinePujaDaoImpl implements OnlinePujaDao {
    private final RoomDatabase db;
    private final EntityInsertionAdapter<OnlinePuja> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<OnlinePuja> deletionAdapter;
    private final SharedSQLiteStatement deleteAllStatement;

    public OnlinePujaDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        this.db = appDatabase_Impl;
        // Both adapters and the delete-all statement are built once here and kept for the DAO's
        // lifetime; each is given this DAO and the database.
        this.insertionAdapter = new PujaInsertionAdapter(this, appDatabase_Impl);
        this.deletionAdapter = new PujaDeletionAdapter(this, appDatabase_Impl);
        this.deleteAllStatement = new PujaDeleteAllQuery(this, appDatabase_Impl);
    }

    public static RoomDatabase getDb(OnlinePujaDaoImpl onlinePujaDaoImpl) {
        return onlinePujaDaoImpl.db;
    }

    public static EntityInsertionAdapter<OnlinePuja> getInsertionAdapter(OnlinePujaDaoImpl onlinePujaDaoImpl) {
        return onlinePujaDaoImpl.insertionAdapter;
    }

    public static SharedSQLiteStatement getDeleteAllStatement(OnlinePujaDaoImpl onlinePujaDaoImpl) {
        return onlinePujaDaoImpl.deleteAllStatement;
    }

    @Override
    public final Object insertAll(OnlinePuja[] users, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new PujaInsertAllCallable(this, users), continuation);
    }

    @Override
    public final Object delete(OnlinePuja user, Continuation<? super Unit> continuation) {
        // The delete opens its own transaction. setTransactionSuccessful is reached only if handle
        // returns, so a failing delete is rolled back by endTransaction in the finally block.
        // Unit.INSTANCE is the value Kotlin expects from a suspend function returning Unit.
        return CoroutinesRoom.execute(this.db, true, () -> {
            this.db.beginTransaction();
            try {
                this.deletionAdapter.handle(user);
                this.db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                this.db.endTransaction();
            }
        }, continuation);
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new PujaDeleteAllCallable(this), continuation);
    }

    @Override
    public final Object getByType(String pujaType, Continuation<? super List<OnlinePuja>> continuation) {
        // The argument count 1 matches the single placeholder. A null type is bound as SQL NULL,
        // and type = NULL is never true in SQL, so then no row matches.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM online_puja WHERE type = ?", 1);
        if (pujaType == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, pujaType);
        }
        // The signal lets cancelling the calling coroutine cancel the running query; the false
        // flag means no transaction is opened for this read.
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.db, false, cancellationSignal, new AllPujasLoader(this, statement), continuation);
    }

    @Override
    public final Object searchByTypeAndName(String pujaType, String search, Continuation<? super List<OnlinePuja>> continuation) {
        // The pattern '%' || ? || '%' matches names that contain the search text anywhere, and
        // SQLite's LIKE ignores ASCII case: the search "ganesh" of the right type finds a name
        // "Shri Ganesh Puja". A null search makes the whole pattern NULL, so nothing matches.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM online_puja WHERE type = ? AND name LIKE '%' || ? || '%'", 2);
        if (pujaType == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, pujaType);
        }
        if (search == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, search);
        }
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.db, false, cancellationSignal, new AllPujasSecondLoader(this, statement), continuation);
    }

    @Override
    public final Object getByPid(int pid, Continuation<? super OnlinePuja> continuation) {
        // pid is bound as a long, and FirstPujaLoader reads the result of this single-id query.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM online_puja WHERE pid = ?", 1);
        statement.bindLong(1, pid);
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.db, false, cancellationSignal, new FirstPujaLoader(this, statement), continuation);
    }

    @Override
    public final Object getAllPuja(Continuation<? super List<OnlinePuja>> continuation) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM online_puja", 0);
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.db, false, cancellationSignal, new AllPujasLoader(this, statement), continuation);
    }
}
