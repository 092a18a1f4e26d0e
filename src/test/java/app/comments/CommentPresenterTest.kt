/*
 * Drives the comment list presenter, as Koin builds it, against a local stub server, recording
 * what it hands to a fake view. `presenter()` can register a session for user "u2" on the server
 * and in preferences before starting Koin. The tests then pump the Robolectric main looper until
 * the view receives something. Covered are loading a sorted list, ignoring a repeated next-page
 * request, reply threads, posting, editing and deleting, and falling back to cached rows once the
 * server is stopped. `tearDown` stops Koin so the next test's `startSettingsKoin` begins from
 * scratch.
 */
package app.comments

import android.app.Application
import android.content.Intent
import android.os.Looper
import ads2.AdSource
import app.cache.CacheModel
import app.comments.di.getCommentDbModule
import app.comments.di.getCommentModule
import app.mapper3.ProfileMapper
import app.mapper3.UserFragmentMapper
import app.notification.startSettingsKoin
import comment.data.mapper.ChildCommentModelDataMapper
import etalon.sports.ru.ObjectType
import etalon.sports.ru.api.error.ServerErrorException
import etalon.sports.ru.comment.model.ChildCommentModel
import etalon.sports.ru.comment.model.CommentModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import preferences.PreferencesImpl
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class CommentPresenterTest {

    /**
     * Each test instance gets its own server. Its base URL is what Koin's network setup is pointed
     * at.
     */
    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    /**
     * Every list callback except `showMoreComments` overwrites `shown`. `showMoreComments` only
     * counts pages, so `await()` keeps returning the first page. The add, edit and single-comment
     * callbacks all land in `written`. The remaining callbacks are ignored.
     */
    private class ListView : CommentsView {
        var shown: List<Any>? = null
        override fun showComments(list: List<Any>) { shown = list }
        override fun showNewComments(list: List<Any>) { shown = list }
        override fun showChildComments(list: List<Any>) { shown = list }
        var pages = 0
        override fun showMoreComments(list: List<Any>) { pages++ }
        var written: CommentModel? = null
        override fun showAddedComment(comment: CommentModel) { written = comment }
        override fun showEditedComment(comment: CommentModel) { written = comment }
        override fun showComment(model: CommentModel) { written = model }
        override fun onDeleteCommentError(success: Boolean, type: ObjectType, id: String, commentId: String, error: Throwable?) {}
        override fun setLoading(loading: Boolean) {}
        override fun showSendError(success: Boolean, error: Throwable?, fromMessageId: String?, isChild: Boolean) {}
        override fun showScreenData(data: Map<String, Any?>) {}
        override fun showServerError(e: ServerErrorException) {}
        override fun openIntent(intent: Intent) {}
    }

    /**
     * The session is written to the server's session table and to the "session_token" preference
     * before Koin starts. Every member of the ad source throws, so any ad lookup fails. The Koin
     * modules add the mappers and ad source the comment modules need.
     */
    private fun presenter(view: CommentsView, session: String? = null, newsId: String = "n1"): CommentListPresenter {
        val app = RuntimeEnvironment.getApplication()
        session?.let {
            server.store().sessions[it] = "u2"
            PreferencesImpl(app).put("session_token", it)
        }
        startSettingsKoin(app, server.baseUrl())
        val noAds = object : AdSource {
            override val betAndWatchAd get() = error("no ads")
            override val clickableImageAd get() = error("no ads")
            override val commentAd get() = error("no ads")
            override val commentPinnedAdWithPosition get() = error("no ads")
            override val chatAd get() = error("no ads")
            override fun getAdVideo(appName: String, appId: String, getIdWithContext: () -> String) = error("no ads")
        }
        loadKoinModules(listOf(getCommentDbModule(), getCommentModule(), module {
            single { ProfileMapper() }
            single { UserFragmentMapper() }
            single { ChildCommentModelDataMapper(get()) }
            single<AdSource> { noAds }
        }))
        // As the comment screens ask for it: the user is not known yet when the list first loads.
        return GlobalContext.get().get { parametersOf(view, ObjectType.NEWS, newsId, null) }
    }

    /**
     * Results posted to the main looper run only when it is idled here. The loop idles, sleeps 20
     * ms and rechecks for up to 20 s. A timeout returns quietly, leaving the caller's assertion to
     * fail.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * `written` is cleared first so an earlier callback is not taken for this one. The `!!` throws
     * if nothing arrived in time.
     */
    private fun ListView.awaitWritten(): CommentModel {
        written = null
        idleUntil { written != null }
        return written!!
    }

    /**
     * Unlike `awaitWritten`, this does not clear `shown`, so a list from before the call returns
     * at once. On timeout it returns an empty list.
     */
    private fun ListView.await(): List<Any> {
        idleUntil { shown != null }
        return shown.orEmpty()
    }


    @Test
    fun theScreensPresenterShowsAnArticlesCommentsFromTheServer() {
        val view = ListView()

        // Changing the sort is what starts the first load.
        presenter(view).changeSort(CommentSort.OLDEST)

        // Compared as sets: only the ids matter here, not their order.
        assertEquals(setOf("cm1", "cm2"), view.await().filterIsInstance<CommentModel>().map { it.id }.toSet())
    }

    @Test
    fun reachingTheEndAgainWhileTheNextPageLoadsBringsThatPageOnce() {
        val view = ListView()
        val presenter = presenter(view, newsId = "n3")
        presenter.changeSort(CommentSort.NEWEST)
        // The first page must be on screen before paging starts.
        view.await()

        // The last row is bound twice before the server answers.
        presenter.loadNextPage(0, 20)
        // Issued while the first request is still pending.
        presenter.loadNextPage(0, 20)
        // Waits for the first extra page. Further idling then gives a duplicate time to arrive.
        idleUntil { view.pages > 0 }
        // Time for a second answer to arrive, were one asked for.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

        // Two requests, yet exactly one page reached the view.
        assertEquals(1, view.pages)
    }

    @Test
    fun aReplyThreadShowsTheRepliesUnderItsComment() {
        val view = ListView()

        // Asks for the replies under comment "cm2" of item "n1".
        presenter(view).getChildCommentList(ObjectType.NEWS, "n1", "cm2")

        // Only reply models are counted; any other rows in the list are ignored.
        assertEquals(setOf("cm3", "cm4"), view.await().filterIsInstance<ChildCommentModel>().map { it.id }.toSet())
    }

    @Test
    fun aSignedInUserPostsEditsAndDeletesThroughTheScreensPresenter() {
        val view = ListView()
        // "writer-session" maps to user "u2" on the server.
        val presenter = presenter(view, "writer-session")

        presenter.postComment(ObjectType.NEWS, "n1", "Hello")
        // The new comment's id comes from the model the view received. It then serves as the
        // server record key.
        val id = view.awaitWritten().id
        assertEquals("Hello", server.store().get("comments", id)["text"])

        // The screen's edit mode: the row's id and text are held, then the new text is sent.
        presenter.setReplyTo(id)
        presenter.setLastText("Hello")
        // No id is passed here, so the target is whatever `setReplyTo` held.
        presenter.editComment(ObjectType.NEWS, "n1", "Hello again")
        // `awaitWritten` cleared the posted model, so this text is the edited one.
        assertEquals("Hello again", view.awaitWritten().text)
        assertEquals("Hello again", server.store().get("comments", id)["text"])

        presenter.deleteComment(ObjectType.NEWS, "n1", id)
        view.awaitWritten()
        // The record is still readable after deletion; the server flags it as deleted.
        assertEquals(true, server.store().get("comments", id)["isDeleted"])
    }

    @Test
    fun withTheServerGoneTheCommentsComeBackFromTheCacheUnderTheErrorRowThatSaysSo() {
        val view = ListView()
        val presenter = presenter(view)
        presenter.changeSort(CommentSort.OLDEST)
        // This first load, with the server up, fills the cache.
        view.await()
        server.stop()

        // Cleared by hand because `await()` does not clear `shown`.
        view.shown = null
        presenter.changeSort(CommentSort.OLDEST)
        val shown = view.await()

        assertEquals(setOf("cm1", "cm2"), shown.filterIsInstance<CommentModel>().map { it.id }.toSet())
        // The list string is the failure message. The cache marker must be the first row.
        assertTrue(shown.toString(), shown.first() is CacheModel)
    }

    @Test
    fun openingACommentAmongTheNewestWithTheServerGoneShowsTheErrorRowThatSaysSo() {
        val view = ListView()
        val presenter = presenter(view)
        // Stopped before any load in this test.
        server.stop()

        presenter.loadNewestComments2("cm1")
        val shown = view.await()

        // `firstOrNull` makes an empty list fail the assertion instead of throwing.
        assertTrue(shown.toString(), shown.firstOrNull() is CacheModel)
    }
}
