package app.chat.interactor

import ads2.AdSource
import app.chat2.ChatRepository
import app.chat4.ChatDateFormatter
import app.nativead.CustomAdModel
import chat.mapper.ChatListDomainMapper
import chat.mapper.ChatMapper
import chat.model.ChatMessageItem
import chat.model.ChatNoticeItem
import chat.model.ChatOpenChatItem
import chat.model.MessageSort
import dr.a_2
import etalon.sports.ru.ObjectType
import etalon.sports.ru.extension.addItem
import fq.h_2
import fq.v_2
import java.util.concurrent.TimeUnit

class ChatInteractorImpl(
    private val repository: ChatRepository,
    private val chatMapper: ChatMapper,
    private val chatRoomMapper: ChatListDomainMapper,
    private val adsInteractor: AdSource,
) : ChatInteractor {

    /**
     * One running list shared by loads, sends, ads, edits and deletes; only refreshChatMessages
     * clears it. Date notices are never stored here, only in returned lists.
     */
    val messages: MutableList<Any> = ArrayList()

    override fun getChatRoom(chatId: String): v_2<ChatOpenChatItem> {
        return repository.getChatRoom(chatId).t { chatRoomMapper.map(it) }
    }

    override fun sendChatMessage(
        chatId: String,
        text: String,
        parentMessageId: String?
    ): v_2<ChatMessageItem> {
        return repository.sendMessage(chatId, text, parentMessageId)
            .t { chatMapper.mapEntity(it) }
            .t { msg ->
                messages.addItem(msg)
                msg
            }
    }

    override fun getChatRoomChat(chatId: String): h_2<ChatMessageItem> {
        return repository.subscribeChat(chatId).L {
            chatMapper.map(it)
        }
    }

    /**
     * Returns the live cached list, not a copy. With reverse the page goes in front of the earlier
     * items; otherwise it is appended.
     */
    private fun addMessages(messages: List<ChatMessageItem>, reverse: Boolean): List<Any> {
        val prevMessages = this.messages
        if (reverse) {
            prevMessages.addAll(0, messages)
        } else {
            prevMessages.addAll(messages)
        }
        return prevMessages
    }

    private fun loadMessagesWithAds(
        chatId: String,
        messageId: Long?,
        isLoad: Boolean,
        reverse: Boolean,
        sort: MessageSort,
        limit: Int
    ): v_2<Pair<List<Any>, CustomAdModel?>> {
        return repository.getMessages(chatId, messageId?.toString(), isLoad, sort, limit).t { entities ->
            var chatMessages = chatMapper.mapList(entities)
            // The mapped page is flipped before addMessages puts it at the front, so the combined
            // list runs in one direction.
            if (reverse) {
                chatMessages = chatMessages.reversed()
            }
            buildItemsWithDividers(chatMessages, reverse) to null
        }
    }

    // Inserts a date notice after a message whose day differs from the next stored message.
    private fun buildItemsWithDividers(chatMessages: List<ChatMessageItem>, reverse: Boolean): List<Any> {
        val buffer = mutableListOf<Any>()
        addMessages(chatMessages, reverse).forEachIndexed { index, msg ->
            buffer.add(msg)
            if (msg is ChatMessageItem) {
                // Index counts every item of the stored list, but the lookup counts only messages.
                // The last message has no follower, so it never gets a notice.
                val prevItem = messages.filterIsInstance<ChatMessageItem>().getOrNull(index + 1)
                val isToday = prevItem?.let { ChatDateFormatter.isSameDaySeconds(msg.time, it.time) }
                if (isToday != null && !isToday) {
                    buffer.add(ChatNoticeItem(msg.time))
                }
            }
        }
        return buffer
    }

    override fun getChatMessageByChatRoomId(
        chatId: String, messageId: Long?, isLoad: Boolean, reverse: Boolean, sort: MessageSort, limit: Int
    ): v_2<Pair<List<Any>, CustomAdModel?>> {
        // The second value from loadMessagesWithAds is always null and is dropped; the ad comes
        // only from a successful ad response.
        return v_2.C(
            adsInteractor.chatAd.z(a_2.b()),
            loadMessagesWithAds(chatId, messageId, isLoad, reverse, sort, limit).z(a_2.b()),
        ) { adResponse, (chatMessageList, _) ->
            if (adResponse.isSuccess) {
                chatMessageList to adResponse.ad
            } else {
                chatMessageList.toMutableList() to null
            }
        }
    }

    override fun delayAd(ad: CustomAdModel): v_2<CustomAdModel> {
        return v_2.s(ad)
            .i {
                // The ad joins the message list, so later divider passes and edits see it until a
                // refresh clears the list.
                messages.addItem(it)
            }
            .c(3, TimeUnit.SECONDS)
    }

    override fun refreshChatMessages(chatId: String, messageId: String): v_2<List<Any>> {
        return repository.getMessageList(chatId, messageId)
            .t { entities ->
                messages.clear()
                buildItemsWithDividers(chatMapper.mapList(entities),false)
            }
    }

    override fun editChatMessage(
        objectType: ObjectType,
        chatRoomId: String,
        msgId: String,
        text: String,
    ): v_2<ChatMessageItem> {
        return  repository.editMessage(objectType, chatRoomId, msgId, text)
            .t { entity ->
                val modelMessage = chatMapper.mapEntity(entity)
                // Only the first cached message with the same id is updated in place; if none is
                // cached, the edit is just returned.
                val item = messages.filterIsInstance<ChatMessageItem>().firstOrNull { (it.id == modelMessage.id)}
                item?.updateText(modelMessage.text)
                modelMessage
            }
    }

    override fun deleteChatMessage(
        objectType: ObjectType,
        chatRoomId: String,
        msgId: String
    ): v_2<ChatMessageItem> {
        return repository.deleteMessage(objectType, chatRoomId, msgId)
            .t { chatMapper.map(it) }
            .t { msg ->
                val item = messages.filterIsInstance<ChatMessageItem>().firstOrNull { (it.id == msg.id) }
                item?.let {
                    messages.remove(item)
                }
                msg
            }
    }
}
