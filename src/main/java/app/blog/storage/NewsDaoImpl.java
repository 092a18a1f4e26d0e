/*
 * Maps NewsEntity objects to and from rows of news_table through Room. Writes go through saveAll
 * or save, which run insertionAdapter inside a transaction. The adapter binds each entity's plain
 * fields and its flattened nested objects to 30 positional parameters. It turns lists into JSON
 * text through converters fetched lazily from the database, and turns enums into their constant
 * names. Reads come from fetchArticles, a suspend lookup by id, and observeArticles, an Rx Single
 * over one page ordered by publish time; both rebuild nested objects from the prefixed columns and
 * treat an all-NULL group of columns as an absent object. The converter getters and the enum
 * mappers serve both directions, so text written by bind must stay readable by the same code on
 * the read side.
 */
package app.blog.storage;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import comments.entity.CommentEntity;
import app.comment.db.CommentJsonSerializer;
import app.entity.AvatarEntity;
import app.entity.BanEntity;
import app.entity.BanTimeTypeEntity;
import app.entity.Role;
import app.entity.UserEntity;
import feedback.ReactionType;
import io.reactivex.Single;
import kotlin.coroutines.Continuation;
import app.blog.model.BlockBodyEntity;
import app.blog.model.NewsEntity;
import app.blog.model.NewsType;
import app.blog.model.PhotoEntity;
import app.blog.model.TagEntity;
import app.blog.model.TopCommentListEntity;
import androidx.room.EntityInsertionAdapter;
import role.RoleListJsonConverter;
import app.serialization.ConfigListJsonConverter;
import app.serialization.ItemListJsonConverter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for news_table. Each NewsEntity is one row. Nested photo, author profile,
 * avatar, ban and top comments are flattened into prefixed columns. List fields are stored as JSON
 * text through the four type converters.
 */
public final class NewsDaoImpl implements ArticleListRepository {

    /**
     * Cached converter for block lists, used for both structuredDescription and structuredBody. It
     * stays null until getBlockConverter first asks the database for it, and it is only read or
     * written inside that synchronized getter.
     */
    private ItemListJsonConverter blockConverter;

    /**
     * Converter for the tags column, filled lazily by getTagConverter on first use, like the other
     * three converter fields.
     */
    private ConfigListJsonConverter tagConverter;

    /**
     * Converter for the author's role list, stored in profile_roleList and filled lazily by
     * getRoleConverter.
     */
    private RoleListJsonConverter roleConverter;

    /**
     * Serializer for the list inside TopCommentListEntity, stored in top_level_comments_list and
     * filled lazily by getCommentConverter.
     */
    private CommentJsonSerializer commentConverter;

    /**
     * Database that owns news_table, supplies the type converters and runs every transaction and
     * query here; the adapter and the shared statement are both tied to it.
     */
    private final RoomDatabase database;

    /**
     * Prepared INSERT OR REPLACE that binds one NewsEntity per execution. It is created once in
     * the constructor and reused by both save and saveAll.
     */
    private final EntityInsertionAdapter<NewsEntity> insertionAdapter;

    /**
     * DELETE of every row in news_table, kept as a SharedSQLiteStatement so that one compiled
     * statement can be reused instead of being compiled on each use.
     */
    private final SharedSQLiteStatement clearStatement;

