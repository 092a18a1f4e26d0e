package etalon.sports.ru.chat.presentation.screen.socet

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import chatsocket.ChatSocketPresenter

/** Keeps the chat socket open while its screen is started. */
class ChatSocketObserver(private val presenter: ChatSocketPresenter) : DefaultLifecycleObserver {
    private var wanted = false

    /** The screen wants live chat messages from now on. */
    fun connect() {
        wanted = true
        presenter.connect()
    }

    fun disconnect() {
        wanted = false
        presenter.disconnect()
    }

    override fun onStart(owner: LifecycleOwner) {
        if (wanted) presenter.connect()
    }

    override fun onStop(owner: LifecycleOwner) = presenter.disconnect()
}
