/*
 * Saves and loads player profiles through Room. The constructor builds one insertion adapter whose
 * bind step flattens a PlayerEntity into eighteen statement parameters, and saveMatch runs it
 * inside a transaction. fetchMatch, which suspends, and observeMatch, which returns an Rx Single,
 * both build the same by-id query with acquireById. Both then use readPlayer to turn the first
 * matching row back into a PlayerEntity. Writing and reading reach the five JSON list converters
 * through cached getters that ask the database for each converter on first use.
 */
package app.team.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.player.AvatarDto;
import app.player.PlayerEntity;
import app.player.PlayerTotalStatEntity;

import data.json.EntryArrayListJson;
import data.json.ItemArrayListJson;
import data.json.RecordArrayListJson;
import data.json.RecordListJson;
import data.json.TagArrayListJson;

import io.reactivex.Single;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import sports.position.PlayerPosition;

/**
 * Stores whole player profiles in player_table, one row per player id. Avatar, picture and total
 * stat are flattened into prefixed columns; each list is one JSON text column through its
 * converter, and a missing list is stored as NULL and reads back as null.
 */
public final class PlayerDaoImpl implements MatchInfoDataSource {
  /**
   * The database that every write and query goes through, and the source of the five list
   * converters.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by each saveMatch call.
   */
  private final EntityInsertionAdapter<PlayerEntity> __insertionAdapterOfPlayerEntity;

  /**
   * Converter caches, null until the matching getter first runs; only those getters read or set
   * them.
   */
  private RecordListJson __recordListJson;

  private ItemArrayListJson __itemArrayListJson;

  private RecordArrayListJson __recordArrayListJson;

  private EntryArrayListJson __entryArrayListJson;

  private TagArrayListJson __tagArrayListJson;

