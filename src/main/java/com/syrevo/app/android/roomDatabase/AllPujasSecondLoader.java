/*
 * Executes a prepared query and maps every returned row into an OnlinePuja, collected into a list
 * in the order the cursor yields them. It uses the same fourteen-column mapping as AllPujasLoader,
 * so which rows come back depends only on the query passed in. Integer and text columns keep SQL
 * NULL as null, and visible_puja is read as a number and compared with zero. Closing the cursor
 * and releasing the query happen in a finally block, which makes each instance single-use.
 */
package com.syrevo.app.android.roomDatabase;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AllPujasSecondLoader implements Callable<List<OnlinePuja>> {
  public AllPujasSecondLoader(final OnlinePujaDaoImpl dao, final RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  /**
   * The DAO serves only as the way to reach the database, via OnlinePujaDaoImpl.getDb.
   */
  @NonNull
  final OnlinePujaDaoImpl dao;

  /**
   * This query object is owned by the loader from construction until call releases it, after which
   * it may be handed to other callers.
   */
  @NonNull
  final RoomSQLiteQuery statement;

  @Override
  @NonNull
  public final List<OnlinePuja> call() {
    // The query runs synchronously on the calling thread, and passing no cancellation signal means
    // it cannot be stopped part way.
    final Cursor _cursor = OnlinePujaDaoImpl.getDb(dao).query(statement, null);
    try {
      // All column positions are fixed before iteration starts. If the query does not select one
      // of these names, the lookup throws and no list is built.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfImageOfPuja = CursorUtil.getColumnIndexOrThrow(_cursor, "image_of_puja");
      final int _cursorIndexOfBenefitsOfPuja = CursorUtil.getColumnIndexOrThrow(_cursor, "benefits_of_puja");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfBannerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_url");
      final int _cursorIndexOfBannerUrlList = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_url_list");
      final int _cursorIndexOfYoutubeUrlOne = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_url_one");
      final int _cursorIndexOfYoutubeUrlTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_url_two");
      final int _cursorIndexOfVisiblePuja = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_puja");
      // The row count sets the initial capacity only. When no rows match, the loop body never runs
      // and an empty list is returned.
      final List<OnlinePuja> _result = new ArrayList<OnlinePuja>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OnlinePuja _item;
        final Integer _tmpId;
        // The isNull check comes first because getInt yields a primitive. With it, a row whose id
        // is NULL produces an OnlinePuja with a null id instead of a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpPid;
        if (_cursor.isNull(_cursorIndexOfPid)) {
          _tmpPid = null;
        } else {
          _tmpPid = _cursor.getInt(_cursorIndexOfPid);
        }
        final Integer _tmpPosition;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmpPosition = null;
        } else {
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpImageOfPuja;
        if (_cursor.isNull(_cursorIndexOfImageOfPuja)) {
          _tmpImageOfPuja = null;
        } else {
          _tmpImageOfPuja = _cursor.getString(_cursorIndexOfImageOfPuja);
        }
        final String _tmpBenefitsOfPuja;
        if (_cursor.isNull(_cursorIndexOfBenefitsOfPuja)) {
          _tmpBenefitsOfPuja = null;
        } else {
          _tmpBenefitsOfPuja = _cursor.getString(_cursorIndexOfBenefitsOfPuja);
        }
        final String _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpBannerUrl;
        if (_cursor.isNull(_cursorIndexOfBannerUrl)) {
          _tmpBannerUrl = null;
        } else {
          _tmpBannerUrl = _cursor.getString(_cursorIndexOfBannerUrl);
        }
        final String _tmpBannerUrlList;
        if (_cursor.isNull(_cursorIndexOfBannerUrlList)) {
          _tmpBannerUrlList = null;
        } else {
          _tmpBannerUrlList = _cursor.getString(_cursorIndexOfBannerUrlList);
        }
        final String _tmpYoutubeUrlOne;
        if (_cursor.isNull(_cursorIndexOfYoutubeUrlOne)) {
          _tmpYoutubeUrlOne = null;
        } else {
          _tmpYoutubeUrlOne = _cursor.getString(_cursorIndexOfYoutubeUrlOne);
        }
        final String _tmpYoutubeUrlTwo;
        if (_cursor.isNull(_cursorIndexOfYoutubeUrlTwo)) {
          _tmpYoutubeUrlTwo = null;
        } else {
          _tmpYoutubeUrlTwo = _cursor.getString(_cursorIndexOfYoutubeUrlTwo);
        }
        // There is no null branch for visible_puja: the integer is compared with zero, so 1
        // becomes true and 0 becomes false, the reverse of the 1 or 0 encoding in
        // PujaInsertionAdapter.
        final boolean _tmpVisiblePuja;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisiblePuja);
        _tmpVisiblePuja = _tmp != 0;
        _item = new OnlinePuja(_tmpId,_tmpPid,_tmpPosition,_tmpName,_tmpDescription,_tmpImageOfPuja,_tmpBenefitsOfPuja,_tmpPrice,_tmpType,_tmpBannerUrl,_tmpBannerUrlList,_tmpYoutubeUrlOne,_tmpYoutubeUrlTwo,_tmpVisiblePuja);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      statement.release();
    }
  }
}
