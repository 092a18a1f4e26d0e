/*
 * Builds the app's Api as HttpApi, which sends GraphQL queries, avatar uploads and learning data
 * over OkHttp and parses each reply into a Gson JsonElement. Each public call wraps one blocking
 * post in a Single or Completable, so the request runs only on subscription, on whichever
 * scheduler subscribes. post adds the auth, device and user-agent headers, reads the whole body,
 * and turns a failed status into one of two exceptions. The gateway, session token, device id,
 * team and language come from property delegates over the shared Preferences.
 */
package network

import android.content.Context
import app.ml.request.GraphQLBody
import app.ml.request.RequestMachineLearning
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import etalon.sports.ru.api.Api
import etalon.sports.ru.api.error.InternalServerErrorException
import etalon.sports.ru.api.error.ServerErrorException
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.x90live.fcbarcelona2018.R
import preferences.Preferences

object ApiFactory {

    /** The gateway address is the `gateway` preference, gateway_url until the dev menu sets one. */
    fun create(applicationContext: Context, mainPreferences: Preferences): Api =
        HttpApi(
            OkHttpClient.Builder().callTimeout(30, TimeUnit.SECONDS).build(),
            Gson(),
            mainPreferences,
            applicationContext.getString(R.string.gateway_url)
        )
}

/** OkHttp + Gson client of [Api]; the preferences are read again on every request. */
internal class HttpApi(
    private val client: OkHttpClient,
    private val gson: Gson,
    mainPreferences: Preferences,
    defaultGateway: String
) : Api {

    /**
     * The gateway is joined to the path with no separator, so it must end with a slash. For
     * example, team "fcbarcelona" and lang "es" give the gateway followed by
     * "graphql/fcbarcelona/es/".
     */
    private val gateway by mainPreferences.stringPreference("gateway", defaultGateway)
    private val sessionToken by mainPreferences.stringPreference("session_token", "")
    private val deviceId by mainPreferences.stringPreference("device_id", "")
    private val team by mainPreferences.stringPreference("team_endpoint", "fcbarcelona")
    private val lang by mainPreferences.stringPreference("lang", "es")

    /**
     * Because the call is deferred, anything post throws becomes the Single's error rather than
     * escaping at call time.
     */
    override fun request(body: GraphQLBody): Single<JsonElement> = Single.fromCallable {
        post("${gateway}graphql/$team/$lang/", gson.toJson(body).toRequestBody(JSON))
    }

    /**
     * The url is used exactly as given and is not joined to the gateway.
     */
    override fun uploadAvatar(body: MultipartBody.Part, url: String): Single<JsonElement> = Single.fromCallable {
        post(url, MultipartBody.Builder().setType(MultipartBody.FORM).addPart(body).build())
    }

    /**
     * The deviceId argument replaces the stored device_id in this request's header only.
     * Completable.fromCallable discards the parsed reply.
     */
    override fun sendMachineLearningData(deviceId: String, body: RequestMachineLearning): Completable =
        Completable.fromCallable {
            post("${gateway}ml", gson.toJson(body).toRequestBody(JSON), deviceId)
        }

    /**
     * When no device is passed, device falls back to the stored device id.
     */
    private fun post(url: String, body: RequestBody, device: String = deviceId): JsonElement {
        val request = Request.Builder().url(url).post(body).apply {
            // An empty stored value leaves the header out instead of sending it blank.
            if (sessionToken.isNotEmpty()) header("X-Auth-Token", sessionToken)
            if (device.isNotEmpty()) header("X-Device-Id", device)
            header("User-Agent", Api.userAgent)
        }.build()
        // use closes the response even when an exception is thrown below.
        client.newCall(request).execute().use { response ->
            val text = response.body?.string().orEmpty()
            return when {
                // A successful reply with an empty body parses as an empty JSON object instead of
                // failing.
                response.isSuccessful -> JsonParser.parseString(text.ifEmpty { "{}" })
                // Any code of 500 or above becomes InternalServerErrorException. Every other
                // non-2xx code, such as 404, becomes ServerErrorException. Both messages carry the
                // code and the body text.
                response.code >= 500 -> throw InternalServerErrorException("HTTP ${response.code}: $text")
                else -> throw ServerErrorException("HTTP ${response.code}: $text")
            }
        }
    }

    private companion object {
        /**
         * This is the content type of both JSON bodies, the GraphQL one and the learning one.
         */
        val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
