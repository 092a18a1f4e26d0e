package teamlist

import android.os.Build
import app.blogs.BlogsListLoader
import app.navigation.JobOwner
import etalon.sports.ru.extension.logError
import ir.u0
import preferences.Preferences

class ListingPresenter(private val teamId: String?,
                       private val interactor: BlogsListLoader,
                       mainPreferences: Preferences,
                       private val view: ListingView)
    : JobOwner {


    private val sessionToken: String by mainPreferences.preference<String>("session_token", "")
    private val team: String by mainPreferences.preference<String>("team_endpoint", "fcbarcelona")
    var lang: String by mainPreferences.preference<String>("lang", "es")

    private val disposables = iq.a_2()

    override fun getSubscriptions() = disposables

    fun loadPage(page: Int) {
        // A null teamId selects the all-blogs feed; otherwise only that team's blogs are
        // requested.
        if (teamId == null) loadAllPage(page) else loadTeamPage(teamId, page)
    }

    fun loadFirstPage() {
        // Same split as loadPage, but first-page loads also reset hasMore and the empty state.
        teamId?.also { loadTeamFirstPage(it) } ?: loadAllFirstPage()
    }

    fun openPage(page: String? = null) {
        // Before Android 7.0 the page is loaded together with the session parameters
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            view.loadWebPage(sessionToken, lang, team, page)
        } else {
            // From 7.0 on, only the page is passed; the token, language and team are not.
            view.showMessage(page)
        }
    }

    private fun loadTeamFirstPage(teamId: String) {
        submit {
            interactor.loadUserBlogs(teamId, 1)
                    .z(dr.a_2.b())
                    .u(hq.a_2.a())
                    .h {
                        // A first page starts by assuming more pages exist and clears earlier
                        // error and empty states.
                        view.setHasMore(true)
                        view.showError(false)
                        view.setEmpty(false)
                        view.setLoading(true)
                    }.j {
                        view.setLoading(false)
                    }.i { if (it.size < 20) view.setHasMore(false) }.x({
                        // An empty first page shows the empty state, and nothing is appended.
                        view.setEmpty(it.isEmpty())
                        if (!it.isEmpty()) view.appendItems(it.u0())
                    }, {
                        it.logError()
                        view.showError(true, it)
                    })
        }
    }

    /**
     * Mirrors loadTeamFirstPage for the all-blogs feed, with no team filter.
     */
    private fun loadAllFirstPage() {
        submit {
            interactor.loadBlogs(1)
                    .z(dr.a_2.b())
                    .u(hq.a_2.a())
                    .h {
                        view.setHasMore(true)
                        view.showError(false)
                        view.setEmpty(false)
                        view.setLoading(true)
                    }.j {
                        view.setLoading(false)
                    }.i { if (it.size < 20) view.setHasMore(false) }.x({
                        view.setEmpty(it.isEmpty())
                        if (!it.isEmpty()) view.appendItems(it.u0())
                    }, {
                        it.logError()
                        view.showError(true, it)
                    })
        }
    }

    private fun loadTeamPage(teamId: String, page: Int) {
        submit {
            interactor.loadUserBlogs(teamId, page)
                    .z(dr.a_2.b())
                    .u(hq.a_2.a())
                    .h {
                        // hasMore is not reset here; only first-page loads set it back to true.
                        view.showError(false)
                        view.setEmpty(false)
                        view.setLoading(true)
                    }.j {
                        view.setLoading(false)
                    }.i { if (it.size < 20) view.setHasMore(false) }.x({
                        // Every later-page result, even an empty one, goes to showItems, and the
                        // empty state stays cleared.
                        view.showItems(it)
                    }, {
                        it.logError()
                        view.showError(true, it)
                    })
        }
    }

    /**
     * Mirrors loadTeamPage for the all-blogs feed.
     */
    private fun loadAllPage(page: Int) {
        submit {
            interactor.loadBlogs(page)
                    .z(dr.a_2.b())
                    .u(hq.a_2.a())
                    .h {
                        view.showError(false)
                        view.setEmpty(false)
                        view.setLoading(true)
                    }.j {
                        view.setLoading(false)
                    }.i { if (it.size < 20) view.setHasMore(false) }.x({
                        view.showItems(it)
                    }, {
                        it.logError()
                        view.showError(true, it)
                    })
        }
    }
}
