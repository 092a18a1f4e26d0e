package comments2

import app.navigation.JobOwner
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Pages through a user's comments for [view]: refresh starts over from the first page,
 * nextPage appends the next one until a page comes back short.
 */
class ListPresenter(
    private val view: CommentsView,
    userId: String?,
    private val repository: UserCommentsRepository
) : JobOwner {

    /** Empty when the screen was made without a user: nothing is loaded then. */
    val userId: String = userId.orEmpty()

    override val subscriptions = CompositeDisposable()

    private val items = mutableListOf<Any>()
    private var page = 0
    private var loading = false
    private var hasMore = true

    fun refresh() {
        load(FIRST_PAGE)
    }

    fun nextPage() {
        if (hasMore && !loading) load(page + 1)
    }

    fun detach() {
        subscriptions.clear()
    }

    private fun load(requested: Int) {
        if (userId.isEmpty()) return
        loading = true
        view.showLoading(true)
        addJob {
            repository.getUserComments(userId, requested, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    loading = false
                    view.showLoading(false)
                }
                .subscribe({ comments ->
                    if (requested == FIRST_PAGE) items.clear()
                    items.addAll(comments)
                    page = requested
                    hasMore = comments.size >= PAGE_SIZE
                    view.showLoadingError(false, null)
                    view.showComments(items.toList())
                    view.showEmptyState(items.isEmpty())
                }, { error ->
                    view.showLoadingError(true, error)
                })
        }
    }

    private companion object {
        const val FIRST_PAGE = 1
        const val PAGE_SIZE = 20
    }
}
