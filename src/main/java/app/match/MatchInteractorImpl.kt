/*
 * Implements MatchInteractor by handing each request to MatchRepository. Statistics, team matches
 * and today's list are converted to models with the injected mappers. Today's list also gets a bet
 * flag and a fallback source, and the summary poll chains two repository calls on each timer tick.
 * Every other method returns the repository stream unchanged. The injected Date decides which day
 * "today" means for as long as this instance lives.
 */
package app.match

import app.lineup.LineupMatchEntity
import app.sports.entity.MatchEntity
import match.MatchRepository
import app.mapper.MatchMapper
import app.mapper.TournamentMatchMapper
import app.mapping5.EventMapper
import app.peltavio.MatchModel2
import app.peltavio.MatchSummaryValue
import app.remoteconfig.RemoteConfig
import match.domain.Match
import etalon.sports.ru.extension.toRequestDate
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit
import match.event.TimestampedEventEntity
import sports.model.SummaryMatchDataEntity
import statistic.StatisticMatchModel2
import belnemex.OtherBelneMexListEntity

/**
 * The date is read on each call to getTodayMatches or getTodayMatchesEmbed, so the requested day
 * is whatever this Date held, not the current clock.
 */
class MatchInteractorImpl(
    private val repository: MatchRepository,
    private val statisticMapper: EventMapper,
    private val matchMapper: MatchMapper,
    private val peltaVioMapper: TournamentMatchMapper,
    private val date: Date,
) : MatchInteractor {
    override fun getStatistics(matchId: String): Single<StatisticMatchModel2> {
        return repository.getMatchStatistic(matchId)
            .map { entity ->
                statisticMapper.map(entity)
            }
    }

    override fun getMatchDetails(matchId: String): Flowable<TimestampedEventEntity> {
        return repository.subscribeMatchIncidents(matchId)
    }

    override fun pollPeltaVio(matchId: String): Flowable<SummaryMatchDataEntity> {
        // The first tick arrives only after 30 seconds. Each tick fetches match details and then
        // the cached summary, and only the cached summary reaches subscribers, on the main thread.
        // The timer never completes on its own, so it runs until disposed.
        return Flowable.interval(30, TimeUnit.SECONDS)
            .onBackpressureLatest()
            .flatMapSingle {
                // The tick counter (0, 1, 2, ...) is passed as the timestamp argument.
                loadBettingOdds(matchId, it)
            }
            .flatMapSingle {
                // Runs once the details Single for the same tick succeeds. An error in either call
                // ends the whole poll.
                loadPeltaVio(matchId, it)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getMatchInfo(matchId: String): Single<OtherBelneMexListEntity> {
        return repository.getOtherTourMatches(matchId)
    }

    override fun getTeamMatches(teamId: String, seasonIds: List<String>): Single<List<MatchModel2>> {
        return repository.getTeamMatches(teamId, seasonIds)
            .map {
                matchMapper.mapAll(it)
            }
    }

    override fun getMatchStatus(statusMatchId: String): Single<Match> {
        return repository.getMatchStatus(statusMatchId)
    }

    override fun getMatchLineup(matchId: String): Single<LineupMatchEntity> {
        return repository.getMatchLineup(matchId)
    }

    // On error falls back to the embedded list, and to an empty list if that fails too.
    override fun getTodayMatches(): Flowable<List<MatchModel2>> {
        // The fallback chain is built on every call, which includes calling getCurrentMatchList,
        // but it is subscribed to only when the primary request fails. If the fallback also fails,
        // the list is empty and the stream still completes normally.
        return repository.getMatchesForDate(date.time.toRequestDate())
            .map(::mapMatchList)
            .toFlowable()
            .onErrorResumeNext(
                getTodayMatchesEmbed()
                    .onErrorReturn(::emptyMatchList)
                    .toFlowable(),
            )
    }

    override fun submitBet(value: MatchSummaryValue): Single<SummaryMatchDataEntity> {
        return repository.getMatchdaySummary(value)
    }

    private fun loadBettingOdds(matchId: String, timestamp: Long): Single<SummaryMatchDataEntity> {
        return repository.getMatchDetails(matchId)
    }

    private fun loadPeltaVio(matchId: String, summary: SummaryMatchDataEntity): Single<SummaryMatchDataEntity> {
        return repository.getCachedSummary(matchId)
    }

    /**
     * Maps the entities, then sets the bet flag in place on each model before returning the same
     * list.
     */
    private fun mapMatchList(entity: List<MatchEntity>): List<MatchModel2> {
        val list = matchMapper.mapAll(entity)

        list.forEach(::markBetFlag)
        return list
    }

    /**
     * The error is dropped, so subscribers never see why both sources failed.
     */
    private fun emptyMatchList(error: Throwable): List<MatchModel2> {
        return emptyList()
    }

    /**
     * Public so it can be called on its own, and it is also the fallback inside getTodayMatches.
     * It maps and flags the same way as the primary path.
     */
    fun getTodayMatchesEmbed(): Single<List<MatchModel2>> {
        return repository.getCurrentMatchList(date.time.toRequestDate())
            .map {
                mapMatchListEmbed(it)
            }
    }


    private fun mapMatchListEmbed(entity: List<MatchEntity>): List<MatchModel2> {
        val list = matchMapper.mapAll(entity)

        list.forEach(::markBetFlag)
        return list
    }

    private fun markBetFlag(match: MatchModel2) {
        // Comparing with == true treats a null config value as off. The flag is only ever set to
        // true and never reset. For example, with the config on, a match with two odds becomes
        // live and a match with no odds keeps its current value.
        if (RemoteConfig.isVersionInRange() == true && match.bettingOddList.isNotEmpty()) {
            match.isLive = true
        }
    }

    companion object
}
