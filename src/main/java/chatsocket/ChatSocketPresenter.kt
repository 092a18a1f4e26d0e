package chatsocket

import app.chat.json.ChatEventDeserializer
import app.socket.SocketApi
import com.google.gson.GsonBuilder
import com.tinder.scarlet.Message
import com.tinder.scarlet.WebSocket
import event.entity.EventEntity
import io.reactivex.disposables.Disposable

/**
 * Follows the app's socket while the summary is shown: each chat event the socket delivers (a
 * JSON object with "type" and "value") is read with ChatEventDeserializer and handed to the view.
 */
class ChatSocketPresenter(
    private val view: ChatSocketView,
    private val socketApi: SocketApi,
) {
    private val gson = GsonBuilder()
        .registerTypeAdapter(EventEntity::class.java, ChatEventDeserializer())
        .create()
    private var subscription: Disposable? = null

    fun connect() {
        if (subscription?.isDisposed == false) return
        subscription = socketApi.observeEvents()
            .subscribe({ event ->
                val text = ((event as? WebSocket.Event.OnMessageReceived)?.message as? Message.Text)?.value
                    ?: return@subscribe
                runCatching { gson.fromJson(text, EventEntity::class.java) }.getOrNull()?.let(view::showEvent)
            }, { })
    }

    fun disconnect() {
        subscription?.dispose()
        subscription = null
    }
}
