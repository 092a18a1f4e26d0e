/*
 * Exercises the comment repository and the comment service directly against the stub server.
 * `repository()` wires the repository by hand: the database and network pieces come from Koin, and
 * the mapper chain is built in the test. One test reads an item's first page through
 * `CommentServiceImpl` without a session. The other signs in, then posts, edits and deletes a
 * comment, checking the server's stored record after each step.
 */
package app.comments

import android.app.Application
import app.comments.di.getCommentDbModule
import app.mapper3.ProfileMapper
import app.notification.startSettingsKoin
import ads2.AdSource
import app.mapper3.UserFragmentMapper
import comment.data.mapper.ChildCommentModelDataMapper
import comment.data.mapper.CommentChildListEntityDataMapper
import comment.data.mapper.CommentEntityDataMapper
import comment.data.mapper.CommentModelDataMapper
import comment.data.mapper.CommentPageEntityDataMapper
import comment.data.mapper.CommentWithParentEntityDataMapper
import comment.data.mapper.PageInfoDataMapper
import comment.data.mapper.ProfileEntityDataMapper
import etalon.sports.ru.ObjectType
import etalon.sports.ru.comment.model.CommentModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import preferences.PreferencesImpl
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class CommentRepositoryTest {

    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    /**
     * A single `ProfileMapper` feeds every mapper. The child-list mapper is built from an entity
     * mapper and a page-info mapper. The parent mapper wraps the child-list mapper, and the page
     * mapper wraps the parent mapper. Two separate `CommentEntityDataMapper` instances are made:
     * one inside the child-list mapper and one passed to the repository.
     */
    private fun repository(session: String?): CommentRepository {
        val app = RuntimeEnvironment.getApplication()
        session?.let {
            server.store().sessions[it] = "u2"
            PreferencesImpl(app).put("session_token", it)
        }
        startSettingsKoin(app, server.baseUrl())
        loadKoinModules(getCommentDbModule())
        // The repository's first two arguments are resolved by type from what `startSettingsKoin`
        // and the comment database module registered.
        val koin = GlobalContext.get()
        val profile = ProfileMapper()
        val children = CommentChildListEntityDataMapper(CommentEntityDataMapper(profile), PageInfoDataMapper())
        val parents = CommentWithParentEntityDataMapper(profile, children)
        return CommentRepository(koin.get(), koin.get(), CommentPageEntityDataMapper(parents, PageInfoDataMapper()),
            parents, children, CommentEntityDataMapper(profile), ProfileEntityDataMapper(profile))
    }

    @Test
    fun anArticlesFirstCommentPageComesFromTheServer() {
        // The same model mapper fills two of the service's parameters.
        val toModel = CommentModelDataMapper(ChildCommentModelDataMapper(UserFragmentMapper()), UserFragmentMapper())
        // Every ad member throws, so no ads can be mixed into the page.
        val noAds = object : AdSource {
            override val betAndWatchAd get() = error("no ads")
            override val clickableImageAd get() = error("no ads")
            override val commentAd get() = error("no ads")
            override val commentPinnedAdWithPosition get() = error("no ads")
            override val chatAd get() = error("no ads")
            override fun getAdVideo(appName: String, appId: String, getIdWithContext: () -> String) = error("no ads")
        }
        // `null` session: the page is read without signing in.
        val service = CommentServiceImpl(repository(null), toModel, ChildCommentModelDataMapper(UserFragmentMapper()), toModel, noAds)

        // Only the item list of the result is checked; the first component is ignored.
        val (_, items) = service.loadCommentPage(ObjectType.NEWS, "n1", 0L, CommentSort.OLDEST, 20, null).blockingGet()

        // Only comment models count, compared as a set of ids.
        assertEquals(setOf("cm1", "cm2"), items.filterIsInstance<CommentModel>().map { it.id }.toSet())
    }

    @Test
    fun aSignedInUsersCommentIsPostedEditedAndDeletedOnTheServer() {
        val repository = repository("writer-session")

        // `created.id` is the key the server stores the new comment under.
        val created = repository.createCommentParent(ObjectType.NEWS, "n1", "First!").blockingGet()
        assertEquals("First!", server.store().get("comments", created.id)["text"])

        // The edit returns the updated comment, and the server also sets its edited flag.
        val edited = repository.editComment(ObjectType.NEWS, "n1", created.id, "Edited").blockingGet()
        assertEquals("Edited", edited.text)
        assertEquals(true, server.store().get("comments", created.id)["isEdited"])

        // `markComment` is what deletes here: the record stays on the server with `isDeleted` set.
        repository.markComment(ObjectType.NEWS, "n1", created.id).blockingGet()
        assertEquals(true, server.store().get("comments", created.id)["isDeleted"])
    }
}
