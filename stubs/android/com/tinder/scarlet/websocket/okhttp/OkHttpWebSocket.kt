// Stand-in for Scarlet's OkHttp WebSocket module (not served): each connection Scarlet opens is an OkHttp WebSocket built from the request factory.
package com.tinder.scarlet.websocket.okhttp

import com.tinder.scarlet.Message
import com.tinder.scarlet.ShutdownReason
import com.tinder.scarlet.Stream
import com.tinder.scarlet.WebSocket
import com.tinder.scarlet.utils.FlowableStream
import io.reactivex.processors.UnicastProcessor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.toByteString

class OkHttpWebSocket(
    private val okHttpClient: OkHttpClient,
    private val requestFactory: RequestFactory
) : WebSocket.Factory {

    override fun create(): WebSocket = Connection()

    interface RequestFactory {
        /** The request that opens a connection. */
        fun createClientOpenRequest(): Request

        /** Why the client closes a connection whose events nobody observes any more. */
        fun createClientCloseRequest(): ShutdownReason
    }

    class SimpleRequestFactory(
        private val createClientOpenRequestCallable: () -> Request,
        private val createClientCloseRequestCallable: () -> ShutdownReason
    ) : RequestFactory {
        override fun createClientOpenRequest(): Request = createClientOpenRequestCallable()

        override fun createClientCloseRequest(): ShutdownReason = createClientCloseRequestCallable()
    }

    /** One OkHttp WebSocket; its listener callbacks become Scarlet events, buffered until Scarlet observes them. */
    private inner class Connection : WebSocket {
        private val events = UnicastProcessor.create<WebSocket.Event>()

        @Volatile
        private var socket: okhttp3.WebSocket? = null

        override fun open(): Stream<WebSocket.Event> {
            // The socket opens as soon as open() runs, and send() can use it before onOpen;
            // Scarlet's module connects when the stream is subscribed and sends only after the
            // connection opens.
            socket = okHttpClient.newWebSocket(requestFactory.createClientOpenRequest(), object : WebSocketListener() {
                override fun onOpen(webSocket: okhttp3.WebSocket, response: Response) {
                    events.onNext(WebSocket.Event.OnConnectionOpened(webSocket))
                }

                override fun onMessage(webSocket: okhttp3.WebSocket, text: String) {
                    events.onNext(WebSocket.Event.OnMessageReceived(Message.Text(text)))
                }

                override fun onMessage(webSocket: okhttp3.WebSocket, bytes: ByteString) {
                    events.onNext(WebSocket.Event.OnMessageReceived(Message.Bytes(bytes.toByteArray())))
                }

                override fun onClosing(webSocket: okhttp3.WebSocket, code: Int, reason: String) {
                    events.onNext(WebSocket.Event.OnConnectionClosing(ShutdownReason(code, reason)))
                }

                override fun onClosed(webSocket: okhttp3.WebSocket, code: Int, reason: String) {
                    events.onNext(WebSocket.Event.OnConnectionClosed(ShutdownReason(code, reason)))
                    events.onComplete()
                }

                override fun onFailure(webSocket: okhttp3.WebSocket, t: Throwable, response: Response?) {
                    events.onNext(WebSocket.Event.OnConnectionFailed(t))
                    events.onComplete()
                }
            })
            return FlowableStream(events.doOnCancel { close(requestFactory.createClientCloseRequest()) })
        }

        override fun send(message: Message): Boolean {
            val webSocket = socket ?: return false
            return when (message) {
                is Message.Text -> webSocket.send(message.value)
                is Message.Bytes -> webSocket.send(message.value.toByteString())
                else -> false
            }
        }

        override fun close(shutdownReason: ShutdownReason): Boolean =
            socket?.close(shutdownReason.code, shutdownReason.reason) ?: false

        override fun cancel() {
            socket?.cancel()
        }
    }
}
