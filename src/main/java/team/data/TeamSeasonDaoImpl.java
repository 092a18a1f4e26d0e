/*
 * Implements TeamDataSource over Room. saveTeam writes a team's seasons inside a transaction, and
 * loadTeam returns a Single that reads them back by team id. The season list goes to and from JSON
 * text through a converter that is fetched once from the database.
 */
package team.data;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.statistic.entity.StatisticTeamEntity;

import io.reactivex.Single;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Stores each team's seasons in team_season_table, one row per team id, the season list as JSON
 * text through TeamSeasonListJson.
 */
public final class TeamSeasonDaoImpl implements TeamDataSource {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StatisticTeamEntity> __insertionAdapterOfStatisticTeamEntity;

  private TeamSeasonListJson __teamSeasonListJson;

  public TeamSeasonDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStatisticTeamEntity = new EntityInsertionAdapter<StatisticTeamEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `team_season_table` (`id`,`teamSeasonList`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final StatisticTeamEntity value) {
        // A null team id binds NULL. A null season list is stored as NULL and read back as null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTeamSeasons() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, getTeamSeasonListJson().toJson(value.getTeamSeasons()));
        }
      }
    };
  }

  /**
   * Synchronized lazy fetch, shared by the insertion adapter and every loadTeam query.
   */
  private synchronized TeamSeasonListJson getTeamSeasonListJson() {
    if (__teamSeasonListJson == null) {
      __teamSeasonListJson = __db.getTypeConverter(TeamSeasonListJson.class);
    }
    return __teamSeasonListJson;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Arrays.<Class<?>>asList(TeamSeasonListJson.class);
  }

  @Override
  public void saveTeam(final StatisticTeamEntity team) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, the transaction ends without being marked successful and rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStatisticTeamEntity.insert(team);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /** Ends in EmptyResultSetException when no team with this id is stored. */
  @Override
  public Single<StatisticTeamEntity> loadTeam(final String teamId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM team_season_table WHERE id = ? LIMIT 1", 1);
    // With a null id the WHERE clause matches nothing in SQL, so the Single fails as it does for
    // an unknown id.
    if (teamId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, teamId);
    }
    // The query runs only when the Single is subscribed, and again on each subscription, reusing
    // the one bound statement.
    return RxRoom.createSingle(new Callable<StatisticTeamEntity>() {
      @Override
      public StatisticTeamEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Throws if a column is missing, even before the row check.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTeamSeasonList = CursorUtil.getColumnIndexOrThrow(_cursor, "teamSeasonList");
          if (!_cursor.moveToFirst()) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return new StatisticTeamEntity(_cursor.getString(_cursorIndexOfId),
              _cursor.isNull(_cursorIndexOfTeamSeasonList) ? null
                  : getTeamSeasonListJson().fromJson(_cursor.getString(_cursorIndexOfTeamSeasonList)));
        } finally {
          // Only the cursor is closed on each run; the statement must outlive it for later
          // subscriptions.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when the callable is garbage-collected, since any later
        // subscription may still need it.
        _statement.release();
      }
    });
  }
}
