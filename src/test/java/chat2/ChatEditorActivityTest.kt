package chat2

import android.app.Application
import android.widget.Button
import android.widget.EditText
import app.chat.awaitMain
import app.chat.startChatKoin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.x90live.fcbarcelona2018.R
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatEditorActivityTest {

    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun theEditorPostsTheFirstMessageIntoTheRoomOfTheTitle() {
        server.store().sessions["token-u1"] = "u1"
        startChatKoin(RuntimeEnvironment.getApplication(), server.baseUrl(), "token-u1")
        val editor = Robolectric.buildActivity(ChatEditorActivity::class.java).setup().get()

        editor.requireViewById<EditText>(R.id.edtChatTitle).setText("Match 12: discuss")
        editor.requireViewById<EditText>(R.id.edtFirstMessage).setText("Who starts up front?")
        editor.requireViewById<Button>(R.id.btnSend).performClick()
        awaitMain { editor.isFinishing }

        val room = server.store().tables["chatrooms"]!!.values.single { it["title"] == "Match 12: discuss" }
        val message = server.store().tables["messages"]!!.values.single { it["chatId"] == room["id"] }
        assertEquals("Who starts up front?", message["text"])
    }
}