  /**
   * Only stores the database and prepares the insert; no converter is fetched until a list is
   * first written or read.
   */
  public PlayerDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlayerEntity = new EntityInsertionAdapter<PlayerEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes saving an id that is already stored overwrite that row in full instead
        // of failing. The eighteen placeholders follow the column list, so parameter n in bind is
        // column n here, and adding a column means changing both together.
        return "INSERT OR REPLACE INTO `player_table` (`id`,`name`,`firstName`,`lastName`,`avatar_main`,`position`,`dateOfBirth`,`picture_main`,`nationalityList`,`statList`,`totalStat_matchesPlayed`,`totalStat_goalsScored`,`totalStat_assists`,`totalStat_cleanSheet`,`totalStat_avgGoalsConceded`,`lastMatchesList`,`careerList`,`statByYearTeamList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final PlayerEntity value) {
        bindText(stmt, 1, value.getId());
        bindText(stmt, 2, value.getName());
        bindText(stmt, 3, value.getFirstName());
        bindText(stmt, 4, value.getLastName());
        // A null image and an image with a null address both become a NULL column, and both read
        // back as no image.
        bindText(stmt, 5, value.getAvatar() == null ? null : value.getAvatar().getMain());
        // The position is kept by its enum constant name and readPlayer restores it with valueOf.
        // valueOf throws IllegalArgumentException for a stored name that is no longer a constant,
        // so renaming a constant breaks rows saved earlier.
        bindText(stmt, 6, value.getPosition() == null ? null : value.getPosition().name());
        bindText(stmt, 7, value.getDateOfBirth());
        bindText(stmt, 8, value.getPicture() == null ? null : value.getPicture().getMain());
        // A list is serialised only when it is non-null; a null list skips the converter and binds
        // NULL.
        bindText(stmt, 9, value.getNationality() == null ? null : getRecordListJson().toJson(value.getNationality()));
        bindText(stmt, 10, value.getStat() == null ? null : getItemArrayListJson().toJson(value.getStat()));
        final PlayerTotalStatEntity _tmpTotalStat = value.getTotalStat();
        // The total stat spans columns 11 to 15 together: all five get values or all five get
        // NULL. This lets readPlayer test one of them to decide whether the whole total stat
        // exists.
        if (_tmpTotalStat != null) {
          stmt.bindLong(11, _tmpTotalStat.getMatchesPlayed());
          stmt.bindLong(12, _tmpTotalStat.getGoalsScored());
          stmt.bindLong(13, _tmpTotalStat.getAssists());
          stmt.bindLong(14, _tmpTotalStat.getCleanSheet());
          stmt.bindLong(15, _tmpTotalStat.getAvgGoalsConceded());
        } else {
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
        bindText(stmt, 16, value.getLastMatches() == null ? null : getRecordArrayListJson().toJson(value.getLastMatches()));
        bindText(stmt, 17, value.getCareers() == null ? null : getEntryArrayListJson().toJson(value.getCareers()));
        bindText(stmt, 18, value.getStatByYearTeam() == null ? null : getTagArrayListJson().toJson(value.getStatByYearTeam()));
      }
    };
  }

  /**
   * Chooses bindNull for null text so that every nullable string column round-trips as SQL NULL.
   */
  private static void bindText(final SupportSQLiteStatement stmt, final int index, final String text) {
    if (text == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, text);
    }
  }

  /**
   * Looks the column up by name, throwing when the cursor lacks it, and maps SQL NULL to a Java
   * null instead of reading it as text.
   */
  private static String readText(final Cursor cursor, final String column) {
    final int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
    return cursor.isNull(index) ? null : cursor.getString(index);
  }

  /**
   * Each converter getter is synchronized on this DAO, so concurrent first calls ask the database
   * once and later calls return the cached instance; the other four getters work the same way.
   */
  private synchronized RecordListJson getRecordListJson() {
    if (__recordListJson == null) {
      __recordListJson = __db.getTypeConverter(RecordListJson.class);
    }
    return __recordListJson;
  }

  private synchronized ItemArrayListJson getItemArrayListJson() {
    if (__itemArrayListJson == null) {
      __itemArrayListJson = __db.getTypeConverter(ItemArrayListJson.class);
    }
    return __itemArrayListJson;
  }

  private synchronized RecordArrayListJson getRecordArrayListJson() {
    if (__recordArrayListJson == null) {
      __recordArrayListJson = __db.getTypeConverter(RecordArrayListJson.class);
    }
    return __recordArrayListJson;
  }

  private synchronized EntryArrayListJson getEntryArrayListJson() {
    if (__entryArrayListJson == null) {
      __entryArrayListJson = __db.getTypeConverter(EntryArrayListJson.class);
    }
    return __entryArrayListJson;
  }

  private synchronized TagArrayListJson getTagArrayListJson() {
    if (__tagArrayListJson == null) {
      __tagArrayListJson = __db.getTypeConverter(TagArrayListJson.class);
    }
    return __tagArrayListJson;
  }

  /**
   * Names the five converter classes this DAO asks the database for through getTypeConverter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.<Class<?>>asList(RecordListJson.class, ItemArrayListJson.class,
        RecordArrayListJson.class, EntryArrayListJson.class, TagArrayListJson.class);
  }

  @Override
  public void saveMatch(final PlayerEntity player) {
    // Throws if the current thread is inside a suspending transaction of this database, where this
    // blocking write is not meant to run.
    __db.assertNotSuspendingTransaction();
    // The single insert runs inside a transaction. endTransaction in the finally block commits
    // only if setTransactionSuccessful was reached, so an exception from bind or insert rolls the
    // write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlayerEntity.insert(player);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /** The player with this id, or null when none is stored. */
  @Override
  public Object fetchMatch(final String id, final Continuation<? super PlayerEntity> continuation) {
    // The statement is acquired before the work is scheduled and released in the callable's
    // finally block, so each fetch gives it back after one read, whether the read succeeds or
    // fails.
    final RoomSQLiteQuery _statement = acquireById(id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // False means the query runs without its own transaction; the cancellation signal lets a
    // cancelled coroutine stop the running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PlayerEntity>() {
      @Override
      public PlayerEntity call() throws Exception {
        try {
          return readPlayer(_statement);
        } finally {
          _statement.release();
        }
      }
    }, continuation);
  }

  /** Ends in EmptyResultSetException when no player with this id is stored. */
  @Override
  public Single<PlayerEntity> observeMatch(final String id) {
    final RoomSQLiteQuery _statement = acquireById(id);
    // Unlike fetchMatch, the statement is released only when the callable is finalized, because
    // each subscription to the Single reruns call against the same bound statement.
    return RxRoom.createSingle(new Callable<PlayerEntity>() {
      @Override
      public PlayerEntity call() throws Exception {
        final PlayerEntity _result = readPlayer(_statement);
        // A Single may not emit null, so a missing row becomes an error carrying the SQL text,
        // which the subscriber receives through onError.
        if (_result == null) {
          throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
        }
        return _result;
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private static RoomSQLiteQuery acquireById(final String id) {
    // LIMIT 1 keeps at most one row, and readPlayer reads only the first row in any case.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM player_table WHERE id = ? LIMIT 1", 1);
    // A null id binds NULL. Since id = NULL is never true in SQL, this matches no row, so
    // fetchMatch gives null and observeMatch gives EmptyResultSetException.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    return _statement;
  }

  private PlayerEntity readPlayer(final RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No matching row yields null; each caller decides how to report that.
      if (!_cursor.moveToFirst()) {
        return null;
      }
      // Nullable columns are read first, so each object or list is rebuilt only when its column
      // holds a value.
      final String _avatar = readText(_cursor, "avatar_main");
      final String _position = readText(_cursor, "position");
      final String _picture = readText(_cursor, "picture_main");
      final String _nationality = readText(_cursor, "nationalityList");
      final String _stat = readText(_cursor, "statList");
      final String _lastMatches = readText(_cursor, "lastMatchesList");
      final String _careers = readText(_cursor, "careerList");
      final String _statByYearTeam = readText(_cursor, "statByYearTeamList");
      // Only matchesPlayed is checked. saveMatch writes all five total-stat columns as NULL
      // together, so NULL here means no total stat, and the other four columns are read only when
      // it is present.
      final int _cursorIndexOfMatchesPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "totalStat_matchesPlayed");
      final PlayerTotalStatEntity _tmpTotalStat;
      if (_cursor.isNull(_cursorIndexOfMatchesPlayed)) {
        _tmpTotalStat = null;
      } else {
        _tmpTotalStat = new PlayerTotalStatEntity(_cursor.getInt(_cursorIndexOfMatchesPlayed),
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "totalStat_goalsScored")),
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "totalStat_assists")),
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "totalStat_cleanSheet")),
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "totalStat_avgGoalsConceded")));
      }
      // Arguments follow the PlayerEntity constructor order. Both images are rebuilt as AvatarDto
      // from their stored address, and each list column goes back through the converter that wrote
      // it.
      return new PlayerEntity(readText(_cursor, "id"), readText(_cursor, "name"),
          readText(_cursor, "firstName"), readText(_cursor, "lastName"),
          _avatar == null ? null : new AvatarDto(_avatar),
          _position == null ? null : PlayerPosition.valueOf(_position),
          readText(_cursor, "dateOfBirth"),
          _picture == null ? null : new AvatarDto(_picture),
          _nationality == null ? null : getRecordListJson().fromJson(_nationality),
          _stat == null ? null : getItemArrayListJson().fromJson(_stat),
          _tmpTotalStat,
          _lastMatches == null ? null : getRecordArrayListJson().fromJson(_lastMatches),
          _careers == null ? null : getEntryArrayListJson().fromJson(_careers),
          _statByYearTeam == null ? null : getTagArrayListJson().fromJson(_statByYearTeam));
    } finally {
      // Closing in finally frees the cursor on every path, including the early null return and a
      // valueOf or converter exception.
      _cursor.close();
    }
  }
}
