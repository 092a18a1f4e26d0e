/*
 * Drives the profile edit presenter against a stub server with user u2 signed in. It loads the
 * user, uploads an avatar, changes the name and country, saves, and checks what the view received.
 * The View class keeps the last user, saved user and photo URL, and await polls those fields while
 * draining the main looper. The presenter's photo is set from the uploaded URL, so the save has to
 * follow the upload.
 */
package app.profile.edit

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import app.profile.loadProfileModules
import etalon.sports.ru.api.error.ServerErrorException
import etalon.sports.ru.user.domain.model.CountryModel
import etalon.sports.ru.user.domain.model.UserAuthorizedModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ProfileEditPresenterTest {

    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    private class View : ProfileEditView {
        var user: UserAuthorizedModel? = null
        var saved: UserAuthorizedModel? = null
        var photo: String? = null
        override fun showUser(model: UserAuthorizedModel) { user = model }
        override fun showSavedUser(model: UserAuthorizedModel?) { saved = model }
        override fun showPhotoUploaded(url: String) { photo = url }
        override fun showScreenData(data: Map<String, Any?>) = Unit
        override fun showServerError(e: ServerErrorException) = Unit
        override fun openIntent(intent: Intent) = Unit
    }

    /**
     * Tries up to 100 times with 100 ms sleeps, about ten seconds, and returns without failing on
     * timeout; the asserts that follow report it.
     */
    private fun await(done: () -> Boolean) {
        for (i in 0 until 100) {
            if (done()) break
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun editedNameCountryAndAvatarReachTheServer() {
        loadProfileModules(server, "u2")
        val view = View()
        val presenter = GlobalContext.get().get<UserAuthorizedDataPresenter> { parametersOf(view) }
        // The first fetch follows setLoading(true), and the test then waits for showUser to
        // deliver u2's record.
        presenter.setLoading(true)
        await { view.user != null }
        assertEquals("Tomas Reed", view.user!!.name)

        presenter.uploadAvatar(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), RuntimeEnvironment.getApplication().cacheDir)
        await { view.photo != null }
        presenter.name = "tomas"
        presenter.country = CountryModel("Avalonia", "AVL", "AV", null)
        presenter.photo = view.photo
        // In this flow the save happens through onCountryPickerOpened, and its result comes back
        // through showSavedUser.
        presenter.onCountryPickerOpened()
        await { view.saved != null }

        assertEquals("tomas", view.saved!!.name)
        assertEquals("Avalonia", view.saved!!.country?.name)
        // The saved avatar must be the URL the upload returned, not a local file.
        assertEquals(view.photo, view.saved!!.avatar)
        // After the save the presenter reports no pending edits.
        assertFalse(presenter.hasChanges())
    }
}
