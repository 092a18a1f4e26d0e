package app.profile

import app.chat.domain.di.ProfileModule
import app.di8.bettingModule
import comment.data.mapper.ChildCommentModelDataMapper
import comment.data.mapper.CommentModelDataMapper
import di3.NotificationsModule
import di4.appModule
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import preferences.PreferencesImpl
import profile.di.profileDataModule
import profile.di.profileModule
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** Points the app at [server] as [userId] signed in, and loads the own profile's modules. */
fun loadProfileModules(server: StubServer, userId: String) {
    val preferences = PreferencesImpl(RuntimeEnvironment.getApplication())
    preferences.put("gateway", server.baseUrl())
    server.store().sessions["own-session"] = userId
    preferences.put("session_token", "own-session")
    preferences.put("user_id", userId)
    // The comment mappers the profile screen's tabs load with their comment modules.
    val comments = module {
        single { ChildCommentModelDataMapper(get()) }
        single { CommentModelDataMapper(get(), get()) }
    }
    loadKoinModules(listOf(appModule, comments, bettingModule, ProfileModule.getModule(), profileDataModule(), profileModule(), NotificationsModule.getModule()))
}