    /**
     * Builds the insert adapter and the delete statement against the given database. No SQL runs
     * and no converter is fetched here; the converter getters are first called only when a row is
     * bound or read.
     */
    public NewsDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<NewsEntity>(database) {
            @Override
            public String createQuery() {
                // The column order here fixes the bind indices used in bind(), 1 to 30. Adding,
                // removing or moving a column means renumbering every bind call below, or values
                // land in the wrong columns. With INSERT OR REPLACE, a row that conflicts on a
                // unique key is deleted and the new one is inserted in its place, so fields
                // missing from the new entity are not merged in from the old row.
                return "INSERT OR REPLACE INTO `news_table` (`id`,`title`,`structuredDescription`,`published`,`source`,`author`,`tags`,`structuredBody`,`commentsCount`,`likesCount`,`isLikedByUser`,`link`,`advertisement`,`url`,`isEditorial`,`isUGC`,`ugcType`,`userReaction`,`newsType`,`photo_url`,`photo_width`,`photo_height`,`profile_id`,`profile_name`,`profile_daysRegistered`,`profile_roleList`,`profile_avatar_main`,`profile_banned_type`,`profile_banned_ban_time_type_until`,`top_level_comments_list`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills the 30 parameters in column order for one entity. Nullable strings bind SQL
            // NULL instead of text. Primitive fields (published, the counters, daysRegistered,
            // photo width and height) always bind a number, and booleans bind 1 or 0. A null
            // nested object binds NULL into all of its columns, which is what lets the read side
            // tell that the whole group is absent.
            @Override
            public void bind(SupportSQLiteStatement statement, NewsEntity value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getTitle());
                }
                // structuredDescription and structuredBody share the block converter. Whatever
                // JSON it returns is stored as text, and a null result becomes SQL NULL, which on
                // read is passed back to the same converter's fromJson as null.
                final String tmp = NewsDaoImpl.this.getBlockConverter().toJson(value.getStructuredDescription());
                if (tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, tmp);
                }
                // published is a primitive long, so column 4 is never NULL; observeArticles
                // filters and sorts on this value.
                statement.bindLong(4, value.getPublished());
                if (value.getSource() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getSource());
                }
                if (value.getAuthor() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getAuthor());
                }
                // Tags use their own converter, separate from the block lists, so the stored JSON
                // must match what getTagConverter().fromJson expects on read.
                final String tmp_1 = NewsDaoImpl.this.getTagConverter().toJson(value.getTags());
                if (tmp_1 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, tmp_1);
                }
                final String tmp_2 = NewsDaoImpl.this.getBlockConverter().toJson(value.getStructuredBody());
                if (tmp_2 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, tmp_2);
                }
                // commentsCount and likesCount are written from ints and read back with getInt, so
                // each value comes back unchanged.
                statement.bindLong(9, value.getCommentsCount());
                statement.bindLong(10, value.getLikesCount());
                final int _tmp;
                // Booleans are stored as integers: true becomes 1 and false becomes 0. The read
                // side turns any nonzero integer into true, so a stored 1 round-trips as true.
                _tmp = value.isLikedByUser() ? 1 : 0;
                statement.bindLong(11, _tmp);
                if (value.getLink() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getLink());
                }
                final int _tmp_1;
                _tmp_1 = value.getAdvertisement() ? 1 : 0;
                statement.bindLong(13, _tmp_1);
                if (value.getUrl() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getUrl());
                }
                final int _tmp_2;
                _tmp_2 = value.isEditorial() ? 1 : 0;
                statement.bindLong(15, _tmp_2);
                final int _tmp_3;
                _tmp_3 = value.isUGC() ? 1 : 0;
                statement.bindLong(16, _tmp_3);
                if (value.getUgcType() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.getUgcType());
                }
                // The reaction is stored as its constant name through reactionToString, so LIKE
                // becomes the text LIKE. A null reaction stays NULL rather than being turned into
                // NONE.
                if (value.getUserReaction() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, NewsDaoImpl.this.reactionToString(value.getUserReaction()));
                }
                // newsType is stored as text such as WORLD_FOOTBALL. observeArticles compares this
                // column with newsTypeToString of its argument, so both sides rely on the same
                // mapping.
                if (value.getNewsType() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, NewsDaoImpl.this.newsTypeToString(value.getNewsType()));
                }
                // A non-null photo always binds width and height as numbers, even when its url is
                // null, so on read photo_width is non-NULL and the photo is rebuilt. For example,
                // a photo with a null url, width 640 and height 360 stores NULL, 640, 360 and
                // comes back as a PhotoEntity with a null url.
                final PhotoEntity _tmpPhoto = value.getPhoto();
                if (_tmpPhoto != null) {
                    if (_tmpPhoto.getUrl() == null) {
                        statement.bindNull(20);
                    } else {
                        statement.bindString(20, _tmpPhoto.getUrl());
                    }
                    statement.bindLong(21, _tmpPhoto.getWidth());
                    statement.bindLong(22, _tmpPhoto.getHeight());
                } else {
                    statement.bindNull(20);
                    statement.bindNull(21);
                    statement.bindNull(22);
                }
                // A non-null author profile always binds profile_daysRegistered, so on read the
                // profile group has at least one non-NULL column and a UserEntity is rebuilt. A
                // null profile puts NULL into columns 23 to 29.
                final UserEntity _tmpAuthorProfile = value.getAuthorProfile();
                if (_tmpAuthorProfile != null) {
                    if (_tmpAuthorProfile.getId() == null) {
                        statement.bindNull(23);
                    } else {
                        statement.bindString(23, _tmpAuthorProfile.getId());
                    }
                    if (_tmpAuthorProfile.getName() == null) {
                        statement.bindNull(24);
                    } else {
                        statement.bindString(24, _tmpAuthorProfile.getName());
                    }
                    // daysRegistered is a primitive and is written as a number even when every
                    // other profile field is null.
                    statement.bindLong(25, _tmpAuthorProfile.getDaysRegistered());
                    // The role list goes through its own converter, and a null JSON result leaves
                    // profile_roleList NULL.
                    final String _tmp_4 = NewsDaoImpl.this.getRoleConverter().toJson(_tmpAuthorProfile.getRoleList());
                    if (_tmp_4 == null) {
                        statement.bindNull(26);
                    } else {
                        statement.bindString(26, _tmp_4);
                    }
                    // An avatar whose main is null binds NULL here, the same as a missing avatar,
                    // so on read both come back as a null AvatarEntity.
                    final AvatarEntity _tmpAvatar = _tmpAuthorProfile.getAvatar();
                    if (_tmpAvatar != null) {
                        if (_tmpAvatar.getMain() == null) {
                            statement.bindNull(27);
                        } else {
                            statement.bindString(27, _tmpAvatar.getMain());
                        }
                    } else {
                        statement.bindNull(27);
                    }
                    // The ban spans two columns. If both type and until are null, two NULLs are
                    // stored and the ban reads back as absent. If only until is set, a BanEntity
                    // with a null type is still rebuilt, because the read side drops the ban only
                    // when both columns are NULL.
                    final BanEntity _tmpBanned = _tmpAuthorProfile.getBanned();
                    if (_tmpBanned != null) {
                        if (_tmpBanned.getType() == null) {
                            statement.bindNull(28);
                        } else {
                            statement.bindString(28, _tmpBanned.getType());
                        }
                        // until sits one level deeper, inside the ban's value. A missing value and
                        // a null until both leave column 29 NULL, and either way it reads back as
                        // a null BanTimeTypeEntity.
                        final BanTimeTypeEntity _tmpBanTimeType = _tmpBanned.getValue();
                        if (_tmpBanTimeType != null) {
                            if (_tmpBanTimeType.getUntil() == null) {
                                statement.bindNull(29);
                            } else {
                                statement.bindString(29, _tmpBanTimeType.getUntil());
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
                // Only the inner list is serialized; the wrapper has no column of its own. If the
                // wrapper is null or the converter returns null, column 30 is NULL and the read
                // side yields a null TopCommentListEntity.
                final TopCommentListEntity _tmpTopLevelComments = value.getTopLevelCommentList();
                if (_tmpTopLevelComments != null) {
                    final String tmp_3 = NewsDaoImpl.this.getCommentConverter().toJson(_tmpTopLevelComments.getList());
                    if (tmp_3 == null) {
                        statement.bindNull(30);
                    } else {
                        statement.bindString(30, tmp_3);
                    }
                } else {
                    statement.bindNull(30);
                }
            }
        };
        // The DELETE text comes from createQuery and is compiled when the shared statement is
        // acquired from this database.
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM news_table";
                return _query;
            }
        };
    }

    /**
     * Stores a NewsType as its constant name, and maps null to null so that a missing type becomes
     * SQL NULL. The default branch is reached only by a constant that is not listed in the switch,
     * and it throws IllegalArgumentException. A constant added to NewsType therefore needs a case
     * here and in stringToNewsType.
     */
    private String newsTypeToString(NewsType value) {
        if (value == null) {
            return null;
        }
        switch (value) {
            case GENERAL:
                return "GENERAL";
            case FUN:
                return "FUN";
            case WORLD_FOOTBALL:
                return "WORLD_FOOTBALL";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
        }
    }

    /**
     * Reverse of newsTypeToString. The match is exact and case-sensitive, so stored text such as
     * general, or any name not listed, throws IllegalArgumentException. That fails the whole read
     * instead of skipping the row.
     */
    private NewsType stringToNewsType(String value) {
        if (value == null) {
            return null;
        }
        switch (value) {
            case "GENERAL":
                return NewsType.GENERAL;
            case "FUN":
                return NewsType.FUN;
            case "WORLD_FOOTBALL":
                return NewsType.WORLD_FOOTBALL;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    /**
     * Stores a ReactionType as its constant name and keeps null as null. NONE is a real stored
     * value, distinct from NULL.
     */
    private String reactionToString(ReactionType value) {
        if (value == null) {
            return null;
        }
        switch (value) {
            case NONE:
                return "NONE";
            case LIKE:
                return "LIKE";
            case DISLIKE:
                return "DISLIKE";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
        }
    }

    /**
     * Reverse of reactionToString. Any stored text other than NONE, LIKE or DISLIKE throws
     * IllegalArgumentException inside the query callable, and that fails the read for every row in
     * the result.
     */
    private ReactionType stringToReaction(String value) {
        if (value == null) {
            return null;
        }
        switch (value) {
            case "NONE":
                return ReactionType.NONE;
            case "LIKE":
                return ReactionType.LIKE;
            case "DISLIKE":
                return ReactionType.DISLIKE;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    /**
     * Fetches the block converter from the database on the first call and caches it. The method is
     * synchronized on this DAO, so bind on a writing thread and the query callables on other
     * threads all get the same instance; the other three getters share this lock and follow the
     * same pattern.
     */
    private synchronized ItemListJsonConverter getBlockConverter() {
        if (blockConverter == null) {
            blockConverter = this.database.getTypeConverter(ItemListJsonConverter.class);
        }
        return blockConverter;
    }

    /**
     * Same lazy, locked caching as getBlockConverter, for the serializer of the top-level comment
     * list.
     */
    private synchronized CommentJsonSerializer getCommentConverter() {
        if (commentConverter == null) {
            commentConverter = this.database.getTypeConverter(CommentJsonSerializer.class);
        }
        return commentConverter;
    }

    /**
     * Same lazy caching, for the tags converter used only by the tags column.
     */
    private synchronized ConfigListJsonConverter getTagConverter() {
        if (tagConverter == null) {
            tagConverter = this.database.getTypeConverter(ConfigListJsonConverter.class);
        }
        return tagConverter;
    }

    /**
     * Same lazy caching, for the converter of the author profile's role list.
     */
    private synchronized RoleListJsonConverter getRoleConverter() {
        if (roleConverter == null) {
            roleConverter = this.database.getTypeConverter(RoleListJsonConverter.class);
        }
        return roleConverter;
    }

    // Type converters the database has to supply for this DAO.
    public static List<Class<?>> getRequiredConverters() {
        // Four classes, one for each converter field. The getters above look up each converter in
        // the database by exactly these classes.
        return Arrays.asList(ItemListJsonConverter.class, ConfigListJsonConverter.class, RoleListJsonConverter.class, CommentJsonSerializer.class);
    }

    /**
     * Writes every entity in one call. If the insert throws, database.setTransactionSuccessful() is skipped while
     * database.endTransaction() in the finally block still runs.
     */
    @Override
    public void saveAll(List<NewsEntity> news) {
        // Room checks here that this blocking call is not made from inside a suspending
        // transaction before a plain transaction is opened.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        // Everything from here to setTransactionSuccessful() must stay inside the try, so that
        // endTransaction() is always paired with the beginTransaction() call above.
        try {
            // Each element is bound and executed in turn inside the one transaction, so either
            // every row is committed or, if any insert throws, none is. An empty list commits a
            // transaction with no changes. When two entities in the list conflict on a unique key,
            // the later one replaces the earlier.
            insertionAdapter.insert(news);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Single-entity form of saveAll, with the same ordering of assertNotSuspendingTransaction(),
     * beginTransaction(), setTransactionSuccessful() and endTransaction().
     */
    @Override
    public void save(NewsEntity news) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // database.setTransactionSuccessful() is reached only if this insert returns without throwing.
            insertionAdapter.insert(news);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Suspend-function form in Kotlin: the Continuation receives the list, and the returned Object
     * is either that list or the coroutine suspension marker. CoroutinesRoom.execute runs the
     * callable with false for its transaction flag, so no transaction is opened around the read.
     */
    @Override
    public Object fetchArticles(String id, Continuation<? super List<NewsEntity>> continuation) {
        // Matches rows by exact id, so the result is a list that may be empty. A null id binds
        // NULL, and id = NULL is never true in SQL, so no rows are returned in that case.
        final String _sql = "SELECT * FROM news_table WHERE id = ?";
        // Acquires a pooled query with room for one argument. The finally block in call() releases
        // it after the single run, so it must not be used once the callable has finished.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // The signal is passed to CoroutinesRoom.execute so that cancelling the calling coroutine
        // can also cancel the running query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<NewsEntity>>() {
            @Override
            public List<NewsEntity> call() throws Exception {
                // false means the cursor is not copied into memory first; it is read in place and
                // closed in the finally block.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are looked up by name once, before the loop. A missing
                    // column throws IllegalArgumentException. The order of SELECT * does not
                    // matter, because every value is read through these indices.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfStructuredDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "structuredDescription");
                    final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
                    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
                    final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
                    final int _cursorIndexOfStructuredBody = CursorUtil.getColumnIndexOrThrow(_cursor, "structuredBody");
                    final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsCount");
                    final int _cursorIndexOfLikesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likesCount");
                    final int _cursorIndexOfIsLikedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isLikedByUser");
                    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
                    final int _cursorIndexOfAdvertisement = CursorUtil.getColumnIndexOrThrow(_cursor, "advertisement");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfIsEditorial = CursorUtil.getColumnIndexOrThrow(_cursor, "isEditorial");
                    final int _cursorIndexOfIsUGC = CursorUtil.getColumnIndexOrThrow(_cursor, "isUGC");
                    final int _cursorIndexOfUgcType = CursorUtil.getColumnIndexOrThrow(_cursor, "ugcType");
                    final int _cursorIndexOfUserReaction = CursorUtil.getColumnIndexOrThrow(_cursor, "userReaction");
                    final int _cursorIndexOfNewsType = CursorUtil.getColumnIndexOrThrow(_cursor, "newsType");
                    final int _cursorIndexOfUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_url");
                    final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_width");
                    final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_height");
                    final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_name");
                    final int _cursorIndexOfDaysRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_daysRegistered");
                    final int _cursorIndexOfRoleList = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_roleList");
                    final int _cursorIndexOfMain = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_avatar_main");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_banned_type");
                    final int _cursorIndexOfUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_banned_ban_time_type_until");
                    final int _cursorIndexOfTopLevelCommentsList = CursorUtil.getColumnIndexOrThrow(_cursor, "top_level_comments_list");
                    // Presized to the row count. An id with no rows yields an empty list, never
                    // null.
                    final List<NewsEntity> _result = new ArrayList<NewsEntity>(_cursor.getCount());
                    // Rows become entities in cursor order; this query has no ORDER BY, so that
                    // order is whatever SQLite returns.
                    while (_cursor.moveToNext()) {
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
                        final ArrayList<BlockBodyEntity> _tmpStructuredDescription;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfStructuredDescription)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfStructuredDescription);
                        }
                        // A NULL column is passed to fromJson as null, so the converter alone
                        // decides whether that becomes null or an empty list.
                        _tmpStructuredDescription = getBlockConverter().fromJson(_tmp);
                        final long _tmpPublished;
                        // published, the counters and the flags are read without NULL checks,
                        // because bind always writes numbers into these columns.
                        _tmpPublished = _cursor.getLong(_cursorIndexOfPublished);
                        final String _tmpSource;
                        if (_cursor.isNull(_cursorIndexOfSource)) {
                            _tmpSource = null;
                        } else {
                            _tmpSource = _cursor.getString(_cursorIndexOfSource);
                        }
                        final String _tmpAuthor;
                        if (_cursor.isNull(_cursorIndexOfAuthor)) {
                            _tmpAuthor = null;
                        } else {
                            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                        }
                        final ArrayList<TagEntity> _tmpTags;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfTags)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfTags);
                        }
                        _tmpTags = getTagConverter().fromJson(_tmp_1);
                        final ArrayList<BlockBodyEntity> _tmpStructuredBody;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfStructuredBody)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfStructuredBody);
                        }
                        _tmpStructuredBody = getBlockConverter().fromJson(_tmp_2);
                        final int _tmpCommentsCount;
                        _tmpCommentsCount = _cursor.getInt(_cursorIndexOfCommentsCount);
                        final int _tmpLikesCount;
                        _tmpLikesCount = _cursor.getInt(_cursorIndexOfLikesCount);
                        final boolean _tmpIsLikedByUser;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsLikedByUser);
                        // Any nonzero integer reads as true, for example 1 or 2; only 0 reads as
                        // false.
                        _tmpIsLikedByUser = _tmp_3 != 0;
                        final String _tmpLink;
                        if (_cursor.isNull(_cursorIndexOfLink)) {
                            _tmpLink = null;
                        } else {
                            _tmpLink = _cursor.getString(_cursorIndexOfLink);
                        }
                        final boolean _tmpAdvertisement;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfAdvertisement);
                        _tmpAdvertisement = _tmp_4 != 0;
                        final String _tmpUrl;
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        final boolean _tmpIsEditorial;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfIsEditorial);
                        _tmpIsEditorial = _tmp_5 != 0;
                        final boolean _tmpIsUGC;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsUGC);
                        _tmpIsUGC = _tmp_6 != 0;
                        final String _tmpUgcType;
                        if (_cursor.isNull(_cursorIndexOfUgcType)) {
                            _tmpUgcType = null;
                        } else {
                            _tmpUgcType = _cursor.getString(_cursorIndexOfUgcType);
                        }
                        final ReactionType _tmpUserReaction;
                        final String _tmp_7;
                        // The reaction and type text go straight to the enum mappers. Text outside
                        // their cases throws and aborts the whole query.
                        _tmp_7 = _cursor.getString(_cursorIndexOfUserReaction);
                        _tmpUserReaction = stringToReaction(_tmp_7);
                        final NewsType _tmpNewsType;
                        final String _tmp_8;
                        _tmp_8 = _cursor.getString(_cursorIndexOfNewsType);
                        _tmpNewsType = stringToNewsType(_tmp_8);
                        final PhotoEntity _tmpPhoto;
                        final boolean _tmp_9;
                        // The photo is rebuilt if any of its three columns is non-NULL. It is left
                        // null only when all three are NULL, which is what bind writes for a null
                        // photo.
                        _tmp_9 = _cursor.isNull(_cursorIndexOfUrl_1);
                        if (!_tmp_9 || !_cursor.isNull(_cursorIndexOfWidth) || !_cursor.isNull(_cursorIndexOfHeight)) {
                            final String _tmpUrl_1;
                            if (_cursor.isNull(_cursorIndexOfUrl_1)) {
                                _tmpUrl_1 = null;
                            } else {
                                _tmpUrl_1 = _cursor.getString(_cursorIndexOfUrl_1);
                            }
                            final int _tmpWidth;
                            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                            final int _tmpHeight;
                            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                            _tmpPhoto = new PhotoEntity(_tmpUrl_1, _tmpWidth, _tmpHeight);
                        } else {
                            _tmpPhoto = null;
                        }
                        final UserEntity _tmpAuthorProfile;
                        final boolean _tmp_10;
                        _tmp_10 = _cursor.isNull(_cursorIndexOfId_1);
                        // The profile is rebuilt if any of its seven columns is non-NULL. Since
                        // bind always writes daysRegistered for a non-null profile, a saved
                        // profile always comes back non-null, and a saved null profile comes back
                        // null.
                        if (!_tmp_10 || !_cursor.isNull(_cursorIndexOfName) || !_cursor.isNull(_cursorIndexOfDaysRegistered) || !_cursor.isNull(_cursorIndexOfRoleList) || !_cursor.isNull(_cursorIndexOfMain) || !_cursor.isNull(_cursorIndexOfType) || !_cursor.isNull(_cursorIndexOfUntil)) {
                            final String _tmpId_1;
                            if (_cursor.isNull(_cursorIndexOfId_1)) {
                                _tmpId_1 = null;
                            } else {
                                _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
                            }
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                            }
                            final int _tmpDaysRegistered;
                            _tmpDaysRegistered = _cursor.getInt(_cursorIndexOfDaysRegistered);
                            final List<Role> _tmpRoleList;
                            final String _tmp_11;
                            if (_cursor.isNull(_cursorIndexOfRoleList)) {
                                _tmp_11 = null;
                            } else {
                                _tmp_11 = _cursor.getString(_cursorIndexOfRoleList);
                            }
                            _tmpRoleList = getRoleConverter().fromJson(_tmp_11);
                            final AvatarEntity _tmpAvatar;
                            final boolean _tmp_12;
                            _tmp_12 = _cursor.isNull(_cursorIndexOfMain);
                            // An avatar is built only when profile_avatar_main is non-NULL, so the
                            // inner null check below always takes the getString branch.
                            if (!_tmp_12) {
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
                            final boolean _tmp_13;
                            final boolean _tmp_14;
                            // _tmp_13 is true only when both ban columns are NULL. With type NULL
                            // and until set it is false, so a BanEntity with a null type and a
                            // BanTimeTypeEntity is built. With both NULL it is true and the ban is
                            // null.
                            _tmp_14 = _cursor.isNull(_cursorIndexOfType);
                            if (_tmp_14) {
                                _tmp_13 = _cursor.isNull(_cursorIndexOfUntil);
                            } else {
                                _tmp_13 = false;
                            }
                            if (!_tmp_13) {
                                final String _tmpType;
                                if (_cursor.isNull(_cursorIndexOfType)) {
                                    _tmpType = null;
                                } else {
                                    _tmpType = _cursor.getString(_cursorIndexOfType);
                                }
                                final BanTimeTypeEntity _tmpBanTimeType;
                                final boolean _tmp_15;
                                // until alone decides the nested BanTimeTypeEntity: NULL gives no
                                // value object, and text gives one holding that text.
                                _tmp_15 = _cursor.isNull(_cursorIndexOfUntil);
                                if (!_tmp_15) {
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
                                _tmpBanned = new BanEntity(_tmpType, _tmpBanTimeType);
                            } else {
                                _tmpBanned = null;
                            }
                            // UserEntity takes its arguments in constructor order (id, name,
                            // avatar, daysRegistered, roles, ban), which differs from the column
                            // order, where roles come before the avatar.
                            _tmpAuthorProfile = new UserEntity(_tmpId_1, _tmpName, _tmpAvatar, _tmpDaysRegistered, _tmpRoleList, _tmpBanned);
                        } else {
                            _tmpAuthorProfile = null;
                        }
                        final TopCommentListEntity _tmpTopLevelComments;
                        final boolean _tmp_16;
                        // Whether the comment wrapper exists depends only on
                        // top_level_comments_list being non-NULL. When it is, whatever fromJson
                        // returns is wrapped, even null.
                        _tmp_16 = _cursor.isNull(_cursorIndexOfTopLevelCommentsList);
                        if (!_tmp_16) {
                            final ArrayList<CommentEntity> _tmpList;
                            final String _tmp_17;
                            if (_cursor.isNull(_cursorIndexOfTopLevelCommentsList)) {
                                _tmp_17 = null;
                            } else {
                                _tmp_17 = _cursor.getString(_cursorIndexOfTopLevelCommentsList);
                            }
                            _tmpList = getCommentConverter().fromJson(_tmp_17);
                            _tmpTopLevelComments = new TopCommentListEntity(_tmpList);
                        } else {
                            _tmpTopLevelComments = null;
                        }
                        // The constructor order differs from the column order: photo follows
                        // source, and the profile, tags, body and top comments come before the
                        // counters. Arguments must follow the NewsEntity constructor, not the
                        // table.
                        _result.add(new NewsEntity(_tmpId, _tmpTitle, _tmpStructuredDescription, _tmpPublished, _tmpSource, _tmpPhoto, _tmpAuthor, _tmpAuthorProfile, _tmpTags, _tmpStructuredBody, _tmpTopLevelComments, _tmpCommentsCount, _tmpLikesCount, _tmpIsLikedByUser, _tmpLink, _tmpAdvertisement, _tmpUrl, _tmpIsEditorial, _tmpIsUGC, _tmpUgcType, _tmpUserReaction, _tmpNewsType));
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the pooled query is released even if a converter or
                    // enum mapper throws partway through the loop; the list built so far is then
                    // discarded.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Single<List<NewsEntity>> observeArticles(long date, int count, NewsType newsType) {
        // Pages backwards through one news type: rows strictly older than date, newest first, at
        // most count of them. With date 1000 and count 20 it returns up to 20 rows whose published
        // is below 1000, highest first; passing the smallest published from that page as the next
        // date continues from there. A row whose published equals date is left out. A null
        // newsType binds NULL, which no row matches. A count of 0 gives an empty list, and SQLite
        // treats a negative LIMIT as no limit.
        final String _sql = "SELECT * from news_table WHERE published < ? AND newsType = ? ORDER BY published DESC LIMIT ?";
        // The three arguments are bound once, in placeholder order: date, type text, limit. Every
        // run of the Single reuses these same values.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, date);
        _argIndex = 2;
        if (newsType == null) {
            _statement.bindNull(_argIndex);
        } else {
            // The type is compared as text, so it goes through the same newsTypeToString used when
            // rows were bound.
            _statement.bindString(_argIndex, newsTypeToString(newsType));
        }
        _argIndex = 3;
        _statement.bindLong(_argIndex, count);
        // Nothing is read until the Single is subscribed. The callable then queries the table as
        // it stands at that moment.
        return RxRoom.createSingle(new Callable<List<NewsEntity>>() {
            @Override
            public List<NewsEntity> call() throws Exception {
                // Each run opens a fresh cursor on the same bound statement.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfStructuredDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "structuredDescription");
                    final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
                    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
                    final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
                    final int _cursorIndexOfStructuredBody = CursorUtil.getColumnIndexOrThrow(_cursor, "structuredBody");
                    final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsCount");
                    final int _cursorIndexOfLikesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likesCount");
                    final int _cursorIndexOfIsLikedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isLikedByUser");
                    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
                    final int _cursorIndexOfAdvertisement = CursorUtil.getColumnIndexOrThrow(_cursor, "advertisement");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfIsEditorial = CursorUtil.getColumnIndexOrThrow(_cursor, "isEditorial");
                    final int _cursorIndexOfIsUGC = CursorUtil.getColumnIndexOrThrow(_cursor, "isUGC");
                    final int _cursorIndexOfUgcType = CursorUtil.getColumnIndexOrThrow(_cursor, "ugcType");
                    final int _cursorIndexOfUserReaction = CursorUtil.getColumnIndexOrThrow(_cursor, "userReaction");
                    final int _cursorIndexOfNewsType = CursorUtil.getColumnIndexOrThrow(_cursor, "newsType");
                    final int _cursorIndexOfUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_url");
                    final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_width");
                    final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_height");
                    final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_name");
                    final int _cursorIndexOfDaysRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_daysRegistered");
                    final int _cursorIndexOfRoleList = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_roleList");
                    final int _cursorIndexOfMain = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_avatar_main");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_banned_type");
                    final int _cursorIndexOfUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_banned_ban_time_type_until");
                    final int _cursorIndexOfTopLevelCommentsList = CursorUtil.getColumnIndexOrThrow(_cursor, "top_level_comments_list");
                    // Never null: a page with no matching rows yields an empty list.
                    final List<NewsEntity> _result = new ArrayList<NewsEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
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
                        final ArrayList<BlockBodyEntity> _tmpStructuredDescription;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfStructuredDescription)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfStructuredDescription);
                        }
                        // Block JSON is decoded with the same converter as in fetchArticles, so
                        // both reads return the same lists for the same row.
                        _tmpStructuredDescription = getBlockConverter().fromJson(_tmp);
                        final long _tmpPublished;
                        _tmpPublished = _cursor.getLong(_cursorIndexOfPublished);
                        final String _tmpSource;
                        if (_cursor.isNull(_cursorIndexOfSource)) {
                            _tmpSource = null;
                        } else {
                            _tmpSource = _cursor.getString(_cursorIndexOfSource);
                        }
                        final String _tmpAuthor;
                        if (_cursor.isNull(_cursorIndexOfAuthor)) {
                            _tmpAuthor = null;
                        } else {
                            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                        }
                        final ArrayList<TagEntity> _tmpTags;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfTags)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfTags);
                        }
                        _tmpTags = getTagConverter().fromJson(_tmp_1);
                        final ArrayList<BlockBodyEntity> _tmpStructuredBody;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfStructuredBody)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfStructuredBody);
                        }
                        _tmpStructuredBody = getBlockConverter().fromJson(_tmp_2);
                        final int _tmpCommentsCount;
                        _tmpCommentsCount = _cursor.getInt(_cursorIndexOfCommentsCount);
                        final int _tmpLikesCount;
                        _tmpLikesCount = _cursor.getInt(_cursorIndexOfLikesCount);
                        final boolean _tmpIsLikedByUser;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsLikedByUser);
                        _tmpIsLikedByUser = _tmp_3 != 0;
                        final String _tmpLink;
                        if (_cursor.isNull(_cursorIndexOfLink)) {
                            _tmpLink = null;
                        } else {
                            _tmpLink = _cursor.getString(_cursorIndexOfLink);
                        }
                        final boolean _tmpAdvertisement;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfAdvertisement);
                        _tmpAdvertisement = _tmp_4 != 0;
                        final String _tmpUrl;
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        final boolean _tmpIsEditorial;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfIsEditorial);
                        _tmpIsEditorial = _tmp_5 != 0;
                        final boolean _tmpIsUGC;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsUGC);
                        _tmpIsUGC = _tmp_6 != 0;
                        final String _tmpUgcType;
                        if (_cursor.isNull(_cursorIndexOfUgcType)) {
                            _tmpUgcType = null;
                        } else {
                            _tmpUgcType = _cursor.getString(_cursorIndexOfUgcType);
                        }
                        final ReactionType _tmpUserReaction;
                        final String _tmp_7;
                        _tmp_7 = _cursor.getString(_cursorIndexOfUserReaction);
                        _tmpUserReaction = stringToReaction(_tmp_7);
                        final NewsType _tmpNewsType;
                        final String _tmp_8;
                        _tmp_8 = _cursor.getString(_cursorIndexOfNewsType);
                        // An unknown newsType text throws here, even though the WHERE clause only
                        // matched rows whose text equals the requested type.
                        _tmpNewsType = stringToNewsType(_tmp_8);
                        final PhotoEntity _tmpPhoto;
                        final boolean _tmp_9;
                        _tmp_9 = _cursor.isNull(_cursorIndexOfUrl_1);
                        // The photo rule is the same as in fetchArticles: the photo is rebuilt
                        // when any of its three columns is non-NULL.
                        if (!_tmp_9 || !_cursor.isNull(_cursorIndexOfWidth) || !_cursor.isNull(_cursorIndexOfHeight)) {
                            final String _tmpUrl_1;
                            if (_cursor.isNull(_cursorIndexOfUrl_1)) {
                                _tmpUrl_1 = null;
                            } else {
                                _tmpUrl_1 = _cursor.getString(_cursorIndexOfUrl_1);
                            }
                            final int _tmpWidth;
                            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                            final int _tmpHeight;
                            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                            _tmpPhoto = new PhotoEntity(_tmpUrl_1, _tmpWidth, _tmpHeight);
                        } else {
                            _tmpPhoto = null;
                        }
                        final UserEntity _tmpAuthorProfile;
                        final boolean _tmp_10;
                        _tmp_10 = _cursor.isNull(_cursorIndexOfId_1);
                        // The profile rule is the same as in fetchArticles: any non-NULL profile
                        // column rebuilds the UserEntity.
                        if (!_tmp_10 || !_cursor.isNull(_cursorIndexOfName) || !_cursor.isNull(_cursorIndexOfDaysRegistered) || !_cursor.isNull(_cursorIndexOfRoleList) || !_cursor.isNull(_cursorIndexOfMain) || !_cursor.isNull(_cursorIndexOfType) || !_cursor.isNull(_cursorIndexOfUntil)) {
                            final String _tmpId_1;
                            if (_cursor.isNull(_cursorIndexOfId_1)) {
                                _tmpId_1 = null;
                            } else {
                                _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
                            }
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                            }
                            final int _tmpDaysRegistered;
                            _tmpDaysRegistered = _cursor.getInt(_cursorIndexOfDaysRegistered);
                            final List<Role> _tmpRoleList;
                            final String _tmp_11;
                            if (_cursor.isNull(_cursorIndexOfRoleList)) {
                                _tmp_11 = null;
                            } else {
                                _tmp_11 = _cursor.getString(_cursorIndexOfRoleList);
                            }
                            _tmpRoleList = getRoleConverter().fromJson(_tmp_11);
                            final AvatarEntity _tmpAvatar;
                            final boolean _tmp_12;
                            _tmp_12 = _cursor.isNull(_cursorIndexOfMain);
                            if (!_tmp_12) {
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
                            final boolean _tmp_13;
                            final boolean _tmp_14;
                            // The ban is skipped only when both profile_banned_type and
                            // profile_banned_ban_time_type_until are NULL.
                            _tmp_14 = _cursor.isNull(_cursorIndexOfType);
                            if (_tmp_14) {
                                _tmp_13 = _cursor.isNull(_cursorIndexOfUntil);
                            } else {
                                _tmp_13 = false;
                            }
                            if (!_tmp_13) {
                                final String _tmpType;
                                if (_cursor.isNull(_cursorIndexOfType)) {
                                    _tmpType = null;
                                } else {
                                    _tmpType = _cursor.getString(_cursorIndexOfType);
                                }
                                final BanTimeTypeEntity _tmpBanTimeType;
                                final boolean _tmp_15;
                                _tmp_15 = _cursor.isNull(_cursorIndexOfUntil);
                                if (!_tmp_15) {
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
                                _tmpBanned = new BanEntity(_tmpType, _tmpBanTimeType);
                            } else {
                                _tmpBanned = null;
                            }
                            // The arguments follow UserEntity's constructor order, matching the
                            // call in fetchArticles.
                            _tmpAuthorProfile = new UserEntity(_tmpId_1, _tmpName, _tmpAvatar, _tmpDaysRegistered, _tmpRoleList, _tmpBanned);
                        } else {
                            _tmpAuthorProfile = null;
                        }
                        final TopCommentListEntity _tmpTopLevelComments;
                        final boolean _tmp_16;
                        _tmp_16 = _cursor.isNull(_cursorIndexOfTopLevelCommentsList);
                        if (!_tmp_16) {
                            final ArrayList<CommentEntity> _tmpList;
                            final String _tmp_17;
                            if (_cursor.isNull(_cursorIndexOfTopLevelCommentsList)) {
                                _tmp_17 = null;
                            } else {
                                _tmp_17 = _cursor.getString(_cursorIndexOfTopLevelCommentsList);
                            }
                            _tmpList = getCommentConverter().fromJson(_tmp_17);
                            _tmpTopLevelComments = new TopCommentListEntity(_tmpList);
                        } else {
                            _tmpTopLevelComments = null;
                        }
                        // Same constructor order as in fetchArticles; keep both calls identical
                        // when NewsEntity changes.
                        _result.add(new NewsEntity(_tmpId, _tmpTitle, _tmpStructuredDescription, _tmpPublished, _tmpSource, _tmpPhoto, _tmpAuthor, _tmpAuthorProfile, _tmpTags, _tmpStructuredBody, _tmpTopLevelComments, _tmpCommentsCount, _tmpLikesCount, _tmpIsLikedByUser, _tmpLink, _tmpAdvertisement, _tmpUrl, _tmpIsEditorial, _tmpIsUGC, _tmpUgcType, _tmpUserReaction, _tmpNewsType));
                    }
                    return _result;
                } finally {
                    // The cursor is closed after every run, even a failing one; the bound
                    // statement is kept so that later subscriptions can run it again.
                    _cursor.close();
                }
            }

            // The query may run more than once, so it is only released when the callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
