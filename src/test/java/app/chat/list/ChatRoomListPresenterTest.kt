package app.chat.list

import android.app.Application
import app.chat.awaitMain
import app.chat.startChatKoin
import etalon.sports.ru.chat.domain.model.ChatOpenChatItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatRoomListPresenterTest {

    private val server = StubServer.start(0)
    private var shown: List<Any>? = null
    private val view = object : ChatRoomListView {
        override fun setUnreadCount(unreadCount: Int) {}
        override fun showChatRooms(listRooms: List<Any>) { shown = listRooms }
        override fun setRefreshing(refreshing: Boolean) {}
        override fun showError(error: Boolean, throwable: Throwable?) { throwable?.let { throw AssertionError(it) } }
        override fun showScreenData(data: Map<String, Any?>) {}
        override fun showServerError(e: etalon.sports.ru.api.error.ServerErrorException) {}
        override fun openIntent(intent: android.content.Intent) {}
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun theRoomListShowsTheServersRoomsPinnedFirst() {
        startChatKoin(RuntimeEnvironment.getApplication(), server.baseUrl())
        val presenter = GlobalContext.get().get<ChatRoomListPresenter> { parametersOf(view) }

        presenter.loadChatRooms()
        awaitMain { shown != null }
        presenter.onStopped()

        val rooms = shown!!.filterIsInstance<ChatOpenChatItem>()
        assertEquals("Matchday", rooms.first().title)
        assertEquals(setOf("Matchday", "General chat", "Transfer talk"), rooms.map { it.title }.toSet())
    }
}
