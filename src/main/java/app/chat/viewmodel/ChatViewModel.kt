/*
 * Forwards chat title and message updates unchanged to its ChatView and supplies the subscriptions
 * JobOwner requires.
 */
package app.chat.viewmodel

import app.navigation.JobOwner
import io.reactivex.disposables.CompositeDisposable

class ChatViewModel(private val view: ChatView) : JobOwner {

    /**
     * One container per view model, so every read of subscriptions returns it.
     */
    private val state = CompositeDisposable()

    override val subscriptions: CompositeDisposable
        get() = state

    fun updateMessage(chatId: String, messageId: String, fromPush: Boolean) {
        view.updateMessage(chatId, messageId, fromPush)
    }
    fun setChatTitle(chatId: String, title: String) {
        view.setChatTitle(chatId, title)
    }
}
