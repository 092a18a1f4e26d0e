/*
 * Turns repository results into the row lists a comment screen shows, and passes post, edit, reply
 * and delete calls to the repository, mapping each returned entity to a model. Page loaders map
 * entities to models, then flatten each parent with its children, a CommentListChildReplyModel
 * reply row and, past one child, a CommentPosition marker. Deleted comments become Comment
 * placeholders that hold only the id. An empty page with a server error fails the Single, while
 * rows that arrive with an error keep a CacheModel item above them. For BEST sort,
 * loadChildCommentPage can fetch an ad in parallel and place it among the raw rows before
 * flattening.
 */
package app.comments

import app.cache.CacheModel
import app.comment2.Comment
import app.comment2.CommentListChildReplyModel
import app.comment2.CommentModel2
import app.comment2.CommentPosition
import app.comments2.PageInfo
import errors.ErrorChecks
import app.nativead.CustomAdModel
import app.remoteconfig.RemoteConfig
import app.ui.Optional
import ads2.AdSource
import comment.data.mapper.ChildCommentModelDataMapper
import comment.data.mapper.CommentModelDataMapper
import comments.entity.CommentEntity
import etalon.sports.ru.ObjectType
import etalon.sports.ru.api.error.InternalServerErrorException
import etalon.sports.ru.comment.model.ChildCommentModel
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.extension.addItem
import etalon.sports.ru.extension.addItems
import etalon.sports.ru.user.domain.model.UserAuthorizedModel
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.ConcurrentModificationException

/**
 * parentMapper maps whole pages of rows, while commentMapper maps single results and thread
 * parents; both are CommentModelDataMapper.
 */
