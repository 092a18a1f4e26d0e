package app.comments

import app.comments2.PageInfo
import etalon.sports.ru.ObjectType
import etalon.sports.ru.extension.applySchedulers
import etalon.sports.ru.extension.logError
import etalon.sports.ru.user.domain.model.UserAuthorizedModel

class CommentPresenter(private val interactor: CommentsApi, private val view: CommentsView, private val objectType: ObjectType, private val newsId: String, private val user: UserAuthorizedModel?) : CommentListPresenter {
    private val subscriptions: iq.a_2 = iq.a_2()

    private var sort: CommentSort = CommentSort.BEST
    private var threadId: String? = null
    private var parentText: String? = null
    private var lastText: String = ""
    private var replyTo = ""
    private var pageCursor: String? = null
    private var position = -1

    private var pageInfo: PageInfo? = null

    /**
     * Clears the cursor and the list index so the next load starts from the first page. Sorts
     * other than BEST also send -1 as the index.
     */
    private fun resetState() {
        pageCursor = null
        position = -1
    }

    /**
     * Loads from pageCursor with the current sort. When pageCursor is null, the first page is
     * loaded; otherwise the page after that cursor.
     */
    private fun loadBestComments(id: Long) {
        runTask {
            interactor.loadChildCommentPage(objectType, newsId, pageCursor, sort, id, position, user)
                // keeps the page info for paging and passes the comments on
                .t { (page, commentList) ->
                    pageInfo = page
                    commentList
                }
                .applySchedulers()
                .h {
                    view.showError(false)
                    view.showProgress(true)
                }
                .bindTo(view)
                .j { view.showProgress(false) }
                .x(
                    {
                        view.showComments(it)
                    }, {
                        it.logError()
                        view.showError(true, it)
                    })
        }
    }

    /**
     * The sort is fixed to OLDEST here and does not change the stored sort field.
     */
    private fun loadOldestComments(id: Long) {
        runTask {
            interactor.loadCommentPage(objectType, newsId, id, CommentSort.OLDEST, position, user)
                .t { (page, commentList) ->
                    pageInfo = page
                    commentList
                }
                .applySchedulers()
                .h {
                    view.showError(false)
                    view.showProgress(true)
                }
                .bindTo(view)
                .j { view.showProgress(false) }
                .x(
                    {
                        view.showComments(it)
                    }, {
                        it.logError()
                        view.showError(true, it)
                    })
        }
    }

