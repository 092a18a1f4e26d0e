/*
 * Fetches a player by id with an Apollo GraphQL query, maps the response to an entity, saves it to
 * the local data source and returns it as a Flow of Resource states or as an Rx Single. Both paths
 * save each successful response before returning it. When something fails, the Flow path emits an
 * error Resource that carries the locally fetched player, and the Single path switches to the
 * locally observed player.
 */
package player.data

import app.comments2.GetPlayerByIdQuery
import app.comments2.Resource
import app.player.PlayerEntity
import app.team.db.MatchInfoDataSource
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.toFlow
import com.apollographql.apollo.rx2.Rx2Apollo.from
import app.dispatchers.DispatchersProvider
import etalon.sports.ru.extension.getError
import etalon.sports.ru.extension.getErrorFor
import etalon.sports.ru.extension.handleError
import etalon.sports.ru.player.domain.model.PlayerModel
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import player.mapper.PlayerMapper
import player.mapper.PlayerMapper2

class PlayerRepository(
    private val dao: MatchInfoDataSource,
    private val apolloClient: ApolloClient,
    private val entityPlayerModelDataMapper: PlayerMapper,
    private val playerMapper: PlayerMapper2,
    private val dispatchersProvider: DispatchersProvider
) {

    /**
     * Emits a loading Resource first through onStart, then one Resource per query response;
     * because flowOn comes last, the query, the map and the catch all run on the provider's
     * dispatcher.
     */
    fun getPlayerById(playerId: String): Flow<Resource<PlayerModel>> = apolloClient.query(GetPlayerByIdQuery(playerId))
        .toFlow()
        .map { value ->
            value.getErrorFor("getPlayerById")?.let { getErrorData(it, playerId) }
                ?: run {
                    // A null player makes this cast throw, and the catch below turns that into an
                    // error Resource.
                    val match = entityPlayerModelDataMapper.mapProfile(value.data?.player as GetPlayerByIdQuery.Player)
                    dao.saveMatch(match)
                    Resource.success(playerMapper.map(match), emptyMap())
                }
        }
        .catch { t ->
            handleError(t)
            emit(getErrorData(t, playerId))
        }
        .onStart { emit(Resource.loading()) }
        .flowOn(dispatchersProvider.dispatcher())

    // Error resource carrying the locally stored player
    private suspend fun getErrorData(t: Throwable, id: String) =
        Resource.error<PlayerModel>(t, playerMapper.map(dao.fetchMatch(id)), emptyMap())

    /**
     * A query error or a missing player becomes a failed Single, so onErrorResumeNext handles it
     * the same way as a network failure.
     */
    fun getPlayerByIdRx(playerId: String): Single<PlayerEntity> = from(apolloClient.query(GetPlayerByIdQuery(playerId)))
        .singleOrError()
        .flatMap { data ->
            data.getError()?.let { Single.error<PlayerEntity>(it) }
                ?: data.data?.player?.let { player ->
                    val match = entityPlayerModelDataMapper.mapProfile(player)
                    dao.saveMatch(match)
                    Single.just(match)
                }
                ?: Single.error<PlayerEntity>(NullPointerException("getPlayerByIdRx"))
        }
        // Falls back to the locally stored player when the request fails
        .onErrorResumeNext { error: Throwable ->
            handleError(error)
            dao.observeMatch(playerId)
        }
}
