/*
 * Runs a prepared query and turns only its first row into an OnlinePuja, or returns null when the
 * query yields no rows. Any rows after the first are ignored, so the query decides which row
 * counts as first. The column lookup and per-field reading match the list loaders: text and
 * integer columns keep NULL as null, and visible_puja is nonzero-means-true. The cursor is closed
 * and the query released in a finally block, so each instance is good for one call.
 */
package com.syrevo.app.android.roomDatabase;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import java.util.concurrent.Callable;

public final class FirstPujaLoader implements Callable<OnlinePuja> {
  public FirstPujaLoader(final OnlinePujaDaoImpl dao, final RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  /**
   * The DAO is held only so call can reach its database through OnlinePujaDaoImpl.getDb.
   */
  @NonNull
  final OnlinePujaDaoImpl dao;

  /**
   * The query is released when call finishes, so a loader instance should be called once.
   */
  @NonNull
  final RoomSQLiteQuery statement;

  /**
   * The return is Nullable because an empty result gives null rather than an exception.
   */
  @Override
  @Nullable
  public final OnlinePuja call() {
    // The query executes on the calling thread with no cancellation signal, so once started it
    // cannot be cancelled from here.
    final Cursor _cursor = OnlinePujaDaoImpl.getDb(dao).query(statement, null);
    try {
      // Column positions are found before the cursor is moved. A column missing from the query's
      // select list throws at this point, even when the result has no rows.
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
      final OnlinePuja _result;
      // moveToFirst returns false on an empty cursor, which selects the null branch. With three
      // matching rows, only the first is read and the other two are never visited.
      if (_cursor.moveToFirst()) {
        final Integer _tmpId;
        // The isNull check is needed because getInt gives a primitive int that cannot be null. A
        // NULL id therefore yields a null Integer, not a number.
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
        // visible_puja is read with getInt and no null branch. A value of 1 or any other nonzero
        // number gives true, and 0 gives false.
        final boolean _tmpVisiblePuja;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisiblePuja);
        _tmpVisiblePuja = _tmp != 0;
        _result = new OnlinePuja(_tmpId,_tmpPid,_tmpPosition,_tmpName,_tmpDescription,_tmpImageOfPuja,_tmpBenefitsOfPuja,_tmpPrice,_tmpType,_tmpBannerUrl,_tmpBannerUrlList,_tmpYoutubeUrlOne,_tmpYoutubeUrlTwo,_tmpVisiblePuja);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      statement.release();
    }
  }
}
