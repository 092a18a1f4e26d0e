/*
 * Implements the squad database for Room. createOpenHelper builds the SQLite helper whose
 * callbacks create or drop the two tables. On each open, it keeps the handle and starts the
 * invalidation tracker before running the registered callbacks. The tracker watches both tables,
 * clearAllTables empties them in one transaction, and the two DAO getters build their
 * implementations lazily under a lock on the database object. getRequiredTypeConverters tells Room
 * which converters each DAO needs, which ties the DAOs to the converters create adds.
 */
package etalon.sports.ru.player.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.team.db.MatchInfoDataSource;
import app.team.db.PlayerDaoImpl;
import app.team.db.TabStorage;
import app.team.db.TeamDaoImpl;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The implementation Room generates for {@link SquadDatabase}: the schema it creates, the tables its
 * invalidation tracker watches, and the DAOs it hands out (one instance each).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SquadDatabase_Impl extends SquadDatabase {
  // volatile, so a DAO written inside the lock is seen fully built by threads that read the field
  // outside it.
  private volatile TabStorage _tabStorage;

  private volatile MatchInfoDataSource _matchInfoDataSource;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 is the only schema version, and no migrations are listed.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Nested objects are stored flattened, each field a column under its prefix, such as
        // career_team_ or stat_. Only id is NOT NULL, so every other column may hold null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `team_table` (`id` TEXT NOT NULL, `career_jerseyNumber` TEXT, `career_team_id` TEXT, `career_team_name` TEXT, `career_team_type` TEXT, `career_team_logo_main` TEXT, `career_team_kit_main` TEXT, `career_team_loan_in_id` TEXT, `career_team_loan_in_name` TEXT, `career_team_loan_out_id` TEXT, `career_team_loan_out_name` TEXT, `career_player_id` TEXT, `career_player_name` TEXT, `career_player_firstName` TEXT, `career_player_lastName` TEXT, `career_player_position` TEXT, `career_player_avatar_main` TEXT, `stat_matchesPlayed` INTEGER, `stat_goalsScored` INTEGER, `stat_assists` INTEGER, `stat_cleanSheet` INTEGER, `stat_avgGoalsConceded` INTEGER, PRIMARY KEY(`id`))");
        // List-valued fields such as nationalityList and careerList are TEXT columns, filled
        // through the JSON type converters registered in create.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `player_table` (`id` TEXT NOT NULL, `name` TEXT, `firstName` TEXT, `lastName` TEXT, `avatar_main` TEXT, `position` TEXT, `dateOfBirth` TEXT, `picture_main` TEXT, `nationalityList` TEXT, `statList` TEXT, `totalStat_matchesPlayed` INTEGER, `totalStat_goalsScored` INTEGER, `totalStat_assists` INTEGER, `totalStat_cleanSheet` INTEGER, `totalStat_avgGoalsConceded` INTEGER, `lastMatchesList` TEXT, `careerList` TEXT, `statByYearTeamList` TEXT, PRIMARY KEY(`id`))");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `team_table`");
        _db.execSQL("DROP TABLE IF EXISTS `player_table`");
        // Callbacks hear of the destructive migration only after both tables are gone.
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before the tracker is set up, since the tracker works on this open
        // database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onOpen(_db);
          }
        }
      }
    }, "6fab06929c33da1c8d5d39cf25807569", "6fab06929c33da1c8d5d39cf25807569");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist, so both maps stay empty and only the two named tables are
    // tracked. A write to either notifies observers of queries on it.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "team_table", "player_table");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so a failure leaves both tables as they were.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `team_table`");
      _db.execSQL("DELETE FROM `player_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, whether or not it succeeded. The checkpoint moves
      // write-ahead log pages into the main file before VACUUM shrinks it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so when the caller holds an outer transaction
      // the file keeps its size.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keyed by DAO interface, with each list coming from that DAO's implementation. Room checks
    // these against the converters added in create.
    _typeConvertersMap.put(TabStorage.class, TeamDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MatchInfoDataSource.class, PlayerDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations or specs exist for the single version.
    return Arrays.<Migration>asList();
  }

  @Override
  public TabStorage tabStorage() {
    // Double-checked creation: the unlocked read serves the common case, and the locked re-check
    // keeps two threads from building two DAOs.
    if (_tabStorage != null) {
      return _tabStorage;
    }
    synchronized (this) {
      if (_tabStorage == null) {
        _tabStorage = new TeamDaoImpl(this);
      }
      return _tabStorage;
    }
  }

  @Override
  public MatchInfoDataSource matchInfoDataSource() {
    // Same double-checked creation as tabStorage.
    if (_matchInfoDataSource != null) {
      return _matchInfoDataSource;
    }
    synchronized (this) {
      if (_matchInfoDataSource == null) {
        _matchInfoDataSource = new PlayerDaoImpl(this);
      }
      return _matchInfoDataSource;
    }
  }
}
