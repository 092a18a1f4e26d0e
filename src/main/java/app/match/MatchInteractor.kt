/*
 * Declares the match data operations used by the match screen. Most are one-shot Single lookups
 * keyed by match, team, status id or bet value. Two are Flowable streams, for live incidents and
 * for repeated summaries, and today's match list is also a Flowable.
 */
package app.match

import app.lineup.LineupMatchEntity
import app.peltavio.MatchModel2
import app.peltavio.MatchSummaryValue
import match.domain.Match
import io.reactivex.Flowable
import io.reactivex.Single
import match.event.TimestampedEventEntity
import sports.model.SummaryMatchDataEntity
import statistic.StatisticMatchModel2
import belnemex.OtherBelneMexListEntity

interface MatchInteractor {
    fun getStatistics(matchId: String): Single<StatisticMatchModel2>

    fun getMatchDetails(matchId: String): Flowable<TimestampedEventEntity>

    /**
     * The shown implementation keeps emitting on a timer, so a caller must dispose the
     * subscription to stop it.
     */
    fun pollPeltaVio(matchId: String): Flowable<SummaryMatchDataEntity>

    fun getMatchInfo(matchId: String): Single<OtherBelneMexListEntity>

    fun getTeamMatches(teamId: String, seasonIds: List<String>): Single<List<MatchModel2>>

    fun getMatchStatus(statusMatchId: String): Single<Match>

    fun getMatchLineup(matchId: String): Single<LineupMatchEntity>

    fun getTodayMatches(): Flowable<List<MatchModel2>>

    fun submitBet(value: MatchSummaryValue): Single<SummaryMatchDataEntity>
}
