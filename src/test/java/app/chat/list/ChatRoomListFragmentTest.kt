/*
 * Runs the chat room list and the room editor against a TLS stub server reached through
 * SocketRelay, so the app's fixed gateway host resolves to the local server. The first test waits
 * for the three stored rooms and an open live subscription. It then has another signed-in client
 * send a message and create a room through the server's GraphQL entry, and waits for the open tab
 * to show both. The second test posts a first message under an existing room's title and checks
 * that it lands in that room without a second room being created.
 */
package app.chat.list

import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.chat.SocketRelay
import app.chat.awaitMain
import app.chat.shownRows
import app.navigation.IntentFactoryImpl
import chat2.ChatEditorActivity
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
class ChatRoomListFragmentTest {

    private val server = StubServer.startTls(0, "api-gateway.example")
    /**
     * Created after the server because it writes that server's trust store, and closed before the
     * server stops in tearDown.
     */
    private val relay = SocketRelay(server, "api-gateway.example")

    @After
    fun tearDown() {
        stopKoin()
        relay.close()
        server.stop()
    }

    @Test
    fun theChatTabListsTheServersRoomsPinnedFirstAndShowsAnotherClientsMessageAndRoomLive() {
        PreferencesImpl(RuntimeEnvironment.getApplication()).put("gateway", server.baseUrl())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = ChatRoomListFragment.newInstance(false)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.listView)!!

        // Waiting for a subscriber as well as the rows matters, because changes made later are
        // pushed only to a subscription that is already open.
        awaitMain { titles(list).size == 3 && subscribers() > 0 }

        // Only the first row is checked for order: the pinned room heads the list, and the rest
        // may come in any order.
        assertEquals(listOf("Matchday"), titles(list).take(1))
        assertEquals(setOf("Matchday", "General chat", "Transfer talk"), titles(list).toSet())

        // another client posts into a room: the tab, still open, shows it as the room's last message
        server.store().sessions["token-u3"] = "u3"
        // The mutation runs as user u3 through the session added above, not as the screen's own
        // client.
        server.graphql("""{"query":"mutation { sendChatMessage(chatId: \"transfers\", text: \"Done deal\") { id } }"}""", "token-u3", "d3")
        awaitMain { texts(list).contains("Done deal") }

        // another client creates a room: the open tab lists it without being reopened
        server.graphql("""{"query":"mutation { createChatroom(title: \"Derby day\") { chat { type } } }"}""", "token-u3", "d3")
        awaitMain { titles(list).contains("Derby day") }
    }

    @Test
    fun aMessagePostedIntoARoomByItsTitleGoesIntoThatRoom() {
        server.store().sessions["token-u1"] = "u1"
        PreferencesImpl(RuntimeEnvironment.getApplication()).apply { put("gateway", server.baseUrl()); put("session_token", "token-u1") }
        val editor = Robolectric.buildActivity(ChatEditorActivity::class.java, IntentFactoryImpl(RuntimeEnvironment.getApplication()).getEmptyIntent()).setup().get()

        editor.findViewById<EditText>(R.id.edtChatTitle)!!.setText("Transfer talk")
        editor.findViewById<EditText>(R.id.edtFirstMessage)!!.setText("Any news on the striker?")
        editor.findViewById<android.view.View>(R.id.btnSend)!!.performClick()

        // The editor finishing is the signal that sending is done.
        awaitMain { editor.isFinishing }
        assertEquals("transfers", server.store().all("messages").single { it["text"] == "Any news on the striker?" }["chatId"])
        // Exactly one room with that title means the existing room was used and no duplicate was
        // made.
        assertEquals(1, server.store().all("chatrooms").count { it["title"] == "Transfer talk" })
    }

    /** The server's live subscriptions: another client's change is pushed only once the tab's subscription is open. */
    private fun subscribers(): Int = stubserver.Store::class.java.getDeclaredField("listeners")
        .apply { isAccessible = true }.get(server.store()).let { (it as List<*>).size }

    private fun texts(list: RecyclerView): List<String> = rows(list, R.id.txtMessage)

    private fun titles(list: RecyclerView): List<String> {
        return rows(list, R.id.txtTitle)
    }

    /** The texts of the rows' views with [id], top to bottom. */
    private fun rows(list: RecyclerView, id: Int): List<String> = list.shownRows().mapNotNull { it.findViewById<TextView>(id)?.text?.toString() }.toList()
}
