package standing

import com.apollographql.apollo.rx2.Rx2Apollo
import app.comments2.StandingGetByIdQuery
import com.apollographql.apollo.ApolloClient
import etalon.sports.ru.extension.logApiResponse
import io.reactivex.Single
import mapping.LineToDomainMapper
import standings.TeamStandingEntity
import store.ItemStore

class StandingRepository(
    private val dao: ItemStore, // local
    private val apolloClient: ApolloClient, // remote
    private val teamStandingMapper: LineToDomainMapper /* Graph => Line*/
) {

    fun getStanding(
        seasonId: String,
        groupName: String
    ): Single<Pair<TeamStandingEntity?, Throwable?>> {
        // Network first; any error, including an empty mapping, switches to the cached standing
        // paired with that error.
        return getStandingBySeasonsIdNetwork(seasonId, groupName)
            .onErrorResumeNext { error ->
                // Falls back to the cached standing and passes the error along
                Single.fromCallable {
                    getCachedStanding(seasonId, groupName) to error
                }
            }
            .doOnSuccess { (teamStandingEntity, _) ->
                teamStandingEntity?.let { dao.saveItem(it.copy(idSeason = cacheKey(seasonId, groupName))) }
            }
    }

    private fun getCachedStanding(seasonId: String, groupName: String): TeamStandingEntity? {
        // Each group's standing is kept under its season and group, so another group's table is
        // never returned for this one.
        return dao.loadItem(cacheKey(seasonId, groupName))?.copy(idSeason = seasonId)
    }

    // The whole season (empty group) keeps the season id as its key.
    private fun cacheKey(seasonId: String, groupName: String): String =
        if (groupName.isEmpty()) seasonId else "$seasonId/$groupName"

    private fun getStandingBySeasonsIdNetwork(
        seasonId: String,
        groupName: String,
    ): Single<Pair<TeamStandingEntity?, Throwable?>> {
        return Rx2Apollo.from(apolloClient.query(StandingGetByIdQuery(seasonId, groupName)))
            .singleOrError()
            .doOnSuccess { response ->
                response.logApiResponse()
            }
            .flatMap { response ->
                val graphEntity = response.data?.statSeason?.firstOrNull()?.teamStanding
                val domainEntity = teamStandingMapper.map(graphEntity)

                // A missing season or standing is turned into an error so that the cache fallback
                // applies.
                if (domainEntity == null) {
                    Single.error(NullPointerException("getStandingBySeasonsIdNetwork"))
                } else {
                    Single.just(domainEntity to null)
                }
            }
    }

}
