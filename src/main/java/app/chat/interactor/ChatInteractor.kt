package app.chat.interactor

import app.nativead.CustomAdModel
import chat.model.ChatMessageItem
import chat.model.ChatOpenChatItem
import chat.model.MessageSort
import etalon.sports.ru.ObjectType
import fq.h_2
import fq.v_2

interface ChatInteractor {
    fun sendChatMessage(chatId: String, text: String, parentMessageId: String?): v_2<ChatMessageItem>
    fun getChatRoomChat(chatId: String): h_2<ChatMessageItem>
    /**
     * In ChatInteractorImpl the defaults load 20 newest messages, reverse them and put them before
     * the cached ones; the Pair's second value is the chat ad, or null when the ad response
     * failed.
     */
    fun getChatMessageByChatRoomId(
        chatId: String, messageId: Long?, isLoad: Boolean = true, reverse: Boolean = true, sort: MessageSort = MessageSort.NEWEST, limit: Int = 20
    ): v_2<Pair<List<Any>, CustomAdModel?>>
    fun getChatRoom(chatId: String): v_2<ChatOpenChatItem>
    fun refreshChatMessages(chatId: String, messageId: String): v_2<List<Any>>
    fun delayAd(ad: CustomAdModel): v_2<CustomAdModel>
    fun editChatMessage(
        objectType: ObjectType, chatRoomId: String, msgId: String, text: String,
    ): v_2<ChatMessageItem>
    fun deleteChatMessage(
        objectType: ObjectType, chatRoomId: String, msgId: String,
    ): v_2<ChatMessageItem>
}
