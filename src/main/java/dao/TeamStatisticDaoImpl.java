/*
 * Implements TeamDao over Room. insert writes a whole StatisticTeamEntity inside its own
 * transaction, and getTeam reads one row back as an RxJava Single that queries on subscription.
 * Each of the three list fields becomes a JSON text column through a serializer that the database
 * supplies as a type converter. A null list is stored as SQL NULL and read back as null. The
 * serializers are fetched lazily on first use and then cached in fields shared by the insert and
 * query paths.
 */
package dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.StatisticTeamEntity;

import io.reactivex.Single;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import serialization.statistic.StatisticSeasonListSerializer;
import serialization.statistic.StatisticStandingListSerializer;
import serialization.statistic.StatisticTeamListSerializer;

/**
 * Stores team statistics in statistic_team_table, one row per team id. The current tournaments,
 * the last five matches and the roster are each one JSON text column through their serializer.
 */
public final class TeamStatisticDaoImpl implements TeamDao {
  /**
   * The database every statement runs against, and the source of the serializer instances.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert; it compiles the INSERT OR REPLACE
   * statement and fills it through bind.
   */
  private final EntityInsertionAdapter<StatisticTeamEntity> __insertionAdapterOfStatisticTeamEntity;

  /**
   * Null until the first getSeasonSerializer call; the two serializer fields below work the same
   * way with their own getters.
   */
  private StatisticSeasonListSerializer __seasonSerializer;

  private StatisticTeamListSerializer __teamSerializer;

  private StatisticStandingListSerializer __standingSerializer;

  public TeamStatisticDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStatisticTeamEntity = new EntityInsertionAdapter<StatisticTeamEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE resolves a conflicting row by replacing the stored one instead of failing the
        // insert.
        return "INSERT OR REPLACE INTO `statistic_team_table` (`id`,`currentTournamentsList`,`lastFiveList`,`rosterList`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final StatisticTeamEntity value) {
        // Placeholders are 1-based and follow the column order in createQuery: id, tournaments,
        // last five, roster.
        bindText(stmt, 1, value.getId());
        bindText(stmt, 2, value.getCurrentTournamentsList() == null ? null : getSeasonSerializer().toJson(value.getCurrentTournamentsList()));
        bindText(stmt, 3, value.getLastFiveList() == null ? null : getTeamSerializer().toJson(value.getLastFiveList()));
        bindText(stmt, 4, value.getRosterList() == null ? null : getStandingSerializer().toJson(value.getRosterList()));
      }
    };
  }

  /**
   * A null text goes through bindNull, so the column stores SQL NULL; any other text is bound as a
   * string.
   */
  private static void bindText(final SupportSQLiteStatement stmt, final int index, final String text) {
    if (text == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, text);
    }
  }

  /**
   * synchronized so that calls from different threads look the converter up only once and all see
   * the same instance.
   */
  private synchronized StatisticSeasonListSerializer getSeasonSerializer() {
    if (__seasonSerializer == null) {
      __seasonSerializer = __db.getTypeConverter(StatisticSeasonListSerializer.class);
    }
    return __seasonSerializer;
  }

  private synchronized StatisticTeamListSerializer getTeamSerializer() {
    if (__teamSerializer == null) {
      __teamSerializer = __db.getTypeConverter(StatisticTeamListSerializer.class);
    }
    return __teamSerializer;
  }

  private synchronized StatisticStandingListSerializer getStandingSerializer() {
    if (__standingSerializer == null) {
      __standingSerializer = __db.getTypeConverter(StatisticStandingListSerializer.class);
    }
    return __standingSerializer;
  }

  /**
   * Names the three converter classes that the getters above request from the database.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.<Class<?>>asList(StatisticSeasonListSerializer.class,
        StatisticTeamListSerializer.class, StatisticStandingListSerializer.class);
  }

  @Override
  public void insert(final StatisticTeamEntity team) {
    // Room rejects this blocking call inside a suspending transaction; otherwise the write runs in
    // a transaction committed only if the adapter returns without throwing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStatisticTeamEntity.insert(team);
      __db.setTransactionSuccessful();
    } finally {
      // Run in finally: when setTransactionSuccessful was not reached, for example because a
      // serializer threw, the transaction is rolled back instead of committed.
      __db.endTransaction();
    }
  }

  @Override
  public Single<StatisticTeamEntity> getTeam(final String teamId) {
    // The statement comes from Room's shared pool with one argument slot and is returned to the
    // pool only in finalize, so the Callable can run it again on each subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM statistic_team_table WHERE id = ? LIMIT 1", 1);
    // A null id binds SQL NULL; id = NULL never matches in SQL, so the Single then ends in
    // EmptyResultSetException.
    if (teamId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, teamId);
    }
    // Nothing is read until subscription; each subscriber runs call, which queries the database
    // afresh.
    return RxRoom.createSingle(new Callable<StatisticTeamEntity>() {
      @Override
      public StatisticTeamEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name, so a missing column throws instead of reading
          // the wrong one.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTournaments = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTournamentsList");
          final int _cursorIndexOfLastFive = CursorUtil.getColumnIndexOrThrow(_cursor, "lastFiveList");
          final int _cursorIndexOfRoster = CursorUtil.getColumnIndexOrThrow(_cursor, "rosterList");
          // With no matching row the Single fails with EmptyResultSetException, the error
          // TeamDao.getTeam documents for an unknown id.
          if (!_cursor.moveToFirst()) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          // A list column holding SQL NULL becomes a null list, mirroring how bind stored it; only
          // the first row is read, and LIMIT 1 already allows no more.
          return new StatisticTeamEntity(_cursor.getString(_cursorIndexOfId),
              _cursor.isNull(_cursorIndexOfTournaments) ? null : getSeasonSerializer().fromJson(_cursor.getString(_cursorIndexOfTournaments)),
              _cursor.isNull(_cursorIndexOfLastFive) ? null : getTeamSerializer().fromJson(_cursor.getString(_cursorIndexOfLastFive)),
              _cursor.isNull(_cursorIndexOfRoster) ? null : getStandingSerializer().fromJson(_cursor.getString(_cursorIndexOfRoster)));
        } finally {
          // Closed in finally, so the cursor is released on the empty-result throw and on a
          // serializer failure too.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
