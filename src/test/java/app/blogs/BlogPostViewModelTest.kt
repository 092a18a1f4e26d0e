/*
 * Runs BlogPostViewModel from Koin against a local stub server, signed in as the post's author
 * through a session that the server's store maps to user u2. The post is requested, awaited until
 * it leaves LOADING, and mapped to check its title. Deletion is then requested, and the server's
 * store is checked to confirm the post is gone.
 */
package app.blogs

import android.os.Looper
import androidx.lifecycle.LiveData
import app.comments2.LoadState
import comment.data.mapper.ChildCommentModelDataMapper
import comment.data.mapper.CommentModelDataMapper
import di4.DataModule
import di4.appModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class BlogPostViewModelTest {

    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    /**
     * Subscribes with observeForever and keeps the latest value. Runs up to 100 rounds of idle and
     * a 100 ms sleep, returning the first value that satisfies done, or else the last one seen,
     * which fails on null if nothing was ever emitted.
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
    fun theAuthorReadsAndDeletesTheirBlogPost() {
        val preferences = PreferencesImpl(RuntimeEnvironment.getApplication())
        preferences.put("gateway", server.baseUrl())
        // The stub server's store maps this token to user u2, and the preference below makes the
        // app send it.
        server.store().sessions["author-session"] = "u2"
        preferences.put("session_token", "author-session")
        // The comment mappers the blog post screen loads with its comment modules.
        val comments = module {
            single { ChildCommentModelDataMapper(get()) }
            single { CommentModelDataMapper(get(), get()) }
        }
        // Adds the data, app and comment-mapper modules to the global Koin context before the view
        // model is resolved from it.
        loadKoinModules(listOf(DataModule.module, appModule, comments, app.di5.AppModule.getModule()))
        val viewModel = GlobalContext.get().get<BlogPostViewModel>()

        viewModel.requestBlogPost("bp1")
        val post = viewModel.blogPost.await { it.status != LoadState.LOADING }
        assertEquals(LoadState.SUCCESS, post.status)
        assertEquals("Why the derby matters", viewModel.mapBlogPost(post.data!!).title)

        viewModel.requestDeletion("bp1")
        val deleted = viewModel.deleteBlogPostResult.await { it.status != LoadState.LOADING }
        assertEquals("bp1", deleted.data?.id)
        assertNull(server.store().get("blogposts", "bp1"))
    }
}
