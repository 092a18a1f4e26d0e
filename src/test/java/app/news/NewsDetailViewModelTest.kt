/*
 * Loads an article through NewsDetailViewModel against a StubServer and checks the mapped result:
 * its title, the bullet and poll blocks in its body, its tags and a comments preview. The gateway
 * preference is set first, then the data, app and career modules are loaded with two comment
 * mappers, and the view model is taken from Koin.
 */
package app.news

import android.os.Looper
import androidx.lifecycle.LiveData
import app.comments2.LoadState
import app.model2.BulletItem
import app.model2.PollDescription
import comment.data.mapper.ChildCommentModelDataMapper
import comment.data.mapper.CommentModelDataMapper
import di4.DataModule
import di4.appModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import preferences.PreferencesImpl
import ql.CareerModuleHolder
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class NewsDetailViewModelTest {

    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    /**
     * Observes forever and polls: each of 100 rounds idles the main looper, returns the latest
     * value once done accepts it, then sleeps 100 ms. After about 10 seconds it returns the last
     * value seen, and the !! throws if none ever arrived.
     */
    private fun <T> LiveData<T>.await(done: (T) -> Boolean): T {
        var last: T? = null
        observeForever { last = it }
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            last?.let { if (done(it)) return it }
            Thread.sleep(100)
        }
        return last!!
    }

    @Test
    fun anArticleComesWithItsBodyTagsAndCommentsPreview() {
        // Set before the modules are loaded, so the view model's dependencies are created with
        // this gateway.
        PreferencesImpl(RuntimeEnvironment.getApplication()).put("gateway", server.baseUrl())
        // The comment mappers the article screen loads with its comment modules.
        val comments = module {
            single { ChildCommentModelDataMapper(get()) }
            single { CommentModelDataMapper(get(), get()) }
        }
        loadKoinModules(listOf(DataModule.module, appModule, comments, CareerModuleHolder.getModule()))
        val viewModel = GlobalContext.get().get<NewsDetailViewModel>()

        viewModel.loadNewsIfChanged("n1")
        // Waits for the first value that is no longer LOADING, whether success or error.
        val result = viewModel.newsDetailResult.await { it.status != LoadState.LOADING }

        assertEquals(LoadState.SUCCESS, result.status)
        // mapNews turns the loaded data into the screen model the assertions read.
        val news = viewModel.mapNews(result.data!!)
        assertEquals("Harbor City edge Riverside in late thriller", news.title)
        assertEquals(2, news.body.count { it is BulletItem })
        assertTrue(news.body.any { it is PollDescription })
        assertEquals(listOf("tg1", "tg2"), news.tags.map { it.id })
        assertTrue(news.comments.isNotEmpty())
    }
}
