/*
 * Builds an Apollo GraphQL client whose HTTP and WebSocket traffic runs through one OkHttp client
 * configured from stored preferences. Gateway URL, session token, device id, team and language
 * come from preference delegates. Requests always target the gateway with the fixed segments
 * "graphql/fcbarcelona/es/". Interceptors then swap in the stored team and language and add auth,
 * device and User-Agent headers. Subscriptions use a separate WebSocket URL that is built once
 * from the team and language.
 */
package app.gateway

import android.content.Context
import preferences.Preferences
import base.R
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.subscription.SubscriptionConnectionParams
import com.apollographql.apollo.subscription.WebSocketSubscriptionTransport
import etalon.sports.ru.api.Api
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

object GraphqlClientFactory {

    fun createClient(applicationContext: Context, mainPreferences: Preferences): ApolloClient {
        // Gateway base URL, defaulting to a string resource; it is both the prefix of the server
        // URL and the text that request hosts are matched against.
        val gateway by mainPreferences.preference(
            "gateway",
            applicationContext.getString(R.string.gateway_url)
        )

        val sessionToken by mainPreferences.preference(
            "session_token",
            ""
        )

        val deviceId by mainPreferences.preference(
            "device_id",
            ""
        )

        // The defaults "fcbarcelona" and "es" match the segments hard-coded in the server URL, so
        // the rewrite interceptors act only when a different value is stored.
        val team by mainPreferences.preference(
            "team_endpoint",
            "fcbarcelona"
        )

        val lang by mainPreferences.preference(
            "lang",
            "es"
        )

        // Each header is added only when its stored value is non-empty; header() replaces any
        // existing value under the same name.
        fun addAuthHeaders(
            chain: Interceptor.Chain
        ): Response {
            val request = chain.request()
            return request.newBuilder().apply {
                if (sessionToken.isNotEmpty()) {
                    header("X-Auth-Token", sessionToken)
                }
                if (deviceId.isNotEmpty()) {
                    header("X-Device-Id", deviceId)
                }
            }
                .method(request.method, request.body)
                .build()
                .let(chain::proceed)
        }

        // Replaces the language path segment of gateway requests
        fun rewriteLangUrl(
            chain: Interceptor.Chain
        ): Response {
            var request = chain.request()
            // Rewrites only requests whose host occurs as a substring of the gateway string,
            // skipping the "stat.example" host; setPathSegment throws if the URL has fewer than
            // three segments.
            if (lang != "es" && request.url.host != "stat.example" && gateway.contains(request.url.host)) {
                // For ".../graphql/fcbarcelona/es/" with lang "en", segment 2 "es" becomes "en",
                // giving ".../graphql/fcbarcelona/en/".
                val url = request.url.newBuilder().setPathSegment(2, lang).build()
                request = request.newBuilder().url(url).build()
            }
            return chain.proceed(request)
        }

        // Replaces the team path segment of gateway requests
        fun rewriteTeamUrl(
            chain: Interceptor.Chain
        ): Response {
            var request = chain.request()
            if (team != "fcbarcelona" && request.url.host != "stat.example" && gateway.contains(request.url.host)) {
                // Index 1 is the team segment, so team "x" turns "graphql/fcbarcelona/es/" into
                // "graphql/x/es/".
                val url = request.url.newBuilder().setPathSegment(1, team).build()
                request = request.newBuilder().url(url).build()
            }
            return chain.proceed(request)
        }

        fun addUserAgent(chain: Interceptor.Chain): Response {
            val request = chain.request()
            return chain.proceed(
                request.newBuilder()
                    .header("User-Agent", Api.userAgent)
                    .method(request.method, request.body)
                    .build()
            )
        }

        // Application interceptors run in the order they are added: team rewrite, language
        // rewrite, auth headers, then User-Agent.
        val okhttp = OkHttpClient.Builder().apply {
            addNetworkInterceptor(
                HttpLoggingInterceptor().apply {
                    // Level NONE keeps the logging interceptor installed but has it log nothing.
                    level = HttpLoggingInterceptor.Level.NONE
                }
            )
            addInterceptor { chain -> rewriteTeamUrl(chain) }
            addInterceptor { chain -> rewriteLangUrl(chain) }
            addInterceptor { chain -> addAuthHeaders(chain) }
            addInterceptor { chain -> addUserAgent(chain) }
        }
            .build()
        val protocol = SubscriptionConnectionParams(mapOf("Sec-WebSocket-Protocol" to "graphql-ws"))
        // Unlike the HTTP server URL, this embeds team and lang as read at build time, so later
        // preference changes do not reach it.
        val webSocket = "wss://api-gateway.example/graphql/" +
                team + "/" + lang + "/"
        return ApolloClient.builder()
            .serverUrl(gateway + "graphql/fcbarcelona/es/")
            .okHttpClient(okhttp)
            .subscriptionConnectionParams(protocol)
            .subscriptionHeartbeatTimeout(10, TimeUnit.SECONDS)
            .subscriptionTransportFactory(WebSocketSubscriptionTransport.Factory(webSocket, okhttp))
            .build()
    }
}
