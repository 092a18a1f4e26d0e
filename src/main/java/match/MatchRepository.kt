package match

import api.graphql.WidgetType
import app.comments2.MatchBettingOddsQuery
import app.comments2.MatchEventSubscription
import app.comments2.MatchLineupQuery
import app.comments2.MatchStatusQuery
import app.comments2.MatchSummaryQuery
import app.comments2.OtherBelneMexListQuery
import app.comments2.StatMatchQuery
import app.comments2.StatSeasonMatchListQuery
import app.json.ValueDeserializer
import app.ml.request.GraphQLBody
import app.query.MatchQueryBuilder
import app.query.StatTeamParams
import api.response.GraphResponse
import com.google.gson.reflect.TypeToken
import matchstatus.MatchStatus
import app.lineup.LineupMatchEntity
import app.mapper2.ModelMapper
import app.mapping.MatchMapper2
import app.mapping.StatSeasonMapper
import app.mapping3.BelneMexDtoMapper
import app.mapping4.MatchDetailMapper
import app.mapping4.TotalMatchConverter
import app.mapping4.UserConverter
import app.peltavio.MatchSummaryValue
import app.sports.entity.EventEntity
import app.sports.entity.MatchEntity
import belnemex.OtherBelneMexListEntity
import betting.mapper.BettingOddsConverter
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.rx2.Rx2Apollo
import com.google.gson.Gson
import etalon.sports.ru.api.Api
import eventmapping.TimelineEntryMapper
import io.reactivex.Flowable
import io.reactivex.Single
import mapper4.SideMatchMapper
import match.event.TimestampedEventEntity
import sports.model.SummaryMatchDataEntity
import app.match2.MatchRepository as MatchDao

/**
 * The remote match repository: runs the match operations against the gateway and caches what it
 * gets through the Room MatchDao, falling back to the cache when the network fails.
 * Bound in di7.DiModule; app.match.MatchInteractorImpl is its caller.
 */
