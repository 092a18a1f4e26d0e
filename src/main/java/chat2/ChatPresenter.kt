package chat2

import app.chat.interactor.ChatRoomMessageInteractor
import app.navigation.JobOwner
import chatmodel.ChatOpenChatItem
import etalon.sports.ru.extension.logError

class ChatPresenter(
    private val interactor: ChatRoomMessageInteractor,
    private val view: ChatView,
) : JobOwner {

    override val subscriptions: iq.a_2 = iq.a_2()

    override fun onClear() {
        clearJobs()
    }

    fun subscribeLifecycle(block: () -> iq.b_2) = addJob(block)

    /**
     * Both titleChatRoom and firstMessage must be assigned before loadChatRoom runs, because
     * reading an unset lateinit throws.
     */
    lateinit var titleChatRoom: String

    lateinit var firstMessage: String

    /**
     * Looks up the room by titleChatRoom and then sends firstMessage into it. Failures go to the
     * view and to the log.
     */
    fun loadChatRoom() {
        subscribeLifecycle {
            interactor.getChatRoomsByTitle(titleChatRoom)
                .z(dr.a_2.b())
                .u(hq.a_2.a())
                .h { view.showProgress(true) }
                .g { view.showProgress(false) }
                .x({ chat ->
                    sendFirstMessage(chat, firstMessage)
                }, { error ->
                    view.showError(error)
                    error.logError()
                })
        }
    }

    /**
     * Registered as a separate job, alongside the room lookup that triggered it.
     */
    private fun sendFirstMessage(chat: ChatOpenChatItem, message: String) {
        subscribeLifecycle {
            interactor.sendMessageToChatRoom(chat, message)
                .z(dr.a_2.b())
                .u(hq.a_2.a())
                .j { view.showProgress(false) }
                .x({ (chat, message) ->
                    view.showMessage(chat, message)
                }, { error ->
                    view.showError(error)
                    error.logError()
                })
        }
    }
}
