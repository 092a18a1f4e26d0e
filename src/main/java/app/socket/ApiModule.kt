package app.socket

import android.app.Application
import etalon.sports.ru.api.Api
import java.util.concurrent.TimeUnit
import preferences.Preferences

object ApiModule {

    fun createApi(app: Application, mainPreferences: Preferences): SocketApi {
        // Delegated locals are read on each access, so every run of the request lambda reads them
        // again.
        val sessionToken by mainPreferences.stringPreference("session_token", "")
        val deviceId by mainPreferences.stringPreference("device_id", "")
        val lang by mainPreferences.stringPreference("lang", "es")
        // BASIC leaves out headers, so the auth token is not written to the log
        val okHttpClient = os.z_2.a_2()
            .a(dt.a_2().e(dt.a_2.a_3.BASIC))
            .O(5L, TimeUnit.SECONDS)
            .d()
        val socketClient = cb.a_2(
            okHttpClient,
            cb.a_2.f_2(
                {
                    // lang becomes the final path segment of the socket address.
                    os.b0_2.a_2()
                        .s("wss://socket.example/graphql/club/$lang/")
                        .a("Sec-WebSocket-Protocol", "graphql-ws")
                        .a("Sec-WebSocket-Version", "13")
                        .a("X-Auth-Token", sessionToken)
                        .a("X-Device-Id", deviceId)
                        .a("User-Agent", Api.userAgent.value())
                        .b()
                },
                { bb.a_2.e },
            ),
        )
        val converterFactories = listOf(wa.a_2.a_3())

        val callAdapterFactories = listOf(za.c_2())

        val lifecycle = com.tinder.scarlet.lifecycle.android.a_2.b(app)

        val backoff = xa.c_2(10000L)

        val config = pa.m_2.b_2(lifecycle, backoff, callAdapterFactories, converterFactories, false)

        // Returns a runtime implementation of SocketApi built from the client and config above.
        return pa.m_2(
            socketClient,
            config,
        ).f(SocketApi::class.java)
    }
}
