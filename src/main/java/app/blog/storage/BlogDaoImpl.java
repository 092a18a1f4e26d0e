/*
 * Stores blog entries in the SQLite table blogs_table through Room and reads them back. Each
 * BlogEntity is flattened into one 22-column row: nested author, avatar, ban, photo and size
 * objects go to prefixed columns, list fields become JSON text through four lazily fetched type
 * converters, and the two enums are stored by constant name. Writes go through a shared INSERT OR
 * REPLACE adapter inside a transaction. The paged read is an RxJava Single and the by-id read runs
 * as a Kotlin coroutine. The insert binder and both read loops must agree on column names and
 * positions.
 */
package app.blog.storage;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import app.blog.model.BlockBodyEntity;
import app.blog.model.BlogEntity;
import app.blog.model.BlogPhotoEntity;
import app.blog.model.MetaInfoPhotoEntity;
import app.blog.model.TagEntity;
import app.blog.model.TopCommentListEntity;

import app.comment.db.CommentJsonSerializer;

import app.entity.AvatarEntity;
import app.entity.BanEntity;
import app.entity.BanTimeTypeEntity;
import app.entity.Role;
import app.entity.UserEntity;

import app.serialization.ConfigListJsonConverter;
import app.serialization.ItemListJsonConverter;

import comments.entity.CommentEntity;

import content.PublicationStatus;

import feedback.ReactionType;

import role.RoleListJsonConverter;

public final class BlogDaoImpl implements MatchListRepository {

    /**
     * Database that owns every statement, transaction and type converter used here; all queries
     * and writes go through it.
     */
    private final RoomDatabase __database;

    /**
     * Reusable insert for one blog row; its binder fills all 22 parameters from a BlogEntity in
     * the column order of the INSERT text.
     */
    private final EntityInsertionAdapter<BlogEntity> __insertionAdapterOfBlogEntity;

    /**
     * Shared statement that empties blogs_table in one step; Room reuses one compiled statement
     * for it across calls.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAdapter;

    /**
     * Filled on first use by getContentConverter and used for both structuredBody and
     * structuredDescription, so those two columns share one JSON format.
     */
    private ItemListJsonConverter contentConverter;

    /**
     * Filled by getCommentConverter; turns the top-level comment list to and from the
     * top_level_comments_list column.
     */
    private CommentJsonSerializer commentConverter;

    /**
     * Filled by getTagConverter; used only for the tags column.
     */
    private ConfigListJsonConverter tagConverter;

    /**
     * Filled by getAuthorConverter; used only for the author_roleList column.
     */
    private RoleListJsonConverter authorConverter;

