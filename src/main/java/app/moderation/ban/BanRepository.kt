/*
 * Sends moderation ban mutations through Apollo and reports only success or failure. Each method
 * takes the single response, turns GraphQL errors into a stream error via toErrorOrNull, and then
 * checks the mutation's own result. ignoreElement drops the true value, so callers get a
 * Completable.
 */
package app.moderation.ban

import com.apollographql.apollo.rx2.Rx2Apollo
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import etalon.sports.ru.extension.toErrorOrNull
import app.comments2.ShadowBanMutation
import app.comments2.TemporaryBanMutation
import io.reactivex.Completable
import io.reactivex.Single
import status.BanStatus

class BanRepository(
    private val apolloClient: ApolloClient,
) {

    fun shadowBanUser(userId: String): Completable =
        Rx2Apollo.from(apolloClient.mutate(ShadowBanMutation(userId)))
            .singleOrError()
            .flatMap {
                val exception = it.toErrorOrNull("shadowBan")
                if (exception != null) {
                    return@flatMap Single.error<Boolean>(exception)
                }

                val shadowBan = it.data?.userMutations?.shadowBan
                // Missing data and a false success flag both fail with NullPointerException, so
                // callers can't tell them apart.
                shadowBan?.let { r ->
                    if (r.success) {
                        Single.just(true)
                    } else {
                        Single.error(NullPointerException())
                    }
                } ?: Single.error(NullPointerException())
            }
            .ignoreElement()

    fun temporaryBanUser(userId: String, duration: Int): Completable =
        Rx2Apollo.from(apolloClient.mutate(TemporaryBanMutation(userId, "Android with love", duration)))
            .singleOrError()
            .flatMap {
                val exception = it.toErrorOrNull("temporaryBan")
                if (exception != null) {
                    return@flatMap Single.error<Boolean>(exception)
                }

                val status = it.data?.userMutations?.temporaryBan?.status?.name
                // A null or unknown status name makes valueOf throw, which maps to UNKNOWN, so any
                // status but OK fails.
                val banStatus = try {
                    BanStatus.valueOf(status ?: "")
                } catch (t: Throwable) {
                    BanStatus.UNKNOWN
                }


                if (banStatus == BanStatus.OK) {
                    Single.just(true)
                } else {
                    Single.error(NullPointerException())
                }
            }
            .ignoreElement()
}
