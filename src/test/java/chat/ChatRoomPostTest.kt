/*
 * Checks that a ChatPresenter given a room title and a first message shows both under Robolectric,
 * and that the local StubServer stored the message in that room. The server gets a session for
 * "token-u1". Koin then starts with the server's base URL and that token, and Koin supplies a
 * presenter bound to the anonymous view. The view records the first showMessage call in posted and
 * turns any showError into a test failure. awaitMain blocks until posted is set, and the
 * assertions compare the shown room and message with the server's stored messages row.
 */
package chat

import android.app.Application
import app.chat.awaitMain
import app.chat.startChatKoin
import chat2.ChatPresenter
import chat2.ChatView
import etalon.sports.ru.chat.domain.model.ChatMessageItem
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
class ChatRoomPostTest {

    private val server = StubServer.start(0)
    /**
     * Stays null until the presenter calls showMessage, so the wait below doubles as the success
     * signal.
     */
    private var posted: Pair<ChatOpenChatItem, ChatMessageItem>? = null
    private val view = object : ChatView {
        override fun showMessage(chat: ChatOpenChatItem, message: ChatMessageItem) { posted = chat to message }
        override fun showProgress(show: Boolean) {}
        override fun showError(error: Throwable) { throw AssertionError(error) }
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
    fun theFirstMessageIsPostedIntoTheRoomOfTheTitle() {
        // The session must exist before Koin starts, so requests carrying token-u1 resolve to user
        // u1 on the server.
        server.store().sessions["token-u1"] = "u1"
        startChatKoin(RuntimeEnvironment.getApplication(), server.baseUrl(), "token-u1")
        val presenter = GlobalContext.get().get<ChatPresenter> { parametersOf(view) }

        presenter.titleChatRoom = "Match 12: discuss"
        presenter.firstMessage = "Who starts up front?"
        presenter.loadChatRoom()
        awaitMain { posted != null }

        val (room, message) = posted!!
        assertEquals("Match 12: discuss", room.title)
        // The shown message must belong to the room just shown, and so must the stored row checked
        // after it.
        assertEquals(room.id, message.chatId)
        val stored = server.store().tables["messages"]!![message.messageId]!!
        assertEquals("Who starts up front?", stored["text"])
        assertEquals(room.id, stored["chatId"])
    }
}
