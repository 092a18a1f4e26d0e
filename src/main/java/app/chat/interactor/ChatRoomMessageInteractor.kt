/*
 * Creates a room from a title and sends a message to a given room, mapping repository results to
 * domain models. A send emits the room paired with the mapped message.
 */
package app.chat.interactor

import app.chat2.ChatRepository
import app.chat2.ChatRoomRepository
import chat.mapper.ChatListDomainMapper
import chat.mapper.ChatMapper
import etalon.sports.ru.chat.domain.model.ChatOpenChatItem

class ChatRoomMessageInteractor(
    private val chatRoomRepository: ChatRoomRepository,
    private val chatRepository: ChatRepository,
    private val chatRoomMapper: ChatListDomainMapper,
    private val chatMapper: ChatMapper,
) {

    fun getChatRoomsByTitle(title: String) =
        chatRoomRepository.createChatRoom(title).map { chatRoomMapper.mapNonNull(it) }

    fun sendMessageToChatRoom(chatRoom: ChatOpenChatItem, message: String) =
        chatRepository.sendMessage(chatRoom.id, message).map { chatMapper.mapNonNull(it) }.map { chatRoom to it }
}
