/*
 * Backs ContentDatabase with the concrete schema and the hooks Room drives. createOpenHelper
 * supplies the delegate that creates, drops and opens the two tables, and
 * createInvalidationTracker names the tables whose writes notify observers. The DAO getters lazily
 * build one NewsDaoImpl and one BlogDaoImpl per database object. clearAllTables empties both
 * tables in one transaction and then compacts the file.
 */
package etalon.sports.ru.content.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.blog.storage.ArticleListRepository;
import app.blog.storage.BlogDaoImpl;
import app.blog.storage.MatchListRepository;
import app.blog.storage.NewsDaoImpl;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The implementation Room generates for {@link ContentDatabase}: the schema it creates, the tables its
 * invalidation tracker watches, and the DAOs it hands out (one instance each).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentDatabase_Impl extends ContentDatabase {
  // Volatile, so a DAO published inside the synchronized block is seen fully built by threads
  // taking the unlocked fast path.
  private volatile ArticleListRepository _alphaDao;

  private volatile MatchListRepository _betaDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 matches the @Database version. The two trailing strings are the identity
    // and legacy hashes RoomOpenHelper compares with what the opened file records.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets this run against a file that already has the table. Embedded fields
        // are flattened into prefixed columns such as profile_id and photo_width, and only id is
        // NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `news_table` (`id` TEXT NOT NULL, `title` TEXT, `structuredDescription` TEXT, `published` INTEGER, `source` TEXT, `author` TEXT, `tags` TEXT, `structuredBody` TEXT, `commentsCount` INTEGER, `likesCount` INTEGER, `isLikedByUser` INTEGER, `link` TEXT, `advertisement` INTEGER, `url` TEXT, `isEditorial` INTEGER, `isUGC` INTEGER, `ugcType` TEXT, `userReaction` TEXT, `newsType` TEXT, `photo_url` TEXT, `photo_width` INTEGER, `photo_height` INTEGER, `profile_id` TEXT, `profile_name` TEXT, `profile_daysRegistered` INTEGER, `profile_roleList` TEXT, `profile_avatar_main` TEXT, `profile_banned_type` TEXT, `profile_banned_ban_time_type_until` TEXT, `top_level_comments_list` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `blogs_table` (`id` TEXT NOT NULL, `title` TEXT, `publicationTime` INTEGER, `structuredBody` TEXT, `structuredDescription` TEXT, `tags` TEXT, `commentsCount` INTEGER, `likesCount` INTEGER, `userReaction` TEXT, `url` TEXT, `status` TEXT, `author_id` TEXT, `author_name` TEXT, `author_daysRegistered` INTEGER, `author_roleList` TEXT, `author_avatar_main` TEXT, `author_banned_type` TEXT, `author_banned_ban_time_type_until` TEXT, `photo_main` TEXT, `photo_metaInfo_width` INTEGER, `photo_metaInfo_height` INTEGER, `top_level_comments_list` TEXT, PRIMARY KEY(`id`))");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Called when Room discards the schema. After dropping, registered callbacks get
        // onDestructiveMigration with the same connection.
        _db.execSQL("DROP TABLE IF EXISTS `news_table`");
        _db.execSQL("DROP TABLE IF EXISTS `blogs_table`");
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
        // Storing the connection first lets the tracker setup and the callbacks below use it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onOpen(_db);
          }
        }
      }
    }, "f54ebb70accc8fad94883d768657fd6c", "f54ebb70accc8fad94883d768657fd6c");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the CREATE TABLE names. No shadow tables or views are involved, hence
    // the empty maps.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "news_table", "blogs_table");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs commit together or not at all. An exception skips setTransactionSuccessful,
      // and endTransaction then rolls back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `news_table`");
      _db.execSQL("DELETE FROM `blogs_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even after a failed delete. The FULL checkpoint moves WAL content into the main file
      // before VACUUM rebuilds it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so when this call sits in an outer transaction
      // the compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keys are the DAO interfaces and values come from each implementation's
    // getRequiredConverters. Room checks these against the converters added on the builder in
    // getInstance.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ArticleListRepository.class, NewsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MatchListRepository.class, BlogDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so this and getAutoMigrations return empty collections.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.<Migration>asList();
  }

  @Override
  public ArticleListRepository alphaDao() {
    // Double-checked locking: the unlocked read avoids contention after the first call. The second
    // null check inside the lock stops two threads that both passed the first check from each
    // building a NewsDaoImpl.
    if (_alphaDao != null) {
      return _alphaDao;
    }
    synchronized (this) {
      if (_alphaDao == null) {
        _alphaDao = new NewsDaoImpl(this);
      }
      return _alphaDao;
    }
  }

  @Override
  public MatchListRepository betaDao() {
    // Same double-checked pattern as alphaDao, yielding one BlogDaoImpl per database object.
    if (_betaDao != null) {
      return _betaDao;
    }
    synchronized (this) {
      if (_betaDao == null) {
        _betaDao = new BlogDaoImpl(this);
      }
      return _betaDao;
    }
  }
}
