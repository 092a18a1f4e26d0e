/*
 * Moves chat rooms between a local store (dao) and a GraphQL server reached through Apollo, and
 * exposes the results as Rx streams. Each remote response is passed to checkResponse, and then its
 * chatroom fragment is mapped to a ChatRoomEntity. syncChatRooms runs the local read and the
 * remote query in parallel and writes the changed remote rooms back locally. Local writes are
 * started as their own subscriptions on the io scheduler, and their errors go to handleException.
 */
package app.chat2

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import app.chat3.ChatRepository
import app.comments2.ChatroomsQuery
import app.comments2.ChatroomsSubscription
import app.comments2.CreateChatroomMutation
import chat.mapper.ChatListResponseMapper
import chat.mapper.ChatListWrapperMapper
import etalon.sports.ru.chat.data.entity.ChatRoomEntity
import etalon.sports.ru.extension.checkResponse
import etalon.sports.ru.extension.handleException
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

// Repository
class ChatRoomRepository(
        private val dao: ChatRepository,
        private val apolloClient: ApolloClient,
        private val chatRoomListEntityMapper: ChatListWrapperMapper,
        private val chatRoomEntityMapper: ChatListResponseMapper
) {
    // Save chat rooms
    private fun saveChatRoomsLocally(list: List<ChatRoomEntity>): Disposable =
            Completable.fromCallable { dao.saveChats(list) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe({}, { throwable -> throwable.handleException() })

    // Set mute state
    fun setChatRoomMuted(chatId: String, isMuted: Boolean): Disposable = dao
            .getChat(chatId)
            .doOnSuccess { model ->
                model.hasNewMessage = !isMuted
                // The stored flag is the inverse of isMuted, so muting (isMuted=true) saves
                // hasNewMessage=false. The write starts as a separate subscription and this chain
                // does not wait for it.
                saveChatRoom(model)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({}, { throwable -> throwable.handleException() })

    // Subscribe to chat rooms
    fun subscribeChatRooms(): Flowable<ChatRoomEntity> {
        // LATEST keeps only the newest pending subscription event while downstream is busy, so
        // intermediate room updates can be dropped.
        return Rx2Apollo.from(apolloClient.subscribe(ChatroomsSubscription()), BackpressureStrategy.LATEST)
                .flatMap { response: Response<ChatroomsSubscription.Data> ->
                    response.checkResponse()
                    // An event without a chatroom fragment turns into a NullPointerException
                    // error, which ends the whole Flowable rather than skipping that event.
                    val fragment =
                            response.data?.chat?.room?.fragments?.chatroomFragment
                                    ?: return@flatMap Flowable.error<ChatRoomEntity>(
                                            NullPointerException("subscribeChatRooms")
                                    )
                    Flowable.just<ChatRoomEntity>(chatRoomEntityMapper.map(fragment))
                }
    }

    // Create chat room
    fun createChatRoom(title: String): Single<ChatRoomEntity> {
        // singleOrError fails the Single if the mutation stream completes with no response or
        // emits more than one.
        return Rx2Apollo.from(apolloClient.mutate(CreateChatroomMutation(title)))
                .singleOrError()
                .flatMap { response ->
                    response.checkResponse()
                    // A missing fragment at any level of the nested path yields an error Single
                    // instead of a null entity.
                    val fragment =
                            response.data?.createChatroom?.chat?.room?.fragments?.chatroomFragment
                                    ?: return@flatMap Single.error<ChatRoomEntity>(
                                            NullPointerException("createChatRoom")
                                    )
                    Single.just(chatRoomEntityMapper.map(fragment))
                }
    }

    // Sync chat rooms
    fun syncChatRooms(): Single<Pair<List<ChatRoomEntity>, List<ChatRoomEntity>>> = Single.zip(
            getLocalChatRooms().subscribeOn(Schedulers.io()),
            getRemoteChatRooms().subscribeOn(Schedulers.io())
    ) { local: List<ChatRoomEntity>, remote: List<ChatRoomEntity> ->
        /*get remote we don't have locally or that differ from the local copy*/
        val remoteToSave = mutableListOf<ChatRoomEntity>()
        remote.forEach { chatFromServer ->
            val chatRoom = local.find { chatFromServer.id == it.id }
            // When no local room has the same id, chatRoom is null and the server room is always
            // queued. Otherwise it is queued only when != reports a difference from the local
            // copy.
            if (chatRoom != chatFromServer) remoteToSave.add(chatFromServer)
        }
        // The save is not awaited: the zipped pair can be emitted before the write finishes. An
        // empty list still starts a save call.
        saveChatRoomsLocally(remoteToSave)
        // Local is the snapshot read before this save, so it does not reflect remoteToSave.
        local to remote
    }

    // Get local chat rooms
    private fun getLocalChatRooms(): Single<List<ChatRoomEntity>> = dao.getChats()


    // Get remote chat rooms
    private fun getRemoteChatRooms(): Single<List<ChatRoomEntity>> {
        // checkResponse runs before mapping. Null data or a null chatrooms list maps to an empty
        // list, and null entries are dropped.
        return Rx2Apollo.from(apolloClient.query(ChatroomsQuery())).singleOrError().doOnSuccess { response ->
            response.checkResponse()
        }.map { response ->
            chatRoomListEntityMapper.mapAll(response.data?.chatrooms.orEmpty().filterNotNull())
        }
    }

    private fun saveChatRoom(model: ChatRoomEntity): Disposable =
            Completable.fromCallable { dao.saveChat(model) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(
                            { },
                            { throwable -> throwable.handleException() }
                    )
}
