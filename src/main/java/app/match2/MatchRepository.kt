/*
 * Declares the match data operations. Reads return a Single of match details, current, previous,
 * next or id-selected matches, or betting odds, with a nullable result. Writes save or update
 * matches, events, live state and odds, and return nothing to the caller.
 */
package app.match2

import app.sports.entity.MatchEntity
import app.lineup.LineupMatchEntity
import io.reactivex.Single
import matchstatus.MatchStatus
import app.sports.entity.EventEntity
import sports.model.SummaryMatchDataEntity

interface MatchRepository {
   fun getMatchDetails(matchId: String): Single<SummaryMatchDataEntity?>


   /**
    * Callers that omit arguments get the fixed team name, country, status and time values written
    * here.
    */
   fun getCurrentMatch(
      teamId: Long,
      teamName: String = "barcelona",
      startTime: Int = 50_400,
      endTime: Int = 57_600,
      matchStatus: MatchStatus = MatchStatus.NOT_STARTED,
      country: String = "spain",
   ): Single<app.sports.entity.MatchEntity?>

   fun getPreviousMatchList(
      teamId: Long,
      totalMatches: Int = 2,
      teamName: String = "barcelona",
      matchStatus: MatchStatus = MatchStatus.RESULT,
      country: String = "spain",
   ): Single<List<app.sports.entity.MatchEntity>?>

   fun getNextMatchList(
      teamId: Long,
      totalMatches: Int = 2,
      teamName: String = "barcelona",
      startTime: Int = 50_400,
      matchStatus: MatchStatus = MatchStatus.NOT_STARTED,
      country: String = "spain",
   ): Single<List<app.sports.entity.MatchEntity>?>

   /**
    * Unlike the other list reads, the start time is a String and matches are chosen by their ids.
    */
   fun getMatchesByIds(
      startTime: String,
      ids: List<String>,
   ): Single<List<app.sports.entity.MatchEntity>?>

   fun getMatchBettingOdds(matchId: String): Single<EventEntity?>

   fun saveMatches(matches: List<app.sports.entity.MatchEntity>)

   fun updateMatchEvents(liveMatch: LineupMatchEntity)

   fun updateLiveState(liveMatch: SummaryMatchDataEntity)

   fun updateBettingOdds(existingMatch: BettingOddsEntityUpdate)

   fun saveBettingOdds(matchBettingOdds: EventEntity)
}
