/*
 * Implements OnlinePujaDao with Room for the online_puja table. The init block builds three
 * statement objects once: an INSERT OR REPLACE adapter, a delete-by-pid adapter, and a whole-table
 * DELETE. Read methods instead build a pooled RoomSQLiteQuery on each call. Every method is a
 * suspend function that passes a Callable to CoroutinesRoom.execute. Writes pass true for the
 * transaction flag and reads pass false. Readers rebuild each OnlinePuja from columns in the same
 * order the insert binds them, so the entity constructor, the INSERT column list and the column
 * lookups must change together.
 */
package com.syrevo.app.android.roomDatabase

import android.database.Cursor
import android.os.CancellationSignal

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

import java.util.concurrent.Callable

/**
 * Takes the concrete AppDatabase_Impl but keeps it as a RoomDatabase; every adapter and query
 * below is tied to this one database instance.
 */
public class OnlinePujaDaoImpl(
  __db: AppDatabase_Impl,
) : OnlinePujaDao {
  /**
   * Every adapter, statement and Callable runs against this instance, and transactions are opened
   * and closed on it.
   */
  private val __db: RoomDatabase

  /**
   * Its insert(Array) loops over the entities and rebinds one compiled statement for each;
   * insertAll wraps that loop in a transaction.
   */
  private val __insertionAdapterOfOnlinePuja: EntityInsertionAdapter<OnlinePuja>

  /**
   * Matches rows by pid alone; the other fields of the passed entity play no part in which row is
   * removed.
   */
  private val __deletionAdapterOfOnlinePuja: EntityDeletionOrUpdateAdapter<OnlinePuja>

  /**
   * Checked out with acquire and handed back with release, so repeated deleteAll calls can reuse
   * one compiled statement.
   */
  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfOnlinePuja = object : EntityInsertionAdapter<OnlinePuja>(__db) {
      // Nine placeholders in the same order as bind indices 1 to 9 below. With OR REPLACE, a row
      // that breaks a uniqueness constraint replaces the stored row instead of failing the insert.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `online_puja` (`pid`,`activeStatus`,`conciseHeading`,`createdAt`,`duration`,`name`,`startDate`,`type`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: OnlinePuja) {
        // pid is never null here, so it is bound directly as an integer at index 1.
        statement.bindLong(1, entity.pid.toLong())
        // SQLite has no boolean type, so activeStatus is stored as 1 or 0; the readers turn any
        // non-zero value back into true.
        val _tmpActiveStatus: Int = if (entity.activeStatus) 1 else 0
        statement.bindLong(2, _tmpActiveStatus.toLong())
        // Each nullable text field is checked first because bindString takes a non-null String; a
        // null field is stored as SQL NULL.
        if (entity.conciseHeading == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.conciseHeading)
        }
        if (entity.createdAt == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.createdAt)
        }
        if (entity.duration == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.duration)
        }
        if (entity.name == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.name)
        }
        if (entity.startDate == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, entity.startDate)
        }
        if (entity.type == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.type)
        }
        if (entity.updatedAt == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, entity.updatedAt)
        }
      }
    }
    // Binds only pid, so an entity whose other fields differ from the stored row still deletes
    // that row.
    this.__deletionAdapterOfOnlinePuja = object : EntityDeletionOrUpdateAdapter<OnlinePuja>(__db) {
      protected override fun createQuery(): String =
          "DELETE FROM `online_puja` WHERE `pid` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: OnlinePuja) {
        statement.bindLong(1, entity.pid.toLong())
      }
    }
    // No WHERE clause, so executing it empties the table.
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM online_puja"
        return _query
      }
    }
  }

  /**
   * Inserts the whole array in one transaction. If any insert throws, setTransactionSuccessful is
   * skipped and endTransaction rolls back every row of the batch. An empty array commits an empty
   * transaction.
   */
  public override suspend fun insertAll(pujas: Array<OnlinePuja>): Unit = CoroutinesRoom.execute(__db, true, object :
      Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfOnlinePuja.insert(pujas)
        __db.setTransactionSuccessful()
      } finally {
        // In finally so the transaction closes on both success and failure; a missed
        // endTransaction would leave the database inside an open transaction.
        __db.endTransaction()
      }
    }
  })

  /**
   * The statement is acquired before the transaction and released in the outer finally. It goes
   * back to the shared slot even when the delete or the commit throws.
   */
  public override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
      try {
        __db.beginTransaction()
        try {
          // The returned count of deleted rows is not used.
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteAll.release(_stmt)
      }
    }
  })

  /**
   * Returns every row whose type equals the argument, or an empty list when none match. A null
   * type binds NULL, and since type = NULL is never true in SQL the result is then always empty,
   * even for rows whose type is NULL.
   */
  public override suspend fun getByType(type: String?): List<OnlinePuja> {
    val _sql: String = "SELECT * FROM online_puja WHERE type = ?"
    // Takes a query object sized for one argument from Room's shared pool; finalize below releases
    // it.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    if (type == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, type)
    }
    // false marks a read that runs outside a transaction.
    return CoroutinesRoom.execute(__db, false, CancellationSignal(), object : Callable<List<OnlinePuja>> {
      public override fun call(): List<OnlinePuja> {
        // The false copy flag makes the cursor be read directly rather than copied first.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column positions are looked up by name once per call, outside the row loop.
          // getColumnIndexOrThrow throws if any of the nine columns is missing, so the call fails
          // rather than returning partial objects.
          val _cursorIndexOfPid: Int = getColumnIndexOrThrow(_cursor, "pid")
          val _cursorIndexOfActiveStatus: Int = getColumnIndexOrThrow(_cursor, "activeStatus")
          val _cursorIndexOfConciseHeading: Int = getColumnIndexOrThrow(_cursor, "conciseHeading")
          val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
          val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfStartDate: Int = getColumnIndexOrThrow(_cursor, "startDate")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updatedAt")
          val _result: MutableList<OnlinePuja> = mutableListOf()
          // The cursor starts before the first row, so the loop visits every row, and an empty
          // result leaves the list empty.
          while (_cursor.moveToNext()) {
            val _item: OnlinePuja
            val _tmpPid: Int
            _tmpPid = _cursor.getInt(_cursorIndexOfPid)
            val _tmpActiveStatus: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfActiveStatus)
            // Any non-zero stored value becomes true: 1 gives true, 0 gives false, 2 also gives
            // true.
            _tmpActiveStatus = _tmp != 0
            // Each text column is tested with isNull before getString, so SQL NULL becomes a null
            // field.
            val _tmpConciseHeading: String?
            if (_cursor.isNull(_cursorIndexOfConciseHeading)) {
              _tmpConciseHeading = null
            } else {
              _tmpConciseHeading = _cursor.getString(_cursorIndexOfConciseHeading)
            }
            val _tmpCreatedAt: String?
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt)
            }
            val _tmpDuration: String?
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null
            } else {
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration)
            }
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpStartDate: String?
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate)
            }
            val _tmpType: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType)
            }
            val _tmpUpdatedAt: String?
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt)
            }
            // Arguments are positional and must follow the constructor's parameter order, which
            // matches the insert column order.
            _item = OnlinePuja(_tmpPid,_tmpActiveStatus,_tmpConciseHeading,_tmpCreatedAt,_tmpDuration,_tmpName,_tmpStartDate,_tmpType,_tmpUpdatedAt)
            _result.add(_item)
          }
          return _result
        } finally {
          // Closing in finally frees the cursor even when mapping a row throws.
          _cursor.close()
        }
      }

      // Returns the pooled query object when this Callable is garbage collected, not when call
      // finishes.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Returns the first row whose pid equals the argument, or null when none matches; if several
   * rows shared a pid, only the one SQLite yields first would be used.
   */
  public override suspend fun getByPid(pid: Int): OnlinePuja? {
    val _sql: String = "SELECT * FROM online_puja WHERE pid = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, pid.toLong())
    return CoroutinesRoom.execute(__db, false, CancellationSignal(), object : Callable<OnlinePuja?> {
      public override fun call(): OnlinePuja? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfPid: Int = getColumnIndexOrThrow(_cursor, "pid")
          val _cursorIndexOfActiveStatus: Int = getColumnIndexOrThrow(_cursor, "activeStatus")
          val _cursorIndexOfConciseHeading: Int = getColumnIndexOrThrow(_cursor, "conciseHeading")
          val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
          val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfStartDate: Int = getColumnIndexOrThrow(_cursor, "startDate")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updatedAt")
          // moveToFirst returns false on an empty cursor, which yields null instead of an
          // exception.
          val _result: OnlinePuja?
          if (_cursor.moveToFirst()) {
            val _tmpPid: Int
            _tmpPid = _cursor.getInt(_cursorIndexOfPid)
            val _tmpActiveStatus: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfActiveStatus)
            _tmpActiveStatus = _tmp != 0
            val _tmpConciseHeading: String?
            if (_cursor.isNull(_cursorIndexOfConciseHeading)) {
              _tmpConciseHeading = null
            } else {
              _tmpConciseHeading = _cursor.getString(_cursorIndexOfConciseHeading)
            }
            val _tmpCreatedAt: String?
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt)
            }
            val _tmpDuration: String?
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null
            } else {
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration)
            }
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpStartDate: String?
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate)
            }
            val _tmpType: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType)
            }
            val _tmpUpdatedAt: String?
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt)
            }
            _result = OnlinePuja(_tmpPid,_tmpActiveStatus,_tmpConciseHeading,_tmpCreatedAt,_tmpDuration,_tmpName,_tmpStartDate,_tmpType,_tmpUpdatedAt)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Matches an exact type and a name that contains the given text anywhere, by wrapping it in % on
   * both sides. For example, name "ab" becomes %ab% and matches "xABy", since SQLite LIKE ignores
   * ASCII case by default. There is no ESCAPE clause, so a % or _ inside name also acts as a
   * wildcard. A null type or name makes the condition NULL, so nothing matches. An empty name
   * gives %% and matches every non-null name of that type.
   */
  public override suspend fun searchByTypeAndName(type: String?, name: String?): List<OnlinePuja> {
    val _sql: String = "SELECT * FROM online_puja WHERE type = ? AND name LIKE '%' || ? || '%'"
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    if (type == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, type)
    }
    // Indices are 1-based and follow the order of the ? marks in the SQL: type first, then name.
    _argIndex = 2
    if (name == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, name)
    }
    return CoroutinesRoom.execute(__db, false, CancellationSignal(), object : Callable<List<OnlinePuja>> {
      public override fun call(): List<OnlinePuja> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfPid: Int = getColumnIndexOrThrow(_cursor, "pid")
          val _cursorIndexOfActiveStatus: Int = getColumnIndexOrThrow(_cursor, "activeStatus")
          val _cursorIndexOfConciseHeading: Int = getColumnIndexOrThrow(_cursor, "conciseHeading")
          val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
          val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfStartDate: Int = getColumnIndexOrThrow(_cursor, "startDate")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updatedAt")
          val _result: MutableList<OnlinePuja> = mutableListOf()
          while (_cursor.moveToNext()) {
            val _item: OnlinePuja
            val _tmpPid: Int
            _tmpPid = _cursor.getInt(_cursorIndexOfPid)
            val _tmpActiveStatus: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfActiveStatus)
            _tmpActiveStatus = _tmp != 0
            val _tmpConciseHeading: String?
            if (_cursor.isNull(_cursorIndexOfConciseHeading)) {
              _tmpConciseHeading = null
            } else {
              _tmpConciseHeading = _cursor.getString(_cursorIndexOfConciseHeading)
            }
            val _tmpCreatedAt: String?
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt)
            }
            val _tmpDuration: String?
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null
            } else {
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration)
            }
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpStartDate: String?
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate)
            }
            val _tmpType: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType)
            }
            val _tmpUpdatedAt: String?
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt)
            }
            _item = OnlinePuja(_tmpPid,_tmpActiveStatus,_tmpConciseHeading,_tmpCreatedAt,_tmpDuration,_tmpName,_tmpStartDate,_tmpType,_tmpUpdatedAt)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }
}
