package app.chat2

import com.apollographql.apollo.rx2.Rx2Apollo
import app.chat3.ChatRepository
import app.comments2.ChatroomsQuery
import app.comments2.ChatroomsSubscription
import app.comments2.CreateChatroomMutation
import chat.mapper.ChatListResponseMapper
import chat.mapper.ChatListWrapperMapper
import chat4.ChatRoom
import etalon.sports.ru.extension.checkResponse
import etalon.sports.ru.extension.handleException

// Repository
class ChatRoomRepository(
        private val dao: ChatRepository,
        private val apolloClient: e2.b_2,
        private val chatRoomListEntityMapper: ChatListWrapperMapper,
        private val chatRoomEntityMapper: ChatListResponseMapper
) {
    // Save chat rooms
    private fun saveChatRoomsLocally(list: List<ChatRoom>): iq.b_2 =
            fq.b_2.l { dao.saveChats(list) }
                    .s(dr.a_2.b())
                    .o(dr.a_2.b())
                    .q({}, { throwable -> throwable.handleException() })

    // Set mute state
    fun setChatRoomMuted(chatId: String, isMuted: Boolean): iq.b_2 = dao
            .getChatRoom(chatId)
            .i { model ->
                model.hasNewMessage = !isMuted
                // Muting is stored as hasNewMessage = false, then the updated model is saved.
                saveChatRoom(model)
            }
            .z(dr.a_2.b())
            .u(dr.a_2.b())
            .x({}, { throwable -> throwable.handleException() })

    // Subscribe to chat rooms
    fun subscribeChatRooms(): fq.h_2<ChatRoom> {
        // LATEST keeps only the newest pending update when the consumer is slower than the
        // subscription.
        return Rx2Apollo.from(apolloClient.e(ChatroomsSubscription()), fq.a_2.LATEST)
                .C { response: f2.r_2<ChatroomsSubscription.Data> ->
                    response.checkResponse()
                    // A response without room data becomes a NullPointerException error emission.
                    val fragment =
                            response.b()?.chat?.room?.fragments?.chatroomFragment
                                    ?: return@C fq.h_2.z<ChatRoom>(
                                            NullPointerException("subscribeChatRooms")
                                    )
                    fq.h_2.K<ChatRoom>(chatRoomEntityMapper.map(fragment))
                }
    }

    // Create chat room
    fun createChatRoom(title: String): fq.v_2<ChatRoom> {
        return Rx2Apollo.from(apolloClient.b(CreateChatroomMutation(title)))
                .j()
                .n { response ->
                    response.checkResponse()
                    // A response without room data becomes a NullPointerException error.
                    val fragment =
                            response.b()?.createChatroom?.chat?.room?.fragments?.chatroomFragment
                                    ?: return@n fq.v_2.k<ChatRoom>(
                                            NullPointerException("createChatRoom")
                                    )
                    fq.v_2.s(chatRoomEntityMapper.map(fragment))
                }
    }

    // Sync chat rooms
    fun syncChatRooms(): fq.v_2<Pair<List<ChatRoom>, List<ChatRoom>>> = fq.v_2.C(
            getLocalChatRooms().z(dr.a_2.b()),
            getRemoteChatRooms().z(dr.a_2.b())
    ) { local: List<ChatRoom>, remote: List<ChatRoom> ->
        /*get remote we don't have locally or that differ from the local copy*/
        val remoteToSave = mutableListOf<ChatRoom>()
        // A remote room is saved when find gives null or when it differs by equals. For example,
        // local {A, B1} and remote {B2, C} save B2 and C. Rooms that exist only locally are left
        // alone.
        remote.forEach { chatFromServer ->
            val chatRoom = local.find { chatFromServer.id == it.id }
            if (chatRoom != chatFromServer) remoteToSave.add(chatFromServer)
        }
        // The save runs separately, and the emitted pair holds the lists as read before saving.
        saveChatRoomsLocally(remoteToSave)
        local to remote
    }

    // Get local chat rooms
    private fun getLocalChatRooms(): fq.v_2<List<ChatRoom>> = dao.getChats()


    // Get remote chat rooms
    private fun getRemoteChatRooms(): fq.v_2<List<ChatRoom>> {
        // checkResponse runs before mapping, and a null chatrooms list maps to an empty list.
        return Rx2Apollo.from(apolloClient.d(ChatroomsQuery())).j().i { response ->
            response.checkResponse()
        }.t { response ->
            chatRoomListEntityMapper.mapAll(response.b()?.chatrooms.orEmpty())
        }
    }

    private fun saveChatRoom(model: ChatRoom): iq.b_2 =
            fq.b_2.l { dao.saveChat(model) }
                    .s(dr.a_2.b())
                    .o(dr.a_2.b())
                    .q(
                            { },
                            { throwable -> throwable.handleException() }
                    )
}
