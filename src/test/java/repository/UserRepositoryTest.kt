package repository

import app.chat.domain.di.ProfileModule
import app.di8.bettingModule
import etalon.sports.ru.user.domain.model.CountryModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.ConscryptMode
import preferences.PreferencesImpl
import profile.di.profileDataModule
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class UserRepositoryTest {

    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun editedNameBioAndCountryReachTheServerAndUntouchedFieldsStay() {
        val preferences = PreferencesImpl(RuntimeEnvironment.getApplication())
        preferences.put("gateway", server.baseUrl())
        server.store().sessions["own-session"] = "u2"
        preferences.put("session_token", "own-session")
        loadKoinModules(listOf(profileDataModule(), bettingModule, ProfileModule.getModule()))
        val repository = GlobalContext.get().get<UserRepository>()

        val saved = repository.updateUser("u2", "tomas", CountryModel("Avalon", "AVL", null, null), "Keeper", null)
            .blockingGet()

        assertEquals("tomas", saved.name)
        assertEquals("AVL", saved.country?.code)
        val user = server.store().get("users", "u2")
        assertEquals("Keeper", user["bio"])
        assertEquals(mapOf("main" to "https://img.example/u2.png"), user["avatar"])
    }
}
