package chat

import app.nativead.CustomAdModel
import app.navigation.JobOwner
import app.chat.interactor.ChatInteractor
import chat.model.MessageSort
import dr.Schedulers
import etalon.sports.ru.ObjectType
import etalon.sports.ru.api.error.StringException
import etalon.sports.ru.extension.applyDefaults
import etalon.sports.ru.extension.logError
import hq.AndroidSchedulers
import iq.CompositeDisposable
import iq.Disposable

class ChatMessagePresenter(
    private val interactor: ChatInteractor,
    private val view: PrivacyAndTermsView
) : JobOwner, ConfigSink {
    /**
     * Only the chat room stream lives here, outside subscriptions. Each removeKey call replaces
     * it.
     */
    private var disposable: Disposable? = null
    private val messagesState = CompositeDisposable()
    override val subscriptions: CompositeDisposable
        get() = messagesState
    private var draftId: String? = null
    private var replyMessageId: String? = null
    /**
     * Returns the id stored by setUserName. It is used as the edit target and as the reply id when
     * sending.
     */
    override val currentUrl: String?
        get() = replyMessageId
    /**
     * The -1 sentinels let the first real cursor pass the checks in putLong and putTimestamp.
     */
    private var newerMessagesCursor: Long = -1L
    private var olderMessagesCursor: Long = -1L

    private fun cancelChatLoading() {
        disposable?.dispose()
    }

    /**
     * The chat stream is disposed and subscribed again through removeKey. It is retried after
     * every error, with no limit or delay.
     */
    private fun onChatLoadError(chatId: String, e: Throwable) {
        e.logError()
        cancelChatLoading()
        removeKey(chatId)
    }

    private fun CustomAdModel?.loadChatAd() {
        // A null ad schedules nothing.
        if (this != null)
            launchJob {
                interactor.delayAd(this)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(view::showPrivacyInfo, { it.logError() })
            }
    }

    override fun setSessionId(sessionId: String?) {
        draftId = sessionId
    }

    override fun logEvent(objectType: ObjectType, chatId: String, msgId: String) {
        launchJob {
            bindToView(
                interactor.deleteChatMessage(objectType, chatId, msgId)
                    .applyDefaults(),
                view
            )
                .subscribe(view::showPolicy) {
                    // On failure the view gets the message id back before the error is logged.
                    view.showMessage(msgId)
                    it.logError()
                }
        }
    }

    /**
     * With no stored id, an empty string is passed as the message id.
     */
    override fun logEventOnce(objectType: ObjectType, chatId: String, text: String) {
        launchJob {
            bindToView(
                interactor.editChatMessage(objectType, chatId, currentUrl.orEmpty(), text)
                    .applyDefaults(),
                view
            )
                .doOnSubscribe { view.setRefreshing(true) }
                .j { view.setRefreshing(false) }
                .subscribe(view::showPage) { it.logError() }
        }
    }

    override fun setEndpoint(chatId: String) {
        view.setChecked(true)
        loadMessages(chatId, null, false)
    }

    override fun setHeader(chatId: String, msgId: String) {
        launchJob {
            bindToView(
                interactor.refreshChatMessages(chatId, msgId)
                    .applyDefaults(),
                view
            )
                .doOnSubscribe { view.setVisible(true) }
                .j { view.setVisible(false) }
                .subscribe({ items ->
                    view.showItems(items, allLoaded = false)
                    view.showToast(msgId)
                }, { it.logError() })
        }
    }

    /**
     * A null cursor is the initial load. forward selects OLDEST sort, otherwise NEWEST.
     */
    fun loadMessages(chatId: String, cursor: Long?, forward: Boolean) {
        launchJob {
            bindToView(
                interactor.getChatMessageByChatRoomId(
                    chatId,
                    cursor = cursor,
                    refresh = false,
                    forward = forward,
                    sort = if (forward) MessageSort.OLDEST else MessageSort.NEWEST
                )
                    .applyDefaults(),
                view
            )
                .j {
                    // Resets the indicators turned on by putTimestamp, putLong and setEndpoint,
                    // whether the load succeeded or failed.
                    view.setAcceptEnabled(false)
                    view.setLoadingVisible(false)
                    view.setChecked(false)
                }
                .subscribe({ (items, ad) ->
                    view.showItems(items, forward)
                    // The chat ad is loaded only for the initial page, when no cursor is given.
                    if (cursor == null) ad.loadChatAd()
                }, { it.logError() })
        }
    }

    override fun clearCache() {
        // The chat stream is not in subscriptions, so it has to be disposed separately.
        cancelChatLoading()
        subscriptions.f()
    }

    override fun setUserName(userName: String?) {
        replyMessageId = userName
    }

    override fun putLong(chatId: String, cursor: Long) {
        // A repeated cursor is ignored, so the same page is not requested twice.
        if (cursor != newerMessagesCursor) {
            newerMessagesCursor = cursor
            view.setLoadingVisible(true)
            loadMessages(chatId, cursor, false)
        }
    }

    override fun putTimestamp(chatId: String, cursor: Long) {
        if (cursor != olderMessagesCursor) {
            olderMessagesCursor = cursor
            view.setAcceptEnabled(true)
            loadMessages(chatId, cursor, true)
        }
    }

    override fun removeKey(chatId: String) {
        disposable = interactor.getChatRoomChat(chatId)
            .subscribeOn(Schedulers.b())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(view::showTerms) { e -> onChatLoadError(chatId, e) }
    }

    override fun setToken(chatId: String) {
        launchJob {
            interactor.getChatRoom(chatId)
                .subscribeOn(Schedulers.b())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.showEvent(it)
                }, { e ->
                    e.logError()
                    // Only a StringException leads to opening its message as a URL. Other errors
                    // are only logged.
                    if (e is StringException) {
                        view.openUrl(e.message)
                    }
                })
        }
    }

    override fun putString(chatId: String, text: String) {
        launchJob {
            bindToView(
                interactor.sendChatMessage(chatId, text, currentUrl)
                    .applyDefaults()
                    .doOnSubscribe { view.setButtonEnabled(true) }
                    .j { view.setButtonEnabled(false) },
                view
            )
                .subscribe(view::showDocument) { error ->
                    view.showErrorDialog(error, text, !currentUrl.isNullOrEmpty())
                    error.logError()
                }
        }
    }
}
