package app.chat.list

import app.chat.interactor.ChatRoomInteractor
import app.chat.model.ChatOpenChatItem
import app.navigation.JobOwner
import com.apollographql.apollo.exception.ApolloNetworkException
import etalon.sports.ru.extension.logError

class ChatRoomListPresenter(
  private val interactor: ChatRoomInteractor,
  private val view: ChatRoomListView
) : JobOwner {

  override val subscriptions = iq.a_2()
  private val loadingDisposables = iq.a_2()

  private fun subscribeToChatRooms() {
    loadingDisposables.c(
      interactor.getChatRoomsObservable()
        .Y(dr.a_2.b())
        .M(hq.a_2.a())
        .U(::onChatRoomsLoaded, ::onChatRoomsError)
    )
  }

  private fun onChatRoomsLoaded(chatList: List<Any>) {
    view.showChatRooms(chatList)
    view.setUnreadCount(chatList.countChatsMessages())
  }

  private fun List<Any>.countChatsMessages(): Int {
    return filterIsInstance<ChatOpenChatItem>().count {
      it.hasUnread()
    }
  }

  private fun onChatRoomsError(throwable: Throwable) {
    if (throwable is ApolloNetworkException) {
      clearLoading()
      subscribeToChatRooms()
    }
    throwable.logError()
  }

  private fun clearLoading() {
    if (!loadingDisposables.b()) {
      loadingDisposables.f()
    }
  }

  fun loadChatRooms() {
    addJob {
      interactor.getChatRooms()
        .z(dr.a_2.b())
        .u(hq.a_2.a())
        .h {
          view.showError(false)
          view.setRefreshing(true)
        }
        .j {
          view.setRefreshing(false)
        }
        .i { subscribeToChatRooms() }
        .x(::onChatRoomsLoaded) {
          it.logError()
          view.showError(true, it)
        }
    }
  }

  fun createChat(id: String, pinned: Boolean) =
    interactor.setChatRoomPinned(id, pinned)

  fun onStopped() {
    if (!subscriptions.b()) {
      subscriptions.f()
    }
    clearLoading()
  }

}
