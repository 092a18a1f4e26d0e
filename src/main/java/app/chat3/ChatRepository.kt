package app.chat3

import chat4.ChatMessage
import chat4.ChatRoom
import fq.v_2

interface ChatRepository {
    fun clearChat(chatId: String)
    fun getChats(): v_2<List<ChatRoom>>
    /**
     * Both simple message reads use a limit of 20 when the caller passes none.
     */
    fun getChatMessageByChatIdAscSimple(chatId: String, id: Long, limit: Int = 20): v_2<List<ChatMessage>>
    fun cacheMessages(messages: List<ChatMessage>)
    fun getChatMessageByChatIdDescSimple(chatId: String, id: Long, limit: Int = 20): v_2<List<ChatMessage>>
    fun saveChats(chats: List<ChatRoom>)
    fun saveChat(chat: ChatRoom)
    fun getChat(chatId: String): v_2<ChatRoom>
}
