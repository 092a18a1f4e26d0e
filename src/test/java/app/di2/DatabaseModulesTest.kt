/*
 * Starts Koin with the chat, standing, comment, match and data modules plus a Gson single,
 * resolves each listed repository and DAO type through them, then writes one chat room through the
 * chat repository and reads it back. Resolving every type first makes any definition or database
 * that cannot be built fail the test before the round trip.
 */
package app.di2

import android.app.Application
import app.chat.di.chatModule
import app.chat3.ChatRepository
import app.comment.db.CommentsApi
import app.comments.di.getCommentDbModule
import app.di7.dataModule
import app.match2.MatchRepository
import app.team.db.MatchInfoDataSource
import app.team.db.TabStorage
import com.google.gson.Gson
import dao.TeamDao
import di4.DataModule
import di6.standingModule
import etalon.sports.ru.chat.data.entity.ChatRoomEntity
import etalon.sports.ru.chat.data.entity.ChatListEntity
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import store.ItemStore
import app.blog.storage.ArticleListRepository
import app.blog.storage.MatchListRepository

/**
 * The program's Koin modules open each database with the converters its DAOs need and hand out
 * the DAOs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseModulesTest {

    /**
     * Koin's context is global, and startKoin fails while one is already running, so each test
     * must stop it for the next test to start its own.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun modulesOpenTheirDatabasesAndHandOutWorkingDaos() {
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            // The first module only supplies a Gson single, for any listed definition that asks
            // Koin for one.
            modules(
                module { single { Gson() } },
                chatModule, standingModule, getCommentDbModule(), databaseModule, di7.MatchModuleHolder.module, DataModule.module,
                dataModule
            )
        }
        // Each get only proves that resolution succeeds; the resolved objects are discarded.
        listOf(ChatRepository::class, ItemStore::class, CommentsApi::class, TabStorage::class, MatchInfoDataSource::class,
            MatchRepository::class, ArticleListRepository::class, MatchListRepository::class, TeamDao::class)
            .forEach { get<Any>(it.java) }

        val chats = get<ChatRepository>(ChatRepository::class.java)
        val room = ChatRoomEntity("r1", "Main", false, ChatListEntity(emptyList()))
        // Wrapping saveChat in fromAction runs the write and the read on the io scheduler, off the
        // test thread, in that order; blockingGet then waits for getChat's value.
        val read = io.reactivex.Completable.fromAction { chats.saveChat(room) }
            .andThen(chats.getChat("r1"))
            .subscribeOn(Schedulers.io())
            .blockingGet()
        assertEquals(room, read)
    }
}
