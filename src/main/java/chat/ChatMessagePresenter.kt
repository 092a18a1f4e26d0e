/*
 * Drives a chat screen: it loads, pages, sends, edits and deletes messages through ChatInteractor
 * and passes results and loading flags to the view. Request chains are wrapped in addJob, and
 * JobOwner is handed messagesState as subscriptions, which detach clears. The live room stream
 * from connect is kept apart in disposable, so a failure can swap it for a timed reconnect without
 * touching other jobs. Two cursor fields remember the last page requested in each direction, so a
 * repeated paging call with the same cursor starts no second load.
 */
package chat

import app.nativead.CustomAdModel
import app.navigation.JobOwner
import app.chat.interactor.ChatInteractor
import etalon.sports.ru.chat.domain.model.MessageSort
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import etalon.sports.ru.ObjectType
import etalon.sports.ru.api.error.StringException
import etalon.sports.ru.extension.applyDefaults
import etalon.sports.ru.extension.logError
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class ChatMessagePresenter(
    private val interactor: ChatInteractor,
    private val view: PrivacyAndTermsView
) : JobOwner, ConfigSink {
    /**
     * Only the chat room stream, or the wait before it is opened again, lives here, outside
     * subscriptions. Each removeKey call replaces it.
     */
    private var disposable: Disposable? = null
    /**
     * Backs subscriptions. Clearing it in detach disposes its contents but leaves it usable for
     * later jobs.
     */
    private val messagesState = CompositeDisposable()
    override val subscriptions: CompositeDisposable
        get() = messagesState
    private var draftId: String? = null
    private var replyId: String? = null
    /**
     * Returns the id stored by setReplyMessageId. It is used as the edit target and as the reply id when
     * sending.
     */
    override val replyMessageId: String?
        get() = replyId
    /**
     * Holds the last cursor passed to loadPrevious. It starts at -1, so the first call with any
     * other cursor goes through.
     */
    private var newerMessagesCursor: Long = -1L
    /**
     * Holds the last cursor passed to loadNext, following the same -1 start rule.
     */
    private var olderMessagesCursor: Long = -1L

    private fun cancelChatLoading() {
        disposable?.dispose()
    }

    /**
     * The chat stream is disposed and subscribed again through removeKey. It is retried 3 seconds
     * after every error; the wait is held in disposable, so detach cancels it.
     */
    private fun onChatLoadError(chatId: String, e: Throwable) {
        e.logError()
        // Disposing first ends the failed stream or a pending timer before the new timer is
        // stored.
        cancelChatLoading()
        disposable = Completable.timer(3, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe { connect(chatId) }
    }

    /**
     * Does nothing for a null ad. Otherwise the result of delayAd goes to view::showPrivacyInfo on
     * the main thread, and errors are only logged.
     */
    private fun CustomAdModel?.loadChatAd() {
        if (this != null)
            addJob {
                interactor.delayAd(this)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(view::showPrivacyInfo, { it.logError() })
            }
    }

    override fun setEditMessageText(text: String?) {
        draftId = text
    }

    override fun deleteMessage(objectType: ObjectType, chatId: String, messageId: String) {
        addJob {
            interactor.deleteChatMessage(objectType, chatId, messageId)
                .applyDefaults()
                .handleErrors(view)
                .subscribe(view::showPolicy) {
                    view.showMessage(messageId)
                    it.logError()
                }
        }
    }

    override fun editMessage(objectType: ObjectType, chatId: String, text: String) {
        addJob {
            // Targets the id saved by setReplyMessageId; if none is set, an empty id is sent.
            interactor.editChatMessage(objectType, chatId, replyMessageId.orEmpty(), text)
                .applyDefaults()
                .handleErrors(view)
                .doOnSubscribe { view.setRefreshing(true) }
                .doOnTerminate { view.setRefreshing(false) }
                .subscribe(view::showPage) { it.logError() }
        }
    }

    /**
     * Passes a null cursor, which makes loadMessages also load the chat ad.
     */
    override fun loadLastMessages(chatId: String) {
        view.setChecked(true)
        loadMessages(chatId, null, false)
    }

    override fun loadMessagesFrom(chatId: String, messageId: String) {
        addJob {
            interactor.refreshChatMessages(chatId, messageId)
                .applyDefaults()
                .handleErrors(view)
                .doOnSubscribe { view.setVisible(true) }
                .doOnTerminate { view.setVisible(false) }
                .subscribe({ items ->
                    view.showItems(items, saveScrollPosition = false)
                    view.showToast(messageId)
                }, { it.logError() })
        }
    }

    /**
     * forward true asks for OLDEST with reverse false, and forward false asks for NEWEST with
     * reverse true. For example, loadNext(chat, 42) requests OLDEST with messageId 42, while
     * loadPrevious(chat, 42) requests NEWEST with messageId 42.
     */
    fun loadMessages(chatId: String, cursor: Long?, forward: Boolean) {
        addJob {
            interactor.getChatMessageByChatRoomId(
                chatId,
                messageId = cursor,
                isLoad = false,
                reverse = !forward,
                sort = if (forward) MessageSort.OLDEST else MessageSort.NEWEST
            )
                .applyDefaults()
                .handleErrors(view)
                .doOnTerminate {
                    // Resets all three flags after success or error, whichever direction started
                    // the load.
                    view.setAcceptEnabled(false)
                    view.setLoadingVisible(false)
                    view.setChecked(false)
                }
                .subscribe({ (items, ad) ->
                    view.showItems(items, forward)
                    // Only the first page, requested without a cursor, loads the chat ad; paging
                    // loads ignore it.
                    if (cursor == null) ad.loadChatAd()
                }, { it.logError() })
        }
    }

    override fun detach() {
        cancelChatLoading()
        subscriptions.clear()
    }

    override fun setReplyMessageId(messageId: String?) {
        replyId = messageId
    }

    override fun loadPrevious(chatId: String, cursor: Long) {
        // An equal cursor means this page was already requested, so the call is dropped.
        if (cursor != newerMessagesCursor) {
            newerMessagesCursor = cursor
            view.setLoadingVisible(true)
            loadMessages(chatId, cursor, false)
        }
    }

    override fun loadNext(chatId: String, cursor: Long) {
        if (cursor != olderMessagesCursor) {
            olderMessagesCursor = cursor
            view.setAcceptEnabled(true)
            loadMessages(chatId, cursor, true)
        }
    }

    override fun connect(chatId: String) {
        // Errors go to onChatLoadError, which schedules a reconnect. The stream is kept outside
        // subscriptions, so it is disposed only through cancelChatLoading.
        disposable = interactor.getChatRoomChat(chatId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(view::showTerms) { e -> onChatLoadError(chatId, e) }
    }

    override fun loadChat(chatId: String) {
        addJob {
            interactor.getChatRoom(chatId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.showEvent(it)
                }, { e ->
                    e.logError()
                    // Only a StringException opens a URL, using its message; other errors are just
                    // logged.
                    if (e is StringException) {
                        view.openUrl(e.message)
                    }
                })
        }
    }

    override fun sendMessage(chatId: String, text: String) {
        addJob {
            interactor.sendChatMessage(chatId, text, replyMessageId)
                .applyDefaults()
                .doOnSubscribe { view.setButtonEnabled(true) }
                .doOnTerminate { view.setButtonEnabled(false) }
                .handleErrors(view)
                .subscribe(view::showDocument) { error ->
                    view.showErrorDialog(error, text, !replyMessageId.isNullOrEmpty())
                    error.logError()
                }
        }
    }
}
