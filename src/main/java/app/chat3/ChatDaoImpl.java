/*
 * Stores chat rooms and chat messages in a Room SQLite database and reads them back as RxJava
 * Singles. Messages go into chat_table flattened: the sender, the quoted parent message and the
 * parent's sender are spread over prefixed columns. The read queries rebuild those nested objects,
 * turning a group whose columns are all NULL into a null object. Rooms go into chat_room_table
 * with their whole message list held as one serialized string through ChatMessageListConverter.
 * Writes run at once on the calling thread inside a transaction, while each read binds its
 * arguments when the method is called and runs the query again on every subscription.
 */
package app.chat3;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;

import app.entity.AvatarEntity;
import app.entity.BanEntity;
import app.entity.BanTimeTypeEntity;
import app.entity.Role;
import app.entity.UserEntity;

import etalon.sports.ru.chat.data.entity.ChatListEntity;
import etalon.sports.ru.chat.data.entity.ChatEntity;
import etalon.sports.ru.chat.data.entity.ChatRoomEntity;
import etalon.sports.ru.chat.data.entity.ParentChatEntity;

import feedback.ReactionType;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import role.RoleListJsonConverter;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements ChatRepository against the one database handed to the constructor. Every adapter and
 * statement is tied to that database, and the two converter fields stay null until a getter first
 * needs them.
 */
public final class ChatDaoImpl implements ChatRepository {
  /**
   * All statements, queries and transactions run on this database, and it also supplies the
   * registered instances of both type converters.
   */
  private final RoomDatabase __db;

  /**
   * Reused for every message insert; its bind() maps one ChatEntity, with its sender and parent,
   * onto the 29 chat_table columns.
   */
  private final EntityInsertionAdapter<ChatEntity> insertChatMessageAdapter;

  /**
   * Writes chat_room_table rows, turning the room's message list into the single messages_list
   * text column.
   */
  private final EntityInsertionAdapter<ChatRoomEntity> insertChatRoomAdapter;

  /**
   * DELETE over the whole of chat_room_table, handed out and taken back through acquire() and
   * release() like the other shared statement.
   */
  private final SharedSQLiteStatement deleteAllChatRoomsStatement;

  /**
   * Deletes the messages of one chat; its single placeholder takes the chat id and is bound on
   * each call after acquire().
   */
  private final SharedSQLiteStatement deleteChatMessagesStatement;

  /**
   * Starts null and is filled on first use by getRoleListConverter(), so code here reads it only
   * through that getter.
   */
  private RoleListJsonConverter roleListConverter;

  /**
   * Starts null and is filled on first use by getMessageListConverter(); use the getter rather
   * than the field.
   */
  private ChatMessageListConverter messageListConverter;

