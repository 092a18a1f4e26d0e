/*
 * Builds NewsRepository from a Koin graph of the data and app modules plus the user and comment
 * mappers, with the gateway pointed at a StubServer, and checks paging of the news feed and news
 * by tag. Every repository call is subscribed on the io scheduler and read with blockingGet, and
 * its result destructures into items, page info and an error.
 */
package app.news

import app.blog.model.NewsType
import app.mapper3.UserFragmentMapper
import comment.data.mapper.ChildCommentModelDataMapper
import comment.data.mapper.CommentModelDataMapper
import di4.DataModule
import io.reactivex.schedulers.Schedulers
import di4.appModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.ConscryptMode
import preferences.PreferencesImpl
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class NewsRepositoryTest {

    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    /** The repository on the stand-in server, with the content mappers as di4 joins them and the comment mappers the comments module provides. */
    private fun repository(): NewsRepository {
        PreferencesImpl(RuntimeEnvironment.getApplication()).put("gateway", server.baseUrl())
        loadKoinModules(listOf(DataModule.module, appModule, module {
            single { UserFragmentMapper() }
            single { ChildCommentModelDataMapper(get()) }
            single { CommentModelDataMapper(get(), get()) }
        }))
        val koin = getKoin()
        // All eleven constructor arguments come from koin.get(), each inferred from its
        // parameter's type, so the modules above must provide every one of them.
        return NewsRepository(koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get(),
            koin.get(), koin.get(), koin.get(), koin.get())
    }

    @Test
    fun theNewsFeedPageComesFromTheServerWithItsNextPage() {
        val repository = repository()

        // Page 1 with 2 per page; the second argument is null here and in the call for page 2.
        val (first, pageInfo, error) = repository.getNewsList(1, null, 2).subscribeOn(Schedulers.io()).blockingGet()

        // Passing the stack trace as the message shows the cause when the call returns an error
        // instead of throwing.
        assertNull(error?.stackTraceToString(), error)
        assertEquals(2, first.size)
        assertTrue(first.all { it.title.isNotEmpty() })
        // hasNextPage must be true after the first page, so a second page exists to fetch.
        assertTrue(pageInfo!!.hasNextPage)
        val (second) = repository.getNewsList(2, null, 2).subscribeOn(Schedulers.io()).blockingGet()
        // Page 2 shares no id with page 1, so the page number moves the window.
        assertTrue(second.none { news -> first.any { it.id == news.id } })
    }

    @Test
    fun newsFoundByTagAreGeneralNewsAsEveryNewsIsUntilAFeedSaysOtherwise() {
        val repository = repository()

        // Up to 20 news for tag tg1 from page 1.
        val (news, _, error) = repository.getNewsByTag("tg1", 1, 20).subscribeOn(Schedulers.io()).blockingGet()

        assertNull(error?.stackTraceToString(), error)
        assertEquals(listOf("n1", "n4"), news.map { it.id })
        // Both news found by the tag come back with newsType GENERAL.
        assertEquals(listOf(NewsType.GENERAL, NewsType.GENERAL), news.map { it.newsType })
    }
}
