/*
 * Reads and changes the comments of one object through Apollo GraphQL requests wrapped in RxJava
 * Singles, and maps the response fragments into comment entities with the injected mappers. Every
 * request passes its response through validate, and turns a missing payload into a
 * NullPointerException error inside the Single. The three top-level list loads save each
 * successful page through dao. If any of them fails, they read the same store instead and still
 * succeed, returning the cached list with a null PageInfo and the original error in the triple's
 * third slot. Child-thread loads have no cache fallback, and they also return the thread's parent
 * comment when the response carries one.
 */
package app.comments

import app.comment.db.CommentsApi
import app.comments2.ChildCommentListQuery
import app.comments2.CommentMiddleListQuery
import app.comments2.CommentPrevListQuery
import app.comments2.CreateCommentChildMutation
import app.comments2.CreateCommentMutation
import app.comments2.DeleteCommentMutation
import app.comments2.EditCommentMutation
import app.comments2.GetChildCommentMiddleListQuery
import app.comments2.GetCommentListQuery
import app.comments2.PageInfo
import app.fragments.ChatMessageFragment
import app.fragments.CommentFragment
import comment.data.mapper.CommentChildListEntityDataMapper
import comment.data.mapper.CommentEntityDataMapper
import comment.data.mapper.CommentPageEntityDataMapper
import comment.data.mapper.CommentWithParentEntityDataMapper
import comment.data.mapper.ProfileEntityDataMapper
import comments.entity.ChildCommentEntity
import comments.entity.CommentEntity
import comments.entity.toCommentEntity
import api.graphql.FeedType
import api.graphql.ObjectClass
import api.graphql.SortOrder2
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.rxMutate
import com.apollographql.apollo.rx2.rxQuery
import etalon.sports.ru.ObjectType
import etalon.sports.ru.extension.validate
import io.reactivex.Single

/**
 * dao plays two roles: cacheCommentList writes successful top-level pages into it, and
 * loadCachedComments reads from it when the network fails. The five mappers each handle one
 * fragment shape; chat messages go through editedCommentChatDataMapper and are then converted with
 * toCommentEntity.
 */