    /**
     * Switches the stored sort to NEWEST, so later scroll paging also uses NEWEST and sends an
     * index of -1. The 0 passed below is the starting offset.
     */
    private fun loadNewestComments(id: String) {
        resetState()
        sort = CommentSort.NEWEST
        runTask {
            interactor.loadChildCommentsFrom(objectType, newsId, id, 0, sort, position, user)
                .t { (page, commentList) ->
                    pageInfo = page
                    commentList
                }
                .applySchedulers()
                .h {
                    view.showError(false)
                    view.showProgress(true)
                }
                .bindTo(view)
                .j { view.showProgress(false) }
                .x(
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

    override fun replyToComment(objectType: ObjectType, newsId: String, text: String) {
        runTask {
            // The reply goes into the thread last stored by setThreadId or loadThread. If neither
            // has run, the thread id is null.
            interactor.replyToComment(objectType, newsId, text, getThreadId())
                .z(dr.a_2.b())
                .u(hq.a_2.a())
                .h {
                    view.setLoading(true)
                    view.showSendError(false)
                }
                .j { view.setLoading(false) }
                .bindTo(view)
                .x(
                    { model ->
                        model?.let { display -> view.showAddedChildComment(display) }
                    }, {
                        it.logError()
                        // The last argument tells the view whether this was a reply to a parent
                        // comment. It is true only when the parent text is set and not empty.
                        view.showSendError(true, it, text, !getParentText().isNullOrEmpty())
                    })
        }
    }

    override fun getSubscriptions(): iq.a_2 {
        return subscriptions
    }

    override fun setSort(inputSort: CommentSort) {
        // The cursor is reset even when the sort is unchanged, so choosing the same sort again
        // reloads from the first page.
        resetState()
        if (inputSort != sort) {
            sort = inputSort
        }
        loadBestComments(0)
    }

    override fun editComment(objectType: ObjectType, newsId: String, text: String) {
        // Sending the same text as lastText makes no request. getReplyTo() supplies the id of the
        // comment being edited.
        if (text != lastText) {
            runTask {
                interactor.editComment(objectType, newsId, getReplyTo(), text)
                    .z(dr.a_2.b())
                    .u(hq.a_2.a())
                    .h {
                        view.setLoading(true)
                        view.onEditCommentError(false)
                    }
                    .j { view.setLoading(false) }
                    .bindTo(view)
                    .x(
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
        runTask {
            interactor.postComment(objectType, newsId, text)
                .z(dr.a_2.b())
                .u(hq.a_2.a())
                .h {
                    view.setLoading(true)
                    view.showSendError(false)
                }
                .j { view.setLoading(false) }
                .bindTo(view)
                .x(
                    { model ->
                        model?.let { display -> view.showAddedComment(display) }
                    }, {
                        it.logError()
                        // A top-level post is never reported to the view as a reply.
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

    override fun loadMoreComments(objectType: ObjectType, newsId: String, threadId: String, sort: CommentSort) {
        // Pages only while the last response reported a next page with a non-empty cursor. The
        // checked flag blocks a second request while one is running.
        pageInfo?.let { page ->
            if (page.hasNextPage && page.endCursor.isNotEmpty() && !page.checked) {
                runTask {
                    interactor.loadMoreComments(objectType, newsId, threadId, sort, page.endCursor)
                        .t { (nextPage, commentList) ->
                            pageInfo = nextPage
                            commentList
                        }
                        .z(dr.a_2.b())
                        .u(hq.a_2.a())
                        .h {
                            // Set together with showing progress and cleared in the block that
                            // hides it. Until it is cleared, the checks above skip new requests.
                            pageInfo?.checked = true
                            view.showError(false)
                            view.showProgress(true)
                        }
                        .j {
                            pageInfo?.checked = false
                            view.showProgress(false)
                        }
                        .bindTo(view)
                        .x(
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

    override fun loadCommentById(objectType: ObjectType, newsId: String, commentId: String) {
        runTask {
            // This sends a delete request for commentId. On success, the returned model is handed
            // to showComment.
            interactor.deleteComment(objectType, newsId, commentId)
                .z(dr.a_2.b())
                .u(hq.a_2.a())
                .h { view.onDeleteCommentError(false, objectType, newsId, commentId) }
                .bindTo(view)
                .x(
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

    override fun sendReply(objectType: ObjectType, newsId: String, commentId: String, replyId: String, fromThread: Boolean, sort: CommentSort) {
        runTask {
            interactor.getCommentList(objectType, newsId, commentId, replyId, sort)
                .z(dr.a_2.b())
                .u(hq.a_2.a())
                .h {
                    view.showError(false)
                    view.showProgress(true)
                }
                .j { view.showProgress(false) }
                .bindTo(view)
                .x(
                    {
                        view.showMessageComments(replyId, it, fromThread)
                    }, {
                        it.logError()
                        view.showError(true, it)
                    })
        }
    }

    override fun refreshComments() {
        resetState()
        loadBestComments(0)
    }

    override fun loadThread(objectType: ObjectType, newsId: String, threadId: String, sort: CommentSort) {
        runTask {
            interactor.loadMoreComments(objectType, newsId, threadId, sort)
                .t { (page, commentList) ->
                    pageInfo = page
                    commentList
                }
                .z(dr.a_2.b())
                .u(hq.a_2.a())
                .h {
                    // Storing the thread id here means later replies from replyToComment go into
                    // this thread.
                    setThreadId(threadId)
                    view.showError(false)
                    view.showProgress(true)
                }
                .bindTo(view)
                .j { view.showProgress(false) }
                .x(
                    {
                        view.showNewComments(it)
                    }, {
                        it.logError()
                        view.showError(true, it)
                    })
        }
    }

    override fun loadNewestComments2(inputId: String) {
        resetState()
        sort = CommentSort.NEWEST
        loadNewestComments(inputId)
    }

    override fun onPageScrolled(id: Long, index: Int) {
        pageInfo?.let { page ->
            if (page.hasNextPage && page.endCursor.isNotEmpty() && !page.checked) {
                pageCursor = page.endCursor
                // Only the BEST sort sends the scrolled index to the server. Every other sort
                // sends -1. For example, scrolling to index 20 with BEST sends 20, and with NEWEST
                // sends -1.
                position = when (sort) {
                    CommentSort.BEST -> {
                        index
                    }
                    else -> {
                        -1
                    }
                }
                // This reuses the BEST loader, but the stored sort and the new pageCursor are the
                // values actually sent.
                loadBestComments(id)
            }
        }
    }

    override fun loadOlderComments(id: Long) {
        loadOldestComments(id)
    }
}