class CommentServiceImpl(
    private val repository: CommentRepository,
    private val parentMapper: CommentModelDataMapper,
    private val childCommentMapper: ChildCommentModelDataMapper,
    private val commentMapper: CommentModelDataMapper,
    private val adsInteractor: AdSource
) : CommentsApi {

    override fun postComment(objectType: ObjectType, newsId: String, text: String): Single<CommentModel> {
        return repository.createCommentParent(objectType, newsId, text).map { commentMapper.map(it) }
    }

    override fun deleteComment(objectType: ObjectType, newsId: String, commentId: String): Single<CommentModel> {
        return repository.markComment(objectType, newsId, commentId).map { commentMapper.map(it) }
    }


    /**
     * Builds the list back to front: rows are walked from last to first, and each parent's extra
     * rows are added before the parent itself. With error e and mapped rows [A with no children, B
     * with children b1 and b2], the result is [CacheModel(e), CommentListChildReplyModel(B), b1,
     * b2, CommentPosition(B, 2), B, A]. Unlike buildCommentItems, a parent with one child stays
     * collapsed here.
     */
    override fun loadCommentPage(objectType: ObjectType, newsId: String, index: Long, sort: CommentSort, limit: Int, user: UserAuthorizedModel?): Single<Pair<PageInfo?, List<Any>>> {
        return repository.getCommentPrevList(objectType, newsId, index, sort, limit)
            .flatMap { response ->
                val (pagination, commentList, throwable) = response

                // Only an empty page turns a server error into a failure; a page that has rows
                // goes on and shows the error as a CacheModel row.
                if(commentList.isEmpty() && ErrorChecks.isServerError(throwable)) {
                    Single.error(InternalServerErrorException("getCommentListPrev: server error, comment list is empty"))
                } else {
                    val commentsItems = ArrayList<Any>()
                    if(throwable != null) commentsItems.addItem(CacheModel(throwable))

                    val commentListMiddle = parentMapper.mapAll(commentList).toList()
                    val size = commentListMiddle.size
                    for (i in commentListMiddle.indices.reversed()) {
                        if (commentListMiddle.size != size) throw ConcurrentModificationException()
                        val comment = commentListMiddle[i]
                        when (comment.childCount) {
                            0 -> {}
                            1 -> {
                                comment.isExpanded = false
                                commentsItems.appendCommentAndChildren(comment, user)
                            }
                            else -> {
                                comment.isExpanded = false
                                commentsItems.appendCommentChildrenAndMarker(comment, user)
                            }
                        }

                        if (comment.isDeleted) {
                            commentsItems.addItem(Comment(comment.id))
                        } else commentsItems.addItem(comment)
                    }

                    Single.just(pagination to commentsItems)
                }
            }
    }

    /**
     * Adds the reply row and children through appendCommentAndChildren, then a CommentPosition
     * carrying the parent, or its placeholder, and its child count.
     */
    private fun MutableList<Any>.appendCommentChildrenAndMarker(comment: CommentModel, user: UserAuthorizedModel?) {
        appendCommentAndChildren(comment, user)
        comment.run {
            addItem(CommentPosition(if (isDeleted) Comment(id) else this,
                    childCount))
        }
    }

    /**
     * commentId is the cursor: null asks for the first page, which is the only page that gets the
     * parent row. Each deleted child becomes a Comment placeholder holding just its id.
     */
    override fun getChildCommentList(objectType: ObjectType, newsId: String, threadId: String, sort: CommentSort, commentId: String?): Single<Pair<PageInfo?, List<Any>>> {
        return repository.getChildCommentList(objectType, newsId, threadId, commentId, sort)
            .map { (index, rows, parentComment) ->
                val items = ArrayList<Any>()
                // A next page (asked from the cursor commentId) goes below the parent the first page shows.
                parentComment?.takeIf { commentId == null }?.run { items.add(toThreadComment(this))}
                items.addAll(childCommentMapper.mapAll(rows).map { if (it.isDeleted) Comment(it.id) else it as Any})
                index to items
            }
    }

    /**
     * The reply row goes first and the parent's childComments after it; a deleted parent goes into
     * the reply row as a Comment placeholder.
     */
    private fun MutableList<Any>.appendCommentAndChildren(comment: CommentModel, user: UserAuthorizedModel?) {
        this.addItem(CommentListChildReplyModel(user, if (comment.isDeleted) Comment(comment.id) else comment))
        this.addItems(comment.childComments)
    }

    /**
     * Unlike getChildCommentList, the parent row is added whenever the repository returns one, and
     * no page info comes back.
     */
    override fun getCommentList(objectType: ObjectType, newsId: String, threadId: String, messageId: String, sort: CommentSort): Single<List<Any>> {
        return repository.getMiddleChildCommentList(objectType, newsId, threadId, messageId, sort)
                .map { (rows, parentComment) ->
                    val items = ArrayList<Any>()
                    parentComment?.run { items.add(toThreadComment(this))}
                    items.addAll(childCommentMapper.mapAll(rows).map { if (it.isDeleted) Comment(it.id) else it as Any})
                    items
                }
    }

    /**
     * A deleted parent keeps only its id as a Comment, so none of its other fields are mapped.
     */
    private fun toThreadComment(comment: CommentEntity): CommentModel2 =
        if (comment.isDeleted) Comment(comment.id) else commentMapper.mapNonNull(comment)

    override fun loadChildCommentPage(objectType: ObjectType, newsId: String, threadId: String?, sort: CommentSort,
            index: Long, limit: Int, user: UserAuthorizedModel?): Single<Pair<PageInfo?, List<Any>>> {
        val commentListSingle = fetchCommentPage(objectType, newsId, threadId, index, limit, sort)
        // The remote config values are read inside fromCallable, so they are taken at subscription
        // time, not when this method is called.
        return Single.fromCallable { RemoteConfig.getMaxIndex() to RemoteConfig.isVersionInRange() }
                .flatMap { (adIndex, isAd) -> applyAdPosition(sort, commentListSingle, user, adIndex, isAd) }
    }

    override fun loadChildCommentsFrom(objectType: ObjectType, newsId: String, middleId: String,
            index: Long, sort: CommentSort, limit: Int, user: UserAuthorizedModel?): Single<Pair<PageInfo?, List<Any>>> {
        // Uses the same error rule as fetchCommentPage but places no ad, so the rows are flattened
        // by buildCommentItems straight away.
        return repository.getCommentListMiddle(objectType, newsId, middleId, index, sort, limit)
            .flatMap { response ->
                val (pagination, commentList, throwable) = response

                if(commentList.isEmpty() && ErrorChecks.isServerError(throwable)) {
                    Single.error(InternalServerErrorException("getMiddleCommentList: server error, comment list is empty"))
                } else {
                    Single.just(Triple(pagination, commentList, throwable))
                }
            }.map { (pagination, rows, throwable) ->
                pagination to buildCommentItems(rowsUnderError(rows, throwable), user)
            }
    }

    override fun editComment(objectType: ObjectType, newsId: String, commentId: String, text: String): Single<CommentModel> {
        return repository.editComment(objectType, newsId, commentId, text).map { commentMapper.map(it) }
    }

    override fun replyToComment(objectType: ObjectType, newsId: String, text: String, threadId: String?): Single<ChildCommentModel> {
        return repository.createCommentChild(objectType, newsId, text, threadId).map { childCommentMapper.map(it) }
    }

    /**
     * Flattens rows in forward order. With rows [CacheModel(e), A with no children, B with
     * children b1 and b2], the result is [CacheModel(e), A, B, CommentPosition(B, 2), b1, b2,
     * CommentListChildReplyModel(B)]. A row of any type other than CommentModel, CustomAdModel or
     * CacheModel is dropped.
     */
    private fun buildCommentItems(rows: List<Any>, user: UserAuthorizedModel?): List<Any> {
        val result = mutableListOf<Any>()
        for (item in rows) {
            when (item) {
                is etalon.sports.ru.comment.model.CommentModel -> {
                    if (item.isDeleted) result += Comment(item.id)
                    else result += item
                    when (item.childCount) {
                        0 -> {}
                        // A single child leaves the parent expanded with no marker; two or more
                        // leave it collapsed behind a CommentPosition. A negative count also falls
                        // to the else branch.
                        1 -> {
                            item.isExpanded = true
                            result.appendComment(item, user)
                        }
                        else -> {
                            item.isExpanded = false
                            result.appendCommentWithMarker(item, user)
                        }
                    }
                }
                is CustomAdModel -> result += item
                is CacheModel -> result += item
            }
        }
        return result
    }

    /**
     * Children go before the reply row, the reverse of appendCommentAndChildren.
     */
    private fun MutableList<Any>.appendComment(comment: CommentModel, user: UserAuthorizedModel?) {
        this.addAll(comment.childComments)
        this += CommentListChildReplyModel(user, if (comment.isDeleted) Comment(comment.id) else comment)
    }

    private fun MutableList<Any>.appendCommentWithMarker(commentModel: CommentModel, user: UserAuthorizedModel?) {
        commentModel.run {
            this@appendCommentWithMarker += CommentPosition(if (isDeleted) Comment(id) else this, childCount)
        }
        this.appendComment(commentModel, user)
    }

    /**
     * An ad is placed only when the sort is BEST, adIndex is not negative and the remote config
     * check passed; otherwise the page is flattened without one.
     */
    private fun applyAdPosition(sort: CommentSort, commentListSingle: Single<Pair<PageInfo?, List<Any>>>,
                                user: UserAuthorizedModel?, adIndex: Int, isAdReceived: Boolean): Single<Pair<PageInfo?, List<Any>>> =
            if (shouldInsertAd(sort, adIndex) && isAdReceived)
                zipWithAd(adsInteractor.commentAd, commentListSingle, adIndex, user)
            else commentListSingle.map { mapToCommentItems(user, it) }

    /**
     * Returns the page unflattened, so an ad can be put at a row index before buildCommentItems
     * adds the children, markers and reply rows.
     */
    private fun fetchCommentPage(objectType: ObjectType, newsId: String, threadId: String?,
                                 index: Long, limit: Int, sort: CommentSort): Single<Pair<PageInfo?, List<Any>>> =
            repository.getCommentList(objectType, newsId, threadId, sort, index, limit)
                .flatMap { (pagination, commentList, throwable) ->
                    if (commentList.isEmpty() && ErrorChecks.isServerError(throwable)) {
                        Single.error(InternalServerErrorException("getCommentList: server error, comment list is empty"))
                    } else {
                        Single.just(Triple(pagination, commentList, throwable))
                    }
                }
                .map { (pagination, rows, throwable) ->
                    pagination to rowsUnderError(rows, throwable)
                }

    /**
     * The page's rows as comment models, under a CacheModel row for the error that came with them,
     * if any, as loadCommentPage does.
     */
    private fun rowsUnderError(rows: List<CommentEntity>, throwable: Throwable?): ArrayList<Any> =
            ArrayList<Any>().apply {
                if (throwable != null) addItem(CacheModel(throwable))
                addAll(parentMapper.mapAll(rows))
            }

    private fun mapToCommentItems(user: UserAuthorizedModel?, page: Pair<PageInfo?, List<Any>>): Pair<PageInfo?, List<Any>> =
            page.first to buildCommentItems(page.second, user)

    private fun shouldInsertAd(sort: CommentSort, adIndex: Int): Boolean = sort == CommentSort.BEST && adIndex >= 0

    private fun combineAdAndPage(
        adIndex: Int,
            user: UserAuthorizedModel?,
            response: Optional<CustomAdModel>,
            page: Pair<PageInfo?, List<Any>>): Pair<PageInfo?, List<Any>> {
        val (pagination, commentList) = page
        // The range is inclusive, so an adIndex equal to the row count puts the ad at the end. Raw
        // rows [CacheModel(e), A, B] with adIndex 1 give [CacheModel(e), ad, A, B] before
        // flattening, so the CacheModel row counts toward the index; adIndex 4 leaves the ad out.
        return if (response.isPresent() && adIndex in 0..commentList.size) {
            val commentWithAd = commentList.toMutableList()
            commentWithAd.add(adIndex, response.get())
            pagination to buildCommentItems(commentWithAd, user)
        } else {
            pagination to buildCommentItems(commentList.toMutableList(), user)
        }
    }

    private fun zipWithAd(
            ads: Single<Optional<CustomAdModel>>,
            commentList: Single<Pair<PageInfo?, List<Any>>>,
            adIndex: Int,
            user: UserAuthorizedModel?
    ): Single<Pair<PageInfo?, List<Any>>> =
        Single.zip(ads.subscribeOn(Schedulers.io()),
            commentList.subscribeOn(Schedulers.io())
        ) { response, page ->
            combineAdAndPage(adIndex, user, response, page)
        }

}
