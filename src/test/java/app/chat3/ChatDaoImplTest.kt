/*
 * Saves chat messages and rooms into an in-memory Room ChatDatabase with Gson-backed converters,
 * and reads them back through chatRepository. Messages are checked for per-chat filtering,
 * ascending and descending order by time, an exclusive lower time bound, and clearing one chat
 * only. Rooms are checked for round-trip equality, listing all of them, and an error rather than
 * an empty result for a missing id.
 */
package app.chat3

import android.app.Application
import androidx.room.EmptyResultSetException
import androidx.room.Room
import app.entity.AvatarEntity
import app.entity.BanEntity
import app.entity.BanTimeTypeEntity
import app.entity.Role
import app.entity.UserEntity
import com.google.gson.Gson
import etalon.sports.ru.chat.data.db.ChatDatabase
import etalon.sports.ru.chat.data.entity.ChatEntity
import etalon.sports.ru.chat.data.entity.ChatListEntity
import etalon.sports.ru.chat.data.entity.ChatRoomEntity
import etalon.sports.ru.chat.data.entity.ParentChatEntity
import feedback.ReactionType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import role.RoleListJsonConverter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatDaoImplTest {
    private val gson = Gson()
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ChatDatabase::class.java)
        .addTypeConverter(ChatMessageListConverter(gson))
        .addTypeConverter(RoleListJsonConverter(gson))
        .allowMainThreadQueries()
        .build()
    private val dao = db.chatRepository()

    @After
    fun close() = db.close()

    /**
     * The author carries roles and a ban, so both converted fields must survive the round trip;
     * the parent message's author drops the ban.
     */
    private val user = UserEntity("u1", "Fan", AvatarEntity("a.png"), 12, listOf(Role("moderator")),
        BanEntity("chat", BanTimeTypeEntity("2030-01-01")))

    /**
     * The parent gets the id "p" plus the message id, and a time one less than the message's.
     */
    private fun message(id: String, chatId: String, time: Long) = ChatEntity(
        id, chatId, "text $id", time, user,
        ParentChatEntity("p$id", chatId, "parent", time - 1, user.copy(banned = null), false, true),
        3, ReactionType.LIKE, true, false, "Chat $chatId"
    )

    @Test
    fun messagesOfAChatReadBackAfterTheGivenTimeAndClearOnlyThatChat() {
        val early = message("1", "c1", 100)
        val late = message("2", "c1", 200)
        val other = message("3", "c2", 300)
        // Saved out of order and mixed with another chat, so the order and filtering must come
        // from the queries.
        dao.cacheMessages(listOf(late, other, early))

        assertEquals(listOf(early, late), dao.getChatMessageByChatIdAscSimple("c1", 0).blockingGet())
        // With the bound at 100, the message at 100 is left out, so only later times count.
        assertEquals(listOf(late), dao.getChatMessageByChatIdAscSimple("c1", 100).blockingGet())
        assertEquals(listOf(late, early), dao.getChatMessageByChatIdDescSimple("c1", 0).blockingGet())

        dao.clearChat("c1")
        assertEquals(emptyList<ChatEntity>(), dao.getChatMessageByChatIdAscSimple("c1", 0).blockingGet())
        assertEquals(listOf(other), dao.getChatMessageByChatIdAscSimple("c2", 0).blockingGet())
    }

    @Test
    fun roomsReadBackByIdAndAMissingRoomIsAnError() {
        // The room holds one message inside its ChatListEntity, so the nested list goes through
        // the converter; the second room has no messages and omits the last argument.
        val room = ChatRoomEntity("r1", "Main", true, ChatListEntity(listOf(message("1", "r1", 100))), true)
        dao.saveChats(listOf(room, ChatRoomEntity("r2", "Other", false, ChatListEntity(emptyList()))))

        val read = dao.getChat("r1").blockingGet()
        assertEquals(room, read)
        assertEquals(true, read.hasNewMessage)
        assertEquals(setOf("r1", "r2"), dao.getChats().blockingGet().map { it.id }.toSet())
        // A missing room ends in EmptyResultSetException, the error Room's single-result Rx
        // queries give when no row matches.
        val missing = dao.getChat("nope").test()
        missing.assertError(EmptyResultSetException::class.java)
    }
}
