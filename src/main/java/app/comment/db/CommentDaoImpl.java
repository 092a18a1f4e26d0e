/*
 * Stores comments in a Room SQLite database and reads them back in pages for one object, chosen by
 * newsId and objectType. On save, CommentDaoImpl flattens each CommentEntity into a single
 * comment_table row: its nested user, avatar, ban and parent object become columns, and its child
 * list becomes JSON text. The four page queries rebuild the same nesting from each cursor row.
 * Enum fields pass through paired name converters, roles through a converter fetched lazily from
 * the database, and child lists through a serializer this class creates. Each query takes a time
 * bound, where 0 turns the time filter off, and returns a Single that runs its SQL when
 * subscribed.
 */
package app.comment.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import comments.entity.ChildCommentEntity;
import comments.entity.ChildCommentListEntity;
import comments.entity.ChildCommentParent;
import comments.entity.CommentEntity;

import etalon.sports.ru.ObjectType;
import etalon.sports.ru.ParentObject;

import app.entity.AvatarEntity;
import app.entity.BanEntity;
import app.entity.BanTimeTypeEntity;
import app.entity.Role;
import app.entity.UserEntity;

import feedback.ReactionType;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import role.RoleListJsonConverter;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements CommentsApi over one RoomDatabase. The insertion adapters and delete statements are
 * built once in the constructor and reused for the life of the object. Each read call builds its
 * own RoomSQLiteQuery, with arguments bound before the Single is returned.
 */
public final class CommentDaoImpl implements CommentsApi {
  /**
   * The shared handle for transactions, cursors and the role converter lookup. Every adapter and
   * statement below is tied to this same database.
   */
  private final RoomDatabase database;

  /**
   * Writes comment_table rows with INSERT OR REPLACE. If a comment conflicts with a stored row's
   * key or unique constraint, SQLite removes the old row and inserts the new one instead of
   * failing.
   */
  private final EntityInsertionAdapter<CommentEntity> commentInsertionAdapter;

  /**
   * Writes child_comment_table rows. Unlike a comment row, a child row has no thread count and no
   * nested child list, and it links to its parent through parent_id.
   */
  private final EntityInsertionAdapter<ChildCommentEntity> childCommentInsertionAdapter;

  /**
   * Removes every comment_table row whose newsId equals the bound argument. The compiled statement
   * is shared, so each use must acquire it and release it again.
   */
  private final SharedSQLiteStatement deleteCommentsStatement;

  /**
   * The same delete for child_comment_table. It is kept separate because child rows live in their
   * own table and are not removed by the comment delete.
   */
  private final SharedSQLiteStatement deleteChildCommentsStatement;

  /**
   * Turns the child comment list into the text stored in child_thread_list and back. It is
   * constructed here directly, unlike the role converter, which comes from the database.
   */
  private final ListJsonSerializer childConverter = new ListJsonSerializer();

  /**
   * Stays null until getRoleConverter first fills it, so other code should read it only through
   * that method.
   */
  private RoleListJsonConverter roleConverter;

