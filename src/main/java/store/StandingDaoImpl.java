/*
 * Implements ItemStore over Room. saveItem writes a TeamStandingEntity through an insertion
 * adapter inside a transaction, and loadItem reads it back by season id. Both go through bindList
 * and readList, which turn each table list to and from JSON with a converter that is fetched once
 * from the database.
 */
package store;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.json3.ListJsonConverter;

import java.util.Arrays;
import java.util.List;

import standings.TeamStandingEntity;
import standings.TeamStandingLineEntity;

/**
 * Stores one season's standings per row of standing_table, keyed by season id. The total, home
 * and away tables are each kept as one JSON text column through ListJsonConverter.
 */
public final class StandingDaoImpl implements ItemStore {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TeamStandingEntity> __insertionAdapterOfTeamStandingEntity;

  private ListJsonConverter __listJsonConverter;

  public StandingDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTeamStandingEntity = new EntityInsertionAdapter<TeamStandingEntity>(__db) {
      @Override
      public String createQuery() {
        // On a key conflict the old row is replaced instead of the insert failing.
        return "INSERT OR REPLACE INTO `standing_table` (`idSeason`,`totalList`,`homeList`,`awayList`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final TeamStandingEntity value) {
        if (value.getIdSeason() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIdSeason());
        }
        // The three lists bind to columns 2 to 4, in the order the INSERT names them.
        bindList(stmt, 2, value.getTotalList());
        bindList(stmt, 3, value.getHomeList());
        bindList(stmt, 4, value.getAwayList());
      }
    };
  }

  private void bindList(final SupportSQLiteStatement stmt, final int index,
      final List<TeamStandingLineEntity> list) {
    // A null list is stored as SQL NULL, not as JSON text, so readList can hand it back as null.
    final String _tmp = list == null ? null : getListJsonConverter().toJson(list);
    if (_tmp == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, _tmp);
    }
  }

  private List<TeamStandingLineEntity> readList(final Cursor cursor, final int index) {
    return cursor.isNull(index) ? null : getListJsonConverter().fromJson(cursor.getString(index));
  }

  /**
   * Synchronized so concurrent callers fetch the converter from the database only once and then
   * share it.
   */
  private synchronized ListJsonConverter getListJsonConverter() {
    if (__listJsonConverter == null) {
      __listJsonConverter = __db.getTypeConverter(ListJsonConverter.class);
    }
    return __listJsonConverter;
  }

  /**
   * Lists the converter classes the database must be given for this DAO to work.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.<Class<?>>asList(ListJsonConverter.class);
  }

  @Override
  public void saveItem(final TeamStandingEntity item) {
    __db.assertNotSuspendingTransaction();
    // The insert runs in a transaction. If it throws, setTransactionSuccessful is skipped and
    // endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTeamStandingEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public TeamStandingEntity loadItem(final String id) {
    final String _sql = "SELECT * FROM standing_table WHERE idSeason = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null id binds NULL, and idSeason = NULL matches no row in SQL, so the method returns null.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "idSeason");
      final int _cursorIndexOfTotalList = CursorUtil.getColumnIndexOrThrow(_cursor, "totalList");
      final int _cursorIndexOfHomeList = CursorUtil.getColumnIndexOrThrow(_cursor, "homeList");
      final int _cursorIndexOfAwayList = CursorUtil.getColumnIndexOrThrow(_cursor, "awayList");
      // When no row is stored, the method returns null rather than throwing.
      if (!_cursor.moveToFirst()) {
        return null;
      }
      return new TeamStandingEntity(_cursor.getString(_cursorIndexOfIdSeason),
          readList(_cursor, _cursorIndexOfTotalList), readList(_cursor, _cursorIndexOfHomeList),
          readList(_cursor, _cursorIndexOfAwayList));
    } finally {
      // Both calls run even if reading throws, freeing the cursor and returning the statement to
      // its pool.
      _cursor.close();
      _statement.release();
    }
  }
}
