/*
 * Room opens the file through createOpenHelper. Its delegate creates both tables on first open,
 * drops them on a destructive migration, and on every open stores the connection and starts the
 * invalidation tracker before any user callback runs. The tracker watches both tables, so
 * observing queries refresh after writes. clearAllTables empties the two tables in one
 * transaction, then checkpoints and vacuums. commentDao creates its DAO lazily with double-checked
 * locking on a volatile field.
 */
package etalon.sports.ru.comment.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.comment.db.CommentDaoImpl;
import app.comment.db.CommentsApi;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The implementation Room generates for {@link CommentDatabase}: the schema it creates, the tables its
 * invalidation tracker watches, and the DAOs it hands out (one instance each).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CommentDatabase_Impl extends CommentDatabase {
  private volatile CommentsApi _commentDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 here matches the @Database version. The identity strings are compared with those
    // stored in the file on open, and a schema change with no migration makes Room fail instead of
    // reading mismatched tables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The prefixed columns are nested objects flattened into the row. id is the only NOT NULL
        // column and the primary key, so at most one row exists per comment id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `comment_table` (`id` TEXT NOT NULL, `newsId` TEXT, `objectType` TEXT, `time` INTEGER, `text` TEXT, `likesCount` INTEGER, `threadId` TEXT, `threadCommentsCount` INTEGER, `userReaction` TEXT, `isEdited` INTEGER, `isDeleted` INTEGER, `user_id` TEXT, `user_name` TEXT, `user_daysRegistered` INTEGER, `user_roleList` TEXT, `user_avatar_main` TEXT, `user_banned_type` TEXT, `user_banned_ban_time_type_until` TEXT, `child_thread_list` TEXT, `parent_object_id` TEXT, `parent_object_title` TEXT, `parent_object_type` TEXT, PRIMARY KEY(`id`))");
        // parent_id holds the id of a comment_table row, but no foreign key is declared, so
        // removing a comment does not remove its replies here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `child_comment_table` (`id` TEXT NOT NULL, `newsId` TEXT, `objectType` TEXT, `time` INTEGER, `text` TEXT, `likesCount` INTEGER, `threadId` TEXT, `userReaction` TEXT, `isEdited` INTEGER, `isDeleted` INTEGER, `child_user_id` TEXT, `child_user_name` TEXT, `child_user_daysRegistered` INTEGER, `child_user_roleList` TEXT, `child_user_avatar_main` TEXT, `child_user_banned_type` TEXT, `child_user_banned_ban_time_type_until` TEXT, `parent_id` TEXT, PRIMARY KEY(`id`))");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `comment_table`");
        _db.execSQL("DROP TABLE IF EXISTS `child_comment_table`");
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
        // The connection must be stored before the tracker is initialised, because the tracker
        // runs its setup on this database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onOpen(_db);
          }
        }
      }
    }, "2f91437ecc5650d94742bde30214bb99", "2f91437ecc5650d94742bde30214bb99");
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
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "comment_table", "child_comment_table");
  }

  @Override
  public void clearAllTables() {
    // This throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `comment_table`");
      _db.execSQL("DELETE FROM `child_comment_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full checkpoint writes the WAL back into the main file. VACUUM, which SQLite refuses
      // inside a transaction (hence the check), then shrinks the file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // At build time Room checks that every converter this DAO lists was supplied through
    // addTypeConverter, and fails if one is missing.
    _typeConvertersMap.put(CommentsApi.class, CommentDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.<Migration>asList();
  }

  @Override
  public CommentsApi commentDao() {
    // This lock-free fast path is sound because the field is volatile, so a DAO seen here is fully
    // constructed.
    if (_commentDao != null) {
      return _commentDao;
    }
    // The second check under the lock stops two racing threads from each creating a DAO.
    synchronized (this) {
      if (_commentDao == null) {
        _commentDao = new CommentDaoImpl(this);
      }
      return _commentDao;
    }
  }
}
