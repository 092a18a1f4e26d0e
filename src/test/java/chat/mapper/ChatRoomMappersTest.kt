/*
 * Parses a hand-written Chatrooms JSON response with the generated ChatroomsQuery and sends the
 * rooms through two mapper chains. toEntity turns response rooms into entities, and toItem turns
 * those entities into room-list items. The assertions cover title, pin flag and every field of the
 * latest message. They also cover the case of a room whose messages field is null.
 */
package chat.mapper

import app.comments2.ChatroomsQuery
import app.mapper3.ProfileMapper
import app.mapper3.UserFragmentMapper
import feedback.ReactionType
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Chat rooms from the Chatrooms response, through entity and model, as the room list shows them. */
class ChatRoomMappersTest {
    /**
     * Each outer mapper receives the one for its inner part: message users go through
     * ProfileMapper, and parent messages go through ParentChatMapper, which maps their users the
     * same way.
     */
    private val toEntity = ChatListWrapperMapper(ChatsMapper(ChatResponseMapper(ProfileMapper(), ParentChatMapper(ProfileMapper()))))
    /**
     * The item side mirrors the entity side, with UserFragmentMapper for users and
     * ParentChatEntityMapper for parent messages.
     */
    private val toItem = ChatListDomainMapper(ChatMapper(UserFragmentMapper(), ParentChatEntityMapper(UserFragmentMapper())))

    /**
     * Builds one user as JSON. Only id and name vary, and the avatar URL is built from the id,
     * which is what the avatar assertion checks for u1.
     */
    private fun user(id: String, name: String) = """{"__typename":"user","id":"$id","name":"$name",
        "avatar":{"__typename":"picture","main":"https://img.example/$id.png"},"roles":[{"__typename":"role","ID":"moderator"}],
        "daysRegistered":40,"banned":null,"bio":null,"rating":{"__typename":"rating","rating":"12","position":"3"},"location":null}"""

    /**
     * Room r1 is pinned and holds one message m1 by Ann with no parent; room r2 is unpinned and
     * its messages field is null.
     */
    private val response = """{"data":{"chatrooms":[
        {"__typename":"chatroom","id":"r1","title":"Match day","pin":true,"messages":{"__typename":"chatMessageList","list":[
          {"__typename":"chatMessage","id":"m1","chatId":"r1","ctime":"1700000000","text":"Kick-off!","likesCount":2,
           "userReaction":"LIKE","room":{"__typename":"chatroom","title":"Match day"},"user":${user("u1", "Ann")},
           "parentMessage":null,"isEdited":false,"isDeleted":false}]}},
        {"__typename":"chatroom","id":"r2","title":"Quiet room","pin":false,"messages":null}]}}"""

    @Test
    fun roomsShowTitlePinAndLatestMessageOrNone() {
        // parse reads the raw UTF-8 bytes as a GraphQL response. filterNotNull drops null entries,
        // because the parsed list holds nullable rooms.
        val rooms = ChatroomsQuery().parse(response.encodeUtf8()).data!!.chatrooms!!
        val items = toItem.mapAll(toEntity.mapAll(rooms.filterNotNull()))

        assertEquals(listOf("Match day", "Quiet room"), items.map { it.title })
        assertEquals(listOf(true, false), items.map { it.isPinned })
        val latest = items[0].lastMessage!!
        assertEquals("Kick-off!", latest.text)
        // ctime arrives as a string and comes out as a Long.
        assertEquals(1700000000L, latest.time)
        assertEquals("Ann", latest.user.name)
        assertEquals("https://img.example/u1.png", latest.user.avatar)
        assertEquals(listOf("moderator"), latest.user.roles.map { it.id })
        assertEquals(2, latest.likesCount)
        // The userReaction string LIKE comes out as the ReactionType enum value.
        assertEquals(ReactionType.LIKE, latest.userReaction)
        assertNull(latest.parentMessage)
        // A room without messages has no latest message.
        assertNull(items[1].lastMessage)
    }
}
