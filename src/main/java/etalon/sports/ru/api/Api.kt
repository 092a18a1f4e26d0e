package etalon.sports.ru.api

import android.os.Build
import app.ml.request.GraphQLBody
import app.ml.request.RequestMachineLearning
import com.google.gson.JsonElement
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.MultipartBody

/** The REST side of the backend: raw GraphQL posts, avatar upload and interaction data. */
interface Api {

    /** Posts a GraphQL query to graphql/<team>/<lang>/ of the gateway; emits the whole JSON answer. */
    fun request(body: GraphQLBody): Single<JsonElement>

    /** Uploads an avatar image to the address the backend gave for it; emits the JSON answer. */
    fun uploadAvatar(body: MultipartBody.Part, url: String): Single<JsonElement>

    /** Sends what the user viewed, for recommendations. */
    fun sendMachineLearningData(deviceId: String, body: RequestMachineLearning): Completable

    companion object {
        /** The User-Agent every backend request carries. */
        val userAgent: String = "FootballApp/1.0 (Android ${Build.VERSION.RELEASE})"
    }
}
