package app.chat.list

import app.chat.interactor.ChatRoomInteractor
import etalon.sports.ru.chat.domain.model.ChatOpenChatItem
import app.navigation.JobOwner
import com.apollographql.apollo.exception.ApolloNetworkException
import etalon.sports.ru.extension.logError
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ChatRoomListPresenter(
  private val interactor: ChatRoomInteractor,
  private val view: ChatRoomListView
) : JobOwner {

  override val subscriptions = CompositeDisposable()
  private val loadingDisposables = CompositeDisposable()

  private fun subscribeToChatRooms() {
    loadingDisposables.add(
      interactor.getChatRoomsObservable()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(::onChatRoomsLoaded, ::onChatRoomsError)
    )
  }

  private fun onChatRoomsLoaded(chatList: List<Any>) {
    view.showChatRooms(chatList)
    view.setUnreadCount(chatList.countChatsMessages())
  }

  private fun List<Any>.countChatsMessages(): Int {
    return filterIsInstance<ChatOpenChatItem>().count {
      it.hasNewMessage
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
    if (!loadingDisposables.isDisposed) {
      loadingDisposables.clear()
    }
  }

  fun loadChatRooms() {
    addJob {
      interactor.getChatRooms()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe {
          view.showError(false)
          view.setRefreshing(true)
        }
        .doOnTerminate {
          view.setRefreshing(false)
        }
        .doOnSuccess { subscribeToChatRooms() }
        .subscribe(::onChatRoomsLoaded) {
          it.logError()
          view.showError(true, it)
        }
    }
  }

  fun createChat(id: String, pinned: Boolean) =
    interactor.setChatRoomPinned(id, pinned)

  fun onStopped() {
    if (!subscriptions.isDisposed) {
      subscriptions.clear()
    }
    clearLoading()
  }

}
