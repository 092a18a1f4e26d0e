/*
 * Loads a paged list of blog posts and pushes loading, error, empty and end-of-list states to the
 * view. A team id selects one team's posts, and a null id selects all blogs. Each request runs on
 * the io scheduler, delivers on the main thread and is wrapped in addJob. First-page loads reset
 * the has-more and empty flags and append their results, while later pages go through showItems.
 * nextPage raises the page counter, and loadFirstPage sets it back to 1.
 */
package teamlist

import android.os.Build
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.blogs.BlogsListLoader
import app.navigation.JobOwner
import etalon.sports.ru.extension.logError
import io.reactivex.android.schedulers.AndroidSchedulers
import preferences.Preferences

class ListingPresenter(private val teamId: String?,
                       private val interactor: BlogsListLoader,
                       mainPreferences: Preferences,
                       private val view: ListingView)
    : JobOwner {


    /**
     * These delegated preference reads fall back to an empty string, "fcbarcelona" and "es" when
     * nothing is stored; lang is a var, so assigning it goes through the delegate's setter.
     */
    private val sessionToken: String by mainPreferences.preference<String>("session_token", "")
    private val team: String by mainPreferences.preference<String>("team_endpoint", "fcbarcelona")
    var lang: String by mainPreferences.preference<String>("lang", "es")

    private val disposables = CompositeDisposable()

    override val subscriptions get() = disposables

    /**
     * Routes on teamId alone: a null id loads that page of all blogs, and any other id loads that
     * team's page; neither path resets the has-more flag.
     */
    fun loadPage(page: Int) {
        if (teamId == null) loadAllPage(page) else loadTeamPage(teamId, page)
    }

    fun loadFirstPage() {
        currentPage = 1
        // also returns the non-null teamId, so the elvis branch runs only when teamId is null.
        teamId?.also { loadTeamFirstPage(it) } ?: loadAllFirstPage()
    }

    /** The page the list has loaded last; first-page loads start it over. */
    private var currentPage = 1

    /**
     * The counter advances before the request, so after loadFirstPage the first nextPage asks for
     * page 2.
     */
    fun nextPage() {
        currentPage += 1
        loadPage(currentPage)
    }

    /** The post editor opens on the post [id], or on a new post when there is none. */
    fun editBlogPost(id: String?) = openPage(id)

    fun openPostEditor() = openPage()

    fun openPage(page: String? = null) {
        // Before Android 7.0 the page is loaded together with the session parameters
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            view.loadWebPage(sessionToken, lang, team, page)
        } else {
            // On Android 7.0 and later only the page id is passed on, without the session token,
            // language or team.
            view.showMessage(page)
        }
    }

    /**
     * Sets has-more back to true on subscribe, and doOnSuccess clears it when the page holds fewer
     * than 20 items: 20 items keep it on, 19 turn it off.
     */
    private fun loadTeamFirstPage(teamId: String) {
        addJob {
            interactor.loadUserBlogs(teamId, 1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        view.setHasMore(true)
                        view.showError(false)
                        view.setEmpty(false)
                        view.setLoading(true)
                    }.doOnTerminate {
                        view.setLoading(false)
                    }.doOnSuccess { if (it.size < 20) view.setHasMore(false) }.subscribe({
                        // The empty state follows the result, and appendItems gets a copy made by
                        // toList only when there is something to add.
                        view.setEmpty(it.isEmpty())
                        if (!it.isEmpty()) view.appendItems(it.toList())
                    }, {
                        it.logError()
                        // Any failure is logged and shown, and doOnTerminate still turns loading
                        // off on both success and error.
                        view.showError(true, it)
                    })
        }
    }

    /**
     * Follows the same flow as loadTeamFirstPage, but over all blogs through loadBlogs(1).
     */
    private fun loadAllFirstPage() {
        addJob {
            interactor.loadBlogs(1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        view.setHasMore(true)
                        view.showError(false)
                        view.setEmpty(false)
                        view.setLoading(true)
                    }.doOnTerminate {
                        view.setLoading(false)
                    }.doOnSuccess { if (it.size < 20) view.setHasMore(false) }.subscribe({
                        view.setEmpty(it.isEmpty())
                        if (!it.isEmpty()) view.appendItems(it.toList())
                    }, {
                        it.logError()
                        view.showError(true, it)
                    })
        }
    }

    /**
     * Later team pages leave has-more as it was and only clear it on a short page, so once it is
     * false it stays false until the next first-page load.
     */
    private fun loadTeamPage(teamId: String, page: Int) {
        addJob {
            interactor.loadUserBlogs(teamId, page)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        view.showError(false)
                        view.setEmpty(false)
                        view.setLoading(true)
                    }.doOnTerminate {
                        view.setLoading(false)
                    }.doOnSuccess { if (it.size < 20) view.setHasMore(false) }.subscribe({
                        // The whole result goes to showItems, which is how follow-up pages reach
                        // the view, unlike appendItems on the first page.
                        view.showItems(it)
                    }, {
                        it.logError()
                        view.showError(true, it)
                    })
        }
    }

    /**
     * Mirrors loadTeamPage for the all-blogs list, using loadBlogs with the requested page.
     */
    private fun loadAllPage(page: Int) {
        addJob {
            interactor.loadBlogs(page)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        view.showError(false)
                        view.setEmpty(false)
                        view.setLoading(true)
                    }.doOnTerminate {
                        view.setLoading(false)
                    }.doOnSuccess { if (it.size < 20) view.setHasMore(false) }.subscribe({
                        view.showItems(it)
                    }, {
                        it.logError()
                        view.showError(true, it)
                    })
        }
    }
}