    /**
     * Builds the insert adapter and delete statement against the given database; the type
     * converters are not fetched here but on first use, so the database must be able to supply
     * them before the first read or write.
     */
    public BlogDaoImpl(RoomDatabase database) {
        this.__database = database;
        this.__insertionAdapterOfBlogEntity = new EntityInsertionAdapter<BlogEntity>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row that clashes with a stored one on a unique or primary key
                // constraint replace it instead of failing, so saving a blog again overwrites the
                // stored row. The 22 column names here fix the parameter positions that bind uses.
                return "INSERT OR REPLACE INTO `blogs_table` (`id`,`title`,`publicationTime`,`structuredBody`,`structuredDescription`,`tags`,`commentsCount`,`likesCount`,`userReaction`,`url`,`status`,`author_id`,`author_name`,`author_daysRegistered`,`author_roleList`,`author_avatar_main`,`author_banned_type`,`author_banned_ban_time_type_until`,`photo_main`,`photo_metaInfo_width`,`photo_metaInfo_height`,`top_level_comments_list`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills the 22 placeholders for one entity. Each slot gets a value or an explicit NULL
            // on every call, including all slots of a missing nested object, so nothing bound for
            // the previous entity on the shared statement can remain. Nullable strings are bound
            // as NULL, and list fields become JSON text through the cached converters.
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, BlogEntity blogEntity) {
                if (blogEntity.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, blogEntity.getId());
                }
                if (blogEntity.getTitle() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, blogEntity.getTitle());
                }
                // Bound directly with no null branch; the paged query filters and sorts on this
                // column.
                supportSQLiteStatement.bindLong(3, blogEntity.getPublicationTime());
                // Body and description both go through the content converter; if it returns null
                // for a list, the column is stored as NULL.
                final String _tmp = BlogDaoImpl.this.getContentConverter().toJson(blogEntity.getStructuredBody());
                if (_tmp == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, _tmp);
                }
                final String _tmp_1 = BlogDaoImpl.this.getContentConverter().toJson(blogEntity.getStructuredDescription());
                if (_tmp_1 == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, _tmp_1);
                }
                final String _tmp_2 = BlogDaoImpl.this.getTagConverter().toJson(blogEntity.getTags());
                if (_tmp_2 == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, _tmp_2);
                }
                // Both counts are bound as longs with no null branch.
                supportSQLiteStatement.bindLong(7, blogEntity.getCommentsCount());
                supportSQLiteStatement.bindLong(8, blogEntity.getLikesCount());
                // The reaction is stored as its constant name, for example LIKE becomes the text
                // "LIKE", which stringToReaction reverses on read.
                if (blogEntity.getUserReaction() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, BlogDaoImpl.this.reactionToString(blogEntity.getUserReaction()));
                }
                if (blogEntity.getUrl() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, blogEntity.getUrl());
                }
                // Status is stored by name the same way, as PUBLISHED or UNPUBLISHED.
                if (blogEntity.getStatus() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, BlogDaoImpl.this.publicationStatusToString(blogEntity.getStatus()));
                }
                // The author fills columns 12 to 18. Once an author is present, daysRegistered is
                // always bound as a number, so on read the author columns are never all NULL and a
                // UserEntity is rebuilt even if every other author field was null.
                final UserEntity _tmp_3 = blogEntity.getAuthor();
                if (_tmp_3 != null) {
                    if (_tmp_3.getId() == null) {
                        supportSQLiteStatement.bindNull(12);
                    } else {
                        supportSQLiteStatement.bindString(12, _tmp_3.getId());
                    }
                    if (_tmp_3.getName() == null) {
                        supportSQLiteStatement.bindNull(13);
                    } else {
                        supportSQLiteStatement.bindString(13, _tmp_3.getName());
                    }
                    supportSQLiteStatement.bindLong(14, _tmp_3.getDaysRegistered());
                    final String _tmp_4 = BlogDaoImpl.this.getAuthorConverter().toJson(_tmp_3.getRoleList());
                    if (_tmp_4 == null) {
                        supportSQLiteStatement.bindNull(15);
                    } else {
                        supportSQLiteStatement.bindString(15, _tmp_4);
                    }
                    // A missing avatar and an avatar with a null main image both put NULL in
                    // column 16, and both read back as a null avatar.
                    final AvatarEntity _tmp_5 = _tmp_3.getAvatar();
                    if (_tmp_5 != null) {
                        if (_tmp_5.getMain() == null) {
                            supportSQLiteStatement.bindNull(16);
                        } else {
                            supportSQLiteStatement.bindString(16, _tmp_5.getMain());
                        }
                    } else {
                        supportSQLiteStatement.bindNull(16);
                    }
                    // A missing ban, or a ban whose type and until date are both null, leaves
                    // columns 17 and 18 NULL and reads back as a null ban.
                    final BanEntity _tmp_6 = _tmp_3.getBanned();
                    if (_tmp_6 != null) {
                        if (_tmp_6.getType() == null) {
                            supportSQLiteStatement.bindNull(17);
                        } else {
                            supportSQLiteStatement.bindString(17, _tmp_6.getType());
                        }
                        // A missing ban value and one with a null until date both give NULL in
                        // column 18, which reads back as a null BanTimeTypeEntity.
                        final BanTimeTypeEntity _tmp_7 = _tmp_6.getValue();
                        if (_tmp_7 != null) {
                            if (_tmp_7.getUntil() == null) {
                                supportSQLiteStatement.bindNull(18);
                            } else {
                                supportSQLiteStatement.bindString(18, _tmp_7.getUntil());
                            }
                        } else {
                            supportSQLiteStatement.bindNull(18);
                        }
                    } else {
                        supportSQLiteStatement.bindNull(17);
                        supportSQLiteStatement.bindNull(18);
                    }
                } else {
                    // With no author, all seven author slots are NULL, which is exactly the state
                    // the read loops treat as a null author.
                    supportSQLiteStatement.bindNull(12);
                    supportSQLiteStatement.bindNull(13);
                    supportSQLiteStatement.bindNull(14);
                    supportSQLiteStatement.bindNull(15);
                    supportSQLiteStatement.bindNull(16);
                    supportSQLiteStatement.bindNull(17);
                    supportSQLiteStatement.bindNull(18);
                }
                // The photo fills columns 19 to 21. When metaInfo is present its width and height
                // are bound as numbers, so it reads back non-null; a photo with a null main image
                // and no metaInfo stores three NULLs and reads back as a null photo.
                final BlogPhotoEntity _tmp_8 = blogEntity.getPhoto();
                if (_tmp_8 != null) {
                    if (_tmp_8.getMain() == null) {
                        supportSQLiteStatement.bindNull(19);
                    } else {
                        supportSQLiteStatement.bindString(19, _tmp_8.getMain());
                    }
                    final MetaInfoPhotoEntity _tmp_9 = _tmp_8.getMetaInfo();
                    if (_tmp_9 != null) {
                        supportSQLiteStatement.bindLong(20, _tmp_9.getWidth());
                        supportSQLiteStatement.bindLong(21, _tmp_9.getHeight());
                    } else {
                        supportSQLiteStatement.bindNull(20);
                        supportSQLiteStatement.bindNull(21);
                    }
                } else {
                    supportSQLiteStatement.bindNull(19);
                    supportSQLiteStatement.bindNull(20);
                    supportSQLiteStatement.bindNull(21);
                }
                // A missing comment list and a list the converter turns into null both store NULL
                // and read back as a null TopCommentListEntity.
                final TopCommentListEntity _tmp_10 = blogEntity.getTopLevelCommentList();
                if (_tmp_10 != null) {
                    final String _tmp_11 = BlogDaoImpl.this.getCommentConverter().toJson(_tmp_10.getList());
                    if (_tmp_11 == null) {
                        supportSQLiteStatement.bindNull(22);
                    } else {
                        supportSQLiteStatement.bindString(22, _tmp_11);
                    }
                } else {
                    supportSQLiteStatement.bindNull(22);
                }
            }
        };
        // Holds the statement that deletes every row of blogs_table.
        this.__preparedStmtOfDeleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM blogs_table";
                return _query;
            }
        };
    }

    /**
     * Maps the status to its constant name for storage. Null stays null so the column can be NULL,
     * and a constant not listed here throws IllegalArgumentException before anything is written.
     */
    private String publicationStatusToString(final PublicationStatus _value) {
        if (_value == null) {
            return null;
        }
        switch (_value) {
            case PUBLISHED: {
                return "PUBLISHED";
            }
            case UNPUBLISHED: {
                return "UNPUBLISHED";
            }
            default: {
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
            }
        }
    }

    /**
     * Reverse of publicationStatusToString. Matching is exact and case-sensitive, so stored text
     * such as "published" throws IllegalArgumentException and fails the whole read instead of
     * skipping the row.
     */
    private PublicationStatus stringToPublicationStatus(final String _value) {
        if (_value == null) {
            return null;
        }
        switch (_value) {
            case "UNPUBLISHED": {
                return PublicationStatus.UNPUBLISHED;
            }
            case "PUBLISHED": {
                return PublicationStatus.PUBLISHED;
            }
            default: {
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
            }
        }
    }

    /**
     * Stores a reaction as its constant name. These three names are the only ones stringToReaction
     * accepts back, so a new constant needs a case in both methods.
     */
    private String reactionToString(final ReactionType _value) {
        if (_value == null) {
            return null;
        }
        switch (_value) {
            case NONE: {
                return "NONE";
            }
            case LIKE: {
                return "LIKE";
            }
            case DISLIKE: {
                return "DISLIKE";
            }
            default: {
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
            }
        }
    }

    /**
     * Reads a stored reaction name back. Null gives null, and any text other than NONE, LIKE or
     * DISLIKE throws IllegalArgumentException, which aborts the query reading it.
     */
    private ReactionType stringToReaction(final String _value) {
        if (_value == null) {
            return null;
        }
        switch (_value) {
            case "NONE": {
                return ReactionType.NONE;
            }
            case "LIKE": {
                return ReactionType.LIKE;
            }
            case "DISLIKE": {
                return ReactionType.DISLIKE;
            }
            default: {
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
            }
        }
    }

    /**
     * Asks the database for its ItemListJsonConverter instance on the first call and caches it.
     * The method is synchronized on this DAO, so threads that read and write at the same time
     * share one cached instance, and no further lookup happens after the first non-null result.
     */
    private synchronized ItemListJsonConverter getContentConverter() {
        if(contentConverter == null) {
            contentConverter = __database.getTypeConverter(ItemListJsonConverter.class);
        }
        return contentConverter;
    }

    /**
     * Same lazy, synchronized caching as getContentConverter, for the comment list serializer.
     */
    private synchronized CommentJsonSerializer getCommentConverter() {
        if(commentConverter == null) {
            commentConverter = __database.getTypeConverter(CommentJsonSerializer.class);
        }
        return commentConverter;
    }

    /**
     * Same lazy, synchronized caching, for the tag list converter.
     */
    private synchronized ConfigListJsonConverter getTagConverter() {
        if(tagConverter == null) {
            tagConverter = __database.getTypeConverter(ConfigListJsonConverter.class);
        }
        return tagConverter;
    }

    /**
     * Same lazy, synchronized caching, for the role list converter.
     */
    private synchronized RoleListJsonConverter getAuthorConverter() {
        if(authorConverter == null) {
            authorConverter = __database.getTypeConverter(RoleListJsonConverter.class);
        }
        return authorConverter;
    }

    /**
     * Names the four converter classes that the getters above request from the database.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Arrays.asList(ItemListJsonConverter.class, ConfigListJsonConverter.class, RoleListJsonConverter.class, CommentJsonSerializer.class);
    }

    /**
     * Inserts or replaces every blog in one transaction. If any insert throws, endTransaction runs
     * without setTransactionSuccessful and the whole batch is rolled back, so the table never
     * holds part of a list. assertNotSuspendingTransaction throws if this blocking call is made
     * inside a suspending transaction.
     */
    @Override
    public void saveAll(final List<BlogEntity> blogs) {
        __database.assertNotSuspendingTransaction();
        __database.beginTransaction();
        try {
            __insertionAdapterOfBlogEntity.insert(blogs);
            __database.setTransactionSuccessful();
        } finally {
            __database.endTransaction();
        }
    }

    @Override
    public Single<List<BlogEntity>> observeMatches(final long startTime, final int limit) {
        // Returns rows strictly older than startTime, newest first, at most limit of them. For
        // rows at 500, 900, 1000 and 1200, a startTime of 1000 with a limit of 2 gives 900 and
        // then 500. Passing the oldest returned time as the next startTime continues the sequence,
        // but further rows with that exact time are skipped. SQLite treats a negative LIMIT as no
        // limit.
        final String _sql = "SELECT * from blogs_table WHERE publicationTime < ? ORDER BY publicationTime DESC LIMIT ?";
        // The statement is released only in the callable's finalize, not after each run, because
        // the Single can be subscribed more than once and each subscription re-runs the same bound
        // query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        _statement.bindLong(1, startTime);
        _statement.bindLong(2, limit);
        // Each subscription runs the callable and emits the list, which is empty when no rows
        // match; a read or conversion failure is emitted as an error.
        return RxRoom.createSingle(new Callable<List<BlogEntity>>() {
            @Override
            public List<BlogEntity> call() throws Exception {
                // Runs without a transaction or a cancellation signal; the cursor is closed in
                // finally even when a converter throws partway through the rows.
                final Cursor _cursor = DBUtil.query(__database, _statement, false, null);
                try {
                    // Column positions are looked up by name once per query, and a missing column
                    // throws before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfPublicationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationTime");
                    final int _cursorIndexOfStructuredBody = CursorUtil.getColumnIndexOrThrow(_cursor, "structuredBody");
                    final int _cursorIndexOfStructuredDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "structuredDescription");
                    final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
                    final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsCount");
                    final int _cursorIndexOfLikesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likesCount");
                    final int _cursorIndexOfUserReaction = CursorUtil.getColumnIndexOrThrow(_cursor, "userReaction");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
                    final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
                    final int _cursorIndexOfAuthorDaysRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "author_daysRegistered");
                    final int _cursorIndexOfAuthorRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "author_roleList");
                    final int _cursorIndexOfAuthorAvatarMain = CursorUtil.getColumnIndexOrThrow(_cursor, "author_avatar_main");
                    final int _cursorIndexOfAuthorBannedType = CursorUtil.getColumnIndexOrThrow(_cursor, "author_banned_type");
                    final int _cursorIndexOfAuthorBannedValueUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "author_banned_ban_time_type_until");
                    final int _cursorIndexOfPhotoMain = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_main");
                    final int _cursorIndexOfPhotoMetaInfoWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_metaInfo_width");
                    final int _cursorIndexOfPhotoMetaInfoHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_metaInfo_height");
                    final int _cursorIndexOfTopLevelCommentList = CursorUtil.getColumnIndexOrThrow(_cursor, "top_level_comments_list");
                    // Sized from the cursor's row count so the list doesn't need to grow while
                    // rows are added.
                    final List<BlogEntity> _result = new ArrayList<BlogEntity>(_cursor.getCount());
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
                        final long _tmpPublicationTime;
                        // Read as a primitive with no NULL check.
                        _tmpPublicationTime = _cursor.getLong(_cursorIndexOfPublicationTime);
                        final ArrayList<BlockBodyEntity> _tmpStructuredBody;
                        final String _tmp;
                        // A NULL JSON column is passed to the converter as null, so what the
                        // entity gets for an absent body is whatever fromJson returns for null.
                        if (_cursor.isNull(_cursorIndexOfStructuredBody)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfStructuredBody);
                        }
                        final ArrayList<BlockBodyEntity> _tmp_1 = BlogDaoImpl.this.getContentConverter().fromJson(_tmp);
                        _tmpStructuredBody = _tmp_1;
                        final ArrayList<BlockBodyEntity> _tmpStructuredDescription;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfStructuredDescription)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfStructuredDescription);
                        }
                        final ArrayList<BlockBodyEntity> _tmp_3 = BlogDaoImpl.this.getContentConverter().fromJson(_tmp_2);
                        _tmpStructuredDescription = _tmp_3;
                        final ArrayList<TagEntity> _tmpTags;
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfTags)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfTags);
                        }
                        final ArrayList<TagEntity> _tmp_5 = BlogDaoImpl.this.getTagConverter().fromJson(_tmp_4);
                        _tmpTags = _tmp_5;
                        final int _tmpCommentsCount;
                        _tmpCommentsCount = _cursor.getInt(_cursorIndexOfCommentsCount);
                        final int _tmpLikesCount;
                        _tmpLikesCount = _cursor.getInt(_cursorIndexOfLikesCount);
                        final ReactionType _tmpUserReaction;
                        final String _tmp_6;
                        // The stored name is turned back into a ReactionType; unknown text throws
                        // and ends the read.
                        _tmp_6 = _cursor.getString(_cursorIndexOfUserReaction);
                        _tmpUserReaction = BlogDaoImpl.this.stringToReaction(_tmp_6);
                        final String _tmpUrl;
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        final PublicationStatus _tmpStatus;
                        final String _tmp_7;
                        _tmp_7 = _cursor.getString(_cursorIndexOfStatus);
                        _tmpStatus = BlogDaoImpl.this.stringToPublicationStatus(_tmp_7);
                        final UserEntity _tmpAuthor;
                        // The author is null only when all seven author columns are NULL, which
                        // matches how bind writes a missing author. Any non-NULL column, for
                        // example just author_name, yields a UserEntity whose remaining fields
                        // come from their own columns.
                        if (!(_cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfAuthorName) && _cursor.isNull(_cursorIndexOfAuthorDaysRegistered) && _cursor.isNull(_cursorIndexOfAuthorRoles) && _cursor.isNull(_cursorIndexOfAuthorAvatarMain) && _cursor.isNull(_cursorIndexOfAuthorBannedType) && _cursor.isNull(_cursorIndexOfAuthorBannedValueUntil))) {
                            final String _tmpId_1;
                            if (_cursor.isNull(_cursorIndexOfAuthorId)) {
                                _tmpId_1 = null;
                            } else {
                                _tmpId_1 = _cursor.getString(_cursorIndexOfAuthorId);
                            }
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfAuthorName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfAuthorName);
                            }
                            final int _tmpDaysRegistered;
                            _tmpDaysRegistered = _cursor.getInt(_cursorIndexOfAuthorDaysRegistered);
                            final List<Role> _tmpRoles;
                            final String _tmp_8;
                            if (_cursor.isNull(_cursorIndexOfAuthorRoles)) {
                                _tmp_8 = null;
                            } else {
                                _tmp_8 = _cursor.getString(_cursorIndexOfAuthorRoles);
                            }
                            _tmpRoles = BlogDaoImpl.this.getAuthorConverter().fromJson(_tmp_8);
                            final AvatarEntity _tmpAvatar;
                            // The avatar exists exactly when its single column is non-NULL.
                            if (!_cursor.isNull(_cursorIndexOfAuthorAvatarMain)) {
                                final String _tmpMain;
                                if (_cursor.isNull(_cursorIndexOfAuthorAvatarMain)) {
                                    _tmpMain = null;
                                } else {
                                    _tmpMain = _cursor.getString(_cursorIndexOfAuthorAvatarMain);
                                }
                                _tmpAvatar = new AvatarEntity(_tmpMain);
                            } else {
                                _tmpAvatar = null;
                            }
                            final BanEntity _tmpBanned;
                            // A ban is rebuilt when either its type or its until column is
                            // non-NULL; for example, a set type with a NULL until gives a
                            // BanEntity whose value is null.
                            if (!(_cursor.isNull(_cursorIndexOfAuthorBannedType) && _cursor.isNull(_cursorIndexOfAuthorBannedValueUntil))) {
                                final String _tmpType;
                                if (_cursor.isNull(_cursorIndexOfAuthorBannedType)) {
                                    _tmpType = null;
                                } else {
                                    _tmpType = _cursor.getString(_cursorIndexOfAuthorBannedType);
                                }
                                final BanTimeTypeEntity _tmpValue;
                                if (!_cursor.isNull(_cursorIndexOfAuthorBannedValueUntil)) {
                                    final String _tmpUntil;
                                    if (_cursor.isNull(_cursorIndexOfAuthorBannedValueUntil)) {
                                        _tmpUntil = null;
                                    } else {
                                        _tmpUntil = _cursor.getString(_cursorIndexOfAuthorBannedValueUntil);
                                    }
                                    _tmpValue = new BanTimeTypeEntity(_tmpUntil);
                                } else {
                                    _tmpValue = null;
                                }
                                _tmpBanned = new BanEntity(_tmpType,_tmpValue);
                            } else {
                                _tmpBanned = null;
                            }
                            // UserEntity takes the avatar before daysRegistered, which differs
                            // from the column order.
                            _tmpAuthor = new UserEntity(_tmpId_1,_tmpName,_tmpAvatar,_tmpDaysRegistered,_tmpRoles,_tmpBanned);
                        } else {
                            _tmpAuthor = null;
                        }
                        final BlogPhotoEntity _tmpPhoto;
                        // The photo is null only if main, width and height are all NULL; metaInfo
                        // is rebuilt when width or height is non-NULL, so a photo written with
                        // metaInfo always gets it back.
                        if (!(_cursor.isNull(_cursorIndexOfPhotoMain) && _cursor.isNull(_cursorIndexOfPhotoMetaInfoWidth) && _cursor.isNull(_cursorIndexOfPhotoMetaInfoHeight))) {
                            final String _tmpMain_1;
                            if (_cursor.isNull(_cursorIndexOfPhotoMain)) {
                                _tmpMain_1 = null;
                            } else {
                                _tmpMain_1 = _cursor.getString(_cursorIndexOfPhotoMain);
                            }
                            final MetaInfoPhotoEntity _tmpMetaInfo;
                            if (!(_cursor.isNull(_cursorIndexOfPhotoMetaInfoWidth) && _cursor.isNull(_cursorIndexOfPhotoMetaInfoHeight))) {
                                final int _tmpWidth;
                                _tmpWidth = _cursor.getInt(_cursorIndexOfPhotoMetaInfoWidth);
                                final int _tmpHeight;
                                _tmpHeight = _cursor.getInt(_cursorIndexOfPhotoMetaInfoHeight);
                                // Width and height are both read as ints once either of them is
                                // non-NULL.
                                _tmpMetaInfo = new MetaInfoPhotoEntity(_tmpWidth,_tmpHeight);
                            } else {
                                _tmpMetaInfo = null;
                            }
                            _tmpPhoto = new BlogPhotoEntity(_tmpMain_1,_tmpMetaInfo);
                        } else {
                            _tmpPhoto = null;
                        }
                        final TopCommentListEntity _tmpTopLevelCommentList;
                        // A NULL column gives a null TopCommentListEntity; otherwise the JSON is
                        // parsed and wrapped.
                        if (!_cursor.isNull(_cursorIndexOfTopLevelCommentList)) {
                            final ArrayList<CommentEntity> _tmpList;
                            final String _tmp_9;
                            if (_cursor.isNull(_cursorIndexOfTopLevelCommentList)) {
                                _tmp_9 = null;
                            } else {
                                _tmp_9 = _cursor.getString(_cursorIndexOfTopLevelCommentList);
                            }
                            final ArrayList<CommentEntity> _lst_2 = BlogDaoImpl.this.getCommentConverter().fromJson(_tmp_9);
                            _tmpList = _lst_2;
                            _tmpTopLevelCommentList = new TopCommentListEntity(_tmpList);
                        } else {
                            _tmpTopLevelCommentList = null;
                        }
                        // The constructor's argument order differs from the column order: author,
                        // photo, tags and the comment list come before the counts, so a new field
                        // must be placed by parameter and not by column position.
                        final BlogEntity _item = new BlogEntity(_tmpId,_tmpTitle,_tmpPublicationTime,_tmpStructuredBody,_tmpStructuredDescription,_tmpAuthor,_tmpPhoto,_tmpTags,_tmpTopLevelCommentList,_tmpCommentsCount,_tmpLikesCount,_tmpUserReaction,_tmpUrl,_tmpStatus);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Returns the statement to Room's pool when the callable is garbage-collected; until
            // then it stays bound to startTime and limit for repeated subscriptions.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Single-entity form of saveAll with the same transaction handling; a conflicting stored row
     * is replaced.
     */
    @Override
    public void save(final BlogEntity blog) {
        __database.assertNotSuspendingTransaction();
        __database.beginTransaction();
        try {
            __insertionAdapterOfBlogEntity.insert(blog);
            __database.setTransactionSuccessful();
        } finally {
            __database.endTransaction();
        }
    }

    /**
     * Suspending lookup of the rows with a given id, returned as a list.
     */
    @Override
    public Object fetchMatches(final String id, final Continuation<? super List<BlogEntity>> continuation) {
        // Matches by id equality. A null id binds NULL, and because id = NULL is never true in SQL
        // the result is then an empty list; an id with no match also gives an empty list, not an
        // error.
        final String _sql = "SELECT * FROM blogs_table WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // The signal lets Room cancel the running query when the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // Hands the callable to Room's coroutine support with no surrounding transaction (the
        // false argument); the continuation receives the list or the exception the callable
        // throws.
        return CoroutinesRoom.execute(__database, false, _cancellationSignal, new Callable<List<BlogEntity>>() {
            @Override
            public List<BlogEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__database,_statement,false,null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfPublicationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationTime");
                    final int _cursorIndexOfStructuredBody = CursorUtil.getColumnIndexOrThrow(_cursor, "structuredBody");
                    final int _cursorIndexOfStructuredDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "structuredDescription");
                    final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
                    final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsCount");
                    final int _cursorIndexOfLikesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likesCount");
                    final int _cursorIndexOfUserReaction = CursorUtil.getColumnIndexOrThrow(_cursor, "userReaction");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
                    final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
                    final int _cursorIndexOfAuthorDaysRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "author_daysRegistered");
                    final int _cursorIndexOfAuthorRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "author_roleList");
                    final int _cursorIndexOfAuthorAvatarMain = CursorUtil.getColumnIndexOrThrow(_cursor, "author_avatar_main");
                    final int _cursorIndexOfAuthorBannedType = CursorUtil.getColumnIndexOrThrow(_cursor, "author_banned_type");
                    final int _cursorIndexOfAuthorBannedValueUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "author_banned_ban_time_type_until");
                    final int _cursorIndexOfPhotoMain = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_main");
                    final int _cursorIndexOfPhotoMetaInfoWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_metaInfo_width");
                    final int _cursorIndexOfPhotoMetaInfoHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_metaInfo_height");
                    final int _cursorIndexOfTopLevelCommentList = CursorUtil.getColumnIndexOrThrow(_cursor, "top_level_comments_list");
                    final List<BlogEntity> _result = new ArrayList<BlogEntity>(_cursor.getCount());
                    // The row mapping in this loop matches the one in observeMatches column for
                    // column, so a change to one must be copied to the other.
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
                        final long _tmpPublicationTime;
                        _tmpPublicationTime = _cursor.getLong(_cursorIndexOfPublicationTime);
                        final ArrayList<BlockBodyEntity> _tmpStructuredBody;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfStructuredBody)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfStructuredBody);
                        }
                        final ArrayList<BlockBodyEntity> _tmp_1 = BlogDaoImpl.this.getContentConverter().fromJson(_tmp);
                        _tmpStructuredBody = _tmp_1;
                        final ArrayList<BlockBodyEntity> _tmpStructuredDescription;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfStructuredDescription)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfStructuredDescription);
                        }
                        final ArrayList<BlockBodyEntity> _tmp_3 = BlogDaoImpl.this.getContentConverter().fromJson(_tmp_2);
                        _tmpStructuredDescription = _tmp_3;
                        final ArrayList<TagEntity> _tmpTags;
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfTags)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfTags);
                        }
                        final ArrayList<TagEntity> _tmp_5 = BlogDaoImpl.this.getTagConverter().fromJson(_tmp_4);
                        _tmpTags = _tmp_5;
                        final int _tmpCommentsCount;
                        _tmpCommentsCount = _cursor.getInt(_cursorIndexOfCommentsCount);
                        final int _tmpLikesCount;
                        _tmpLikesCount = _cursor.getInt(_cursorIndexOfLikesCount);
                        final ReactionType _tmpUserReaction;
                        final String _tmp_6;
                        _tmp_6 = _cursor.getString(_cursorIndexOfUserReaction);
                        _tmpUserReaction = BlogDaoImpl.this.stringToReaction(_tmp_6);
                        final String _tmpUrl;
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        final PublicationStatus _tmpStatus;
                        final String _tmp_7;
                        _tmp_7 = _cursor.getString(_cursorIndexOfStatus);
                        _tmpStatus = BlogDaoImpl.this.stringToPublicationStatus(_tmp_7);
                        final UserEntity _tmpAuthor;
                        if (!(_cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfAuthorName) && _cursor.isNull(_cursorIndexOfAuthorDaysRegistered) && _cursor.isNull(_cursorIndexOfAuthorRoles) && _cursor.isNull(_cursorIndexOfAuthorAvatarMain) && _cursor.isNull(_cursorIndexOfAuthorBannedType) && _cursor.isNull(_cursorIndexOfAuthorBannedValueUntil))) {
                            final String _tmpId_1;
                            if (_cursor.isNull(_cursorIndexOfAuthorId)) {
                                _tmpId_1 = null;
                            } else {
                                _tmpId_1 = _cursor.getString(_cursorIndexOfAuthorId);
                            }
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfAuthorName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfAuthorName);
                            }
                            final int _tmpDaysRegistered;
                            _tmpDaysRegistered = _cursor.getInt(_cursorIndexOfAuthorDaysRegistered);
                            final List<Role> _tmpRoles;
                            final String _tmp_8;
                            if (_cursor.isNull(_cursorIndexOfAuthorRoles)) {
                                _tmp_8 = null;
                            } else {
                                _tmp_8 = _cursor.getString(_cursorIndexOfAuthorRoles);
                            }
                            _tmpRoles = BlogDaoImpl.this.getAuthorConverter().fromJson(_tmp_8);
                            final AvatarEntity _tmpAvatar;
                            if (!_cursor.isNull(_cursorIndexOfAuthorAvatarMain)) {
                                final String _tmpMain;
                                if (_cursor.isNull(_cursorIndexOfAuthorAvatarMain)) {
                                    _tmpMain = null;
                                } else {
                                    _tmpMain = _cursor.getString(_cursorIndexOfAuthorAvatarMain);
                                }
                                _tmpAvatar = new AvatarEntity(_tmpMain);
                            } else {
                                _tmpAvatar = null;
                            }
                            final BanEntity _tmpBanned;
                            if (!(_cursor.isNull(_cursorIndexOfAuthorBannedType) && _cursor.isNull(_cursorIndexOfAuthorBannedValueUntil))) {
                                final String _tmpType;
                                if (_cursor.isNull(_cursorIndexOfAuthorBannedType)) {
                                    _tmpType = null;
                                } else {
                                    _tmpType = _cursor.getString(_cursorIndexOfAuthorBannedType);
                                }
                                final BanTimeTypeEntity _tmpValue;
                                if (!_cursor.isNull(_cursorIndexOfAuthorBannedValueUntil)) {
                                    final String _tmpUntil;
                                    if (_cursor.isNull(_cursorIndexOfAuthorBannedValueUntil)) {
                                        _tmpUntil = null;
                                    } else {
                                        _tmpUntil = _cursor.getString(_cursorIndexOfAuthorBannedValueUntil);
                                    }
                                    _tmpValue = new BanTimeTypeEntity(_tmpUntil);
                                } else {
                                    _tmpValue = null;
                                }
                                _tmpBanned = new BanEntity(_tmpType,_tmpValue);
                            } else {
                                _tmpBanned = null;
                            }
                            _tmpAuthor = new UserEntity(_tmpId_1,_tmpName,_tmpAvatar,_tmpDaysRegistered,_tmpRoles,_tmpBanned);
                        } else {
                            _tmpAuthor = null;
                        }
                        final BlogPhotoEntity _tmpPhoto;
                        if (!(_cursor.isNull(_cursorIndexOfPhotoMain) && _cursor.isNull(_cursorIndexOfPhotoMetaInfoWidth) && _cursor.isNull(_cursorIndexOfPhotoMetaInfoHeight))) {
                            final String _tmpMain_1;
                            if (_cursor.isNull(_cursorIndexOfPhotoMain)) {
                                _tmpMain_1 = null;
                            } else {
                                _tmpMain_1 = _cursor.getString(_cursorIndexOfPhotoMain);
                            }
                            final MetaInfoPhotoEntity _tmpMetaInfo;
                            if (!(_cursor.isNull(_cursorIndexOfPhotoMetaInfoWidth) && _cursor.isNull(_cursorIndexOfPhotoMetaInfoHeight))) {
                                final int _tmpWidth;
                                _tmpWidth = _cursor.getInt(_cursorIndexOfPhotoMetaInfoWidth);
                                final int _tmpHeight;
                                _tmpHeight = _cursor.getInt(_cursorIndexOfPhotoMetaInfoHeight);
                                _tmpMetaInfo = new MetaInfoPhotoEntity(_tmpWidth,_tmpHeight);
                            } else {
                                _tmpMetaInfo = null;
                            }
                            _tmpPhoto = new BlogPhotoEntity(_tmpMain_1,_tmpMetaInfo);
                        } else {
                            _tmpPhoto = null;
                        }
                        final TopCommentListEntity _tmpTopLevelCommentList;
                        if (!_cursor.isNull(_cursorIndexOfTopLevelCommentList)) {
                            final ArrayList<CommentEntity> _tmpList;
                            final String _tmp_9;
                            if (_cursor.isNull(_cursorIndexOfTopLevelCommentList)) {
                                _tmp_9 = null;
                            } else {
                                _tmp_9 = _cursor.getString(_cursorIndexOfTopLevelCommentList);
                            }
                            final ArrayList<CommentEntity> _lst_2 = BlogDaoImpl.this.getCommentConverter().fromJson(_tmp_9);
                            _tmpList = _lst_2;
                            _tmpTopLevelCommentList = new TopCommentListEntity(_tmpList);
                        } else {
                            _tmpTopLevelCommentList = null;
                        }
                        final BlogEntity _item = new BlogEntity(_tmpId,_tmpTitle,_tmpPublicationTime,_tmpStructuredBody,_tmpStructuredDescription,_tmpAuthor,_tmpPhoto,_tmpTags,_tmpTopLevelCommentList,_tmpCommentsCount,_tmpLikesCount,_tmpUserReaction,_tmpUrl,_tmpStatus);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Unlike observeMatches, this query runs only once, so the statement goes back
                    // to Room's pool right after the cursor is closed.
                    _statement.release();
                }
            }
        }, continuation);

    }
}
