package comments2

import android.content.Intent
import app.chat.awaitMain
import app.comments.di.getCommentModule
import app.comments.di.getCommentRepositoryModule
import etalon.sports.ru.api.error.ServerErrorException
import etalon.sports.ru.comment.model.CommentModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.ConscryptMode
import preferences.PreferencesImpl
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class UserCommentsListTest {

    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun aUsersCommentsListShowsThatUsersCommentsFromTheServer() {
        PreferencesImpl(RuntimeEnvironment.getApplication()).put("gateway", server.baseUrl())
        loadKoinModules(listOf(getCommentModule(), getCommentRepositoryModule()))
        var shown: List<Any>? = null
        val view = object : CommentsView {
            override fun showComments(list: List<Any>) { shown = list }
            override fun showLoading(isLoading: Boolean) {}
            override fun showLoadingError(show: Boolean, error: Throwable?) { if (show) throw AssertionError(error) }
            override fun showEmptyState(show: Boolean) {}
            override fun showScreenData(data: Map<String, Any?>) {}
            override fun showServerError(e: ServerErrorException) {}
            override fun openIntent(intent: Intent) {}
        }
        // As CommentsFragment asks for its list presenter: the view and the user id.
        getKoin().get<ListPresenter> { parametersOf(view, "u2") }.refresh()

        awaitMain { shown != null }
        // u2's comments and chat messages, none of another user.
        assertEquals(
            listOf("Anyone going to the away game?", "Not so sure.", "Come on Harbor!", "What a finish!").sorted(),
            shown!!.map { (it as CommentModel).text }.sorted()
        )
    }
}