  /**
   * Builds all adapters and statements up front; the SQL text of each is fetched through its
   * createQuery() only when Room needs the compiled statement.
   */
  public ChatDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.insertChatMessageAdapter = new EntityInsertionAdapter<ChatEntity>(__db) {
      @Override
      public String createQuery() {
        // The 29 placeholders match the 29 listed columns in order. Every position from 1 to 29 is
        // set on every path through bind(), so a new column needs a placeholder here and a set call
        // on each branch. A row that collides on a primary or unique key is replaced, not
        // rejected.
        return "INSERT OR REPLACE INTO `chat_table` (`id`,`chatId`,`text`,`time`,`likesCount`,`userReaction`,`isEdited`,`isDeleted`,`chatTitle`,`user_id`,`user_name`,`user_daysRegistered`,`user_roleList`,`user_avatar_main`,`user_banned_type`,`user_banned_ban_time_type_until`,`parent_id`,`parent_chatId`,`parent_text`,`parent_time`,`parent_isEdited`,`parent_isDeleted`,`parent_user_id`,`parent_user_name`,`parent_user_daysRegistered`,`parent_user_roleList`,`parent_user_avatar_main`,`parent_user_banned_type`,`parent_user_banned_ban_time_type_until`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds in column order: message fields at 1 to 9, sender at 10 to 16, parent at 17 to 22
      // and the parent's sender at 23 to 29. A missing nested object turns its whole range into
      // NULL; a message with no parent binds 17 through 29 as NULL, which the read queries turn
      // back into a null parent.
      @Override
      public void bind(final SupportSQLiteStatement statement, final ChatEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getChatId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getChatId());
        }
        if (entity.getText() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getText());
        }
        // time and likesCount are always bound as numbers with no null branch, so these two
        // columns are never NULL for a stored message.
        statement.bindLong(4, entity.getTime());
        statement.bindLong(5, entity.getLikesCount());
        // A null reaction is stored as NULL. A reaction with no case in reactionToString throws
        // here, which aborts the insert and, through the caller's transaction, rolls back the rows
        // already written.
        final String _tmp = reactionToString(entity.getUserReaction());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        // Flags are stored as 1 or 0; the readers treat any nonzero value as true, so a stored 2
        // also reads as true.
        final int _tmp_1 = entity.isEdited() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        final int _tmp_2 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(8, _tmp_2);
        if (entity.getChatTitle() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getChatTitle());
        }
        final UserEntity _tmpUser = entity.getUser();
        // A user whose other fields are all null still gets daysRegistered bound as a number at
        // 12, so on read the seven user columns are not all NULL and a UserEntity comes back, not
        // null.
        if (_tmpUser != null) {
          if (_tmpUser.getId() == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmpUser.getId());
          }
          if (_tmpUser.getName() == null) {
            statement.bindNull(11);
          } else {
            statement.bindString(11, _tmpUser.getName());
          }
          statement.bindLong(12, _tmpUser.getDaysRegistered());
          // The role list becomes text through the shared converter; when toJson returns null the
          // column is NULL, and the readers then pass null to fromJson.
          final String _tmp_3 = getRoleListConverter().toJson(_tmpUser.getRoleList());
          if (_tmp_3 == null) {
            statement.bindNull(13);
          } else {
            statement.bindString(13, _tmp_3);
          }
          final AvatarEntity _tmpUserAvatar = _tmpUser.getAvatar();
          // Column 14 is NULL both when there is no avatar and when its main is null. The readers
          // build an AvatarEntity only from a non-NULL value, so an avatar with a null main reads
          // back as a null avatar.
          if (_tmpUserAvatar != null) {
            if (_tmpUserAvatar.getMain() == null) {
              statement.bindNull(14);
            } else {
              statement.bindString(14, _tmpUserAvatar.getMain());
            }
          } else {
            statement.bindNull(14);
          }
          final BanEntity _tmpUserBan = _tmpUser.getBanned();
          // The ban spans columns 15 and 16. A ban with a null type and either no value or a value
          // with a null until writes two NULLs and therefore reads back as a null ban.
          if (_tmpUserBan != null) {
            if (_tmpUserBan.getType() == null) {
              statement.bindNull(15);
            } else {
              statement.bindString(15, _tmpUserBan.getType());
            }
            final BanTimeTypeEntity _tmpUserBanBanTimeType = _tmpUserBan.getValue();
            if (_tmpUserBanBanTimeType != null) {
              if (_tmpUserBanBanTimeType.getUntil() == null) {
                statement.bindNull(16);
              } else {
                statement.bindString(16, _tmpUserBanBanTimeType.getUntil());
              }
            } else {
              statement.bindNull(16);
            }
          } else {
            statement.bindNull(15);
            statement.bindNull(16);
          }
        } else {
          // With no user all seven sender columns are NULL, daysRegistered included, so the
          // readers' all-NULL check rebuilds a null user.
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
        }
        final ParentChatEntity _tmpParent = entity.getParentMessage();
        // A present parent always gets its time and both flags at 20 to 22 bound as numbers, so a
        // row written with a parent never reads back with a null parent.
        if (_tmpParent != null) {
          if (_tmpParent.getId() == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, _tmpParent.getId());
          }
          if (_tmpParent.getChatId() == null) {
            statement.bindNull(18);
          } else {
            statement.bindString(18, _tmpParent.getChatId());
          }
          if (_tmpParent.getText() == null) {
            statement.bindNull(19);
          } else {
            statement.bindString(19, _tmpParent.getText());
          }
          statement.bindLong(20, _tmpParent.getTime());
          final int _tmp_4 = _tmpParent.isEdited() ? 1 : 0;
          statement.bindLong(21, _tmp_4);
          final int _tmp_5 = _tmpParent.isDeleted() ? 1 : 0;
          statement.bindLong(22, _tmp_5);
          // Same layout and null rules as the sender's block above, shifted to positions 23 to 29.
          final UserEntity _tmpParentUser = _tmpParent.getUser();
          if (_tmpParentUser != null) {
            if (_tmpParentUser.getId() == null) {
              statement.bindNull(23);
            } else {
              statement.bindString(23, _tmpParentUser.getId());
            }
            if (_tmpParentUser.getName() == null) {
              statement.bindNull(24);
            } else {
              statement.bindString(24, _tmpParentUser.getName());
            }
            statement.bindLong(25, _tmpParentUser.getDaysRegistered());
            final String _tmp_6 = getRoleListConverter().toJson(_tmpParentUser.getRoleList());
            if (_tmp_6 == null) {
              statement.bindNull(26);
            } else {
              statement.bindString(26, _tmp_6);
            }
            final AvatarEntity _tmpParentUserAvatar = _tmpParentUser.getAvatar();
            if (_tmpParentUserAvatar != null) {
              if (_tmpParentUserAvatar.getMain() == null) {
                statement.bindNull(27);
              } else {
                statement.bindString(27, _tmpParentUserAvatar.getMain());
              }
            } else {
              statement.bindNull(27);
            }
            final BanEntity _tmpParentUserBan = _tmpParentUser.getBanned();
            if (_tmpParentUserBan != null) {
              if (_tmpParentUserBan.getType() == null) {
                statement.bindNull(28);
              } else {
                statement.bindString(28, _tmpParentUserBan.getType());
              }
              final BanTimeTypeEntity _tmpParentUserBanBanTimeType = _tmpParentUserBan.getValue();
              if (_tmpParentUserBanBanTimeType != null) {
                if (_tmpParentUserBanBanTimeType.getUntil() == null) {
                  statement.bindNull(29);
                } else {
                  statement.bindString(29, _tmpParentUserBanBanTimeType.getUntil());
                }
              } else {
                statement.bindNull(29);
              }
            } else {
              statement.bindNull(28);
              statement.bindNull(29);
            }
          } else {
            statement.bindNull(23);
            statement.bindNull(24);
            statement.bindNull(25);
            statement.bindNull(26);
            statement.bindNull(27);
            statement.bindNull(28);
            statement.bindNull(29);
          }
        } else {
          // All thirteen parent and parent-user positions must be NULL here, because the readers
          // build a parent when any one of them holds a value.
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
          statement.bindNull(25);
          statement.bindNull(26);
          statement.bindNull(27);
          statement.bindNull(28);
          statement.bindNull(29);
        }
      }
    };
    this.insertChatRoomAdapter = new EntityInsertionAdapter<ChatRoomEntity>(__db) {
      @Override
      public String createQuery() {
        // Replacing a room overwrites the whole row, messages_list included, so saving a room
        // whose messages are null clears any list stored for that id.
        return "INSERT OR REPLACE INTO `chat_room_table` (`id`,`title`,`pin`,`hasNewMessage`,`messages_list`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ChatRoomEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        // pin and hasNewMessage go to positions 3 and 4 as 1 or 0; the readers take any nonzero
        // value as true.
        final int _tmp = entity.getPin() ? 1 : 0;
        statement.bindLong(3, _tmp);
        final int _tmp_1 = entity.getHasNewMessage() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        final ChatListEntity _tmpMessages = entity.getMessages();
        // A null ChatListEntity and a list that the converter turns into null are written the same way,
        // and both read back as a null ChatListEntity.
        if (_tmpMessages != null) {
          // The whole list is turned into one text value by ChatMessageListConverter; the messages
          // inside it are not written to chat_table by this adapter.
          final String _tmp_2 = getMessageListConverter().serialize(_tmpMessages.getList());
          if (_tmp_2 == null) {
            statement.bindNull(5);
          } else {
            statement.bindString(5, _tmp_2);
          }
        } else {
          statement.bindNull(5);
        }
      }
    };
    // Removes every room row in one statement; chat_table is not touched.
    this.deleteAllChatRoomsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM chat_room_table";
      }
    };
    this.deleteChatMessagesStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With a NULL argument the comparison is never true in SQL, so clearChat(null) deletes
        // nothing.
        return "DELETE FROM chat_table WHERE ? = chatId";
      }
    };
  }

  /**
   * Maps each ReactionType to its constant name for the userReaction column; null maps to null so
   * the column holds NULL.
   */
  private String reactionToString(final ReactionType _value) {
    if (_value == null) return null;
    switch (_value) {
      case NONE: return "NONE";
      case LIKE: return "LIKE";
      case DISLIKE: return "DISLIKE";
      // A constant added to ReactionType without a case here makes every insert of such a message
      // throw.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Inverse of reactionToString, used when reading userReaction; a NULL column arrives as null and
   * stays null.
   */
  private ReactionType stringToReaction(final String _value) {
    if (_value == null) return null;
    switch (_value) {
      case "NONE": return ReactionType.NONE;
      case "LIKE": return ReactionType.LIKE;
      case "DISLIKE": return ReactionType.DISLIKE;
      // Stored text with no matching case throws here, which fails the reading Single instead of
      // skipping the row.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Synchronized so that inserts and reader callbacks on different threads end up with one shared
   * instance: the first call asks the database for the instance registered for
   * ChatMessageListConverter, and later calls return the cached field.
   */
  private synchronized ChatMessageListConverter getMessageListConverter() {
    if (messageListConverter == null) {
      this.messageListConverter = __db.getTypeConverter(ChatMessageListConverter.class);
    }
    return messageListConverter;
  }

  /**
   * Same lazy, synchronized lookup as above, for the role list converter used by every user and
   * parent-user column.
   */
  private synchronized RoleListJsonConverter getRoleListConverter() {
    if (roleListConverter == null) {
      this.roleListConverter = __db.getTypeConverter(RoleListJsonConverter.class);
    }
    return roleListConverter;
  }

  /**
   * Lists the converter classes whose instances the database has to be built with; both getters
   * above look their instance up by these classes.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(RoleListJsonConverter.class, ChatMessageListConverter.class);
  }

  /**
   * Removes the stored messages of one chat from chat_table. Rooms, and any message list
   * serialized into their messages_list column, are left as they are.
   */
  @Override
  public void clearChat(final String chatId) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The shared statement stays checked out from acquire() until release() in the finally block,
    // so it is bound here before the transaction starts.
    final SupportSQLiteStatement _stmt = deleteChatMessagesStatement.acquire();
    if (chatId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, chatId);
    }
    // The delete runs and the statement is handed back inside try/finally, so release() is called even
    // when the delete throws.
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded, so a chat with no stored messages is not an error.
      _stmt.executeUpdateDelete();
      // setTransactionSuccessful() is reached only when the delete returns without throwing.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      deleteChatMessagesStatement.release(_stmt);
    }
  }

  @Override
  public Single<List<ChatRoomEntity>> getChats() {
    // Column positions are fixed by this SELECT: messages_list at 0, then id, title, pin and
    // hasNewMessage at 1 to 4. The loop reads by position, so reordering this list changes which
    // value lands in which field.
    final String _sql = "SELECT `messages_list`, `chat_room_table`.`id` AS `id`, `chat_room_table`.`title` AS `title`, `chat_room_table`.`pin` AS `pin`, `chat_room_table`.`hasNewMessage` AS `hasNewMessage` FROM chat_room_table";
    // Acquired with no arguments; it goes back to Room's query pool only through finalize() below,
    // once the callable is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<ChatRoomEntity>>() {
      @Override
      public List<ChatRoomEntity> call() throws Exception {
        // Runs on every subscription, so each subscriber sees the table as it is at that moment,
        // not when getChats() was called.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount() only sizes the list up front; rows are still added one by one in cursor
          // order.
          final List<ChatRoomEntity> _result = new ArrayList<ChatRoomEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChatRoomEntity _item;
            final String _tmpId;
            if (_cursor.isNull(1)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(1);
            }
            final String _tmpTitle;
            if (_cursor.isNull(2)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(2);
            }
            final boolean _tmpPin;
            final int _tmp;
            // getInt reads a NULL column as 0, so a NULL pin becomes false.
            _tmp = _cursor.getInt(3);
            _tmpPin = _tmp != 0;
            final boolean _tmpHasNewMessage;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(4);
            _tmpHasNewMessage = _tmp_1 != 0;
            final ChatListEntity _tmpMessages;
            // The ChatListEntity is built only when column 0, messages_list, holds a value; otherwise
            // the room carries a null message list.
            if (!(_cursor.isNull(0) && _cursor.isNull(0) && _cursor.isNull(0) && _cursor.isNull(0) && _cursor.isNull(0))) {
              final String _tmp_2;
              if (_cursor.isNull(0)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(0);
              }
              // deserialize receives the stored text as it is; what an unreadable value becomes is
              // left to the converter.
              final List<ChatEntity> _tmp_3 = getMessageListConverter().deserialize(_tmp_2);
              _tmpMessages = new ChatListEntity(_tmp_3);
            } else {
              _tmpMessages = null;
            }
            // ChatRoomEntity takes pin before the messages and hasNewMessage last, unlike the column
            // order. Both flags are booleans, so swapping them still compiles.
            _item = new ChatRoomEntity(_tmpId,_tmpTitle,_tmpPin,_tmpMessages,_tmpHasNewMessage);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed whether the loop returns or throws.
          _cursor.close();
        }
      }

      // Returns the query to the pool only when the callable is garbage-collected, so the same
      // Single can be subscribed many times with the arguments bound once.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<ChatEntity>> getChatMessageByChatIdAscSimple(final String chatId,
      final long time, final int limit) {
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM chat_table\n"
            + "        WHERE ? == chatId AND (time > ? OR ? = 0)\n"
            + "        ORDER BY time ASC\n"
            + "        LIMIT ?\n"
            + "    ";
    // Four placeholders: chat id, time twice, then limit. time is bound at both 2 and 3 because
    // the filter compares it once with the column and once with 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null chatId binds NULL, and since NULL == chatId is never true the Single then emits an
    // empty list.
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, time);
    _argIndex = 3;
    _statement.bindLong(_argIndex, time);
    _argIndex = 4;
    // In SQLite a negative LIMIT means no upper bound, so limit -1 returns every matching message,
    // while limit 0 returns none.
    _statement.bindLong(_argIndex, limit);
    return RxRoom.createSingle(new Callable<List<ChatEntity>>() {
      @Override
      public List<ChatEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name because the query selects *, so their order in chat_table
          // does not matter here; a column missing from the table makes the lookup throw
          // IllegalArgumentException and fails the Single.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfLikesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likesCount");
          final int _cursorIndexOfUserReaction = CursorUtil.getColumnIndexOrThrow(_cursor, "userReaction");
          final int _cursorIndexOfIsEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "isEdited");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfChatTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chatTitle");
          // The _1, _2 and _3 suffixes keep the sender's columns apart from the parent's and the
          // parent sender's, which reuse the same base names.
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
          final int _cursorIndexOfDaysRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "user_daysRegistered");
          final int _cursorIndexOfRoleList = CursorUtil.getColumnIndexOrThrow(_cursor, "user_roleList");
          final int _cursorIndexOfMain = CursorUtil.getColumnIndexOrThrow(_cursor, "user_avatar_main");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_banned_type");
          final int _cursorIndexOfUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "user_banned_ban_time_type_until");
          final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfChatId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_chatId");
          final int _cursorIndexOfText_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_text");
          final int _cursorIndexOfTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_time");
          final int _cursorIndexOfIsEdited_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_isEdited");
          final int _cursorIndexOfIsDeleted_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_isDeleted");
          final int _cursorIndexOfId_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_user_id");
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_user_name");
          final int _cursorIndexOfDaysRegistered_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_user_daysRegistered");
          final int _cursorIndexOfRoleList_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_user_roleList");
          final int _cursorIndexOfMain_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_user_avatar_main");
          final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_user_banned_type");
          final int _cursorIndexOfUntil_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_user_banned_ban_time_type_until");
          final List<ChatEntity> _result = new ArrayList<ChatEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChatEntity _item;
            // _tmpChatId holds the id column and _tmpChatId_1 the chatId column; they become the
            // first two ChatEntity arguments in that order.
            final String _tmpChatId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpChatId = null;
            } else {
              _tmpChatId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpChatId_1;
            if (_cursor.isNull(_cursorIndexOfChatId)) {
              _tmpChatId_1 = null;
            } else {
              _tmpChatId_1 = _cursor.getString(_cursorIndexOfChatId);
            }
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final int _tmpLikesCount;
            _tmpLikesCount = _cursor.getInt(_cursorIndexOfLikesCount);
            final ReactionType _tmpUserReaction;
            final String _tmp;
            // getString gives null for a NULL column, which stringToReaction passes on as a null
            // reaction.
            _tmp = _cursor.getString(_cursorIndexOfUserReaction);
            _tmpUserReaction = stringToReaction(_tmp);
            final boolean _tmpIsEdited;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsEdited);
            _tmpIsEdited = _tmp_1 != 0;
            final boolean _tmpIsDeleted;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_2 != 0;
            // _tmpText_1 holds chatTitle and is passed last to ChatEntity.
            final String _tmpText_1;
            if (_cursor.isNull(_cursorIndexOfChatTitle)) {
              _tmpText_1 = null;
            } else {
              _tmpText_1 = _cursor.getString(_cursorIndexOfChatTitle);
            }
            final UserEntity _tmpUser;
            // The sender is null only when all seven sender columns are NULL; a single non-NULL
            // value, even daysRegistered alone, builds a UserEntity with the other fields null or
            // 0.
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDaysRegistered) && _cursor.isNull(_cursorIndexOfRoleList) && _cursor.isNull(_cursorIndexOfMain) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfUntil))) {
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId_1)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId_1);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final int _tmpDaysRegistered;
              // Inside a present user a NULL daysRegistered reads as 0.
              _tmpDaysRegistered = _cursor.getInt(_cursorIndexOfDaysRegistered);
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfRoleList)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfRoleList);
              }
              final List<Role> _tmpRoleList;
              // fromJson is called even when the column is NULL, so the converter decides what a
              // missing role list becomes.
              _tmpRoleList = getRoleListConverter().fromJson(_tmp_3);
              final AvatarEntity _tmpAvatar;
              // Reached only when main is non-NULL, so a rebuilt AvatarEntity always holds a
              // non-null main.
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
              final BanEntity _tmpBan;
              // A ban is built when either its type or its until column is set; with only type
              // set, the ban carries a null BanTimeTypeEntity.
              if (!(_cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfUntil))) {
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmpType = null;
                } else {
                  _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final BanTimeTypeEntity _tmpBanTimeType;
                if (!(_cursor.isNull(_cursorIndexOfUntil))) {
                  final String _tmpUntil;
                  if (_cursor.isNull(_cursorIndexOfUntil)) {
                    _tmpUntil = null;
                  } else {
                    _tmpUntil = _cursor.getString(_cursorIndexOfUntil);
                  }
                  _tmpBanTimeType = new BanTimeTypeEntity(_tmpUntil);
                } else {
                  _tmpBanTimeType = null;
                }
                _tmpBan = new BanEntity(_tmpType,_tmpBanTimeType);
              } else {
                _tmpBan = null;
              }
              // UserEntity takes the avatar before daysRegistered and the role list, unlike the
              // column order.
              _tmpUser = new UserEntity(_tmpId,_tmpName,_tmpAvatar,_tmpDaysRegistered,_tmpRoleList,_tmpBan);
            } else {
              _tmpUser = null;
            }
            final ParentChatEntity _tmpParent;
            // The parent is null only when all 13 parent columns are NULL, including those of the
            // parent's user. A row with only parent_user columns set still yields a ParentChatEntity,
            // with a null id.
            if (!(_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfChatId_1) && _cursor.isNull(_cursorIndexOfText_1) && _cursor.isNull(_cursorIndexOfTime_1) && _cursor.isNull(_cursorIndexOfIsEdited_1) && _cursor.isNull(_cursorIndexOfIsDeleted_1) && _cursor.isNull(_cursorIndexOfId_3) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfDaysRegistered_1) && _cursor.isNull(_cursorIndexOfRoleList_1) && _cursor.isNull(_cursorIndexOfMain_1) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfUntil_1))) {
              final String _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfId_2)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getString(_cursorIndexOfId_2);
              }
              final String _tmpChatId_2;
              if (_cursor.isNull(_cursorIndexOfChatId_1)) {
                _tmpChatId_2 = null;
              } else {
                _tmpChatId_2 = _cursor.getString(_cursorIndexOfChatId_1);
              }
              final String _tmpText_2;
              if (_cursor.isNull(_cursorIndexOfText_1)) {
                _tmpText_2 = null;
              } else {
                _tmpText_2 = _cursor.getString(_cursorIndexOfText_1);
              }
              final long _tmpTime_1;
              // Inside a present parent, a NULL time reads as 0 and NULL flags read as false.
              _tmpTime_1 = _cursor.getLong(_cursorIndexOfTime_1);
              final boolean _tmpIsEdited_1;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsEdited_1);
              _tmpIsEdited_1 = _tmp_4 != 0;
              final boolean _tmpIsDeleted_1;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsDeleted_1);
              _tmpIsDeleted_1 = _tmp_5 != 0;
              final UserEntity _tmpUser_1;
              // The parent's sender follows the same seven-column all-NULL rule as the message's
              // sender.
              if (!(_cursor.isNull(_cursorIndexOfId_3) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfDaysRegistered_1) && _cursor.isNull(_cursorIndexOfRoleList_1) && _cursor.isNull(_cursorIndexOfMain_1) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfUntil_1))) {
                final String _tmpId_2;
                if (_cursor.isNull(_cursorIndexOfId_3)) {
                  _tmpId_2 = null;
                } else {
                  _tmpId_2 = _cursor.getString(_cursorIndexOfId_3);
                }
                final String _tmpName_1;
                if (_cursor.isNull(_cursorIndexOfName_1)) {
                  _tmpName_1 = null;
                } else {
                  _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
                }
                final int _tmpDaysRegistered_1;
                _tmpDaysRegistered_1 = _cursor.getInt(_cursorIndexOfDaysRegistered_1);
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfRoleList_1)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = _cursor.getString(_cursorIndexOfRoleList_1);
                }
                final List<Role> _tmpRoleList_1;
                _tmpRoleList_1 = getRoleListConverter().fromJson(_tmp_6);
                final AvatarEntity _tmpAvatar_1;
                if (!(_cursor.isNull(_cursorIndexOfMain_1))) {
                  final String _tmpMain_1;
                  if (_cursor.isNull(_cursorIndexOfMain_1)) {
                    _tmpMain_1 = null;
                  } else {
                    _tmpMain_1 = _cursor.getString(_cursorIndexOfMain_1);
                  }
                  _tmpAvatar_1 = new AvatarEntity(_tmpMain_1);
                } else {
                  _tmpAvatar_1 = null;
                }
                final BanEntity _tmpBan_1;
                if (!(_cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfUntil_1))) {
                  final String _tmpType_1;
                  if (_cursor.isNull(_cursorIndexOfType_1)) {
                    _tmpType_1 = null;
                  } else {
                    _tmpType_1 = _cursor.getString(_cursorIndexOfType_1);
                  }
                  final BanTimeTypeEntity _tmpBanTimeType_1;
                  if (!(_cursor.isNull(_cursorIndexOfUntil_1))) {
                    final String _tmpUntil_1;
                    if (_cursor.isNull(_cursorIndexOfUntil_1)) {
                      _tmpUntil_1 = null;
                    } else {
                      _tmpUntil_1 = _cursor.getString(_cursorIndexOfUntil_1);
                    }
                    _tmpBanTimeType_1 = new BanTimeTypeEntity(_tmpUntil_1);
                  } else {
                    _tmpBanTimeType_1 = null;
                  }
                  _tmpBan_1 = new BanEntity(_tmpType_1,_tmpBanTimeType_1);
                } else {
                  _tmpBan_1 = null;
                }
                _tmpUser_1 = new UserEntity(_tmpId_2,_tmpName_1,_tmpAvatar_1,_tmpDaysRegistered_1,_tmpRoleList_1,_tmpBan_1);
              } else {
                _tmpUser_1 = null;
              }
              // ParentChatEntity takes the user before the two flags, unlike the column order.
              _tmpParent = new ParentChatEntity(_tmpId_1,_tmpChatId_2,_tmpText_2,_tmpTime_1,_tmpUser_1,_tmpIsEdited_1,_tmpIsDeleted_1);
            } else {
              _tmpParent = null;
            }
            // ChatEntity takes user and parent right after time, then likesCount, reaction, the
            // two flags and chatTitle, which differs from the column order; swapping two of the
            // strings or the two booleans would still compile.
            _item = new ChatEntity(_tmpChatId,_tmpChatId_1,_tmpText,_tmpTime,_tmpUser,_tmpParent,_tmpLikesCount,_tmpUserReaction,_tmpIsEdited,_tmpIsDeleted,_tmpText_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Same deferred release of the pooled query as in getChats.
        _statement.release();
      }
    });
  }

  @Override
  public void cacheMessages(final List<ChatEntity> messages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      insertChatMessageAdapter.insert(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<ChatEntity>> getChatMessageByChatIdDescSimple(final String chatId,
      final long time, final int limit) {
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM chat_table\n"
            + "        WHERE ? == chatId AND (time < ? OR ? = 0)\n"
            + "        ORDER BY time DESC\n"
            + "        LIMIT ?\n"
            + "    ";
    // Bound like the ascending query: chat id, time at both 2 and 3, then limit, where a negative
    // limit removes the cap.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null chatId binds NULL, which matches no row and yields an empty list.
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, time);
    _argIndex = 3;
    _statement.bindLong(_argIndex, time);
    _argIndex = 4;
    _statement.bindLong(_argIndex, limit);
    return RxRoom.createSingle(new Callable<List<ChatEntity>>() {
      @Override
      public List<ChatEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The row mapping below matches the ascending query step for step, so a change to the
          // chat_table layout has to be made in both readers and in the insert adapter.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfLikesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likesCount");
          final int _cursorIndexOfUserReaction = CursorUtil.getColumnIndexOrThrow(_cursor, "userReaction");
          final int _cursorIndexOfIsEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "isEdited");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfChatTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chatTitle");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
          final int _cursorIndexOfDaysRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "user_daysRegistered");
          final int _cursorIndexOfRoleList = CursorUtil.getColumnIndexOrThrow(_cursor, "user_roleList");
          final int _cursorIndexOfMain = CursorUtil.getColumnIndexOrThrow(_cursor, "user_avatar_main");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_banned_type");
          final int _cursorIndexOfUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "user_banned_ban_time_type_until");
          final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfChatId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_chatId");
          final int _cursorIndexOfText_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_text");
          final int _cursorIndexOfTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_time");
          final int _cursorIndexOfIsEdited_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_isEdited");
          final int _cursorIndexOfIsDeleted_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_isDeleted");
          final int _cursorIndexOfId_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_user_id");
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_user_name");
          final int _cursorIndexOfDaysRegistered_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_user_daysRegistered");
          final int _cursorIndexOfRoleList_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_user_roleList");
          final int _cursorIndexOfMain_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_user_avatar_main");
          final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_user_banned_type");
          final int _cursorIndexOfUntil_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_user_banned_ban_time_type_until");
          // Rows are added in cursor order, so the list stays newest first as the ORDER BY sets
          // it.
          final List<ChatEntity> _result = new ArrayList<ChatEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChatEntity _item;
            final String _tmpChatId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpChatId = null;
            } else {
              _tmpChatId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpChatId_1;
            if (_cursor.isNull(_cursorIndexOfChatId)) {
              _tmpChatId_1 = null;
            } else {
              _tmpChatId_1 = _cursor.getString(_cursorIndexOfChatId);
            }
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final int _tmpLikesCount;
            _tmpLikesCount = _cursor.getInt(_cursorIndexOfLikesCount);
            final ReactionType _tmpUserReaction;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfUserReaction);
            _tmpUserReaction = stringToReaction(_tmp);
            final boolean _tmpIsEdited;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsEdited);
            _tmpIsEdited = _tmp_1 != 0;
            final boolean _tmpIsDeleted;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_2 != 0;
            final String _tmpText_1;
            if (_cursor.isNull(_cursorIndexOfChatTitle)) {
              _tmpText_1 = null;
            } else {
              _tmpText_1 = _cursor.getString(_cursorIndexOfChatTitle);
            }
            final UserEntity _tmpUser;
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDaysRegistered) && _cursor.isNull(_cursorIndexOfRoleList) && _cursor.isNull(_cursorIndexOfMain) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfUntil))) {
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId_1)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId_1);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final int _tmpDaysRegistered;
              _tmpDaysRegistered = _cursor.getInt(_cursorIndexOfDaysRegistered);
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfRoleList)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfRoleList);
              }
              final List<Role> _tmpRoleList;
              _tmpRoleList = getRoleListConverter().fromJson(_tmp_3);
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
              final BanEntity _tmpBan;
              if (!(_cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfUntil))) {
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmpType = null;
                } else {
                  _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final BanTimeTypeEntity _tmpBanTimeType;
                if (!(_cursor.isNull(_cursorIndexOfUntil))) {
                  final String _tmpUntil;
                  if (_cursor.isNull(_cursorIndexOfUntil)) {
                    _tmpUntil = null;
                  } else {
                    _tmpUntil = _cursor.getString(_cursorIndexOfUntil);
                  }
                  _tmpBanTimeType = new BanTimeTypeEntity(_tmpUntil);
                } else {
                  _tmpBanTimeType = null;
                }
                _tmpBan = new BanEntity(_tmpType,_tmpBanTimeType);
              } else {
                _tmpBan = null;
              }
              _tmpUser = new UserEntity(_tmpId,_tmpName,_tmpAvatar,_tmpDaysRegistered,_tmpRoleList,_tmpBan);
            } else {
              _tmpUser = null;
            }
            final ParentChatEntity _tmpParent;
            if (!(_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfChatId_1) && _cursor.isNull(_cursorIndexOfText_1) && _cursor.isNull(_cursorIndexOfTime_1) && _cursor.isNull(_cursorIndexOfIsEdited_1) && _cursor.isNull(_cursorIndexOfIsDeleted_1) && _cursor.isNull(_cursorIndexOfId_3) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfDaysRegistered_1) && _cursor.isNull(_cursorIndexOfRoleList_1) && _cursor.isNull(_cursorIndexOfMain_1) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfUntil_1))) {
              final String _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfId_2)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getString(_cursorIndexOfId_2);
              }
              final String _tmpChatId_2;
              if (_cursor.isNull(_cursorIndexOfChatId_1)) {
                _tmpChatId_2 = null;
              } else {
                _tmpChatId_2 = _cursor.getString(_cursorIndexOfChatId_1);
              }
              final String _tmpText_2;
              if (_cursor.isNull(_cursorIndexOfText_1)) {
                _tmpText_2 = null;
              } else {
                _tmpText_2 = _cursor.getString(_cursorIndexOfText_1);
              }
              final long _tmpTime_1;
              _tmpTime_1 = _cursor.getLong(_cursorIndexOfTime_1);
              final boolean _tmpIsEdited_1;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsEdited_1);
              _tmpIsEdited_1 = _tmp_4 != 0;
              final boolean _tmpIsDeleted_1;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsDeleted_1);
              _tmpIsDeleted_1 = _tmp_5 != 0;
              final UserEntity _tmpUser_1;
              if (!(_cursor.isNull(_cursorIndexOfId_3) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfDaysRegistered_1) && _cursor.isNull(_cursorIndexOfRoleList_1) && _cursor.isNull(_cursorIndexOfMain_1) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfUntil_1))) {
                final String _tmpId_2;
                if (_cursor.isNull(_cursorIndexOfId_3)) {
                  _tmpId_2 = null;
                } else {
                  _tmpId_2 = _cursor.getString(_cursorIndexOfId_3);
                }
                final String _tmpName_1;
                if (_cursor.isNull(_cursorIndexOfName_1)) {
                  _tmpName_1 = null;
                } else {
                  _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
                }
                final int _tmpDaysRegistered_1;
                _tmpDaysRegistered_1 = _cursor.getInt(_cursorIndexOfDaysRegistered_1);
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfRoleList_1)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = _cursor.getString(_cursorIndexOfRoleList_1);
                }
                final List<Role> _tmpRoleList_1;
                _tmpRoleList_1 = getRoleListConverter().fromJson(_tmp_6);
                final AvatarEntity _tmpAvatar_1;
                if (!(_cursor.isNull(_cursorIndexOfMain_1))) {
                  final String _tmpMain_1;
                  if (_cursor.isNull(_cursorIndexOfMain_1)) {
                    _tmpMain_1 = null;
                  } else {
                    _tmpMain_1 = _cursor.getString(_cursorIndexOfMain_1);
                  }
                  _tmpAvatar_1 = new AvatarEntity(_tmpMain_1);
                } else {
                  _tmpAvatar_1 = null;
                }
                final BanEntity _tmpBan_1;
                if (!(_cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfUntil_1))) {
                  final String _tmpType_1;
                  if (_cursor.isNull(_cursorIndexOfType_1)) {
                    _tmpType_1 = null;
                  } else {
                    _tmpType_1 = _cursor.getString(_cursorIndexOfType_1);
                  }
                  final BanTimeTypeEntity _tmpBanTimeType_1;
                  if (!(_cursor.isNull(_cursorIndexOfUntil_1))) {
                    final String _tmpUntil_1;
                    if (_cursor.isNull(_cursorIndexOfUntil_1)) {
                      _tmpUntil_1 = null;
                    } else {
                      _tmpUntil_1 = _cursor.getString(_cursorIndexOfUntil_1);
                    }
                    _tmpBanTimeType_1 = new BanTimeTypeEntity(_tmpUntil_1);
                  } else {
                    _tmpBanTimeType_1 = null;
                  }
                  _tmpBan_1 = new BanEntity(_tmpType_1,_tmpBanTimeType_1);
                } else {
                  _tmpBan_1 = null;
                }
                _tmpUser_1 = new UserEntity(_tmpId_2,_tmpName_1,_tmpAvatar_1,_tmpDaysRegistered_1,_tmpRoleList_1,_tmpBan_1);
              } else {
                _tmpUser_1 = null;
              }
              _tmpParent = new ParentChatEntity(_tmpId_1,_tmpChatId_2,_tmpText_2,_tmpTime_1,_tmpUser_1,_tmpIsEdited_1,_tmpIsDeleted_1);
            } else {
              _tmpParent = null;
            }
            _item = new ChatEntity(_tmpChatId,_tmpChatId_1,_tmpText,_tmpTime,_tmpUser,_tmpParent,_tmpLikesCount,_tmpUserReaction,_tmpIsEdited,_tmpIsDeleted,_tmpText_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void saveChats(final List<ChatRoomEntity> chatRooms) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      insertChatRoomAdapter.insert(chatRooms);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveChat(final ChatRoomEntity chatRoom) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      insertChatRoomAdapter.insert(chatRoom);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<ChatRoomEntity> getChat(final String id) {
    // LIMIT 1 together with moveToFirst() means only the first matching row is read.
    final String _sql = "SELECT * FROM chat_room_table  WHERE ? == id LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return RxRoom.createSingle(new Callable<ChatRoomEntity>() {
      @Override
      public ChatRoomEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name here because of SELECT *, unlike getChats, which reads fixed
          // positions.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin");
          final int _cursorIndexOfHasNewMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNewMessage");
          final int _cursorIndexOfMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "messages_list");
          final ChatRoomEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final boolean _tmpPin;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPin);
            _tmpPin = _tmp != 0;
            final boolean _tmpHasNewMessage;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasNewMessage);
            _tmpHasNewMessage = _tmp_1 != 0;
            final ChatListEntity _tmpMessages;
            // A NULL messages_list reads back as a null ChatListEntity, not an empty one.
            if (!(_cursor.isNull(_cursorIndexOfMessages))) {
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfMessages)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfMessages);
              }
              final List<ChatEntity> _tmp_3 = getMessageListConverter().deserialize(_tmp_2);
              _tmpMessages = new ChatListEntity(_tmp_3);
            } else {
              _tmpMessages = null;
            }
            // Same constructor order as in getChats: pin, then messages, then hasNewMessage.
            _result = new ChatRoomEntity(_tmpId,_tmpTitle,_tmpPin,_tmpMessages,_tmpHasNewMessage);
          } else {
            _result = null;
          }
          if (_result == null) {
            // The exception text carries the SQL with its placeholder, not the id that was looked
            // up.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Same deferred release of the pooled query as in the other readers.
        _statement.release();
      }
    });
  }
}