class CommentRepository(
    private val dao: CommentsApi,
    private val apollo: ApolloClient,
    private val commentListEntityMapper: CommentPageEntityDataMapper,
    private val commentEntityMapper: CommentWithParentEntityDataMapper,
    private val commentChildListEntityMapper: CommentChildListEntityDataMapper,
    private val childCommentEntityMapper: CommentEntityDataMapper,
    private val editedCommentChatDataMapper: ProfileEntityDataMapper
) {

    /**
     * Posts a reply and emits the created reply as a ChildCommentEntity. The result stays an error
     * if the mutation fails, if validate throws, or if the response carries no
     * childCommentFragment.
     */
    fun createCommentChild(
        objectType: ObjectType,
        newsId: String,
        text: String,
        parentId: String?
    ): Single<ChildCommentEntity> {
        return requestCreateChild(objectType, newsId, text, parentId)
            .flatMap { response ->
                val createCommentChild = response.data?.createComment?.fragments?.childCommentFragment
                if (createCommentChild != null) {
                    Single.just(childCommentEntityMapper.mapNonNull(createCommentChild))
                } else {
                    Single.error(NullPointerException("createChildComment"))
                }
            }
    }

    private fun requestCreateChild(
        objectType: ObjectType,
        newsId: String,
        text: String,
        parentId: String?
    ): Single<Response<CreateCommentChildMutation.Data>> {
        // ObjectType reaches the GraphQL enum by its constant name, so the names of both enums
        // must line up. validate runs in doOnSuccess, so an exception it throws becomes the
        // Single's error before the flatMap in createCommentChild sees the response.
        return apollo.rxMutate(
            CreateCommentChildMutation(
                objectId = newsId,
                objectClass = ObjectClass.safeValueOf(objectType.name),
                text = text,
                parentId = Input.optional(parentId)
            )
        ).doOnSuccess { response -> response.validate() }
    }

    /**
     * Same flow as createCommentChild, but without a parent id, and the result is mapped from
     * commentFragment into a top-level CommentEntity.
     */
    fun createCommentParent(
        objectType: ObjectType,
        newsId: String,
        text: String
    ): Single<CommentEntity> {
        return requestCreateParent(objectType, newsId, text)
            .flatMap { response ->
                val createComment = response.data?.createComment?.fragments?.commentFragment
                if (createComment != null) {
                    Single.just(commentEntityMapper.mapNonNull(createComment))
                } else {
                    Single.error(NullPointerException("createComment"))
                }
            }
    }

    private fun requestCreateParent(
        objectType: ObjectType,
        newsId: String,
        text: String
    ): Single<Response<CreateCommentMutation.Data>> {
        return apollo.rxMutate(
            CreateCommentMutation(
                objectId = newsId,
                objectClass = ObjectClass.safeValueOf(objectType.name),
                text = text
            )
        ).doOnSuccess { response -> response.validate() }
    }

    /**
     * Sends DeleteCommentMutation and emits the message the server returns for it. That message
     * can arrive as a comment or as a chat message, so both variants are read and resolved by
     * toCommentModel.
     */
    fun markComment(
        objectType: ObjectType,
        newsId: String,
        commentId: String
    ): Single<CommentEntity> {
        return apollo.rxMutate(
            DeleteCommentMutation(
                objectId = newsId,
                objectClass = ObjectClass.safeValueOf(objectType.name),
                commentId = commentId
            )
        ).flatMap { response ->
            response.validate()
            val messageCommentFragment =
                response.data?.messageMutations?.delete?.message?.asComment?.fragments?.commentFragment
            val messageChatFragment =
                response.data?.messageMutations?.delete?.message?.asChatMessage?.fragments?.chatMessageFragment
            toCommentModel(messageCommentFragment, messageChatFragment)
        }
    }

    /**
     * Sends the new text and resolves the edited message through toCommentModel, the same way
     * markComment does.
     */
    fun editComment(
        objectType: ObjectType,
        newsId: String,
        commentId: String,
        text: String
    ): Single<CommentEntity> {
        return apollo.rxMutate(
            EditCommentMutation(
                objectId = newsId,
                objectClass = ObjectClass.safeValueOf(objectType.name),
                commentId = commentId,
                text = text
            )
        ).flatMap { response ->
            response.validate()
            val messageCommentFragment =
                response.data?.messageMutations?.editText?.message?.asComment?.fragments?.commentFragment
            val messageChatFragment =
                response.data?.messageMutations?.editText?.message?.asChatMessage?.fragments?.chatMessageFragment
            toCommentModel(messageCommentFragment, messageChatFragment)
        }
    }

    // A message is either a regular comment or a chat message; chat messages are turned into comments.
    private fun toCommentModel(
        messageCommentFragment: CommentFragment?,
        messageChatFragment: ChatMessageFragment?,
    ): Single<CommentEntity> {
        // When both fragments are present, the comment variant wins and the chat fragment is
        // ignored.
        return if (messageCommentFragment != null) {
            Single.just(commentEntityMapper.mapNonNull(messageCommentFragment))
        } else {
            // The chat mapper is the only place where a chat message becomes a CommentEntity. A
            // null result, such as when neither variant is present, ends the Single with an error
            // instead of emitting nothing.
            val comment = editedCommentChatDataMapper.map(messageChatFragment)
            if (comment != null) {
                Single.just(comment.toCommentEntity())
            } else {
                Single.error(NullPointerException("mapThreadChatComment"))
            }
        }
    }

    /**
     * Loads a window of comments around middleId. timestamp and rating are not sent with the
     * request; they are only used to pick the cached list when the network load fails. The
     * returned Single still succeeds after a network failure, so callers must check the third slot
     * to tell fresh data from cached data.
     */
    fun getCommentListMiddle(
        objectType: ObjectType,
        newsId: String,
        middleId: String,
        timestamp: Long,
        sort: CommentSort,
        rating: Int
    ): Single<Triple<PageInfo?, List<CommentEntity>, Throwable?>> {
        // The page is cached before it is emitted. If saveComments throws, that error also reaches
        // onErrorResumeNext, and the caller gets the cached list instead of the fresh page.
        return getCommentListMiddleNetwork(objectType, newsId, middleId, sort)
            .doOnSuccess { (_, comments, _) ->
                cacheCommentList(comments)
            }.onErrorResumeNext { error ->
                loadCachedComments(objectType, newsId, sort, timestamp, rating)
                    .map { commentList ->
                        Triple(
                            first = null,
                            second = commentList,
                            third = error
                        )
                    }
            }
    }

    private fun getCommentListMiddleNetwork(
        objectTypeModel: ObjectType,
        newsId: String,
        middleId: String,
        sort: CommentSort
    ): Single<Triple<PageInfo?, List<CommentEntity>, Throwable?>> {
        // The object kind goes through FeedType here rather than ObjectClass. The window is fixed
        // at 10 comments before and 10 after middleId, independent of COMMENT_LIMIT.
        return apollo.rxQuery(
            CommentMiddleListQuery(
                objectClass = FeedType.fromRawValue(objectTypeModel.name),
                objectId = newsId,
                middleId = middleId,
                beforeCount = 10,
                afterCount = 10,
                sort = Input.optional(SortOrder2.fromRawValue(sort.name))
            )
        ).singleOrError()
            .flatMap { response ->
                response.validate()
                // This generated query exposes fragments and commentListFragment as functions
                // rather than properties.
                val commentListFragment =
                    response.data?.commentsMiddle?.fragments()?.commentListFragment()
                val page = commentListEntityMapper.map(commentListFragment)
                if (page != null) {
                    Single.just(
                        Triple(
                            page.pageInfo,
                            page.list,
                            null
                        )
                    )
                } else {
                    Single.error(NullPointerException("getCommentListMiddleNetwork"))
                }
            }
    }


    /**
     * Loads one page of top-level comments, following cursor when one is given. The caching and
     * fallback steps are the same as in getCommentListMiddle.
     */
    fun getCommentList(
        objectType: ObjectType,
        newsId: String,
        cursor: String?,
        sort: CommentSort,
        timestamp: Long,
        rating: Int
    ): Single<Triple<PageInfo?, List<CommentEntity>, Throwable?>> {
        return getCommentListNetwork(
            objectType,
            newsId,
            cursor,
            sort,
            timestamp,
            rating
        ).doOnSuccess { (_, comments, _) ->
            cacheCommentList(comments)
        }.onErrorResumeNext { error ->
            loadCachedComments(objectType, newsId, sort, timestamp, rating)
                .map { commentList ->
                    Triple(
                        first = null,
                        second = commentList,
                        third = error
                    )
                }
        }
    }


    private fun getCommentListNetwork(
        objectTypeModel: ObjectType,
        newsId: String,
        cursor: String?,
        sort: CommentSort,
        timestamp: Long,
        rating: Int
    ): Single<Triple<PageInfo?, List<CommentEntity>, Throwable?>> {
        // With a cursor, the page continues from it and ctime and rating are not sent. Without a
        // cursor, the first page is anchored by timestamp and rating, and each is dropped when it
        // holds its default. For example, timestamp 0 and rating -1 send only class, id, sort and
        // a limit of 20.
        val query = if (cursor != null) {
            GetCommentListQuery(
                objectClass = ObjectClass.safeValueOf(objectTypeModel.name),
                objectId = newsId,
                sort = Input.optional(SortOrder2.fromRawValue(sort.name)),
                after = Input.optional(cursor),
                limit = Input.optional(COMMENT_LIMIT)
            )
        } else {
            GetCommentListQuery(
                objectClass = ObjectClass.safeValueOf(objectTypeModel.name),
                objectId = newsId,
                sort = Input.optional(SortOrder2.fromRawValue(sort.name)),
                limit = Input.optional(COMMENT_LIMIT),
                ctime = timestamp.toOptionalLong(),
                rating = rating.toOptionalInt()
            )
        }
        // singleOrError takes the query's single emission. If the Observable ends without
        // emitting, or emits more than once, the Single fails.
        return apollo.rxQuery(query).singleOrError()
            .flatMap { response ->
                response.validate()
                val commentListFragment =
                    response.data?.comments?.fragments?.commentListFragment
                val page = commentListEntityMapper.map(commentListFragment)
                if (page != null) {
                    Single.just(Triple(page.pageInfo, page.list, null))
                } else {
                    Single.error(NullPointerException("getCommentListNetwork"))
                }
            }
    }

    /**
     * Loads the comments that come before the timestamp anchor. It uses the same cache and
     * fallback flow as the other top-level list loads.
     */
    fun getCommentPrevList(
        objectType: ObjectType,
        newsId: String,
        timestamp: Long,
        sort: CommentSort,
        rating: Int
    ): Single<Triple<PageInfo?, List<CommentEntity>, Throwable?>> {
        return getCommentPrevListNetwork(
            objectType,
            newsId,
            timestamp,
            sort,
            rating,
        ).doOnSuccess { (_, comments) ->
            cacheCommentList(comments)
        }.onErrorResumeNext { error ->
            loadCachedComments(objectType, newsId, sort, timestamp, rating)
                .map { commentList ->
                    Triple(
                        first = null,
                        second = commentList,
                        third = error
                    )
                }
        }
    }

    private fun getCommentPrevListNetwork(
        objectTypeModel: ObjectType,
        newsId: String,
        timestamp: Long,
        sort: CommentSort,
        rating: Int
    ): Single<Triple<PageInfo?, List<CommentEntity>, Throwable?>> {
        // Same anchoring rules as the cursor-less branch of getCommentListNetwork: ctime is
        // dropped when the timestamp is not positive, and rating is dropped when it is -1.
        return apollo.rxQuery(
            CommentPrevListQuery(
                objectClass = ObjectClass.safeValueOf(objectTypeModel.name),
                objectId = newsId,
                ctime = timestamp.toOptionalLong(),
                sort = Input.optional(SortOrder2.fromRawValue(sort.name)),
                rating = rating.toOptionalInt(),
                limit = Input.optional(COMMENT_LIMIT)
            )
        ).singleOrError()
            .flatMap { response ->
                response.validate()
                val commentListFragment = response.data?.comments?.fragments?.commentListFragment
                val page = commentListEntityMapper.map(commentListFragment)
                if (page != null) {
                    Single.just(
                        Triple(
                            page.pageInfo,
                            page.list,
                            null
                        )
                    )
                } else {
                    Single.error(NullPointerException("getCommentPrevListNetwork"))
                }
            }
    }

    /**
     * Loads one page of replies in a thread, with no caching and no fallback, so a network failure
     * reaches the caller as an error.
     */
    fun getChildCommentList(
        objectType: ObjectType,
        newsId: String,
        threadId: String,
        cursor: String?,
        sort: CommentSort
    ): Single<Triple<PageInfo?, List<ChildCommentEntity>, CommentEntity?>> {
        return apollo.rxQuery(
            ChildCommentListQuery(
                objectClass = ObjectClass.safeValueOf(objectType.name),
                objectId = newsId,
                threadId = threadId,
                after = cursor.toOptionalString(),
                sort = Input.optional(SortOrder2.fromRawValue(sort.name)),
                limit = Input.optional(COMMENT_LIMIT)
            )
        ).singleOrError()
            .flatMap { response ->
                response.validate()
                // Only a missing reply page fails the load. A missing threadComment just leaves
                // the parent slot null.
                val childCommentListFragment = response.data?.comments?.fragments?.childCommentListFragment
                val page = commentChildListEntityMapper.map(childCommentListFragment)
                val commentFragment = response.data?.threadComment?.fragments?.commentFragment
                val parent = commentEntityMapper.map(commentFragment)
                if (page != null) {
                    Single.just(Triple(page.pageInfo, page.list, parent))
                } else {
                    Single.error(NullPointerException("getChildCommentList"))
                }
            }
    }

    /**
     * Loads replies around messageId, with 10 before and 50 after it. It returns only the reply
     * list and the parent, so no PageInfo is available for paging on from this window.
     */
    fun getMiddleChildCommentList(
        objectType: ObjectType,
        newsId: String,
        threadId: String,
        messageId: String,
        sort: CommentSort
    ): Single<Pair<List<ChildCommentEntity>, CommentEntity?>> {
        // The same ObjectType name is converted twice, into FeedType for objectClass and into
        // ObjectClass for objectParentClass, so it must be valid in both enums.
        return apollo.rxQuery(
            GetChildCommentMiddleListQuery(
                objectClass = FeedType.fromRawValue(objectType.name),
                objectParentClass = ObjectClass.safeValueOf(objectType.name),
                objectId = newsId,
                middleId = messageId,
                beforeCount = 10,
                afterCount = 50,
                sort = Input.optional(SortOrder2.fromRawValue(sort.name)),
                threadId = threadId)
        ).singleOrError()
            .flatMap { response ->
                response.validate()
                val commentListFragment =
                    response.data?.commentsMiddle?.fragments?.childCommentListFragment
                val page = commentChildListEntityMapper.map(commentListFragment)
                val commentFragment = response.data?.threadComment?.fragments?.commentFragment
                val comment = commentEntityMapper.map(commentFragment)
                if (page != null) {
                    Single.just(Pair(page.list, comment))
                } else {
                    Single.error(NullPointerException("getMiddleChildCommentList"))
                }
            }
    }

    // Fallback used when the network request fails.
    private fun loadCachedComments(
        objectTypeModel: ObjectType,
        newsId: String,
        sort: CommentSort,
        dateCreated: Long,
        rating: Int
    ): Single<List<CommentEntity>> {
        // The sort decides which cached query runs, and dateCreated is passed as blogMessageId to
        // each of them.
        return when (sort) {
            CommentSort.NEWEST -> {
                dao.getNewestCommentList(
                    entityId = newsId,
                    objectType = objectTypeModel,
                    blogMessageId = dateCreated
                )
            }

            CommentSort.OLDEST -> {
                dao.getOldestCommentList(
                    entityId = newsId,
                    objectType = objectTypeModel,
                    blogMessageId = dateCreated
                )
            }

            CommentSort.BEST -> {
                // A rating of -1 means no best-sort position yet, so the first best page is read.
                // Any other value, such as 40, is passed as offset to getNextBestCommentList.
                if (rating != -1) {
                    dao.getNextBestCommentList(
                        entityId = newsId,
                        objectType = objectTypeModel,
                        blogMessageId = dateCreated,
                        offset = rating
                    )
                } else {
                    dao.getBestCommentList(
                        entityId = newsId,
                        objectType = objectTypeModel,
                        blogMessageId = dateCreated
                    )
                }
            }
        }
    }

    /**
     * A null cursor becomes absent, so the after argument is left out of the request.
     */
    private fun String?.toOptionalString(): Input<String> {
        return if (this != null) {
            Input.optional(this)
        } else {
            Input.absent()
        }
    }

    /**
     * Only -1 is treated as unset; 0 and other negative values, such as -2, are still sent.
     */
    private fun Int.toOptionalInt(): Input<Int> {
        return if (this != -1) {
            Input.optional(this)
        } else {
            Input.absent()
        }
    }

    /**
     * The timestamp is sent as a string. For example, 12345 becomes "12345", while 0 or any
     * negative value leaves ctime out.
     */
    private fun Long.toOptionalLong(): Input<String> {
        return if (this > 0L) {
            Input.optional(this.toString())
        } else {
            Input.absent()
        }
    }

    /**
     * A null list becomes an empty one, so saveComments is always called, even when there is
     * nothing to store.
     */
    private fun cacheCommentList(commentList: List<CommentEntity>?) {
        dao.saveComments(commentList ?: emptyList())
    }

    companion object {
        /**
         * Page size for the top-level list, previous-list and child-list queries; the two
         * middle-window queries use their own fixed counts.
         */
        private const val COMMENT_LIMIT = 20
    }
}