class MatchRepository internal constructor(
    private val api: Api,
    private val dao: MatchDao,
    private val gson: Gson,
    private val apolloClient: ApolloClient,
    private val statMatchMapper: MatchMapper2,
    private val statisticMapper: StatSeasonMapper,
    private val matchDetailMapper: MatchDetailMapper,
    private val chatMessageMapper: UserConverter,
    private val seasonMapper: TotalMatchConverter,
    private val otherTourMapper: BelneMexDtoMapper,
    private val lineupMapper: SideMatchMapper,
    private val statusMapper: ModelMapper,
    private val bettingOddsMapper: BettingOddsConverter,
    private val timelineMapper: TimelineEntryMapper,
    private val matchListMapper: app.mapping.MatchMapper,
    preferences: preferences.Preferences,
) {

    /** The season of the team's home tournament, which the match summary shows standings for. */
    private var homeTournamentId by preferences.string("home_tournament_id", "")

    /** The team's matches in the given seasons (the matches tab), saved for the match screens. */
    fun getTeamMatches(teamId: String, seasonIds: List<String>): Single<List<MatchEntity>> =
        Rx2Apollo.from(apolloClient.query(StatSeasonMatchListQuery(seasonIds, Input.fromNullable(teamId), WidgetType.MATCHES)))
            .singleOrError()
            .map { response ->
                response.data?.stat_season.orEmpty()
                    .flatMap { it?.fragments?.statSeasonParentFragment?.matches.orEmpty() }
                    .mapNotNull { statMatchMapper.map(it?.fragments?.statMatchFragment) }
            }
            .doOnSuccess { dao.saveMatches(it) }

    /** Both teams' statistics of a match; the cached row when the network fails. */
    fun getMatchStatistic(matchId: String): Single<EventEntity> =
        Rx2Apollo.from(apolloClient.query(StatMatchQuery(matchId)))
            .singleOrError()
            .map { response ->
                statisticMapper.map(response.data?.stat_match?.fragments?.statMatchStatFragment)
                    ?: throw NoSuchElementException("stat_match $matchId")
            }
            .doOnSuccess { dao.saveBettingOdds(it) }
            .onErrorResumeNext { error: Throwable -> dao.getMatchBettingOdds(matchId).onErrorResumeNext(Single.error(error)) }

    /** The summary of a match: the match with its events, the season tables and the chat teaser. */
    fun getMatchDetails(matchId: String): Single<SummaryMatchDataEntity> =
        getMatchSeasonId(matchId).flatMap { seasonId ->
            Rx2Apollo.from(
                apolloClient.query(
                    MatchSummaryQuery(
                        matchId = Input.fromNullable(matchId),
                        chatId = SUMMARY_CHAT_ID,
                        seasonId = seasonId,
                        linkType = WidgetType.MATCH_PAGE,
                    )
                )
            ).singleOrError()
        }.map { response ->
            val data = response.data
            val match = matchDetailMapper.map(data?.statMatch?.fragments?.matchSummaryMainMatch)
                ?: throw NoSuchElementException("stat_match $matchId")
            SummaryMatchDataEntity(
                id = matchId,
                statisticMatch = match,
                chatMessages = data?.chatMessages?.list.orEmpty()
                    .mapNotNull { chatMessageMapper.map(it?.fragments?.parentChatMessageFragment) },
                statisticSeason = data?.statSeason.orEmpty().mapNotNull { seasonMapper.map(it) },
            )
        }.doOnSuccess { dao.updateLiveState(it) }
            .onErrorResumeNext { error: Throwable -> getCachedSummary(matchId).onErrorResumeNext(Single.error(error)) }

    fun getCachedSummary(matchId: String): Single<SummaryMatchDataEntity> =
        dao.getMatchDetails(matchId).map { it }

    /** Sends the user's prediction and answers with the summary carrying the refreshed odds. */
    fun getMatchdaySummary(value: MatchSummaryValue): Single<SummaryMatchDataEntity> =
        Rx2Apollo.from(apolloClient.query(MatchBettingOddsQuery(value.matchId, WidgetType.MATCH_PAGE)))
            .singleOrError()
            .flatMap { getMatchDetails(value.matchId) }

    fun getOtherTourMatches(matchId: String): Single<OtherBelneMexListEntity> =
        Rx2Apollo.from(apolloClient.query(OtherBelneMexListQuery(Input.fromNullable(matchId))))
            .singleOrError()
            .map { response ->
                otherTourMapper.map(response.data?.stat_match?.fragments?.otherMatchStatMatchFragment)
                    ?: throw NoSuchElementException("stat_match $matchId")
            }

    fun getMatchLineup(matchId: String): Single<LineupMatchEntity> =
        Rx2Apollo.from(apolloClient.query(MatchLineupQuery(matchId = Input.fromNullable(matchId))))
            .singleOrError()
            .map { response ->
                lineupMapper.map(response.data?.stat_match?.fragments?.matchLineupMatchFragment)
                    ?: throw NoSuchElementException("stat_match $matchId")
            }
            .doOnSuccess { dao.updateMatchEvents(it) }

    fun getMatchStatus(matchId: String) =
        Rx2Apollo.from(apolloClient.query(MatchStatusQuery(matchId = Input.fromNullable(matchId))))
            .singleOrError()
            .map { response ->
                statusMapper.map(response.data?.statMatch?.fragments?.matchStatusFragment)
                    ?: throw NoSuchElementException("stat_match $matchId")
            }

    /** Live timeline events of a match as the gateway pushes them. */
    fun subscribeMatchIncidents(matchId: String): Flowable<TimestampedEventEntity> =
        Rx2Apollo.from(apolloClient.subscribe(MatchEventSubscription(matchId = Input.fromNullable(listOf(matchId)))))
            .concatMapIterable { response ->
                listOfNotNull(timelineMapper.map(response.data?.matchEvent?.fragments?.matchEventFragment?.event))
            }

    /**
     * The teaser's matches: the club's current-season matches with their odds, asked with
     * MatchQueryBuilder's query and read as StatTeamParams; saved to the cache, and the cache when
     * the network fails (startTime is the request date).
     */
    fun getMatchesForDate(date: String): Single<List<MatchEntity>> =
        api.request(GraphQLBody(MatchQueryBuilder.buildQuery()))
            .map { json ->
                val response = matchGson.fromJson<GraphResponse<StatTeamParams>>(json, object : TypeToken<GraphResponse<StatTeamParams>>() {}.type)
                val statTeam = response.data?.statTeam ?: throw NoSuchElementException("stat_team")
                statTeam.homeTournament?.currentSeason?.let { homeTournamentId = it.id }
                statTeam.currentTournaments.flatMap { it.currentSeason?.matches.orEmpty() }
            }
            .doOnSuccess { dao.saveMatches(it) }
            .onErrorResumeNext { error: Throwable ->
                dao.getMatchesByIds(date, emptyList()).map { it.orEmpty() }.onErrorResumeNext(Single.error(error))
            }

    // The match status comes as the gateway's string ("not_started", "live", "ended").
    private val matchGson by lazy { gson.newBuilder().registerTypeAdapter(MatchStatus::class.java, ValueDeserializer()).create() }

    fun getCurrentMatchList(date: String): Single<List<MatchEntity>> = getMatchesForDate(date)

    // The season of a match, which the summary's season tables are asked for.
    private fun getMatchSeasonId(matchId: String): Single<String> =
        Rx2Apollo.from(apolloClient.query(MatchStatusQuery(matchId = Input.fromNullable(matchId))))
            .singleOrError()
            .map { it.data?.statMatch?.fragments?.matchStatusFragment?.season?.id.orEmpty() }

    private companion object {
        // The chat the match summary's teaser reads and MatchSummaryFragment opens.
        const val SUMMARY_CHAT_ID = "matchday"
    }
}
