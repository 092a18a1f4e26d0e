/*
 * Loads a team's squad through an Apollo GraphQL query and exposes it as a flow of Resource states
 * backed by a local tab store. Each response passes through SquadByTeamFlow, which maps it to
 * entities and either replaces the stored squad or falls back to the stored rows. Errors, whether
 * reported in a response or thrown, are emitted with the cached squad attached. Collectors see a
 * loading state first, and the work runs on the IO dispatcher.
 */
package player.data

import com.apollographql.apollo.coroutines.toFlow
import app.comments2.SquadByTeamQuery
import app.comments2.Resource
import app.team.db.TabStorage
import com.google.gson.Gson
import etalon.sports.ru.api.Api
import etalon.sports.ru.extension.extractError
import etalon.sports.ru.extension.logError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import model.PlayerTeamModel
import player.mapper.CareerStatMapper
import player.mapper.PlayerMapper
import app.dispatchers.DispatchersProvider
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response

class SquadRepository(
    private val api: Api,
    private val dao: TabStorage,
    private val gson: Gson,
    private val apolloClient: ApolloClient,
    private val entityPlayerModelDataMapper: PlayerMapper,
    private val playerMapper: CareerStatMapper,
    private val dispatchersProvider: DispatchersProvider
) {

    /**
     * Rereads the store on every call, so an empty reply still carries the last saved squad.
     */
    private suspend fun getEmptyData(): Resource<List<PlayerTeamModel>> {
        val tabs = dao.loadTabs()
        return Resource.empty(playerMapper.mapAll(tabs))
    }

    private suspend fun getErrorData(error: Throwable): Resource<List<PlayerTeamModel>> {
        val tabs = dao.loadTabs()
        return Resource.error(error, playerMapper.mapAll(tabs), emptyMap())
    }

    // Maps each query response to a resource; a non-empty squad replaces the stored one,
    // otherwise the stored squad is emitted as empty or error data.
    inner class SquadByTeamFlow(private val flow: Flow<Response<SquadByTeamQuery.Data>>) :
        Flow<Resource<List<PlayerTeamModel>>> {
        override suspend fun collect(collector: FlowCollector<Resource<List<PlayerTeamModel>>>) {
            flow.collect { response ->
                response.extractError("getSquadByTeam")?.let { error ->
                    collector.emit(getErrorData(error))
                } ?: (response.data as SquadByTeamQuery.Data).let { data ->
                    val entities = entityPlayerModelDataMapper.mapEvents(data)
                    // An empty mapping leaves the store untouched, so the previous squad survives
                    // a blank reply.
                    if (entities.isEmpty()) {
                        collector.emit(getEmptyData())
                    } else {
                        // Clearing first keeps only the latest squad in the store instead of
                        // merging it with old rows.
                        dao.clear()
                        dao.saveTabs(entities)
                        collector.emit(Resource.success(playerMapper.mapAll(entities), emptyMap()))
                    }
                }
            }
        }
    }

    /**
     * flowOn sits last, so the query, the mapping, the store calls and the catch and onStart steps
     * all run on the IO dispatcher.
     */
    fun getSquadByTeamFlow(teamId: String): Flow<Resource<List<PlayerTeamModel>>> {
        return apolloClient.query(SquadByTeamQuery(teamId)).toFlow()
            .let { SquadByTeamFlow(it) }
            .catch { cause ->
                cause.logError()
                // Once catch emits this error resource, the flow completes and collects no further
                // responses.
                emit(getErrorData(cause))
            }
            .onStart { emit(Resource.loading()) }
            .flowOn(dispatchersProvider.io())
    }
}
