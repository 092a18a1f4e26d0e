/*
 * Declares how chat rooms and their messages are stored and read. Reads return RxJava Single
 * values, while the clearing, caching and saving calls return nothing.
 */
package app.chat3

import etalon.sports.ru.chat.data.entity.ChatEntity
import etalon.sports.ru.chat.data.entity.ChatRoomEntity
import io.reactivex.Single

interface ChatRepository {
    fun clearChat(chatId: String)
    fun getChats(): Single<List<ChatRoomEntity>>
    /**
     * When callers leave out the limit, both paging reads use 20.
     */
    fun getChatMessageByChatIdAscSimple(chatId: String, id: Long, limit: Int = 20): Single<List<ChatEntity>>
    fun cacheMessages(messages: List<ChatEntity>)
    fun getChatMessageByChatIdDescSimple(chatId: String, id: Long, limit: Int = 20): Single<List<ChatEntity>>
    fun saveChats(chats: List<ChatRoomEntity>)
    fun saveChat(chat: ChatRoomEntity)
    fun getChat(chatId: String): Single<ChatRoomEntity>
}
