/*
 * Presenter that subscribes to one chat's event stream from ChatRepository and hands each event to
 * ChatView. Work runs on the io scheduler and results arrive on the Android main thread; errors
 * are only reported. dispose clears the held subscriptions, and the container stays usable for
 * later loadChat calls.
 */
package app.chat

import app.chat2.ChatRepository
import etalon.sports.ru.extension.reportError
import event.entity.EventEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ChatPresenter(
    private val chatRepository: ChatRepository,
    private val view: ChatView
) {
    private val disposables = CompositeDisposable()

    private fun deliverEvent(event: EventEntity) {
        view.showEvent(event)
    }

    private fun handleError(e: Throwable) {
        e.reportError()
    }

    fun dispose() {
        disposables.clear()
    }

    /**
     * Each call adds another subscription without dropping earlier ones, so earlier chats keep
     * delivering until dispose.
     */
    fun loadChat(id: String) {
        disposables.add(chatRepository.subscribeChatSubscription(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ deliverEvent(it) }, { handleError(it) }))
    }
}
