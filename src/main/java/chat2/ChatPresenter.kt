/*
 * Opens a chat room found by its title and then posts a first message into it, driving a ChatView
 * from the results. The two fields must be set before loadChatRoom runs. The room lookup is
 * chained so that its success starts sendFirstMessage, and both subscriptions are registered
 * through JobOwner's addJob. clearCache calls clearJobs, which is meant to end that registered
 * work. The progress indicator spans both requests: it is shown when the lookup starts and hidden
 * when the lookup fails or the send ends.
 */
package chat2

import app.chat.interactor.ChatRoomMessageInteractor
import app.navigation.JobOwner
import etalon.sports.ru.chat.domain.model.ChatOpenChatItem
import etalon.sports.ru.extension.logError
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable

class ChatPresenter(
    private val interactor: ChatRoomMessageInteractor,
    private val view: ChatView,
) : JobOwner {

    override val subscriptions: CompositeDisposable = CompositeDisposable()

    override fun clearCache() {
        clearJobs()
    }

    fun subscribeLifecycle(block: () -> Disposable) = addJob(block)

    /**
     * Lateinit, so reading it in loadChatRoom before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var titleChatRoom: String

    lateinit var firstMessage: String

    /**
     * On success the progress stays visible, because only the send step's doOnTerminate hides it
     * after a successful lookup.
     */
    fun loadChatRoom() {
        subscribeLifecycle {
            interactor.getChatRoomsByTitle(titleChatRoom)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.showProgress(true) }
                .doOnError { view.showProgress(false) }
                .subscribe({ chat ->
                    sendFirstMessage(chat, firstMessage)
                }, { error ->
                    view.showError(error)
                    error.logError()
                })
        }
    }

    private fun sendFirstMessage(chat: ChatOpenChatItem, message: String) {
        subscribeLifecycle {
            interactor.sendMessageToChatRoom(chat, message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate { view.showProgress(false) }
                .subscribe({ (chat, message) ->
                    view.showMessage(chat, message)
                }, { error ->
                    view.showError(error)
                    error.logError()
                })
        }
    }
}
