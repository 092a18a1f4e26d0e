package app.chat

import app.chat2.ChatRepository
import etalon.sports.ru.extension.reportError
import event.entity.EventEntity

class ChatPresenter(
    private val chatRepository: ChatRepository,
    private val view: ChatView
) {
    private val disposables = iq.a_2()

    private fun deliverEvent(event: EventEntity) {
        view.showEvent(event)
    }

    private fun handleError(e: Throwable) {
        e.reportError()
    }

    fun dispose() {
        disposables.f()
    }

    fun loadChat(id: String) {
        // The subscription is added to disposables, so dispose() acts on it too; errors are only
        // reported, never shown.
        disposables.c(chatRepository.subscribeChatSubscription(id)
            .Y(dr.a_2.b())
            .M(hq.a_2.a())
            .U({ deliverEvent(it) }, { handleError(it) }))
    }
}
