/*
 * Drives a comments screen for one object, identified by objectType and newsId and viewed by an
 * optional authorized user. View requests become interactor calls, each wrapped in addJob, with
 * work on the io scheduler and results delivered to CommentsView on the main thread. Loading and
 * paging share mutable state: sort, pageCursor, position and the last PageInfo received from any
 * loader, whose isChecked flag marks a next-page request in flight. Reply and edit context is
 * stored first, through replyComment/setThreadId, editComment(commentId)/setReplyTo, setParentText
 * and setLastText, then read when replyToComment or the text-taking editComment runs, so those
 * setters must be called before the send.
 */
package app.comments

import app.comments2.PageInfo
import etalon.sports.ru.ObjectType
import etalon.sports.ru.extension.applySchedulers
import etalon.sports.ru.extension.logError
import etalon.sports.ru.user.domain.model.UserAuthorizedModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class CommentPresenter(private val interactor: CommentsApi, private val view: CommentsView, private val objectType: ObjectType, private val newsId: String, private val user: UserAuthorizedModel?) : CommentListPresenter {
    override val subscriptions = CompositeDisposable()

    /**
     * Starts as BEST and changes only in changeSort and the newest loaders; loadNextPage forwards
     * the row index as position only while this is BEST.
     */
    private var sort: CommentSort = CommentSort.BEST
    /**
     * Set by replyComment and by getChildCommentList when it subscribes; replyToComment always
     * sends this stored value rather than anything passed to it.
     */
    private var threadId: String? = null
    /**
     * Read only when a reply fails: a non-empty value tells showSendError that the failed text was
     * a reply.
     */
    private var parentText: String? = null
    /**
     * Text the comment had before editing; editComment sends nothing when the new text equals it.
     */
    private var lastText: String = ""
    /**
     * Despite its name, holds the id of the comment being edited: editComment(commentId) stores it
     * and the text-taking editComment sends it as the target id.
     */
    private var replyTo = ""
    /**
     * Null means the next loadBestComments fetches a first page that replaces the list; otherwise
     * it is the endCursor of the page to append.
     */
    private var pageCursor: String? = null
    /**
     * -1 unless loadNextPage stores a row index under BEST sort.
     */
    private var position = -1

    /**
     * Overwritten by every loader that returns a page, so the top-level and thread pagers share it
     * and each next-page check reads whichever page arrived last.
     */
    private var pageInfo: PageInfo? = null

    /**
     * Leaves sort and pageInfo untouched; only the cursor and position return to a first-page
     * request.
     */
    private fun resetState() {
        pageCursor = null
        position = -1
    }

    /**
     * Uses the current sort field, not just BEST, and the cursor and position left by loadNextPage
     * or resetState.
     */
    private fun loadBestComments(id: Long) {
        // A page after a cursor goes below the rows already shown; a first page replaces them.
        val nextPage = pageCursor != null
        addJob {
            interactor.loadChildCommentPage(objectType, newsId, pageCursor, sort, id, position, user)
                // keeps the page info for paging and passes the comments on
                .map { (page, commentList) ->
                    pageInfo = page
                    commentList
                }
                .applySchedulers()
                .doOnSubscribe {
                    view.showError(false)
                    view.showProgress(true)
                }
                .handleErrors(view)
                .doOnTerminate {
                    // On success this is the page just stored by map, on failure the page
                    // loadNextPage marked, so either way a later loadNextPage can pass its guard
                    // again.
                    pageInfo?.isChecked = false
                    view.showProgress(false)
                }
                .subscribe(
                    {
                        // nextPage was captured before the job started, so a later reset does not
                        // change whether this result appends or replaces.
                        if (nextPage) view.showMoreComments(it) else view.showComments(it)
                    }, {
                        it.logError()
                        view.showError(true, it)
                    })
        }
    }

    /**
     * Requests OLDEST without storing it in sort, so paging and later reloads keep the previous
     * sort; the result always replaces the list.
     */
    private fun loadOldestComments(id: Long) {
        addJob {
            interactor.loadCommentPage(objectType, newsId, id, CommentSort.OLDEST, position, user)
                .map { (page, commentList) ->
                    pageInfo = page
                    commentList
                }
                .applySchedulers()
                .doOnSubscribe {
                    view.showError(false)
                    view.showProgress(true)
                }
                .handleErrors(view)
                .doOnTerminate { view.showProgress(false) }
                .subscribe(
                    {
                        view.showComments(it)
                    }, {
                        it.logError()
                        view.showError(true, it)
                    })
        }
    }

    /**
     * Resets first so position is -1 and the request starts at offset 0 with NEWEST; the result is
     * shown as child comments.
     */
    private fun loadNewestComments(id: String) {
        resetState()
        sort = CommentSort.NEWEST
        addJob {
            interactor.loadChildCommentsFrom(objectType, newsId, id, 0, sort, position, user)
                .map { (page, commentList) ->
                    pageInfo = page
                    commentList
                }
                .applySchedulers()
                .doOnSubscribe {
                    view.showError(false)
                    view.showProgress(true)
                }
                .handleErrors(view)
                .doOnTerminate { view.showProgress(false) }
                .subscribe(
                    {
                        view.showChildComments(it)
                    }, {
                        it.logError()
                        view.showError(true, it)
                    })
        }
    }

    fun getReplyTo(): String {
        return replyTo
    }

    fun getLastText(): String {
        return lastText
    }

    fun getThreadId(): String? {
        return threadId
    }

    fun getParentText(): String? {
        return parentText
    }

    /**
     * The objectType and newsId come from the caller, but the thread comes from the stored
     * threadId.
     */
    override fun replyToComment(objectType: ObjectType, newsId: String, text: String) {
        addJob {
            interactor.replyToComment(objectType, newsId, text, getThreadId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    view.setLoading(true)
                    view.showSendError(false)
                }
                .doOnTerminate { view.setLoading(false) }
                .handleErrors(view)
                .subscribe(
                    { model ->
                        model?.let { display -> view.showChildComment(display) }
                    }, {
                        it.logError()
                        // The failed text goes back to the view together with whether it was a
                        // reply.
                        view.showSendError(true, it, text, !getParentText().isNullOrEmpty())
                    })
        }
    }

    /**
     * Reloads the first page even when the sort does not change; for example changeSort(BEST)
     * while already BEST still clears the cursor and replaces the list.
     */
    override fun changeSort(inputSort: CommentSort) {
        resetState()
        if (inputSort != sort) {
            sort = inputSort
        }
        loadBestComments(0)
    }

    override fun editComment(objectType: ObjectType, newsId: String, text: String) {
        // Unchanged text neither calls the interactor nor shows a loading state.
        if (text != lastText) {
            addJob {
                interactor.editComment(objectType, newsId, getReplyTo(), text)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        view.setLoading(true)
                        view.onEditCommentError(false)
                    }
                    .doOnTerminate { view.setLoading(false) }
                    .handleErrors(view)
                    .subscribe(
                        { model ->
                            model?.let { display -> view.showEditedComment(display) }
                        }, {
                            it.logError()
                            view.onEditCommentError(true, it)
                        })
            }
        }
    }

    override fun setLastText(text: String) {
        lastText = text
    }

    override fun postComment(objectType: ObjectType, newsId: String, text: String) {
        addJob {
            interactor.postComment(objectType, newsId, text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    view.setLoading(true)
                    view.showSendError(false)
                }
                .doOnTerminate { view.setLoading(false) }
                .handleErrors(view)
                .subscribe(
                    { model ->
                        model?.let { display -> view.showAddedComment(display) }
                    }, {
                        it.logError()
                        view.showSendError(true, it, text, false)
                    })
        }
    }

    override fun setThreadId(threadId: String?) {
        this.threadId = threadId
    }

    override fun setParentText(parentText: String?) {
        this.parentText = parentText
    }

    /**
     * Uses the sort passed in, not the field. A page with hasNextPage true but an empty endCursor,
     * or one already marked checked, starts no request.
     */
    override fun paginateNextChildCommentList(objectType: ObjectType, newsId: String, threadId: String, sort: CommentSort) {
        pageInfo?.let { page ->
            if (page.hasNextPage && page.endCursor.isNotEmpty() && !page.isChecked) {
                addJob {
                    interactor.getChildCommentList(objectType, newsId, threadId, sort, page.endCursor)
                        .map { (nextPage, commentList) ->
                            pageInfo = nextPage
                            commentList
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe {
                            // Marks the page at subscribe time so repeated scroll calls are
                            // ignored until this request ends.
                            pageInfo?.isChecked = true
                            view.showError(false)
                            view.showProgress(true)
                        }
                        .doOnTerminate {
                            // After success pageInfo already holds the new page, so this clears
                            // the flag on the page that the next call will check.
                            pageInfo?.isChecked = false
                            view.showProgress(false)
                        }
                        .handleErrors(view)
                        .subscribe(
                            {
                                view.showCommentsPage(it)
                            }, {
                                it.logError()
                                view.showError(true, it)
                            })
                }
            }
        }
    }

    /**
     * Shows no progress indicator; on success the returned model is shown in place of the row, and
     * on failure the same ids go back to the view with the error.
     */
    override fun deleteComment(objectType: ObjectType, newsId: String, commentId: String) {
        addJob {
            interactor.deleteComment(objectType, newsId, commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.onDeleteCommentError(false, objectType, newsId, commentId) }
                .handleErrors(view)
                .subscribe(
                    { model ->
                        model?.let { display -> view.showComment(display) }
                    }, {
                        it.logError()
                        view.onDeleteCommentError(true, objectType, newsId, commentId, it)
                    })
        }
    }

    override fun setReplyTo(replyTo: String) {
        this.replyTo = replyTo
    }

    /**
     * Leaves pageInfo alone, so it does not affect either pager; results are keyed by replyId and
     * fromThread is passed through unchanged.
     */
    override fun getMiddleChildCommentList(objectType: ObjectType, newsId: String, commentId: String, replyId: String, fromThread: Boolean, sort: CommentSort) {
        addJob {
            interactor.getCommentList(objectType, newsId, commentId, replyId, sort)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    view.showError(false)
                    view.showProgress(true)
                }
                .doOnTerminate { view.showProgress(false) }
                .handleErrors(view)
                .subscribe(
                    {
                        view.showMessageComments(replyId, it, fromThread)
                    }, {
                        it.logError()
                        view.showError(true, it)
                    })
        }
    }

    /**
     * Same first-page reload as changeSort, keeping the current sort.
     */
    override fun refreshComments() {
        resetState()
        loadBestComments(0)
    }

    /**
     * The first page of a thread replaces pageInfo, so the next paging call continues from this
     * thread's cursor.
     */
    override fun getChildCommentList(objectType: ObjectType, newsId: String, threadId: String, sort: CommentSort) {
        addJob {
            interactor.getChildCommentList(objectType, newsId, threadId, sort)
                .map { (page, commentList) ->
                    pageInfo = page
                    commentList
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Setting the thread here means a reply sent after opening a thread goes to
                    // that thread.
                    setThreadId(threadId)
                    view.showError(false)
                    view.showProgress(true)
                }
                .handleErrors(view)
                .doOnTerminate { view.showProgress(false) }
                .subscribe(
                    {
                        view.showNewComments(it)
                    }, {
                        it.logError()
                        view.showError(true, it)
                    })
        }
    }

    /**
     * Resets and sets NEWEST, which loadNewestComments repeats before loading from inputId.
     */
    override fun loadNewestComments2(inputId: String) {
        resetState()
        sort = CommentSort.NEWEST
        loadNewestComments(inputId)
    }

    /**
     * Does nothing until a page has been loaded. If a next page exists and none is in flight, its
     * cursor is stored and the page is marked before the request starts, which blocks a second
     * call immediately.
     */
    override fun loadNextPage(id: Long, index: Int) {
        pageInfo?.let { page ->
            if (page.hasNextPage && page.endCursor.isNotEmpty() && !page.isChecked) {
                pageCursor = page.endCursor
                page.isChecked = true
                // Only BEST sends the row index; for example index 20 gives position 20 under BEST
                // and -1 under OLDEST or NEWEST.
                position = when (sort) {
                    CommentSort.BEST -> {
                        index
                    }
                    else -> {
                        -1
                    }
                }
                loadBestComments(id)
            }
        }
    }

    /**
     * Pages older comments from id but always replaces the list shown.
     */
    override fun loadOlderComments(id: Long) {
        loadOldestComments(id)
    }

    /**
     * Only stores the id; the edit is sent later by the text-taking editComment.
     */
    override fun editComment(commentId: String) {
        setReplyTo(commentId)
    }

    /**
     * Only stores the thread; replyToComment sends the reply later.
     */
    override fun replyComment(commentId: String) {
        setThreadId(commentId)
    }

    // The screens rate through ReactionPresenter, report through ComplaintPresenter and copy,
    // share, hide and expand rows themselves, so these requests hold nothing for this presenter.
    override fun rateCommentUp(objectType: ObjectType, newsId: String, commentId: String) {}

    override fun rateCommentDown(objectType: ObjectType, newsId: String, commentId: String) {}

    override fun copyComment(commentId: String) {}

    override fun shareComment(commentId: String) {}

    override fun complainComment(objectType: ObjectType, newsId: String, commentId: String) {}

    override fun expandComment(parentId: Long) {}

    override fun hideComment(commentId: String) {}
}
