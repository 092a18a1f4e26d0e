/*
 * Builds the Scarlet WebSocket client behind SocketApi. The session token, device id and language
 * come from preferences and feed an OkHttp request to a GraphQL-over-WebSocket endpoint. Scarlet
 * ties the connection to the app's foreground state, retries with linear backoff, decodes messages
 * with Gson and exposes streams through StreamAdapterFactory. Each call builds a new client.
 */
package app.socket

import android.app.Application
import app.rxadapter.StreamAdapterFactory
import com.tinder.scarlet.Scarlet
import com.tinder.scarlet.ShutdownReason
import com.tinder.scarlet.lifecycle.android.AndroidLifecycle
import com.tinder.scarlet.messageadapter.gson.GsonMessageAdapter
import com.tinder.scarlet.retry.LinearBackoffStrategy
import com.tinder.scarlet.websocket.okhttp.OkHttpWebSocket
import etalon.sports.ru.api.Api
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import preferences.Preferences

object ApiModule {

    fun createApi(app: Application, mainPreferences: Preferences): SocketApi {
        val sessionToken by mainPreferences.stringPreference("session_token", "")
        val deviceId by mainPreferences.stringPreference("device_id", "")
        // The language defaults to es and forms part of the endpoint path, so changing it changes
        // the URL the socket connects to.
        val lang by mainPreferences.stringPreference("lang", "es")
        // BASIC leaves out headers, so the auth token is not written to the log
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
            .pingInterval(5L, TimeUnit.SECONDS)
            .build()
        val socketClient = OkHttpWebSocket(
            okHttpClient,
            OkHttpWebSocket.SimpleRequestFactory(
                {
                    // The request factory builds this lazily, so the delegated token, device id
                    // and language are read each time a connection is opened rather than once at
                    // setup.
                    Request.Builder()
                        .url("wss://socket.example/graphql/club/$lang/")
                        .addHeader("Sec-WebSocket-Protocol", "graphql-ws")
                        .addHeader("Sec-WebSocket-Version", "13")
                        .addHeader("X-Auth-Token", sessionToken)
                        .addHeader("X-Device-Id", deviceId)
                        .addHeader("User-Agent", Api.userAgent)
                        .build()
                },
                { ShutdownReason.GRACEFUL },
            ),
        )
        val converterFactories = listOf(GsonMessageAdapter.Factory())

        val callAdapterFactories = listOf(StreamAdapterFactory())

        // The socket stays open only while the application is in the foreground.
        val lifecycle = AndroidLifecycle.ofApplicationForeground(app)

        // Reconnect delays grow linearly from a base of 10 seconds.
        val backoff = LinearBackoffStrategy(10000L)

        val config = Scarlet.Builder().webSocketFactory(socketClient).lifecycle(lifecycle).backoffStrategy(backoff)
            .apply { callAdapterFactories.forEach { addStreamAdapterFactory(it) } }
            .apply { converterFactories.forEach { addMessageAdapterFactory(it) } }

        return config.build().create(SocketApi::class.java)
    }
}
