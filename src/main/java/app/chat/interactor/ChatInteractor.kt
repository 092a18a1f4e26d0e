/*
 * Declares the chat operations the screens call: sending, editing and deleting messages, loading
 * pages of messages with an optional ad, reloading the list, following a room live and holding
 * back an ad before it is shown.
 */
package app.chat.interactor

import app.nativead.CustomAdModel
import etalon.sports.ru.chat.domain.model.ChatMessageItem
import etalon.sports.ru.chat.domain.model.ChatOpenChatItem
import etalon.sports.ru.chat.domain.model.MessageSort
import etalon.sports.ru.ObjectType
import io.reactivex.Flowable
import io.reactivex.Single

interface ChatInteractor {
    fun sendChatMessage(chatId: String, text: String, parentMessageId: String?): Single<ChatMessageItem>
    fun getChatRoomChat(chatId: String): Flowable<ChatMessageItem>
    /**
     * By default a call loads in reverse order, newest first, 20 at a time. The pair holds the
     * display items and the ad, which is null when none was loaded.
     */
    fun getChatMessageByChatRoomId(
        chatId: String, messageId: Long?, isLoad: Boolean = true, reverse: Boolean = true, sort: MessageSort = MessageSort.NEWEST, limit: Int = 20
    ): Single<Pair<List<Any>, CustomAdModel?>>
    fun getChatRoom(chatId: String): Single<ChatOpenChatItem>
    fun refreshChatMessages(chatId: String, messageId: String): Single<List<Any>>
    fun delayAd(ad: CustomAdModel): Single<CustomAdModel>
    fun editChatMessage(
        objectType: ObjectType, chatRoomId: String, msgId: String, text: String,
    ): Single<ChatMessageItem>
    fun deleteChatMessage(
        objectType: ObjectType, chatRoomId: String, msgId: String,
    ): Single<ChatMessageItem>
}
