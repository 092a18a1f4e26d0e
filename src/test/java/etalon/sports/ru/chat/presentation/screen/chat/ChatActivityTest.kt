/*
 * Runs the chat screen for room "general" against a TLS stub server reached through SocketRelay,
 * which counts live connections. The test signs in as u2 and waits for the room's history. It
 * sends a message and checks that it shows once more in the list and is stored with its room id.
 * It then waits past the keep-alive time and checks that there is still one connection. Finally a
 * message from u3, sent straight through the server's GraphQL endpoint, must appear live. tearDown
 * closes the relay before stopping the server.
 */
package etalon.sports.ru.chat.presentation.screen.chat

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.SocketRelay
import app.chat.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.ConscryptMode
import org.x90live.fcbarcelona2018.R
import preferences.PreferencesImpl
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ChatActivityTest {

    private val server = StubServer.startTls(0, "api-gateway.example")
    private val relay = SocketRelay(server, "api-gateway.example")

    @After
    fun tearDown() {
        stopKoin()
        relay.close()
        server.stop()
    }

    @Test
    fun aRoomOpensWithItsMessagesASentMessageIsShownAndStoredAndAnotherClientsArrivesLive() {
        server.store().sessions["token-u2"] = "u2"
        PreferencesImpl(RuntimeEnvironment.getApplication()).apply {
            put("gateway", server.baseUrl())
            put("session_token", "token-u2")
            // The stored user JSON supplies the author name that the own message's row shows. Its
            // roles list is empty.
            put("user", "{\"id\":\"u2\",\"name\":\"Tomas Reed\",\"roles\":[]}")
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java)
            .putExtra("arg_chat_id", "general").putExtra("arg_chat_title", "General chat")
        val activity = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        awaitMain { activity.findViewById<RecyclerView>(R.id.rvChat) != null }
        val list = activity.findViewById<RecyclerView>(R.id.rvChat)!!
        awaitMain { texts(list).isNotEmpty() }
        // Snapshot of the texts shown before sending. The count is compared with the count
        // afterwards, which must be exactly one higher.
        val before = texts(list)

        activity.findViewById<EditText>(R.id.editComment)!!.setText("See you at the stadium")
        activity.findViewById<android.view.View>(R.id.imgSend)!!.performClick()
        awaitMain { "See you at the stadium" in texts(list) }

        // single fails if the message was stored zero times or more than once, so a double send
        // also fails here.
        val stored = server.store().tables["messages"]!!.values.single { it["text"] == "See you at the stadium" }
        assertEquals("general", stored["chatId"])
        assertEquals(before.size + 1, texts(list).size)
        // The own message's row names its author and reads no "is typing…".
        val own = (0 until list.childCount).map { list.getChildAt(it) }.single { it.findViewById<TextView>(R.id.textView)?.text?.toString() == "See you at the stadium" }
        // For each text, findViewsWithText collects the row's views whose text contains it,
        // ignoring case, and the list maps to whether any matched. The author name must be found
        // and "is typing" must not.
        assertEquals(listOf(true, false), listOf("Tomas Reed", "is typing").map { t -> ArrayList<android.view.View>().also { own.findViewsWithText(it, t, android.view.View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() })

        // The room's live connection outlasts the client's 10 s keep-alive timeout: it is never made again.
        Thread.sleep(12_000)
        // The relay's atomic counter stays at 1 if the first connection was never replaced.
        assertEquals(1, relay.connections.get())
        server.store().sessions["token-u3"] = "u3"
        server.graphql("""{"query":"mutation { sendChatMessage(chatId: \"general\", text: \"Kick-off at nine\") { id } }"}""", "token-u3", "d3")
        awaitMain { "Kick-off at nine" in texts(list) }
    }

    private fun texts(list: RecyclerView): List<String> {
        // Only children currently attached to the RecyclerView are read, so rows scrolled out of
        // the list are not counted.
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.textView)?.text?.toString() }
    }
}
