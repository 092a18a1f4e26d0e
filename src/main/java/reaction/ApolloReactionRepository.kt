/*
 * Sends reaction changes to the GraphQL API through Apollo and turns each reply into a
 * ReactEntity. react and remove build their mutation, wrap the call in an Rx stream with Rx2Apollo
 * and require exactly one emitted response. They then hand it to the matching map function. Both
 * map functions run checkErrors first, walk the nullable data chain down to reactFragment and map
 * it with MatchRateMapper. A missing link ends the Single with an error.
 */
package reaction

import api.graphql.FeedItemType
import api.graphql.ReactionType as ApiReactionType
import app.comments2.ReactMutation
import app.comments2.RemoveReactMutation
import app.mapper4.MatchRateMapper
import app.reaction.ReactEntity
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import etalon.sports.ru.ObjectType
import etalon.sports.ru.extension.checkErrors
import feedback.ReactionType
import io.reactivex.Single

class ApolloReactionRepository(
    private val apollo: ApolloClient,
    private val mapper: MatchRateMapper
) : ReactionRepository {

    private fun mapReactResponse(response: Response<ReactMutation.Data>): Single<ReactEntity> {
        response.checkErrors()
        return response.data
            ?.reactionMutations
            ?.react
            ?.fragments
            ?.reactFragment
            .let {
                // let is called without a safe call, so it also runs when any link of the chain is
                // null and turns that case into a failed Single instead of a null result.
                if (it != null) Single.just(mapper.mapNonNull(it)) else Single.error(NullPointerException("react"))
            }
    }

    private fun mapRemoveResponse(response: Response<RemoveReactMutation.Data>): Single<ReactEntity> {
        response.checkErrors()
        return response.data
            ?.reactionMutations
            ?.remove
            ?.fragments
            ?.reactFragment
            .let {
                if (it != null) Single.just(mapper.mapNonNull(it)) else Single.error(NullPointerException("remove"))
            }
    }

    override fun react(
        objectType: ObjectType,
        objectId: String,
        reactionType: ReactionType,
        value: Int
    ): Single<ReactEntity> =
        Rx2Apollo.from(
            apollo.mutate(
                ReactMutation(
                    FeedItemType.valueOf(objectType.name),
                    objectId,
                    ApiReactionType.valueOf(reactionType.name),
                    Input.optional(value)
                )
            )
        )
            .singleOrError()
            .flatMap { mapReactResponse(it) }

    override fun remove(
        objectType: ObjectType,
        objectId: String,
        reactionType: ReactionType,
        value: Int
    ): Single<ReactEntity> =
        Rx2Apollo.from(
            apollo.mutate(
                RemoveReactMutation(
                    FeedItemType.valueOf(objectType.name),
                    objectId,
                    ApiReactionType.valueOf(reactionType.name),
                    Input.optional(value)
                )
            )
        )
            .singleOrError()
            .flatMap { mapRemoveResponse(it) }
}
