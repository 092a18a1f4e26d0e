/*
 * Gson model of a full match summary: status and current minute, venue, referees, season,
 * head-to-head totals, earlier matches, events, both sides, tournament round, tour matches and
 * bookmaker odds. Every constructor parameter has a default, so the class can be built with no
 * arguments. Only status, currentMinute and events are var, so those fields can be replaced in
 * place.
 */
package sports.model

import com.google.gson.annotations.SerializedName
import match.event.EventEntity
import matchstatus.MatchStatus
import app.model3.BookmakerOddsEntity
import belnemex.OtherBelneMexEntity

/**
 * Some properties differ from their JSON keys: "totalStat" maps to versus, "scheduledAtStamp" to
 * scheduledAt as a Long, and "tourMatches" to belneMexList.
 */
data class SummaryMatchEntity(
    @SerializedName("id") val id: String = "",
    @SerializedName("status") var status: MatchStatus = MatchStatus.UNKNOWN,
    @SerializedName("currentMinute") var currentMinute: String = "",
    @SerializedName("venue") val venue: Venue? = null,
    @SerializedName("referees") val referees: List<RefereeEntity>? = null,
    @SerializedName("season") val season: Season? = null,
    @SerializedName("totalStat") val versus: TotalStat? = null,
    @SerializedName("lastMatches") val lastMatches: HeadToHeadLastMatches? = null,
    @SerializedName("scheduledAtStamp") val scheduledAt: Long = 0,
    @SerializedName("events") var events: List<EventEntity>? = null,
    @SerializedName("home") val home: SummarySideTeamEntity? = null,
    @SerializedName("away") val away: SummarySideTeamEntity? = null,
    @SerializedName("tournamentRound") val tournamentRound: TournamentRoundEntity? = null,
    @SerializedName("tourMatches") val belneMexList: List<OtherBelneMexEntity>? = null,
    @SerializedName("bettingOdds") val bettingOdds: List<BookmakerOddsEntity>? = null,
)
