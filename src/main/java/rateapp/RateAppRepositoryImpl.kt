/*
 * Sends feedback as a GraphQL mutation through Apollo's Rx binding and maps the response to a
 * success flag. It also rebuilds the user profile from the JSON kept in the "user" string
 * preference, using Gson.
 */
package rateapp

import app.comments2.RateAppMutation
import app.entity.UserAuthorizedEntity
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.rxMutate
import com.google.gson.Gson
import etalon.sports.ru.extension.checkResponse
import io.reactivex.Single
import preferences.StringPreferenceProvider

class RateAppRepositoryImpl(
    private val apolloClient: ApolloClient,
    private val gson: Gson,
    authPrefer: StringPreferenceProvider
) : RateAppRepository {
    private val user by authPrefer.stringNullablePreference("user")

    override fun sendFeedback(feedback: String): Single<Boolean> {
        return apolloClient.rxMutate(RateAppMutation(feedback = feedback))
            .map { response -> parseFeedbackResponse(response) }
    }

    /**
     * The result is nullable so that callers can handle a missing profile.
     */
    override fun getUserProfile() = gson.fromJson(user, UserAuthorizedEntity::class.java)

    private fun parseFeedbackResponse(response: Response<RateAppMutation.Data>): Boolean {
        checkResponse(response)
        // If data, createSoup or success is missing, the result counts as a failure, and the
        // Single emits false instead of an error.
        return response.data?.createSoup?.success ?: false
    }

}
