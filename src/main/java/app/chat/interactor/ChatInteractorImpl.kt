/*
 * Wraps the chat repository, maps its entities to domain items and keeps one shared list of the
 * messages already shown. Sending, page loading, refreshing, ad delay, editing and deleting all
 * change that list. Page loads add to it, and refresh first empties it. Each load then rebuilds
 * the whole list with date notices between days. Page results are zipped with the ad source, and
 * both run on the io scheduler.
 */
package app.chat.interactor

import ads2.AdSource
import app.chat2.ChatRepository
import app.chat4.ChatDateFormatter
import app.nativead.CustomAdModel
import chat.mapper.ChatListDomainMapper
import chat.mapper.ChatMapper
import etalon.sports.ru.chat.domain.model.ChatMessageItem
import etalon.sports.ru.chat.domain.model.ChatNoticeItem
import etalon.sports.ru.chat.domain.model.ChatOpenChatItem
import etalon.sports.ru.chat.domain.model.MessageSort
import etalon.sports.ru.ObjectType
import etalon.sports.ru.extension.addItem
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ChatInteractorImpl(
    private val repository: ChatRepository,
    private val chatMapper: ChatMapper,
    private val chatRoomMapper: ChatListDomainMapper,
    private val adsInteractor: AdSource,
) : ChatInteractor {

    /**
     * Holds message items and any ad passed to delayAd. It stays in place across calls, and only
     * refreshChatMessages clears it.
     */
    val messages: MutableList<Any> = ArrayList()

    override fun getChatRoom(chatId: String): Single<ChatOpenChatItem> {
        return repository.getChatRoom(chatId).map { chatRoomMapper.map(it) }
    }

    override fun sendChatMessage(
        chatId: String,
        text: String,
        parentMessageId: String?
    ): Single<ChatMessageItem> {
        // The mapped message is passed to addItem on the stored list before it is emitted.
        return repository.sendMessage(chatId, text, parentMessageId)
            .map { chatMapper.mapNonNull(it) }
            .map { msg ->
                messages.addItem(msg)
                msg
            }
    }

    override fun getChatRoomChat(chatId: String): Flowable<ChatMessageItem> {
        return repository.subscribeChat(chatId).map {
            chatMapper.mapNonNull(it)
        }
    }

    /**
     * Changes the stored list and returns that same instance. With reverse, stored [m5, m6] plus
     * page [m3, m4] gives [m3, m4, m5, m6].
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
    ): Single<Pair<List<Any>, CustomAdModel?>> {
        // A null messageId stays null. With reverse, the page is flipped before it is put at the
        // front. The ad half of the pair is always null here, and the caller fills it in.
        return repository.getMessages(chatId, messageId?.toString(), isLoad, sort, limit).map { entities ->
            var chatMessages = chatMapper.mapAll(entities)
            if (reverse) {
                chatMessages = chatMessages.reversed()
            }
            buildItemsWithDividers(chatMessages, reverse) to null
        }
    }

    // Inserts a date notice after a message whose day differs from the next stored message.
    private fun buildItemsWithDividers(chatMessages: List<ChatMessageItem>, reverse: Boolean): List<Any> {
        val buffer = mutableListOf<Any>()
        // Goes over the whole stored list, not just the new page, so the result is the full list
        // with notices. Notices go only into buffer, never into messages, so index stays in step
        // with the stored list.
        addMessages(chatMessages, reverse).forEachIndexed { index, msg ->
            buffer.add(msg)
            if (msg is ChatMessageItem) {
                // Index counts every item of the stored list; the lookup takes the next message after it.
                // The last message has no follower, so it never gets a notice.
                val prevItem = messages.subList(index + 1, messages.size).filterIsInstance<ChatMessageItem>().firstOrNull()
                val isToday = prevItem?.let { ChatDateFormatter.isSameDaySeconds(msg.time, it.time) }
                // A null result means there is no next message, so no notice. For example, msg on
                // day A followed by one on day B gives [msg, notice(A.time), next].
                if (isToday != null && !isToday) {
                    buffer.add(ChatNoticeItem(msg.time))
                }
            }
        }
        return buffer
    }

    override fun getChatMessageByChatRoomId(
        chatId: String, messageId: Long?, isLoad: Boolean, reverse: Boolean, sort: MessageSort, limit: Int
    ): Single<Pair<List<Any>, CustomAdModel?>> {
        // Waits for both sources. If either one fails, the zipped Single fails too. The load's
        // null ad is discarded, and the ad source's value is used when present.
        return Single.zip(
            adsInteractor.chatAd.subscribeOn(Schedulers.io()),
            loadMessagesWithAds(chatId, messageId, isLoad, reverse, sort, limit).subscribeOn(Schedulers.io()),
        ) { adResponse, (chatMessageList, _) ->
            if (adResponse.isPresent()) {
                chatMessageList to adResponse.get()
            } else {
                chatMessageList.toMutableList() to null
            }
        }
    }

    override fun delayAd(ad: CustomAdModel): Single<CustomAdModel> {
        // The ad enters the stored list right away, but subscribers get it three seconds later.
        return Single.just(ad)
            .doOnSuccess {
                messages.addItem(it)
            }
            .delay(3, TimeUnit.SECONDS)
    }

    override fun refreshChatMessages(chatId: String, messageId: String): Single<List<Any>> {
        // Empties the stored list first. The fetched messages are then added in the order
        // received, with no flipping.
        return repository.getMessageList(chatId, messageId)
            .map { entities ->
                messages.clear()
                buildItemsWithDividers(chatMapper.mapAll(entities),false)
            }
    }

    override fun editChatMessage(
        objectType: ObjectType,
        chatRoomId: String,
        msgId: String,
        text: String,
    ): Single<ChatMessageItem> {
        // Changes the text of the first stored message with the same messageId in place. If none
        // is stored, only the mapped message is returned.
        return  repository.editMessage(objectType, chatRoomId, msgId, text)
            .map { entity ->
                val modelMessage = chatMapper.mapNonNull(entity)
                val item = messages.filterIsInstance<ChatMessageItem>().firstOrNull { (it.messageId == modelMessage.messageId)}
                item?.updateText(modelMessage.text)
                modelMessage
            }
    }

    override fun deleteChatMessage(
        objectType: ObjectType,
        chatRoomId: String,
        msgId: String
    ): Single<ChatMessageItem> {
        // Removes the first stored message with a matching messageId. If none matches, the list
        // stays as it is. The repository's mapped message is emitted either way.
        return repository.deleteMessage(objectType, chatRoomId, msgId)
            .map { chatMapper.mapNonNull(it) }
            .map { msg ->
                val item = messages.filterIsInstance<ChatMessageItem>().firstOrNull { (it.messageId == msg.messageId) }
                item?.let {
                    messages.remove(item)
                }
                msg
            }
    }
}
