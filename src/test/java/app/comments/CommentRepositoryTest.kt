package app.comments

import android.app.Application
import app.comments.di.getCommentDbModule
import app.mapper3.ProfileMapper
import app.notification.startSettingsKoin
import comment.data.mapper.CommentChildListEntityDataMapper
import comment.data.mapper.CommentEntityDataMapper
import comment.data.mapper.CommentPageEntityDataMapper
import comment.data.mapper.CommentWithParentEntityDataMapper
import comment.data.mapper.PageInfoDataMapper
import comment.data.mapper.ProfileEntityDataMapper
import etalon.sports.ru.ObjectType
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

    @Test
    fun aSignedInUsersCommentIsPostedEditedAndDeletedOnTheServer() {
        val app = RuntimeEnvironment.getApplication()
        server.store().sessions["writer-session"] = "u2"
        PreferencesImpl(app).put("session_token", "writer-session")
        startSettingsKoin(app, server.baseUrl())
        loadKoinModules(getCommentDbModule())
        val koin = GlobalContext.get()
        val profile = ProfileMapper()
        val children = CommentChildListEntityDataMapper(CommentEntityDataMapper(profile), PageInfoDataMapper())
        val parents = CommentWithParentEntityDataMapper(profile, children)
        val repository = CommentRepository(koin.get(), koin.get(), CommentPageEntityDataMapper(parents, PageInfoDataMapper()),
            parents, children, CommentEntityDataMapper(profile), ProfileEntityDataMapper(profile))

        val created = repository.createCommentParent(ObjectType.NEWS, "n1", "First!").blockingGet()
        assertEquals("First!", server.store().get("comments", created.id)["text"])

        val edited = repository.editComment(ObjectType.NEWS, "n1", created.id, "Edited").blockingGet()
        assertEquals("Edited", edited.text)
        assertEquals(true, server.store().get("comments", created.id)["isEdited"])

        repository.markComment(ObjectType.NEWS, "n1", created.id).blockingGet()
        assertEquals(true, server.store().get("comments", created.id)["isDeleted"])
    }
}
