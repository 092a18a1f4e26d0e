/*
 * Supplies the runtime parts of the chat database. These are the open helper that creates both
 * tables and runs the registered callbacks, the invalidation tracker over those tables, a wipe
 * that empties both tables in one transaction, and the DAO that is created on first use. Room
 * calls createOpenHelper and createInvalidationTracker while initialising. onOpen wires the opened
 * database into the tracker before the user callbacks run. getRequiredTypeConverters ties the DAO
 * class to the converters it needs, and Room checks these against the instances given in
 * ChatDatabase.create.
 */
package etalon.sports.ru.chat.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.chat3.ChatDaoImpl;
import app.chat3.ChatRepository;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The implementation Room generates for {@link ChatDatabase}: the schema it creates, the tables its
 * invalidation tracker watches, and the DAOs it hands out (one instance each).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatDatabase_Impl extends ChatDatabase {
  // Volatile so that the unsynchronized first check in chatRepository sees a fully built DAO
  // published by another thread.
  private volatile ChatRepository _chatRepository;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to the delegate is the schema version and matches version = 1 on ChatDatabase.
    // The two trailing strings are the identity and legacy hashes that the helper compares with
    // the stored hash on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only id is NOT NULL. The user_ and parent_ prefixed columns flatten nested objects into
        // this row, and parent_user_ nests a user inside the parent.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_table` (`id` TEXT NOT NULL, `chatId` TEXT, `text` TEXT, `time` INTEGER, `likesCount` INTEGER, `userReaction` TEXT, `isEdited` INTEGER, `isDeleted` INTEGER, `chatTitle` TEXT, `user_id` TEXT, `user_name` TEXT, `user_daysRegistered` INTEGER, `user_roleList` TEXT, `user_avatar_main` TEXT, `user_banned_type` TEXT, `user_banned_ban_time_type_until` TEXT, `parent_id` TEXT, `parent_chatId` TEXT, `parent_text` TEXT, `parent_time` INTEGER, `parent_isEdited` INTEGER, `parent_isDeleted` INTEGER, `parent_user_id` TEXT, `parent_user_name` TEXT, `parent_user_daysRegistered` INTEGER, `parent_user_roleList` TEXT, `parent_user_avatar_main` TEXT, `parent_user_banned_type` TEXT, `parent_user_banned_ban_time_type_until` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_room_table` (`id` TEXT NOT NULL, `title` TEXT, `pin` INTEGER, `hasNewMessage` INTEGER, `messages_list` TEXT, PRIMARY KEY(`id`))");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Called on destructive migration. The callbacks hear of it only after both tables are
        // gone.
        _db.execSQL("DROP TABLE IF EXISTS `chat_table`");
        _db.execSQL("DROP TABLE IF EXISTS `chat_room_table`");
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
        // Stores the handle and starts the tracker before the callbacks run, so a callback that
        // queries or observes already sees a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onOpen(_db);
          }
        }
      }
    }, "aa9e25345d067cae4eac484442f561af", "aa9e25345d067cae4eac484442f561af");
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
    // The empty maps mean there are no shadow tables and no views. Writes to either named table
    // notify the observers of that table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "chat_table", "chat_room_table");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `chat_table`");
      _db.execSQL("DELETE FROM `chat_room_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, even on failure, and the checkpoint flushes the
      // write-ahead log. VACUUM is skipped while the caller still holds an outer transaction,
      // because SQLite refuses VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keyed by the DAO interface; the list of converters comes from the DAO implementation.
    _typeConvertersMap.put(ChatRepository.class, ChatDaoImpl.getRequiredConverters());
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
  public ChatRepository chatRepository() {
    // Double-checked creation. The fast path skips locking once the field is set, and the second
    // check under the lock keeps two threads from making two DAOs.
    if (_chatRepository != null) {
      return _chatRepository;
    }
    synchronized (this) {
      if (_chatRepository == null) {
        _chatRepository = new ChatDaoImpl(this);
      }
      return _chatRepository;
    }
  }
}