  /**
   * Only stores the query text and the database in each helper. A statement is compiled when it is
   * first acquired, not here.
   */
  public CommentDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.commentInsertionAdapter = new EntityInsertionAdapter<CommentEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the positional indexes used in bind below: id is 1, user_id
        // is 12, child_thread_list is 19 and parent_object_type is 22. Adding a column means
        // renumbering every later bind call.
        return "INSERT OR REPLACE INTO `comment_table` (`id`,`newsId`,`objectType`,`time`,`text`,`likesCount`,`threadId`,`threadCommentsCount`,`userReaction`,`isEdited`,`isDeleted`,`user_id`,`user_name`,`user_daysRegistered`,`user_roleList`,`user_avatar_main`,`user_banned_type`,`user_banned_ban_time_type_until`,`child_thread_list`,`parent_object_id`,`parent_object_title`,`parent_object_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommentEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getNewsId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNewsId());
        }
        if (value.getObjectType() == null) {
          stmt.bindNull(3);
        } else {
          // Enums are stored as their constant names through objectTypeToString. The read side's
          // stringToObjectType must therefore accept exactly the same names.
          stmt.bindString(3, objectTypeToString(value.getObjectType()));
        }
        // time is a primitive long, so it is always bound and never NULL. All four page queries
        // filter and order on this column.
        stmt.bindLong(4, value.getTime());
        if (value.getText() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getText());
        }
        // Counts are primitives and bound directly. The best-comment queries sort on likesCount
        // first.
        stmt.bindLong(6, value.getLikesCount());
        if (value.getThreadId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getThreadId());
        }
        stmt.bindLong(8, value.getThreadCommentsCount());
        if (value.getUserReaction() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, reactionToString(value.getUserReaction()));
        }
        // SQLite has no boolean type, so isEdited and isDeleted are stored as 1 or 0. The readers
        // treat any nonzero value as true.
        final int _tmp;
        _tmp = value.isEdited() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        // The user is flattened into placeholders 12 to 18. A non-null user always gets a
        // daysRegistered value, and the readers rely on that to tell a stored user from an absent
        // one.
        final UserEntity _tmpUser = value.getUser();
        if (_tmpUser != null) {
          if (_tmpUser.getId() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpUser.getId());
          }
          if (_tmpUser.getName() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpUser.getName());
          }
          stmt.bindLong(14, _tmpUser.getDaysRegistered());
          // Roles are stored as one JSON text made by the database's RoleListJsonConverter. If
          // toJson returns null, the column gets NULL.
          final String _tmp_2 = getRoleConverter().toJson(_tmpUser.getRoleList());
          if (_tmp_2 == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmp_2);
          }
          // Only the avatar's main value is kept. An avatar whose main is null is therefore
          // written as NULL and reads back as no avatar at all.
          final AvatarEntity _tmpAvatar = _tmpUser.getAvatar();
          if (_tmpAvatar != null) {
            if (_tmpAvatar.getMain() == null) {
              stmt.bindNull(16);
            } else {
              stmt.bindString(16, _tmpAvatar.getMain());
            }
          } else {
            stmt.bindNull(16);
          }
          // A ban spans two columns: its type, and the until of its time value. A missing ban or a
          // missing time value leaves the matching columns NULL.
          final BanEntity _tmpBanned = _tmpUser.getBanned();
          if (_tmpBanned != null) {
            if (_tmpBanned.getType() == null) {
              stmt.bindNull(17);
            } else {
              stmt.bindString(17, _tmpBanned.getType());
            }
            final BanTimeTypeEntity _tmpValue = _tmpBanned.getValue();
            if (_tmpValue != null) {
              if (_tmpValue.getUntil() == null) {
                stmt.bindNull(18);
              } else {
                stmt.bindString(18, _tmpValue.getUntil());
              }
            } else {
              stmt.bindNull(18);
            }
          } else {
            stmt.bindNull(17);
            stmt.bindNull(18);
          }
        } else {
          // Without a user, all seven user columns are NULL, and the readers map that back to a
          // null user.
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
        }
        // Only the list inside ChildCommentListEntity is saved, as text in child_thread_list. The
        // wrapper is rebuilt on read whenever that column is not NULL.
        final ChildCommentListEntity _tmpChildThread = value.getInputChildCommentList();
        if (_tmpChildThread != null) {
          final String _tmp_3 = childConverter.toJson(_tmpChildThread.getList());
          if (_tmp_3 == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmp_3);
          }
        } else {
          stmt.bindNull(19);
        }
        // The parent object fills placeholders 20 to 22. Its class goes through the same
        // enum-to-name mapping as objectType, so an unmapped constant throws here too.
        final ParentObject _tmpParentObject = value.getParentObject();
        if (_tmpParentObject != null) {
          if (_tmpParentObject.getId() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpParentObject.getId());
          }
          if (_tmpParentObject.getTitle() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpParentObject.getTitle());
          }
          if (_tmpParentObject.getObjectClass() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, objectTypeToString(_tmpParentObject.getObjectClass()));
          }
        } else {
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
      }
    };
    this.childCommentInsertionAdapter = new EntityInsertionAdapter<ChildCommentEntity>(__db) {
      @Override
      public String createQuery() {
        // Eighteen columns. Because there is no threadCommentsCount, positions shift after
        // threadId: userReaction is 8 here but 9 in the comment table.
        return "INSERT OR REPLACE INTO `child_comment_table` (`id`,`newsId`,`objectType`,`time`,`text`,`likesCount`,`threadId`,`userReaction`,`isEdited`,`isDeleted`,`child_user_id`,`child_user_name`,`child_user_daysRegistered`,`child_user_roleList`,`child_user_avatar_main`,`child_user_banned_type`,`child_user_banned_ban_time_type_until`,`parent_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChildCommentEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getNewsId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNewsId());
        }
        if (value.getObjectType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, objectTypeToString(value.getObjectType()));
        }
        stmt.bindLong(4, value.getTime());
        if (value.getText() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getText());
        }
        stmt.bindLong(6, value.getLikesCount());
        if (value.getThreadId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getThreadId());
        }
        if (value.getUserReaction() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, reactionToString(value.getUserReaction()));
        }
        final int _tmp;
        _tmp = value.isEdited() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        // The same user flattening as for comments. A present user always stores daysRegistered at
        // 13, and an absent user clears 11 to 17.
        final UserEntity _tmpUser = value.getUser();
        if (_tmpUser != null) {
          if (_tmpUser.getId() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpUser.getId());
          }
          if (_tmpUser.getName() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpUser.getName());
          }
          stmt.bindLong(13, _tmpUser.getDaysRegistered());
          final String _tmp_2 = getRoleConverter().toJson(_tmpUser.getRoleList());
          if (_tmp_2 == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmp_2);
          }
          final AvatarEntity _tmpAvatar = _tmpUser.getAvatar();
          if (_tmpAvatar != null) {
            if (_tmpAvatar.getMain() == null) {
              stmt.bindNull(15);
            } else {
              stmt.bindString(15, _tmpAvatar.getMain());
            }
          } else {
            stmt.bindNull(15);
          }
          final BanEntity _tmpBanned = _tmpUser.getBanned();
          if (_tmpBanned != null) {
            if (_tmpBanned.getType() == null) {
              stmt.bindNull(16);
            } else {
              stmt.bindString(16, _tmpBanned.getType());
            }
            final BanTimeTypeEntity _tmpValue = _tmpBanned.getValue();
            if (_tmpValue != null) {
              if (_tmpValue.getUntil() == null) {
                stmt.bindNull(17);
              } else {
                stmt.bindString(17, _tmpValue.getUntil());
              }
            } else {
              stmt.bindNull(17);
            }
          } else {
            stmt.bindNull(16);
            stmt.bindNull(17);
          }
        } else {
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
        }
        // Only the parent comment's id is stored. A missing parent and a missing id both leave
        // parent_id NULL.
        final ChildCommentParent _tmpParentComment = value.getParentComment();
        if (_tmpParentComment != null) {
          if (_tmpParentComment.getId() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpParentComment.getId());
          }
        } else {
          stmt.bindNull(18);
        }
      }
    };
    this.deleteCommentsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The argument comes first in the comparison. Binding NULL deletes nothing, because NULL =
        // newsId is never true in SQLite.
        final String _query = "DELETE FROM comment_table WHERE ? = newsId";
        return _query;
      }
    };
    this.deleteChildCommentsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Applies the same newsId match to child rows. Comment rows are untouched by this
        // statement.
        final String _query = "DELETE FROM child_comment_table WHERE ? = newsId";
        return _query;
      }
    };
  }

  /**
   * Maps each ObjectType constant to its exact name. The switch covers five constants, and any
   * other constant throws IllegalArgumentException, which fails the insert or query that asked for
   * it.
   */
  private String objectTypeToString(ObjectType objectType) {
    if (objectType == null) return null;
    switch (objectType) {
      case COMMENT:
        return "COMMENT";

      case NEWS:
        return "NEWS";

      case CHAT:
        return "CHAT";

      case BLOGPOST:
        return "BLOGPOST";

      case UNKNOWN:
        return "UNKNOWN";

      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + objectType);
    }
  }

  /**
   * The inverse of objectTypeToString. A null input gives null. Any text other than the five names
   * throws IllegalArgumentException, and that aborts the whole read, not just the one row.
   */
  private ObjectType stringToObjectType(String objectType) {
    if (objectType == null) return null;
    switch (objectType) {
      case "CHAT":
        return ObjectType.CHAT;

      case "NEWS":
        return ObjectType.NEWS;

      case "BLOGPOST":
        return ObjectType.BLOGPOST;

      case "UNKNOWN":
        return ObjectType.UNKNOWN;

      case "COMMENT":
        return ObjectType.COMMENT;

      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + objectType);
    }
  }

  /**
   * Stores a reaction as the name of one of its three constants. A null reaction gives null, so
   * the column stays NULL.
   */
  private String reactionToString(ReactionType reaction) {
    if (reaction == null) return null;
    switch (reaction) {
      case NONE:
        return "NONE";

      case LIKE:
        return "LIKE";

      case DISLIKE:
        return "DISLIKE";

      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + reaction);
    }
  }

  /**
   * Reads a reaction name back into its constant. Any other stored text throws, which fails the
   * page query that reads it.
   */
  private ReactionType stringToReaction(String reaction) {
    if (reaction == null) return null;
    switch (reaction) {
      case "DISLIKE":
        return ReactionType.DISLIKE;

      case "LIKE":
        return ReactionType.LIKE;

      case "NONE":
        return ReactionType.NONE;

      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + reaction);
    }
  }

  /**
   * Fetches the RoleListJsonConverter instance from the database on first call and caches it in
   * roleConverter. It is synchronized so that first calls from a write and a read assign the field
   * under one lock and see the same cached instance.
   */
  private synchronized RoleListJsonConverter getRoleConverter() {
    if (roleConverter == null) {
      this.roleConverter = this.database.getTypeConverter(RoleListJsonConverter.class);
    }
    return this.roleConverter;
  }

  /**
   * Names the one converter class this DAO pulls from the database through getRoleConverter, so
   * the code that builds the database can supply an instance of it.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.<Class<?>>asList(RoleListJsonConverter.class);
  }

  @Override
  public void saveComments(final List<CommentEntity> comment) {
    // Throws if the calling thread is inside a suspending transaction, where a blocking
    // transaction like the one below is not allowed.
    this.database.assertNotSuspendingTransaction();
    // The whole list is saved in one transaction. If any row's bind or insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back, so no part of the list is
    // kept.
    this.database.beginTransaction();
    try {
      // Binds and executes the shared statement once for each list element. An empty list commits
      // a transaction with no writes.
      this.commentInsertionAdapter.insert(comment);
      this.database.setTransactionSuccessful();
    } finally {
      // Runs in every case, so the transaction is closed even when an insert throws.
      this.database.endTransaction();
    }
  }

  /**
   * Returns up to limit comments for one object, newest first, older than the given time. Passing
   * the time of the last comment already shown fetches the next older page.
   */
  @Override
  public Single<List<CommentEntity>> getNewestCommentList(String newsId, ObjectType objectType,
      long time, int limit) {
    // time is bound twice. A value of 0 means no time bound; any other value keeps only strictly
    // older rows. With stored times 100, 200, 300 and 400 and limit 2, time 0 gives 400 and 300,
    // and time 300 then gives 200 and 100. A row sharing the boundary time is skipped by the
    // strict <.
    final String _sql = "\n"
        + "        SELECT *\n"
        + "        FROM comment_table\n"
        + "        WHERE ? = objectType AND ? = newsId AND (time < ? OR ? = 0)\n"
        + "        ORDER BY time DESC\n"
        + "        LIMIT ?\n"
        + "    ";
    // The argument count 5 must equal the number of ? placeholders. The query object comes from a
    // shared pool and is returned in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // A null objectType or newsId binds NULL. Since NULL = column is never true, the page is then
    // empty rather than unfiltered.
    if (objectType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, objectTypeToString(objectType));
    }
    _argIndex = 2;
    if (newsId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, newsId);
    }
    _argIndex = 3;
    // Placeholders 3 and 4 both take time: one for the comparison and one for the zero check.
    _statement.bindLong(_argIndex, time);
    _argIndex = 4;
    _statement.bindLong(_argIndex, time);
    _argIndex = 5;
    // LIMIT receives the int widened to a long. In SQLite a negative limit removes the upper
    // bound.
    _statement.bindLong(_argIndex, limit);
    // The SQL runs on each subscription, on the subscriber's thread, not when this method returns.
    // Every subscription reuses the statement bound above.
    return RxRoom.createSingle(new Callable<List<CommentEntity>>() {
      @Override
      public List<CommentEntity> call() throws Exception {
        // false means the cursor is read directly instead of being copied into memory first. No
        // cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up by name once per query. A missing column throws
          // IllegalArgumentException instead of silently reading the wrong field.
          final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNewsId = CursorUtil.getColumnIndexOrThrow(_cursor, "newsId");
          final int _cursorIndexOfObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "objectType");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfLikesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likesCount");
          final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "threadId");
          final int _cursorIndexOfThreadCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "threadCommentsCount");
          final int _cursorIndexOfUserReaction = CursorUtil.getColumnIndexOrThrow(_cursor, "userReaction");
          final int _cursorIndexOfIsEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "isEdited");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
          final int _cursorIndexOfDaysRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "user_daysRegistered");
          final int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "user_roleList");
          final int _cursorIndexOfMain = CursorUtil.getColumnIndexOrThrow(_cursor, "user_avatar_main");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_banned_type");
          final int _cursorIndexOfUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "user_banned_ban_time_type_until");
          final int _cursorIndexOfList = CursorUtil.getColumnIndexOrThrow(_cursor, "child_thread_list");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_object_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_object_title");
          final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_object_type");
          // Presized to the row count. An empty result still yields an empty list, never null, so
          // the Single succeeds with a value.
          final List<CommentEntity> _result = new ArrayList<CommentEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpCommentId;
            if (_cursor.isNull(_cursorIndexOfCommentId)) {
              _tmpCommentId = null;
            } else {
              _tmpCommentId = _cursor.getString(_cursorIndexOfCommentId);
            }
            final String _tmpNewsId;
            if (_cursor.isNull(_cursorIndexOfNewsId)) {
              _tmpNewsId = null;
            } else {
              _tmpNewsId = _cursor.getString(_cursorIndexOfNewsId);
            }
            final ObjectType _tmpObjectType;
            // objectType is handed to stringToObjectType without a separate NULL check. That
            // converter turns null into null and any unknown name into an exception.
            _tmpObjectType = stringToObjectType(_cursor.getString(_cursorIndexOfObjectType));
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final int _tmpLikesCount;
            _tmpLikesCount = _cursor.getInt(_cursorIndexOfLikesCount);
            final String _tmpThreadId;
            if (_cursor.isNull(_cursorIndexOfThreadId)) {
              _tmpThreadId = null;
            } else {
              _tmpThreadId = _cursor.getString(_cursorIndexOfThreadId);
            }
            final int _tmpThreadCommentsCount;
            _tmpThreadCommentsCount = _cursor.getInt(_cursorIndexOfThreadCommentsCount);
            final ReactionType _tmpUserReaction;
            _tmpUserReaction = stringToReaction(_cursor.getString(_cursorIndexOfUserReaction));
            final boolean _tmpIsEdited;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEdited);
            // Any nonzero stored value counts as true. This matches the 1 or 0 written by the
            // insertion adapter.
            _tmpIsEdited = _tmp != 0;
            final boolean _tmpIsDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_1 != 0;
            final UserEntity _tmpUser;
            // A user is rebuilt unless all seven user columns are NULL. Because writes always
            // store daysRegistered for a present user, a saved user comes back non-null even if
            // every other field is empty.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDaysRegistered) && _cursor.isNull(_cursorIndexOfRoles) && _cursor.isNull(_cursorIndexOfMain) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfUntil))) {
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final int _tmpDaysRegistered;
              _tmpDaysRegistered = _cursor.getInt(_cursorIndexOfDaysRegistered);
              final List<Role> _tmpRoles;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfRoles)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfRoles);
              }
              // The role text, possibly null, goes to the database's converter, which decides what
              // a missing role list becomes.
              _tmpRoles = getRoleConverter().fromJson(_tmp_2);
              final AvatarEntity _tmpAvatar;
              // The avatar is rebuilt only when user_avatar_main holds a value. Otherwise the user
              // gets a null avatar.
              if (!(_cursor.isNull(_cursorIndexOfMain))) {
                final String _tmpMain;
                if (_cursor.isNull(_cursorIndexOfMain)) {
                  _tmpMain = null;
                } else {
                  _tmpMain = _cursor.getString(_cursorIndexOfMain);
                }
                _tmpAvatar = new AvatarEntity(_tmpMain);
              } else {
                _tmpAvatar = null;
              }
              final BanEntity _tmpBanned;
              // A ban is rebuilt if either its type or its until is present. Its time value needs
              // until itself, so a row with only a type gives a ban whose value is null.
              if (! (_cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfUntil))) {
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmpType = null;
                } else {
                  _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final BanTimeTypeEntity _tmpValue;
                if (!(_cursor.isNull(_cursorIndexOfUntil))) {
                  final String _tmpUntil;
                  if (_cursor.isNull(_cursorIndexOfUntil)) {
                    _tmpUntil = null;
                  } else {
                    _tmpUntil = _cursor.getString(_cursorIndexOfUntil);
                  }
                  _tmpValue = new BanTimeTypeEntity(_tmpUntil);
                } else {
                  _tmpValue = null;
                }
                _tmpBanned = new BanEntity(_tmpType,_tmpValue);
              } else {
                _tmpBanned = null;
              }
              // The constructor takes avatar before daysRegistered, which is not the column order,
              // so arguments here must follow UserEntity's parameters.
              _tmpUser = new UserEntity(_tmpId,_tmpName,_tmpAvatar,_tmpDaysRegistered,_tmpRoles,_tmpBanned);
            } else {
              _tmpUser = null;
            }
            final ChildCommentListEntity _tmpChildThread;
            // A non-NULL child_thread_list is decoded by childConverter and wrapped. NULL gives no
            // wrapper at all, matching how a null wrapper was written.
            if (!(_cursor.isNull(_cursorIndexOfList))) {
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfList)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfList);
              }
              final List<ChildCommentEntity> _tmpList;
              _tmpList = childConverter.fromJson(_tmp_3);
              _tmpChildThread = new ChildCommentListEntity(_tmpList);
            } else {
              _tmpChildThread = null;
            }
            final ParentObject _tmpParentObject;
            // The parent object is rebuilt when any of its three columns is set. Its type goes
            // through stringToObjectType, so an unknown name there also fails the read.
            if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfType_1))) {
              final String _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfId_1)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
              }
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final ObjectType _tmpType_1;
              _tmpType_1 = stringToObjectType(_cursor.getString(_cursorIndexOfType_1));
              _tmpParentObject = new ParentObject(_tmpId_1,_tmpTitle,_tmpType_1);
            } else {
              _tmpParentObject = null;
            }
            // The constructor order differs from the column order: user and child thread come
            // right after likesCount, before threadId.
            _result.add(new CommentEntity(_tmpCommentId,_tmpNewsId,_tmpObjectType,_tmpTime,_tmpText,_tmpLikesCount,_tmpUser,_tmpChildThread,_tmpThreadId,_tmpThreadCommentsCount,_tmpUserReaction,_tmpIsEdited,_tmpIsDeleted,_tmpParentObject));
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so an exception from a converter or a missing column
          // still releases it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query to RoomSQLiteQuery's shared pool only when this callable is collected.
        // Until then it stays bound for any later resubscription.
        _statement.release();
      }
    });
  }

  /**
   * Returns up to limit comments for one object, ranked by likes, with ties broken by newer time
   * first. For example, rows (likes 5, time 100), (9, 200) and (5, 300) with time 0 and limit 2
   * give (9, 200) then (5, 300).
   */
  @Override
  public Single<List<CommentEntity>> getBestCommentList(String newsId, ObjectType objectType,
      long time, int limit) {
    // Unlike the newest query, this time bound keeps strictly newer rows. With the rows above and
    // time 150, only (9, 200) and (5, 300) qualify. Time 0 lifts the bound entirely.
    final String _sql = "\n"
        + "        SELECT *\n"
        + "        FROM comment_table\n"
        + "        WHERE ? = objectType AND ? = newsId AND (time > ? OR ? = 0)\n"
        + "        ORDER BY likesCount DESC, time DESC\n"
        + "        LIMIT ?\n"
        + "    ";
    // Five placeholders: objectType, newsId, time twice, and limit, in that order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // A null objectType binds NULL and matches no row, so the Single then succeeds with an empty
    // list.
    if (objectType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, objectTypeToString(objectType));
    }
    _argIndex = 2;
    if (newsId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, newsId);
    }
    _argIndex = 3;
    // time fills both placeholders 3 and 4 again, so 0 turns the filter off in the same way as in
    // the newest query.
    _statement.bindLong(_argIndex, time);
    _argIndex = 4;
    _statement.bindLong(_argIndex, time);
    _argIndex = 5;
    _statement.bindLong(_argIndex, limit);
    // Rows are mapped exactly as in getNewestCommentList. Any change to columns, converters or
    // constructors must be made in all four query methods.
    return RxRoom.createSingle(new Callable<List<CommentEntity>>() {
      @Override
      public List<CommentEntity> call() throws Exception {
        // The cursor is opened on the subscribing thread, and its rows appear in likes order as
        // the SQL sorted them.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNewsId = CursorUtil.getColumnIndexOrThrow(_cursor, "newsId");
          final int _cursorIndexOfObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "objectType");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfLikesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likesCount");
          final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "threadId");
          final int _cursorIndexOfThreadCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "threadCommentsCount");
          final int _cursorIndexOfUserReaction = CursorUtil.getColumnIndexOrThrow(_cursor, "userReaction");
          final int _cursorIndexOfIsEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "isEdited");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
          final int _cursorIndexOfDaysRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "user_daysRegistered");
          final int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "user_roleList");
          final int _cursorIndexOfMain = CursorUtil.getColumnIndexOrThrow(_cursor, "user_avatar_main");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_banned_type");
          final int _cursorIndexOfUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "user_banned_ban_time_type_until");
          final int _cursorIndexOfList = CursorUtil.getColumnIndexOrThrow(_cursor, "child_thread_list");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_object_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_object_title");
          final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_object_type");
          // The list keeps the cursor's order, so a caller sees the highest like counts first.
          final List<CommentEntity> _result = new ArrayList<CommentEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpCommentId;
            if (_cursor.isNull(_cursorIndexOfCommentId)) {
              _tmpCommentId = null;
            } else {
              _tmpCommentId = _cursor.getString(_cursorIndexOfCommentId);
            }
            final String _tmpNewsId;
            if (_cursor.isNull(_cursorIndexOfNewsId)) {
              _tmpNewsId = null;
            } else {
              _tmpNewsId = _cursor.getString(_cursorIndexOfNewsId);
            }
            final ObjectType _tmpObjectType;
            _tmpObjectType = stringToObjectType(_cursor.getString(_cursorIndexOfObjectType));
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final int _tmpLikesCount;
            _tmpLikesCount = _cursor.getInt(_cursorIndexOfLikesCount);
            final String _tmpThreadId;
            if (_cursor.isNull(_cursorIndexOfThreadId)) {
              _tmpThreadId = null;
            } else {
              _tmpThreadId = _cursor.getString(_cursorIndexOfThreadId);
            }
            final int _tmpThreadCommentsCount;
            _tmpThreadCommentsCount = _cursor.getInt(_cursorIndexOfThreadCommentsCount);
            final ReactionType _tmpUserReaction;
            _tmpUserReaction = stringToReaction(_cursor.getString(_cursorIndexOfUserReaction));
            final boolean _tmpIsEdited;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEdited);
            _tmpIsEdited = _tmp != 0;
            final boolean _tmpIsDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_1 != 0;
            final UserEntity _tmpUser;
            // The same rule applies as in the newest query: only an all-NULL set of user columns
            // yields a null user.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDaysRegistered) && _cursor.isNull(_cursorIndexOfRoles) && _cursor.isNull(_cursorIndexOfMain) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfUntil))) {
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final int _tmpDaysRegistered;
              _tmpDaysRegistered = _cursor.getInt(_cursorIndexOfDaysRegistered);
              final List<Role> _tmpRoles;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfRoles)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfRoles);
              }
              _tmpRoles = getRoleConverter().fromJson(_tmp_2);
              final AvatarEntity _tmpAvatar;
              if (!(_cursor.isNull(_cursorIndexOfMain))) {
                final String _tmpMain;
                if (_cursor.isNull(_cursorIndexOfMain)) {
                  _tmpMain = null;
                } else {
                  _tmpMain = _cursor.getString(_cursorIndexOfMain);
                }
                _tmpAvatar = new AvatarEntity(_tmpMain);
              } else {
                _tmpAvatar = null;
              }
              final BanEntity _tmpBanned;
              // A ban needs its type or its until to exist. A NULL until leaves the ban's time
              // value null.
              if (! (_cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfUntil))) {
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmpType = null;
                } else {
                  _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final BanTimeTypeEntity _tmpValue;
                if (!(_cursor.isNull(_cursorIndexOfUntil))) {
                  final String _tmpUntil;
                  if (_cursor.isNull(_cursorIndexOfUntil)) {
                    _tmpUntil = null;
                  } else {
                    _tmpUntil = _cursor.getString(_cursorIndexOfUntil);
                  }
                  _tmpValue = new BanTimeTypeEntity(_tmpUntil);
                } else {
                  _tmpValue = null;
                }
                _tmpBanned = new BanEntity(_tmpType,_tmpValue);
              } else {
                _tmpBanned = null;
              }
              _tmpUser = new UserEntity(_tmpId,_tmpName,_tmpAvatar,_tmpDaysRegistered,_tmpRoles,_tmpBanned);
            } else {
              _tmpUser = null;
            }
            final ChildCommentListEntity _tmpChildThread;
            if (!(_cursor.isNull(_cursorIndexOfList))) {
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfList)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfList);
              }
              final List<ChildCommentEntity> _tmpList;
              _tmpList = childConverter.fromJson(_tmp_3);
              _tmpChildThread = new ChildCommentListEntity(_tmpList);
            } else {
              _tmpChildThread = null;
            }
            final ParentObject _tmpParentObject;
            if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfType_1))) {
              final String _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfId_1)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
              }
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final ObjectType _tmpType_1;
              _tmpType_1 = stringToObjectType(_cursor.getString(_cursorIndexOfType_1));
              _tmpParentObject = new ParentObject(_tmpId_1,_tmpTitle,_tmpType_1);
            } else {
              _tmpParentObject = null;
            }
            // Each row becomes one CommentEntity. A converter exception anywhere in the row aborts
            // the whole list, and the Single reports an error.
            _result.add(new CommentEntity(_tmpCommentId,_tmpNewsId,_tmpObjectType,_tmpTime,_tmpText,_tmpLikesCount,_tmpUser,_tmpChildThread,_tmpThreadId,_tmpThreadCommentsCount,_tmpUserReaction,_tmpIsEdited,_tmpIsDeleted,_tmpParentObject));
          }
          return _result;
        } finally {
          // Always closed, whether the mapping finished or threw.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query only at collection, keeping this Single re-subscribable.
        _statement.release();
      }
    });
  }

  // Time will sort old comments
  @Override
  public Single<List<CommentEntity>> getOldestCommentList(String newsId, ObjectType objectType,
      long time, int limit) {
    // With stored times 100, 200, 300 and 400 and limit 2, time 0 gives 100 and 200, and time 200
    // then gives 300 and 400. As in the other queries, a comment exactly at the boundary time is
    // left out.
    final String _sql = "\n"
        + "        SELECT *\n"
        + "        FROM comment_table\n"
        + "        WHERE ? = objectType AND ? = newsId AND (time > ? OR ? = 0)\n"
        + "        ORDER BY time ASC\n"
        + "        LIMIT ?\n"
        + "    ";
    // Uses the same five-placeholder layout as the two queries above, with time bound twice.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // A null objectType binds NULL and empties the page. A non-null one is stored by name, so it
    // must match the names written on insert.
    if (objectType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, objectTypeToString(objectType));
    }
    _argIndex = 2;
    if (newsId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, newsId);
    }
    _argIndex = 3;
    // The comparison copy of time. Placeholder 4 below carries the zero check.
    _statement.bindLong(_argIndex, time);
    _argIndex = 4;
    _statement.bindLong(_argIndex, time);
    _argIndex = 5;
    // Binds the row cap. A negative value lets SQLite return every matching row.
    _statement.bindLong(_argIndex, limit);
    // Nothing runs until subscription, and each subscription reruns the query with the arguments
    // bound above.
    return RxRoom.createSingle(new Callable<List<CommentEntity>>() {
      @Override
      public List<CommentEntity> call() throws Exception {
        // The cursor reflects the database at subscription time, not at the time this method was
        // called.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNewsId = CursorUtil.getColumnIndexOrThrow(_cursor, "newsId");
          final int _cursorIndexOfObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "objectType");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfLikesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likesCount");
          final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "threadId");
          final int _cursorIndexOfThreadCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "threadCommentsCount");
          final int _cursorIndexOfUserReaction = CursorUtil.getColumnIndexOrThrow(_cursor, "userReaction");
          final int _cursorIndexOfIsEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "isEdited");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
          final int _cursorIndexOfDaysRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "user_daysRegistered");
          final int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "user_roleList");
          final int _cursorIndexOfMain = CursorUtil.getColumnIndexOrThrow(_cursor, "user_avatar_main");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_banned_type");
          final int _cursorIndexOfUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "user_banned_ban_time_type_until");
          final int _cursorIndexOfList = CursorUtil.getColumnIndexOrThrow(_cursor, "child_thread_list");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_object_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_object_title");
          final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_object_type");
          // If no rows are newer than the bound, the result is an empty list.
          final List<CommentEntity> _result = new ArrayList<CommentEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpCommentId;
            if (_cursor.isNull(_cursorIndexOfCommentId)) {
              _tmpCommentId = null;
            } else {
              _tmpCommentId = _cursor.getString(_cursorIndexOfCommentId);
            }
            final String _tmpNewsId;
            if (_cursor.isNull(_cursorIndexOfNewsId)) {
              _tmpNewsId = null;
            } else {
              _tmpNewsId = _cursor.getString(_cursorIndexOfNewsId);
            }
            final ObjectType _tmpObjectType;
            _tmpObjectType = stringToObjectType(_cursor.getString(_cursorIndexOfObjectType));
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final int _tmpLikesCount;
            _tmpLikesCount = _cursor.getInt(_cursorIndexOfLikesCount);
            final String _tmpThreadId;
            if (_cursor.isNull(_cursorIndexOfThreadId)) {
              _tmpThreadId = null;
            } else {
              _tmpThreadId = _cursor.getString(_cursorIndexOfThreadId);
            }
            final int _tmpThreadCommentsCount;
            _tmpThreadCommentsCount = _cursor.getInt(_cursorIndexOfThreadCommentsCount);
            final ReactionType _tmpUserReaction;
            _tmpUserReaction = stringToReaction(_cursor.getString(_cursorIndexOfUserReaction));
            final boolean _tmpIsEdited;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEdited);
            _tmpIsEdited = _tmp != 0;
            final boolean _tmpIsDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_1 != 0;
            final UserEntity _tmpUser;
            // A user exists if at least one user column holds a value. Stored users always have
            // daysRegistered, so their rows pass this test.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDaysRegistered) && _cursor.isNull(_cursorIndexOfRoles) && _cursor.isNull(_cursorIndexOfMain) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfUntil))) {
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final int _tmpDaysRegistered;
              _tmpDaysRegistered = _cursor.getInt(_cursorIndexOfDaysRegistered);
              final List<Role> _tmpRoles;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfRoles)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfRoles);
              }
              _tmpRoles = getRoleConverter().fromJson(_tmp_2);
              final AvatarEntity _tmpAvatar;
              if (!(_cursor.isNull(_cursorIndexOfMain))) {
                final String _tmpMain;
                if (_cursor.isNull(_cursorIndexOfMain)) {
                  _tmpMain = null;
                } else {
                  _tmpMain = _cursor.getString(_cursorIndexOfMain);
                }
                _tmpAvatar = new AvatarEntity(_tmpMain);
              } else {
                _tmpAvatar = null;
              }
              final BanEntity _tmpBanned;
              if (! (_cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfUntil))) {
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmpType = null;
                } else {
                  _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final BanTimeTypeEntity _tmpValue;
                if (!(_cursor.isNull(_cursorIndexOfUntil))) {
                  final String _tmpUntil;
                  if (_cursor.isNull(_cursorIndexOfUntil)) {
                    _tmpUntil = null;
                  } else {
                    _tmpUntil = _cursor.getString(_cursorIndexOfUntil);
                  }
                  _tmpValue = new BanTimeTypeEntity(_tmpUntil);
                } else {
                  _tmpValue = null;
                }
                _tmpBanned = new BanEntity(_tmpType,_tmpValue);
              } else {
                _tmpBanned = null;
              }
              _tmpUser = new UserEntity(_tmpId,_tmpName,_tmpAvatar,_tmpDaysRegistered,_tmpRoles,_tmpBanned);
            } else {
              _tmpUser = null;
            }
            final ChildCommentListEntity _tmpChildThread;
            // A NULL list column means the comment had no child list wrapper when saved.
            if (!(_cursor.isNull(_cursorIndexOfList))) {
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfList)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfList);
              }
              final List<ChildCommentEntity> _tmpList;
              _tmpList = childConverter.fromJson(_tmp_3);
              _tmpChildThread = new ChildCommentListEntity(_tmpList);
            } else {
              _tmpChildThread = null;
            }
            final ParentObject _tmpParentObject;
            // Any non-NULL parent column brings back a ParentObject, even if its other two fields
            // are null.
            if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfType_1))) {
              final String _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfId_1)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
              }
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final ObjectType _tmpType_1;
              _tmpType_1 = stringToObjectType(_cursor.getString(_cursorIndexOfType_1));
              _tmpParentObject = new ParentObject(_tmpId_1,_tmpTitle,_tmpType_1);
            } else {
              _tmpParentObject = null;
            }
            // Arguments are passed in CommentEntity's constructor order, which places user and
            // child thread before threadId.
            _result.add(new CommentEntity(_tmpCommentId,_tmpNewsId,_tmpObjectType,_tmpTime,_tmpText,_tmpLikesCount,_tmpUser,_tmpChildThread,_tmpThreadId,_tmpThreadCommentsCount,_tmpUserReaction,_tmpIsEdited,_tmpIsDeleted,_tmpParentObject));
          }
          return _result;
        } finally {
          // The cursor is released even when reading fails midway.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared query goes back to the pool only once this callable is unreachable.
        _statement.release();
      }
    });
  }

  // Comments with at most `likes` likes, minus those at or after `time` that have at least `likes` likes
  @Override
  public Single<List<CommentEntity>> getNextBestCommentList(String newsId, ObjectType objectType,
      long time, int likes, int limit) {
    // EXCEPT removes every row of the second SELECT from the first and yields distinct rows,
    // comparing all columns. ORDER BY and LIMIT apply to the combined result. For likes 5 and time
    // 300, rows (5, 300), (5, 200), (7, 100) and (3, 400) give (5, 200) then (3, 400): (7, 100)
    // fails likesCount <= 5, and (5, 300) is removed. With time 0, every row with likesCount >=
    // likes is removed, leaving only lower counts.
    final String _sql = "\n"
        + "        SELECT *\n"
        + "        FROM comment_table\n"
        + "        WHERE ? = objectType AND ? = newsId AND likesCount <= ?\n"
        + "        EXCEPT\n"
        + "        SELECT *\n"
        + "        FROM comment_table\n"
        + "        WHERE ? = objectType AND ? = newsId AND (time >= ? OR ? = 0) AND (likesCount >= ?)\n"
        + "        ORDER BY likesCount DESC, time DESC\n"
        + "        LIMIT ?\n"
        + "    ";
    // Nine placeholders. objectType and newsId each appear twice because each SELECT has its own
    // WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    // The first SELECT's object filter. A null value empties the result because nothing matches
    // NULL.
    if (objectType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, objectTypeToString(objectType));
    }
    _argIndex = 2;
    if (newsId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, newsId);
    }
    _argIndex = 3;
    // likes is bound twice: as the upper bound of the first set here, and as the lower bound of
    // the removed set at placeholder 8.
    _statement.bindLong(_argIndex, likes);
    _argIndex = 4;
    // The second SELECT repeats the filter. Binding the same value keeps both sets within one
    // object, so EXCEPT only removes rows of that object.
    if (objectType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, objectTypeToString(objectType));
    }
    _argIndex = 5;
    if (newsId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, newsId);
    }
    _argIndex = 6;
    // Placeholders 6 and 7 give the removed set its time bound and its zero check. A time of 0
    // removes every row with at least likes likes, whatever its time.
    _statement.bindLong(_argIndex, time);
    _argIndex = 7;
    _statement.bindLong(_argIndex, time);
    _argIndex = 8;
    // The lower like bound for the removed set. Combined with placeholder 3, only rows with
    // exactly this like count are cut by time.
    _statement.bindLong(_argIndex, likes);
    _argIndex = 9;
    // Caps the combined, ordered result, not either SELECT alone.
    _statement.bindLong(_argIndex, limit);
    // Like the other queries, this runs on each subscription and maps rows through the shared
    // logic below.
    return RxRoom.createSingle(new Callable<List<CommentEntity>>() {
      @Override
      public List<CommentEntity> call() throws Exception {
        // The cursor holds the EXCEPT result, so duplicate identical rows can appear at most once.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNewsId = CursorUtil.getColumnIndexOrThrow(_cursor, "newsId");
          final int _cursorIndexOfObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "objectType");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfLikesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likesCount");
          final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "threadId");
          final int _cursorIndexOfThreadCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "threadCommentsCount");
          final int _cursorIndexOfUserReaction = CursorUtil.getColumnIndexOrThrow(_cursor, "userReaction");
          final int _cursorIndexOfIsEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "isEdited");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
          final int _cursorIndexOfDaysRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "user_daysRegistered");
          final int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "user_roleList");
          final int _cursorIndexOfMain = CursorUtil.getColumnIndexOrThrow(_cursor, "user_avatar_main");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_banned_type");
          final int _cursorIndexOfUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "user_banned_ban_time_type_until");
          final int _cursorIndexOfList = CursorUtil.getColumnIndexOrThrow(_cursor, "child_thread_list");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_object_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_object_title");
          final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_object_type");
          // An empty difference gives an empty list, which a caller can take to mean no further
          // page.
          final List<CommentEntity> _result = new ArrayList<CommentEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpCommentId;
            if (_cursor.isNull(_cursorIndexOfCommentId)) {
              _tmpCommentId = null;
            } else {
              _tmpCommentId = _cursor.getString(_cursorIndexOfCommentId);
            }
            final String _tmpNewsId;
            if (_cursor.isNull(_cursorIndexOfNewsId)) {
              _tmpNewsId = null;
            } else {
              _tmpNewsId = _cursor.getString(_cursorIndexOfNewsId);
            }
            final ObjectType _tmpObjectType;
            _tmpObjectType = stringToObjectType(_cursor.getString(_cursorIndexOfObjectType));
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final int _tmpLikesCount;
            _tmpLikesCount = _cursor.getInt(_cursorIndexOfLikesCount);
            final String _tmpThreadId;
            if (_cursor.isNull(_cursorIndexOfThreadId)) {
              _tmpThreadId = null;
            } else {
              _tmpThreadId = _cursor.getString(_cursorIndexOfThreadId);
            }
            final int _tmpThreadCommentsCount;
            _tmpThreadCommentsCount = _cursor.getInt(_cursorIndexOfThreadCommentsCount);
            final ReactionType _tmpUserReaction;
            _tmpUserReaction = stringToReaction(_cursor.getString(_cursorIndexOfUserReaction));
            final boolean _tmpIsEdited;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEdited);
            _tmpIsEdited = _tmp != 0;
            final boolean _tmpIsDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_1 != 0;
            final UserEntity _tmpUser;
            // The user is absent only when all seven of its columns are NULL in the row.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDaysRegistered) && _cursor.isNull(_cursorIndexOfRoles) && _cursor.isNull(_cursorIndexOfMain) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfUntil))) {
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final int _tmpDaysRegistered;
              _tmpDaysRegistered = _cursor.getInt(_cursorIndexOfDaysRegistered);
              final List<Role> _tmpRoles;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfRoles)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfRoles);
              }
              _tmpRoles = getRoleConverter().fromJson(_tmp_2);
              final AvatarEntity _tmpAvatar;
              if (!(_cursor.isNull(_cursorIndexOfMain))) {
                final String _tmpMain;
                if (_cursor.isNull(_cursorIndexOfMain)) {
                  _tmpMain = null;
                } else {
                  _tmpMain = _cursor.getString(_cursorIndexOfMain);
                }
                _tmpAvatar = new AvatarEntity(_tmpMain);
              } else {
                _tmpAvatar = null;
              }
              final BanEntity _tmpBanned;
              if (! (_cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfUntil))) {
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmpType = null;
                } else {
                  _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final BanTimeTypeEntity _tmpValue;
                if (!(_cursor.isNull(_cursorIndexOfUntil))) {
                  final String _tmpUntil;
                  if (_cursor.isNull(_cursorIndexOfUntil)) {
                    _tmpUntil = null;
                  } else {
                    _tmpUntil = _cursor.getString(_cursorIndexOfUntil);
                  }
                  _tmpValue = new BanTimeTypeEntity(_tmpUntil);
                } else {
                  _tmpValue = null;
                }
                _tmpBanned = new BanEntity(_tmpType,_tmpValue);
              } else {
                _tmpBanned = null;
              }
              _tmpUser = new UserEntity(_tmpId,_tmpName,_tmpAvatar,_tmpDaysRegistered,_tmpRoles,_tmpBanned);
            } else {
              _tmpUser = null;
            }
            final ChildCommentListEntity _tmpChildThread;
            if (!(_cursor.isNull(_cursorIndexOfList))) {
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfList)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfList);
              }
              final List<ChildCommentEntity> _tmpList;
              // The stored child list is decoded by the serializer created in this class, not by a
              // converter from the database.
              _tmpList = childConverter.fromJson(_tmp_3);
              _tmpChildThread = new ChildCommentListEntity(_tmpList);
            } else {
              _tmpChildThread = null;
            }
            final ParentObject _tmpParentObject;
            if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfType_1))) {
              final String _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfId_1)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
              }
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final ObjectType _tmpType_1;
              _tmpType_1 = stringToObjectType(_cursor.getString(_cursorIndexOfType_1));
              _tmpParentObject = new ParentObject(_tmpId_1,_tmpTitle,_tmpType_1);
            } else {
              _tmpParentObject = null;
            }
            // The constructor order is the same as in the other three queries. A change to
            // CommentEntity must be mirrored in each of them.
            _result.add(new CommentEntity(_tmpCommentId,_tmpNewsId,_tmpObjectType,_tmpTime,_tmpText,_tmpLikesCount,_tmpUser,_tmpChildThread,_tmpThreadId,_tmpThreadCommentsCount,_tmpUserReaction,_tmpIsEdited,_tmpIsDeleted,_tmpParentObject));
          }
          return _result;
        } finally {
          // Closing in finally keeps a failed read from leaving the cursor open.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the nine-argument query back to the pool only when this callable is collected.
        _statement.release();
      }
    });
  }
}
