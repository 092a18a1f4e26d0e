/*
 * Builds the room list for the chat list screen and keeps a cache of it in chatRooms. getChatRooms
 * syncs from the repository and merges each room's enabled flag. It then sorts the rooms, may add
 * a test room and replaces the cache. getChatRoomsObservable applies live room updates to that
 * cache and emits the list again, sorted. Until a sync has filled the cache, each update is added
 * as a new enabled room. Enabled state goes to the repository as muted = !enabled.
 */
package app.chat.interactor

import app.chat2.ChatRoomRepository
import preferences.Preferences
import chat.mapper.ChatListDomainMapper
import etalon.sports.ru.chat.domain.model.ChatOpenChatItem
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

class ChatRoomInteractor(
    private val chatRoomRepository: ChatRoomRepository,
    private val chatRoomMapper: ChatListDomainMapper,
    mainPreferences: Preferences,
    ) {
    private val chatRooms: MutableList<ChatOpenChatItem> = mutableListOf()

    fun getChatRooms(): Single<List<Any>> {
        return chatRoomRepository.syncChatRooms()
            .map { pair ->
                val chats = chatRoomMapper.mapAll(pair.first)
                val rooms = chatRoomMapper.mapAll(pair.second)
                // A room keeps the enabled flag of the synced chat with the same chatId; any
                // other room is set enabled. Each room's mute state is then sent to the
                // repository.
                mergePinState(chats, rooms)
                // Pinned rooms first, then by newest last message.
                sortChatRooms(rooms)
            }
            .map { addTestRoomAndSort(it) }
            .doOnSuccess { updateChatRoomList(it) }
    }

    fun setChatRoomPinned(chatId: String, isOff: Boolean): Disposable {
        // Passes isOff as the muted flag and returns the repository's Disposable.
        return chatRoomRepository.setChatRoomMuted(chatId, isOff)
    }

    fun getChatRoomsObservable(): Flowable<List<Any>> {
        return chatRoomRepository.subscribeChatRooms()
            .map { chatRoomMapper.mapNonNull(it) }
            .map { newChatRoomModel ->

                val position = chatRooms.indexOfFirst {
                    // An update equal to the stored room leaves position at -1, so nothing is
                    // replaced or sent again.
                    it.id == newChatRoomModel.id && it != newChatRoomModel
                }

                if (position != -1) {
                    // apply runs before the assignment, so chatRooms[position] still holds the old
                    // room when enabled is read.
                    chatRooms[position] = newChatRoomModel.apply {
                        enabled = chatRooms[position].enabled
                    }
                    // enabled keeps the stored room's value.
                    setChatRoomPinned(newChatRoomModel.id, !newChatRoomModel.enabled)
                }
                // No mute state is sent for a room added here.
                if (chatRooms.none { it.id == newChatRoomModel.id }) {
                    // A room created since the last sync joins the list.
                    chatRooms.add(newChatRoomModel.apply { enabled = true })
                }

                // asItems returns its argument unchanged, so the emitted list is the sorted cache
                // copied into a new list.
                mutableListOf<Any>().apply {
                    addAll(sortChatRooms(chatRooms))
                    asItems(this)
                }
            }
    }

    private fun mergePinState(from: List<ChatOpenChatItem>, to: List<ChatOpenChatItem>) {
        // Changes the rooms in to in place and makes one repository call per room. The Disposables
        // returned are not kept.
        to.forEach { chatRoomModel ->
            val token = from.firstOrNull { it.id == chatRoomModel.id }
            if (token != null) {
                chatRoomModel.enabled = token.enabled
            } else {
                chatRoomModel.enabled = true
            }
            setChatRoomPinned(chatRoomModel.id, !chatRoomModel.enabled)
        }
    }

    private fun addTestChatRoom(list: List<ChatOpenChatItem>): MutableList<ChatOpenChatItem> {
        return list.toMutableList()
            .apply {
                if (testChatRoomIsEnabled) {
                    // Needs the preference to be on and the list to be non-empty. The test room is
                    // a copy of the last room, with the three given values as its first three
                    // properties.
                    lastOrNull()?.copy("test_chat_room", "Test", true)?.let {
                        add(0, it)
                    }
                }
            }
    }

    private fun sortChatRooms(list: List<ChatOpenChatItem>): List<ChatOpenChatItem> {
        // Sorts ascending by isPinned and then time, then reverses. Pinned A(t=5), B(t=9) and C(no
        // message) give [A, B, C]. Null times sort first in ascending order and so end up last.
        return list.sortedWith(compareBy<ChatOpenChatItem>(ChatOpenChatItem::isPinned, { it.lastMessage?.time })).reversed()
    }

    private fun addTestRoomAndSort(list: List<ChatOpenChatItem>): List<Any> {
        return mutableListOf<Any>()
            .apply {
                addAll(addTestChatRoom(list))
            }
            .toList()
    }

    private fun updateChatRoomList(list: List<Any>) {
        chatRooms
            .clear()
            .also { chatRooms.addAll(list.filterIsInstance<ChatOpenChatItem>()) }
    }

    private fun asItems(list: List<Any>): List<Any> {
        return list
    }

    /**
     * Off unless the preference under TEST_CHATROOM_ENABLE is set.
     */
    private val testChatRoomIsEnabled by mainPreferences.booleanPreference(TEST_CHATROOM_ENABLE, false)

    companion object {
        private const val TEST_CHATROOM_ENABLE = "test_chatroom_is_enable"
    }
}
