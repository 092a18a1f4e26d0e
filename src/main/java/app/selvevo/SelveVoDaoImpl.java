/*
 * Implements SelveVoDao on Room. saveTags writes a list of TagEntity rows in one transaction
 * through an insertion adapter built in the constructor. getTags returns a Single that queries all
 * of tag_table each time it runs and maps every row back to a TagEntity. The write and read sides
 * must agree on column order and on how type and selected are encoded, so a change to one side
 * needs the same change to the other.
 */
package app.selvevo;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.tag.TagEntity;
import app.tag.TagType;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Stores the personalized feed's tags in tag_table, one row per tag id. The tag type is stored as
 * its constant's name and the selection as 1 or 0.
 */
public final class SelveVoDaoImpl implements SelveVoDao {
  private final RoomDatabase __db;

  /**
   * Built once per DAO and reused for every save.
   */
  private final EntityInsertionAdapter<TagEntity> __insertionAdapterOfTagEntity;

  public SelveVoDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTagEntity = new EntityInsertionAdapter<TagEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a tag whose id is already stored overwrites the old row instead of
        // failing, so saving the same list twice leaves one row per id.
        return "INSERT OR REPLACE INTO `tag_table` (`id`,`title`,`smallName`,`image`,`type`,`selected`,`countryName`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final TagEntity value) {
        // Placeholders are 1-based and follow the column list above: 1 id, 2 title, 3 smallName, 4
        // image, 5 type, 6 selected, 7 countryName.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getSmallName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSmallName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          // The enum constant's name is stored, so renaming a TagType constant changes what is
          // written and what valueOf can read back.
          stmt.bindString(5, value.getType().name());
        }
        // Stored as an integer: true gives 1, false gives 0.
        stmt.bindLong(6, value.getSelected() ? 1 : 0);
        if (value.getCountryName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCountryName());
        }
      }
    };
  }

  /**
   * No type converters are needed, because type and selected are encoded by hand here.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Single<List<TagEntity>> getTags() {
    // The query has no bind arguments, hence the 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tag_table", 0);
    return RxRoom.createSingle(new Callable<List<TagEntity>>() {
      @Override
      public List<TagEntity> call() throws Exception {
        // Runs each time the Single is subscribed, so each subscriber reads the table afresh; an
        // empty table gives an empty list.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the loop; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSmallName = CursorUtil.getColumnIndexOrThrow(_cursor, "smallName");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
          final List<TagEntity> _result = new ArrayList<TagEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // A null type reads back as TagType.NONE, not null, so writing null and reading it
            // back returns NONE. A stored name with no matching constant makes valueOf throw.
            final TagType _tmpType = _cursor.isNull(_cursorIndexOfType)
                ? TagType.NONE : TagType.valueOf(_cursor.getString(_cursorIndexOfType));
            // Any non-zero selected value reads as true.
            _result.add(new TagEntity(_cursor.getString(_cursorIndexOfId),
                _cursor.getString(_cursorIndexOfTitle), _cursor.getString(_cursorIndexOfSmallName),
                _cursor.getString(_cursorIndexOfImage), _tmpType,
                _cursor.getInt(_cursorIndexOfSelected) != 0,
                _cursor.isNull(_cursorIndexOfCountryName) ? null : _cursor.getString(_cursorIndexOfCountryName)));
          }
          return _result;
        } finally {
          // The cursor is closed whether the mapping succeeds or throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when the Callable is collected, so it stays usable for
        // repeated subscriptions.
        _statement.release();
      }
    });
  }

  @Override
  public void saveTags(final List<TagEntity> listTagFeed) {
    // Throws if called inside a Room suspending transaction, where this blocking write is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any row fails, setTransactionSuccessful is skipped and endTransaction rolls back every
      // row of the list.
      __insertionAdapterOfTagEntity.insert(listTagFeed);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
