/*
 * Wraps Apollo GraphQL queries, mutations and subscriptions for chat rooms and messages as RxJava
 * Single and Flowable streams. Each stream turns response fragments into domain entities through
 * the two mappers. The message queries also write their results to the local store held in dao,
 * and getMessages reads that store back when its network pipeline fails. Each message pushed by
 * subscribeChat is appended to the cached room through a separate subscription on the io
 * scheduler. Most mapping helpers run checkResponse first, and each one turns a missing payload
 * into an error named by an operation constant.
 */
package app.chat2

import api.graphql.ChatRoomType
import api.graphql.ObjectClass
import api.graphql.SortOrder
import app.comments2.DeleteChatMessageMutation
import app.comments2.EditCommentMutation
import app.comments2.GetChatRoomQuery
import app.comments2.GetMessagesAroundQuery
import app.comments2.GetMessagesQuery
import app.comments2.LiveChatMessageByChatIdSubscription
import app.comments2.SendMessageMutation
import app.comments2.SubscribeChatSubscription
import chat.mapper.ChatListResponseMapper
import chat.mapper.ChatResponseMapper
import etalon.sports.ru.chat.domain.model.MessageSort
import etalon.sports.ru.chat.data.entity.ChatEntity
import etalon.sports.ru.chat.data.entity.ChatRoomEntity
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import etalon.sports.ru.ObjectType
import etalon.sports.ru.extension.checkResponse
import etalon.sports.ru.extension.handleError
import event.entity.EventEntity
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class ChatRepository(
    private val dao: app.chat3.ChatRepository,
    private val apollo: ApolloClient,
    private val chatEntityDataMapper: ChatResponseMapper,
    private val chatRoomEntityMapper: ChatListResponseMapper
) {
    /**
     * These strings are used only as messages of the NullPointerException raised when a response
     * lacks its expected payload, so the error names the operation that failed.
     */
    companion object {
        private const val OPERATION_NAME_GET_CHAT_ROOM = "getChatRoom"
        private const val OPERATION_NAME_SUBSCRIBE_CHAT = "subscribeChat"
        private const val OPERATION_NAME_CHAT_SUBSCRIPTION = "chatSubscription"
        private const val OPERATION_NAME_CREATE_MESSAGE = "createMessage"
        private const val OPERATION_NAME_DELETE_MESSAGE = "deleteMessage"
        private const val OPERATION_NAME_EDIT_MESSAGE  = "editTextMessage"
    }

    /**
     * singleOrError makes the call fail unless exactly one response arrives. A throw from the
     * check in doOnSuccess fails the Single, so mapping is skipped.
     */
    fun getChatRoom(chatId: String): Single<ChatRoomEntity> =
        Rx2Apollo.from(apollo.query(GetChatRoomQuery(id = chatId)))
            .singleOrError()
            .doOnSuccess { it.checkChatRoomResponse() }
            .flatMap { it.mapChatRoomResponse() }

    /**
     * Asks for the messages around messageId with before and after both set to 10. The mapped list
     * is cached through dao before it is returned, so this read also writes to the store.
     */
    fun getMessageList(chatId: String, messageId: String): Single<List<ChatEntity>> =
        Rx2Apollo.from(
            apollo.query(
                GetMessagesAroundQuery(
                    chatId = chatId,
                    messageId = messageId,
                    before = 10,
                    after = 10,
                    chatType = ChatRoomType.CHAT
                )
            )
        )
            .singleOrError()
            .map { it.mapMessageListResponse() }

    /**
     * LATEST keeps only the newest undelivered response when downstream is slow. doOnNext starts a
     * cache update for each message, and the message is emitted without waiting for that update.
     */
    fun subscribeChat(chatId: String): Flowable<ChatEntity> =
        Rx2Apollo.from(
            apollo.subscribe(
                SubscribeChatSubscription(
                    chatId = chatId
                )
            ),
            BackpressureStrategy.LATEST
        )
            .flatMap { it.mapSubscribeChatResponse() }
            .ofType(ChatEntity::class.java)
            .doOnNext { it.refreshChatRoom() }

    /**
     * Unlike subscribeChat, events from this stream are not written to the local store. A payload
     * the mapper cannot turn into an event ends the stream with an error.
     */
    fun subscribeChatSubscription(id: String): Flowable<EventEntity> =
        Rx2Apollo.from(
            apollo.subscribe(
                LiveChatMessageByChatIdSubscription(
                    id = id
                )
            )
        )
            .flatMap { it.mapChatSubscriptionResponse() }

    /**
     * The created message is returned to the caller but not cached. Only query results reach dao.
     */
    fun sendMessage(chatId: String, text: String, parentMessageId: String? = null): Single<ChatEntity> =
        Rx2Apollo.from(
            apollo.mutate(
                SendMessageMutation(
                    id = chatId,
                    text = text,
                    parentMessageId = Input.optional(parentMessageId)
                )
            )
        )
            .singleOrError()
            .flatMap { it.mapCreateMessageResponse() }

    /**
     * ObjectType is mapped to ObjectClass by constant name, so both enums must keep matching names
     * for the server to receive the intended class.
     */
    fun deleteMessage(
        objectType: ObjectType,
        chatRoomId: String,
        msgId: String
    ): Single<ChatEntity> =
        Rx2Apollo.from(
            apollo.mutate(
                DeleteChatMessageMutation(
                    objectClass = ObjectClass.safeValueOf(objectType.name),
                    objectId = chatRoomId,
                    id = msgId
                )
            )
        )
            .singleOrError()
            .flatMap { it.mapDeleteMessageResponse() }

    /**
     * Edits go through EditCommentMutation, with msgId passed as commentId.
     */
    fun editMessage(
        objectType: ObjectType,
        chatRoomId: String,
        msgId: String,
        text: String
    ): Single<ChatEntity> =
        Rx2Apollo.from(
            apollo.mutate(
                EditCommentMutation(
                    objectId = chatRoomId,
                    objectClass = ObjectClass.safeValueOf(objectType.name),
                    commentId = msgId,
                    text = text
                )
            )
        )
            .singleOrError()
            .flatMap { it.mapEditMessageResponse() }

    /**
     * Step order matters. onErrorResumeNext comes last, so a failure in the request, in the check,
     * or in the dao writes while caching makes the pipeline switch to the local query instead of
     * reaching the caller. The sort is mapped to SortOrder by constant name.
     */
    fun getMessages(
        chatId: String,
        messageId: String?,
        refresh: Boolean,
        sort: MessageSort,
        limit: Int
    ): Single<List<ChatEntity>> =
        Rx2Apollo.from(
            apollo.query(
                GetMessagesQuery(
                    chatId = chatId,
                    messageId = Input.optional(messageId),
                    limit = Input.optional(limit),
                    sortOrder = Input.optional(SortOrder.safeValueOf(sort.name))
                )
            )
        )
            .singleOrError()
            .doOnSuccess { it.checkMessagesResponse() }
            .map { it.cacheMessagesResponse(refresh, chatId) }
            .onErrorResumeNext { it.fallbackMessages(sort, chatId, messageId) }

    private fun Response<GetMessagesQuery.Data>.checkMessagesResponse() {
        checkResponse(this)
    }

    private fun Response<GetMessagesQuery.Data>.cacheMessagesResponse(
        refresh: Boolean,
        chatId: String
    ): List<ChatEntity> {
        // filterNotNull drops null entries and mapNotNull drops messages the mapper returns as
        // null. A null chat or message list gives an empty list, which is still passed to the
        // cache.
        val messages =
            this.data?.chat?.messages
                ?.filterNotNull()
                ?.mapNotNull { chatEntityDataMapper.map(it.fragments.chatMessageFragment) }
                .orEmpty()

        // Clearing happens only after a checked, successful response, so a failed refresh leaves
        // the old cache in place for the fallback. When refresh is false, earlier pages stay in
        // the cache and the new page is added to them.
        if (refresh) {
            dao.clearChat(chatId)
        }
        dao.cacheMessages(messages)

        return messages
    }

    // Falls back to the locally cached messages when the request fails
    private fun Throwable.fallbackMessages(
        sortOrder: MessageSort,
        chatId: String,
        messageId: String?
    ): Single<List<ChatEntity>> {
        // messageId must be numeric text here, because toLong throws on anything else and the
        // fallback itself then fails.
        return queryMessages(sortOrder = sortOrder, chatId = chatId, messageId = messageId?.toLong())
    }

    private fun Response<GetChatRoomQuery.Data>.checkChatRoomResponse() {
        checkResponse(this)
    }

    private fun Response<GetChatRoomQuery.Data>.mapChatRoomResponse(): Single<ChatRoomEntity> {
        // A missing room fragment becomes Single.error rather than a null value. flatMap passes
        // that error on to the subscriber.
        val room = this.data?.chat?.fragments?.chatRoomEntityData
        return if (room != null) {
            Single.just(chatRoomEntityMapper.map(room))
        } else {
            Single.error(NullPointerException(OPERATION_NAME_GET_CHAT_ROOM))
        }
    }

    private fun Response<GetMessagesAroundQuery.Data>.mapMessageListResponse(): List<ChatEntity> {
        // The check runs inside map, so a throw from it becomes the error of the Single.
        checkResponse(this)

        val messages =
            this.data?.chat?.messages
                ?.filterNotNull()
                ?.mapNotNull { chatEntityDataMapper.map(it.fragments.chatMessageFragment) }
                .orEmpty()

        // An empty list is cached too, unlike the refresh path, where nothing is cleared first.
        dao.cacheMessages(messages)

        return messages
    }

    // Appends the received message to the cached chat room
    private fun ChatEntity.refreshChatRoom() = dao.getChat(chatId)
        .doOnSuccess {
            // Builds a new list with this message at the end, then saves the whole room back.
            it.messages.list = it.messages.list + this
            dao.saveChat(it)
        }
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .subscribe({ /* Do nothing */ }, { error -> handleError(error) })

    private fun Response<SubscribeChatSubscription.Data>.mapSubscribeChatResponse(): Flowable<ChatEntity> {
        checkResponse(this)
        // A null at any link in this chain produces an error carrying the subscribeChat name.
        return data?.chat?.messages?.message?.fragments?.chatMessageFragment?.let {
            Flowable.just(chatEntityDataMapper.map(it))
        }
            ?: Flowable.error(NullPointerException(OPERATION_NAME_SUBSCRIBE_CHAT))
    }

    private fun Response<LiveChatMessageByChatIdSubscription.Data>.mapChatSubscriptionResponse(): Flowable<EventEntity> =
        chatRoomEntityMapper.mapChatResponse(data?.chat)?.let { eventEntity ->
            Flowable.just(eventEntity)
        }
            ?: Flowable.error(NullPointerException(OPERATION_NAME_CHAT_SUBSCRIPTION))

    private fun Response<SendMessageMutation.Data>.mapCreateMessageResponse(): Single<ChatEntity> {
        checkResponse(this)
        return data?.message?.fragments?.chatMessageFragment?.let {
            Single.just(chatEntityDataMapper.map(it))
        }
            ?: Single.error(NullPointerException(OPERATION_NAME_CREATE_MESSAGE))
    }

    private fun Response<DeleteChatMessageMutation.Data>.mapDeleteMessageResponse(): Single<ChatEntity> {
        checkResponse(this)
        // Only a result of the chat message type is accepted. Any other result type fails with the
        // deleteMessage name.
        return data?.messageMutations?.delete?.message?.asChatMessage?.fragments?.chatMessageFragment?.let {
            Single.just(chatEntityDataMapper.map(it))
        }
            ?: Single.error(NullPointerException(OPERATION_NAME_DELETE_MESSAGE))
    }

    private fun Response<EditCommentMutation.Data>.mapEditMessageResponse(): Single<ChatEntity> {
        checkResponse(this)
        return data?.messageMutations?.editText?.message?.asChatMessage?.fragments?.chatMessageFragment?.let {
            Single.just(chatEntityDataMapper.map(it))
        }
            ?: Single.error(NullPointerException(OPERATION_NAME_EDIT_MESSAGE))
    }

    private fun queryMessages(sortOrder: MessageSort, chatId: String, messageId: Long?): Single<List<ChatEntity>> =
        when (sortOrder) {
            // NEWEST reads in descending order and every other sort reads ascending. A null
            // messageId is sent as 0. For example, NEWEST with "42" calls the descending query
            // with id 42.
            MessageSort.NEWEST -> dao.getChatMessageByChatIdDescSimple(chatId = chatId, id = messageId ?: 0)
            else -> dao.getChatMessageByChatIdAscSimple(chatId = chatId, id = messageId ?: 0)
        }
}
